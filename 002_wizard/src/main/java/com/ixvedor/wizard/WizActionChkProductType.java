/*
 * Classifies the existing installation by looking up four pairs of component keys in the registry,
 * and records the result in the FOR_SNMPC system property. The pair from FullInstalledCheck is
 * looked up first, and the other three pairs are looked up only when it is absent. A pair counts
 * as present if either its application key or its documentation key has a registered instance. If
 * no pair is present, a modal error dialog is shown and the process exits.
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

public class WizActionChkProductType extends WizardAction 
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
		// Must match the service id fetched in checkVersionKey.
		support.putRequiredService("registryService");
	}

	public void execute(WizardBeanEvent event)
	{
		boolean boolFullInstalled = false;
		boolean boolSNMPcInstalled = false;
		boolean boolHPUXFullInstalled = false;
		boolean boolSolarisFullInstalled = false;
		
		boolFullInstalled = FullInstalledCheck();
		// When this pair is found, the remaining six lookups are skipped, since its branch wins
		// regardless of them.
		if(!boolFullInstalled)
		{
			boolHPUXFullInstalled = HPUXFullInstalledCheck();
			boolSolarisFullInstalled = SolarisFullInstalledCheck();
			boolSNMPcInstalled = SnmpcInstalledCheck();
		}
		
		Object[] options = {rscBundleInstall.getString("ok")};
		
		// First check for Full, then SNMPc only, then HP-UX Full, and Solaris
		if(boolFullInstalled)
		{
			// System.setProperty is JVM-wide, so the value stays set for every later step in the
			// same process.
			System.setProperty("FOR_SNMPC", "FALSE");
		}
		else if(boolSNMPcInstalled)
		{
			// This branch comes before the other two, so SnmpcInstalledCheck and
			// HPUXFullInstalledCheck both true, with FullInstalledCheck false, gives TRUE.
			System.setProperty("FOR_SNMPC", "TRUE");
		}
		else if(boolHPUXFullInstalled) 
		{
			System.setProperty("FOR_SNMPC", "FALSE");
		}
		else if(boolSolarisFullInstalled) 
		{
			System.setProperty("FOR_SNMPC", "FALSE");
		}
		else
		{
			JOptionPane.showOptionDialog(null,
				rscBundleError.getString("unknownProduct"),
				rscBundleInstall.getString("frameName"),
				JOptionPane.DEFAULT_OPTION,
				JOptionPane.ERROR_MESSAGE,
				null,
				options,
				options[0]);
        
			// Reached only when all four checks are false, which includes the case where every
			// registry lookup failed.
			System.exit(0);
		}
		
	}
	
	private boolean FullInstalledCheck()
	{
		String appKeyUID = "ComponentWinAlliedViewEMSApplicationV39AlliedTelesis";
		String docKeyUID = "ComponentWinAlliedViewEMSDocumentationV39AlliedTelesis";
		
		boolean boolAppExist;
		boolean boolDocExist;
		
		boolAppExist = checkVersionKey(appKeyUID);
		boolDocExist = checkVersionKey(docKeyUID);
		
		// The non-short-circuit | means both keys are always looked up. The result is true if
		// either key has an instance.
		return (boolAppExist | boolDocExist);
	}
	
	private boolean SnmpcInstalledCheck()
	{
		String appKeyUID = "ComponentSNMPcAlliedViewEMSApplicationV39AlliedTelesis";
		String docKeyUID = "ComponentSNMPcAlliedViewEMSDocumentationV39AlliedTelesis";
		
		boolean boolAppExist;
		boolean boolDocExist;
		
		boolAppExist = checkVersionKey(appKeyUID);
		boolDocExist = checkVersionKey(docKeyUID);
		
		return (boolAppExist | boolDocExist);
	}
	
	private boolean HPUXFullInstalledCheck()
	{
		String appKeyUID = "ComponentHPUXAlliedView-EMSApplicationV39IxveDor";
		String docKeyUID = "ComponentHPUXAlliedViewEMSDocumentationV39AlliedTelesis";
		
		boolean boolAppExist;
		boolean boolDocExist;
		
		boolAppExist = checkVersionKey(appKeyUID);
		boolDocExist = checkVersionKey(docKeyUID);
		
		return (boolAppExist | boolDocExist);
	}
	private boolean SolarisFullInstalledCheck()
	{
		String appKeyUID = "ComponentSolAlliedViewEMSApplicationV39AlliedTelesis";
		String docKeyUID = "ComponentSolAlliedViewEMSDocumentationV39AlliedTelesis";
		
		boolean boolAppExist;
		boolean boolDocExist;
		
		boolAppExist = checkVersionKey(appKeyUID);
		boolDocExist = checkVersionKey(docKeyUID);
		
		return (boolAppExist | boolDocExist);
	}
	
	/**
	 * Counts the registered instances for the UID, and more than zero means installed. A
	 * ServiceException is logged and yields false, which can send execute to the unknown-product
	 * exit.
	 */
	private boolean checkVersionKey(String strUID)
	{
		int intInstanceCount = 0;
		
		try
		{	
			// Determine if the component is already installed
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
