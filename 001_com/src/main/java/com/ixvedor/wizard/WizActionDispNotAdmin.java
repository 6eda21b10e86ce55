/*
 * Wizard action that shows one error dialog with a configurable title and message and then ends
 * the JVM with status 1. Both strings default to bundle entries and can be overridden through the
 * setters.
 */
package com.ixvedor.wizard;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

import java.util.ResourceBundle;

import javax.swing.JOptionPane;

/**
 * This class displays a dialog informing the user that admin rights
 * are required for the installation of ATVP
 */
public class WizActionDispNotAdmin
	extends WizardAction
{
	ResourceBundle rscBundleError = ResourceBundle.getBundle("ErrorResource");
	ResourceBundle rscBundleInstall = ResourceBundle.getBundle("InstallResource");
    
	public String getTitleMessage() {
        return TitleMessage;
    }

    public void setTitleMessage(final String TitleMessage) {
        this.TitleMessage = TitleMessage;
    }
    
    /**
     * The bundles are declared above this field, so they are already loaded when this initializer
     * reads frameName.
     */
    private String TitleMessage = rscBundleInstall.getString("frameName");    

    public String getDisplayMessage() {
        return DisplayMessage;
    }

    public void setDisplayMessage(final String DisplayMessage) {
        this.DisplayMessage = DisplayMessage;
    }
    
    /**
     * Defaults to the "msgMustBeAdmin" error text; the setter replaces it before execute runs.
     */
    private String DisplayMessage = rscBundleError.getString("msgMustBeAdmin");

    public void execute( WizardBeanEvent e ) {
    	Object[] options = {rscBundleInstall.getString("ok")};
		// Both strings go through resolveString, so they may contain wizard placeholders.
		JOptionPane.showOptionDialog(
			null, 
			resolveString(DisplayMessage), 
			resolveString(TitleMessage), 
			JOptionPane.DEFAULT_OPTION ,
			JOptionPane.ERROR_MESSAGE,
			null,
			options,
			options[0]);
		// Exits whether the user presses OK or closes the dialog.
		System.exit(1);
    }   
}
