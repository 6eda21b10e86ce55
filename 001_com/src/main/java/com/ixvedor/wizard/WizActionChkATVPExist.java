package com.ixvedor.wizard;

import com.installshield.product.service.registry.RegistryService;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.service.ServiceException;

import java.util.ResourceBundle;

import javax.swing.JOptionPane;

/**
 * This class checks for previous versions of ATVP and displays a dialog
 * before exiting when one is found.
 */
public class WizActionChkATVPExist
	extends WizardAction
{
	ResourceBundle rscBundleInstall = ResourceBundle.getBundle("InstallResource"); //$NON-NLS-1$	    
	ResourceBundle rscBundleError = ResourceBundle.getBundle("ErrorResource"); //$NON-NLS-1$
    String strVersionToDisplay = ""; //$NON-NLS-1$
    
    /**
     * The registry service is requested at build time because checkVersionKey looks it up at run
     * time.
     */
    public void build(WizardBuilderSupport builder) {
    	builder.putRequiredService("registryService");
  	}

    /**
     * Exits the installer with status 1 if any known application or documentation version is
     * found.
     */
    public void execute( WizardBeanEvent e ) {
    
		boolean boolAppInstalled = false;
		boolean boolDocInstalled = false;
		// Both checks write strVersionToDisplay, so the application's version is saved and
		// restored after the documentation check. An installed application therefore decides which
		// message is shown.
		boolAppInstalled = ATVAppInstalledCheck();
		// keep the version found by the application check
		String strAppVersion = strVersionToDisplay;
		boolDocInstalled = ATVDocInstalledCheck(); 
		if (boolAppInstalled) {
			strVersionToDisplay = strAppVersion;
		}

		Object[] options = {rscBundleInstall.getString("ok")};
    
    	// Both flags are already computed, so the non-short-circuit '|' changes nothing here.
    	if (boolAppInstalled | boolDocInstalled ) { 
    	 	if ( strVersionToDisplay.equals("V2.0")) { 
    		    JOptionPane.showOptionDialog(null, 
			   		rscBundleError.getString("ver20exist"), 
			   		rscBundleInstall.getString("frameName"),
			   		JOptionPane.DEFAULT_OPTION,
			   		JOptionPane.ERROR_MESSAGE,
			   		null,
			   		options,
			   		options[0]);
    	}
    	    if ( strVersionToDisplay.equals("V2.1")) {
		   		JOptionPane.showOptionDialog(null, 
			   		rscBundleError.getString("ver21exist"), 
			   		rscBundleInstall.getString("frameName"),
			   		JOptionPane.DEFAULT_OPTION,
			   		JOptionPane.ERROR_MESSAGE,
			   		null,
			   		options,
			   		options[0]);
    	}
    
	    	// Runs whenever either product was found, after at most one dialog.
	    	System.exit(1);	
	
    	}
    }  
        
	// check if a known version of the application has been installed
	// return true if it has
	private boolean ATVAppInstalledCheck() {
    	boolean boolAppInstalled = false;
    	String keys[] = { "49cbc6318cb248cfceaa372fd2623612", //$NON-NLS-1$
    					  "ProductATViewPlusApplicationV21AlliedTelesyn"}; //$NON-NLS-1$
    	for ( int i = 0; i < keys.length; i++) { 
    		// remember the version belonging to the key being checked
    		switch(i) { 
    			case 0:
    				strVersionToDisplay = "V2.0";
    				break;
    			case 1:  
    				strVersionToDisplay = "V2.1";  
    				break;
    		}
    		boolAppInstalled = checkVersionKey(keys[i]);
    		if (boolAppInstalled == true) 
    		{ 
          	 	break;
    		} 
    	} 
    	return boolAppInstalled;
    } 
    
	// check if a known version of the documentation has been installed
	// return true if it has
	private boolean ATVDocInstalledCheck() {
    	boolean boolDocInstalled = false;
    	String keys[] = { "409e51630f0592bed37ba7444e8dbd13", //$NON-NLS-1$
    					  "ProductATViewPlusDocumentationV21AlliedTelesyn" }; //$NON-NLS-1$
    	
    	for ( int i = 0; i < keys.length; i++) { 
     		switch(i) { 
    			case 0:
    				strVersionToDisplay = "V2.0";
    				break;
    			case 1:  
    				strVersionToDisplay = "V2.1";  
    				break;
    		}
    		boolDocInstalled = checkVersionKey(keys[i]);
    		if (boolDocInstalled == true) 
    		{ 
          	 	break;
    		} 
    	}
    	return boolDocInstalled;
    }
    
    /**
     * True when the registry holds at least one software object for the key. A ServiceException is
     * logged and counts as not installed.
     */
    private boolean checkVersionKey(String strTempKey) {
    
    	boolean boolVersionExist = false;
		RegistryService registryService = null;
	 	
	 	try {
				registryService = (RegistryService)getWizard().getServices().getService("registryService");
				if (registryService.getSoftwareObjects(strTempKey).length > 0) {
					boolVersionExist = true;
				} 
		} catch( ServiceException se ) { 
			logEvent(this,"ERROR","Can not use RegistryService: "+se.toString());	
			}
			return boolVersionExist;
	}
}
