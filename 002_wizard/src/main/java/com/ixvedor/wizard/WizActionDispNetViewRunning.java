/*
 * Shows a single-button modal error dialog and then ends the whole process with status 0. The
 * title and text default to bundle strings but are bean properties the wizard can override, and
 * both pass through resolveString before display.
 */
package com.ixvedor.wizard;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

import java.util.ResourceBundle;

import javax.swing.JOptionPane;

public class WizActionDispNetViewRunning extends WizardAction 
{
	ResourceBundle rscBundleError = ResourceBundle.getBundle("ErrorResource");
	ResourceBundle rscBundleInstall = ResourceBundle.getBundle("InstallResource");
	
	public String getTitleMessage() {
		return TitleMessage;
	}
	public void setTitleMessage(String titleMessage) {
		TitleMessage = titleMessage;
	}

	/**
	 * Instance initializers run in source order, so the bundle fields above are already loaded
	 * here. Moving them below this line would cause a NullPointerException.
	 */
	private String TitleMessage = rscBundleInstall.getString("frameName");

	public String getDisplayMessage() {
		return DisplayMessage;
	}
	public void setDisplayMessage(String displayMessage) {
		DisplayMessage = displayMessage;
	}

	private String DisplayMessage = rscBundleError.getString("msgNetViewRunning");
	
	/**
	 * Execution of the Action
	 *
	 * @param event an InstallShield event
	 */	
	public void execute(WizardBeanEvent event)
	{
		Object[] options = {rscBundleInstall.getString("ok")};
		
		JOptionPane.showOptionDialog(null,
			resolveString(DisplayMessage),
			resolveString(TitleMessage),
			JOptionPane.DEFAULT_OPTION,
			JOptionPane.ERROR_MESSAGE,
			null,
			options,
			options[0]);
        
		System.exit(0);
	}
}
