/*
 * Deletes the per-user ini file under the swimview folder of the newest registered install of the
 * product whose UID is held in uid. The registry service gives the newest instance number, which
 * must be set on the key before the software object is looked up. The file path is the install
 * location plus swimview/<user name>.ini. A negative instance is logged as an error, and a missing
 * software object or file leaves nothing to delete.
 */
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

public class WizActionUnSetUserIni extends WizardAction
{
	private String			strFileSeparator	= System.getProperty("file.separator");
	//product key as defined in vpd.properties
	private String uid = "FeatureATViewPlusApplicationV22AlliedTelesyn";
	private String strUserName = System.getProperty("user.name");
	private String strFileName = "";
	
	public void execute(WizardBeanEvent event) 
	{
		SoftwareObjectKey objectKey = new SoftwareObjectKey();
		objectKey.setUID(uid);
		
		String strLocationPath = null;
		int instance = 0;
		try
		{
			RegistryService registryService = (RegistryService)getService("registryService");
			// A negative result means no registered instance of the product was found.
			instance = registryService.getNewestInstance(objectKey);

     		if(instance >= 0)  
     		{
         		objectKey.setInstance(instance);

         		SoftwareObject productSoft = registryService.getSoftwareObject(objectKey);

         		if(productSoft != null)
         		{
         		 	strLocationPath = productSoft.getInstallLocation();
         			strFileName = strLocationPath + strFileSeparator+"swimview"+strFileSeparator+strUserName+".ini";
					try
					{
						FileService fileser = (FileService) getService("fileService");
						File file = new File(strFileName);
						if (file.exists())
						{
							file.delete();
						}
					}
					catch (Exception e)
					{
						logEvent(this, "ERROR", e);
					}
         		}
     		}
	 		else
		 	{
			 	logEvent(this, "ERROR", "Error occured getting RegistryService. vpd.properties was modified");
	 		}
		 	
		}
		catch(ServiceException se) 
		{
		 	WizardLog log = getWizard().getWizardLog();
		 	// The exception is logged only when log output is on and ERROR events are logged, and
		 	// its data only when stack traces are enabled.
		 	if(log.isLogOutputEnabled() && isEventLogged("ERROR"))
		 	{
			 	logEvent(this, "ERROR", "Error occured getting RegistryService.");
			 	if(log.getLogExceptionStackTraces())
			 	{
				 	logEvent(this, "ERROR", se.getData());
			 	}
		 	}
		}
   	}
}
