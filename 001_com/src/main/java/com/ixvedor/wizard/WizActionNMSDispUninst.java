/*
 * Wizard action that shows an uninstall error message chosen by MessageType and then ends the JVM
 * with status 1. Types "SNMPC", "OV" and "NV" select message keys in the error bundle, each under
 * the "uninstframeName" title. An empty type cancels the wizard build.
 */
package com.ixvedor.wizard;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;

import java.util.ResourceBundle;

import javax.swing.JOptionPane;

/**
 * This class displays a message dialog 
 */
public class WizActionNMSDispUninst
	extends WizardAction
{
	ResourceBundle rscBundleError = ResourceBundle.getBundle("ErrorResource"); 
	ResourceBundle rscBundleInstall = ResourceBundle.getBundle("InstallResource"); 
    
	public String getMessageType() {
        return MessageType; }

    public void setMessageType(final String MessageType) {
        this.MessageType = MessageType; }
    
    /**
     * Empty by default; build rejects that value, so the type must be configured.
     */
    private String MessageType = ""; //$NON-NLS-1$

    public void build(WizardBuilderSupport support) {
    // Logs an error and cancels the build when no type is set, stopping it at build time rather
    // than at run time.
    if (MessageType.equals("")) { //$NON-NLS-1$
		support.logEvent(this,"ERROR","MessageType must be specified");
	    support.setBuildCanceled(true);
	    }
	}


    public void execute( WizardBeanEvent e ) {
    	Object[] options = {rscBundleInstall.getString("ok")}; 
    	// Matching is exact and case-sensitive; this expects "SNMPC" in capitals.
    	if (MessageType.equals("SNMPC")){ 
			JOptionPane.showOptionDialog(
				null, 
				rscBundleError.getString("msgUninstSNMPcService"),
				rscBundleInstall.getString("uninstframeName"),
				JOptionPane.DEFAULT_OPTION ,
				JOptionPane.ERROR_MESSAGE,
				null,
				options,
				options[0]);
    	}
    	
    	else if(MessageType.equals("OV")) {  
    		JOptionPane.showOptionDialog(
    				null, 
    				rscBundleError.getString("msgUninstOVService"),
                	rscBundleInstall.getString("uninstframeName"), 
					JOptionPane.DEFAULT_OPTION ,
					JOptionPane.ERROR_MESSAGE,
					null,
					options,
					options[0]);
    	}
    	
    	else if(MessageType.equals("NV")) {  
    		JOptionPane.showOptionDialog(
    				null, 
    				rscBundleError.getString("msgUninstNVService"),
                	rscBundleInstall.getString("uninstframeName"),
					JOptionPane.DEFAULT_OPTION ,
					JOptionPane.ERROR_MESSAGE,
					null,
					options,
					options[0]);
    	}
    	
		// Reached for every type, so an unmatched value still exits, just without a dialog.
		System.exit(1);
   }      
}
