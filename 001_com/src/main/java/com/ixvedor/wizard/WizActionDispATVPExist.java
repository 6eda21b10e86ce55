/*
 * Wizard action that shows one error dialog chosen by the MessageFor property and then ends the
 * JVM with status 1. The values "Both", "App", "Doc", "SNMPc" and "Full" each map to a message key
 * in the error bundle, all under the bundle's frame title. Matching is exact and case-sensitive.
 * Any other value makes execute return without a dialog or an exit.
 */
package com.ixvedor.wizard;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

import java.util.ResourceBundle;

import javax.swing.JOptionPane;

/**
 * This class displays a dialog 
 */
public class WizActionDispATVPExist
	extends WizardAction
{
	/**
	 * Both bundles load for the default locale when the action is constructed; a missing bundle
	 * throws MissingResourceException.
	 */
	ResourceBundle rscBundleError = ResourceBundle.getBundle("ErrorResource");
	ResourceBundle rscBundleInstall = ResourceBundle.getBundle("InstallResource");
    
	public String getMessageFor() {
        return MessageFor;
    }

    public void setMessageFor(final String MessageFor) {
        this.MessageFor = MessageFor;
    }
    
    /**
     * Defaults to "Both", so an unset action shows the combined application and documentation
     * message.
     */
    private String MessageFor = "Both";

    public void execute( WizardBeanEvent e ) {
    	// The dialog offers a single button labelled from the "ok" key, which is also the default
    	// choice.
    	Object[] options = {rscBundleInstall.getString("ok")};
    	if (MessageFor.equals("Both")) { 
    		JOptionPane.showOptionDialog(
    			null, 
    			rscBundleError.getString("AppDocInstalled"), 
    			rscBundleInstall.getString("frameName"),
    			JOptionPane.DEFAULT_OPTION ,
    			JOptionPane.ERROR_MESSAGE,
    			null,
    			options,
    			options[0]);
    		// Each branch exits right after its dialog, so at most one dialog appears whatever the
    		// button or dismissal.
    		System.exit(1);
    	}
    	if (MessageFor.equals("App")) { 
    		JOptionPane.showOptionDialog(
    			null, 
    			rscBundleError.getString("preInstalledForApp"), 
    			rscBundleInstall.getString("frameName"),
    			JOptionPane.DEFAULT_OPTION ,
    			JOptionPane.ERROR_MESSAGE,
    			null,
    			options,
    			options[0]);
    		System.exit(1);
    	}
    	if (MessageFor.equals("Doc")) { 
    		JOptionPane.showOptionDialog(
    			null, 
    			rscBundleError.getString("preInstalledForDoc"), 
    			rscBundleInstall.getString("frameName"),
    			JOptionPane.DEFAULT_OPTION ,
    			JOptionPane.ERROR_MESSAGE,
    			null,
    			options,
    			options[0]);
    		System.exit(1);
    	}
    	if (MessageFor.equals("SNMPc")) { 
    		JOptionPane.showOptionDialog(
    			null, 
    			rscBundleError.getString("verSNMPc"), 
    			rscBundleInstall.getString("frameName"),
    			JOptionPane.DEFAULT_OPTION ,
    			JOptionPane.ERROR_MESSAGE,
    			null,
    			options,
    			options[0]);
    		System.exit(1);
    	}
    	if (MessageFor.equals("Full")) { 
    		JOptionPane.showOptionDialog(
    			null, 
    			rscBundleError.getString("verFull"), 
    			rscBundleInstall.getString("frameName"),
    			JOptionPane.DEFAULT_OPTION ,
    			JOptionPane.ERROR_MESSAGE,
    			null,
    			options,
    			options[0]);
    		System.exit(1);
    	}    	
    }   
}
