/*
 * Stops the installer unless the registry already holds an instance of the application or the
 * documentation product key. The registry check runs during execute. When neither key is found, it
 * shows a modal error dialog with text from the two resource bundles and then ends the process.
 */
package com.ixvedor.wizard;

import com.installshield.product.SoftwareObject;
import com.installshield.product.service.registry.RegistryService;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.WizardServices;

import java.util.ResourceBundle;

import javax.swing.JOptionPane;

public class WizActionChkAVEMSExist extends WizardAction 
{
	ResourceBundle rscBundleInstall = ResourceBundle.getBundle("InstallResource");
	ResourceBundle rscBundleError = ResourceBundle.getBundle("ErrorResource");
	
	/**
	 * build method
	 *
	 * @param  support a WizardBuilderSupport object
	 */
	public void build(WizardBuilderSupport support) 
	{
		// Declares the same service id that checkVersionKey later fetches, so the two strings must
		// match.
		support.putRequiredService("registryService");
	}

	public void execute(WizardBeanEvent event)
	{
		boolean boolAVEMSAppInstalled = false;
		boolean boolAVEMSDocInstalled = false;
		
		boolAVEMSAppInstalled = AVEMSAppInstalledCheck();
		// The documentation key is looked up only when the application key is absent, because one
		// hit is enough to continue.
		if(!boolAVEMSAppInstalled)
			boolAVEMSDocInstalled = AVEMSDocInstalledCheck();
		
		Object[] options = {rscBundleInstall.getString("ok")};
		
		if(!boolAVEMSAppInstalled & !boolAVEMSDocInstalled)
		{
			JOptionPane.showOptionDialog(null,
				rscBundleError.getString("baseDoesNotExist"),
				rscBundleInstall.getString("frameName"),
				JOptionPane.DEFAULT_OPTION,
				JOptionPane.ERROR_MESSAGE,
				null,
				options,
				options[0]);
        
			// showOptionDialog is modal, so this exit runs only after the user presses the single
			// button. Status 0 ends the whole JVM, not just this wizard step.
			System.exit(0);
		}
	}
	
	private boolean AVEMSAppInstalledCheck()
	{
		String keyUID = "ProductAlliedViewEMSApplicationV39AlliedTelesis";
		boolean boolExistKey = checkVersionKey(keyUID);
		return boolExistKey;
	}
	private boolean AVEMSDocInstalledCheck()
	{
		String keyUID = "ProductAlliedViewEMSDocumentationV39AlliedTelesis";
		boolean boolExistKey = checkVersionKey(keyUID);
		return boolExistKey;
	}
	
	/**
	 * Returns true when the registry lists at least one instance for the UID. A ServiceException
	 * is logged and read as not installed, so a failing registry service leads to the exit path.
	 */
	private boolean checkVersionKey(String strUID)
	{
		int intInstanceCount = 0;
		
		try
		{	
			// Determine if the product is already installed
			// by checking the registry for the given UID
			WizardServices wizServicesUID = getWizard().getServices();
			RegistryService regServiceUID = (RegistryService)wizServicesUID.getService("registryService");    
			SoftwareObject softObjChkUID[] = regServiceUID.getSoftwareObjects(strUID);
		
			// Any registered instance counts
			intInstanceCount = softObjChkUID.length;
			
			return (intInstanceCount>0);
		}
		catch( ServiceException se )
		{
			logEvent( this , "err", "Can not use RegistryService: " +
				se.toString() );
		}	
		return false;
	}
}
