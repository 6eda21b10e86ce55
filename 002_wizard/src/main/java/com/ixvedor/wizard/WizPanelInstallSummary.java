package com.ixvedor.wizard;

import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizardx.panels.ExtendedWizardPanel;
import com.installshield.wizardx.ui.TextDisplayComponent;

import java.awt.BorderLayout;
import java.util.ResourceBundle;

/**
  * This class is meant to notify the end user after installation.
  */
public class WizPanelInstallSummary extends ExtendedWizardPanel
{
	/* Resource bundle that will provide localized input */
	ResourceBundle rscBundleInstall =
			  ResourceBundle.getBundle("InstallResource");
	/** Instance variable for TextDisplayComponent */
    private TextDisplayComponent tdcTextArea;

    /** Instance variable for string*/
    private String Summary = rscBundleInstall.getString("summaryPostInstall");

	/** Returns the summary when installation is complete */
	public String getSummary() {
		return Summary;
	}

	/**
	 * Override the <code>build()</code> method to indicate that the panel
	 * requires the <code>ProductService</code>
	 */
	public void build(WizardBuilderSupport support) {
	    support.putRequiredService("productService");
    }

	/**
	 * Override the <code>createUI()</code> method to call the text display
	 * component
	 */
 	public void createUI(WizardBeanEvent event) {
         super.createUI(event);
         // tdcTextArea is created in initialize(), so createUI() relies on initialize() having run
         // first.
         tdcTextArea.createComponentUI();
    }


	protected void initialize()
	{
		super.initialize();

        tdcTextArea = new TextDisplayComponent( getSummary(), false );
        // display type 1 renders the text as HTML
        tdcTextArea.setDisplayType(1);
        tdcTextArea.setShowBorder(true);
        getContentPane().add(tdcTextArea, BorderLayout.CENTER );
	}

	/**
	 * Overrides the <code>entered()</code> method to initialize my component's current values
	 */
    public boolean entered(WizardBeanEvent event)
    {
		super.entered(event);

		// Always shows the fixed summaryPostInstall text, read from InstallResource when the panel
		// was constructed. Setting it on each entry replaces any text changed since.
		tdcTextArea.setText(getSummary());

        return true;
    }
}
