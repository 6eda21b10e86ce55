package com.ixvedor.wizard;

import com.installshield.product.SoftwareObject;
import com.installshield.product.SoftwareObjectKey;
import com.installshield.product.service.registry.RegistryService;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.WizardLog;
import com.installshield.wizard.service.file.FileService;

import java.io.File;

/**
 * This action removes the current user's .ini file from the installed
 * product's swimview directory.
 *
 * */
public class WizActionUnSetUserIni extends WizardAction 
{
	private String strFileSeparator = "";
	private String uid = "";
	private String strUserName = "";
	private String strFileName = "";
	
	/**
    * Initializes all lines for this particular instances data.
    */
	public WizActionUnSetUserIni()
	{
		strFileSeparator = System.getProperty("file.separator");
		// The newest registered instance of this feature UID supplies the install location used to
		// build the file path.
		uid = "FeatureAlliedViewEMSApplicationV39AlliedTelesis";
		strUserName = System.getProperty("user.name");
		strFileName = "";	
	}

	/**
    * Looks up the newest installed ATVP product and deletes the user's .ini
    * file in its swimview directory.
    *
    * @param evnt a wizard bean event
    */
	public void execute(WizardBeanEvent evnt) 
	{
		SoftwareObjectKey sok = new SoftwareObjectKey();
		sok.setUID(uid);
		
		SoftwareObject ATVProduct = null;
		int productInstance = 0;
		
		try 
		{
			RegistryService regserv = (RegistryService)getService( "registryService" );
			productInstance = regserv.getNewestInstance(sok);

			// A negative instance means nothing is registered under uid. In that case only an
			// error is logged and no file is touched.
			if (productInstance >= 0)
			{
				sok.setInstance(productInstance);
				ATVProduct = regserv.getSoftwareObject(sok);

				if (ATVProduct != null)
				{
					// Set File Name
					strFileName = ATVProduct.getInstallLocation();
					// For example, install location "/opt/app" and user "admin" give
					// "/opt/app/swimview/admin.ini".
					strFileName = strFileName + strFileSeparator + "swimview" + strFileSeparator + strUserName + ".ini";

					//Remove file
					try
					{
						FileService fServiceCleaner = (FileService)getService("fileService");
						File fileUserIni = new File(strFileName);

						// A missing file is skipped without any log entry.
						if(fileUserIni.exists())
						{
							fileUserIni.delete();
						}
					}
					catch(Exception e) 
					{
						logEvent(this, "err", e);
					}
				}
			}
			else
			{
				logEvent(this, "err", "Error occured getting RegistryService. vpd.properties was modified");
			}
		}
		catch( ServiceException se ) 
		{
			WizardLog wLog = getWizard().getWizardLog();
			// The error is logged only when wizard logging and the "err" event are both enabled.
			// The exception data is added only when the log includes stack traces.
			if ( wLog.isLogOutputEnabled() &&
					isEventLogged( "err" ) ) 
			{
				logEvent( this , "err", "Error occured getting RegistryService." );
				if ( wLog.getLogExceptionStackTraces() )
				{
					logEvent( this , "err", se.getData() );
				}
			}
		}			
	}
}
