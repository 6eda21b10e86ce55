package com.ixvedor.wizard;

import com.installshield.product.service.product.ProductService;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.platform.win32.Win32RegistryService;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizardx.panels.ExtendedWizardPanel;
import com.installshield.wizardx.ui.TextDisplayComponent;

import java.awt.BorderLayout;
import java.util.ResourceBundle;

/**
  * This panel displays a summary of the installation selected by the end user.
  * The installation information includes
  * - Installation Selected by the end user (user may not necessarily finish the installation
  * - Destination directory
  * - Selected Software to be Installed
  */

public class WizPanelInstallPreview extends ExtendedWizardPanel
{
	/* Resource bundle that will provide localized input */
	ResourceBundle rscBundleInstall =
			  ResourceBundle.getBundle("InstallResource");

	/** instance variables to holds the value of the resolved registry entry */
    String regValue;

    /** instance variables to hold platform specific file separator symbol */
    String fileSeparator = System.getProperty("file.separator");

    /** Instance of text display component*/
    private TextDisplayComponent tdcTextArea;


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
         // tdcTextArea is created in initialize(), so this depends on initialize() having run
         // before createUI().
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

		// The summary is rebuilt on every entry so that it reflects feature selections changed
		// after initialize().
		tdcTextArea.setText(getSummary());

        return true;
    }

	/**
	 * Get product related information that was selected by end user.
     *
     * @return HTML Text formatted
	 */
	public String getSummary()
	{
		/* local variable to hold the summary text */
        String summary = "";
		String win = "window";
        String osName = System.getProperty("os.name");
		// This uses the same six-character, case-insensitive "window" test as the conditions. Only
		// Windows shows a program folder.
		boolean bWin = win.regionMatches(true, 0, osName, 0, 6);

		// Greeting
        summary = rscBundleInstall.getString("summaryStart")+"<br>";
        summary += "<br><br>";

        // Destination folder
		summary += rscBundleInstall.getString("destinationFolder")+"<br>";
		summary += resolveString("$P(absoluteInstallLocation)")+"<br>";
        // Building the summary also publishes the install location as the ATV_LOCATION system
        // property.
        System.setProperty("ATV_LOCATION", resolveString("$P(absoluteInstallLocation)"));
        System.getProperty("ATV_LOCATION");


		// Only for Windows based platform get program folder
		if(bWin)
		{
			summary += "<br>";
			summary += rscBundleInstall.getString("programFolder")+"<br>";

			// when both features are selected (doc and application)
			if((evaluateTrueCondition("ATVAppReference_swimProduct")) && (evaluateTrueCondition("ATVDocReference_docuProduct")))
			{
				summary +=  resolveString("$J(APP_FOLDER)") + "<br>";
			}
			// When only Application Feature is Selected
			else if(evaluateTrueCondition("ATVAppReference_swimProduct"))
			{
				/* if AlliedView-EMS Documentation exists it means a documentation has been
				 * previously installed, in this case the program folder is going to be this one
				 * if AlliedView-EMS Documentation doesn't exist then the current APP_FOLDER
				 * value is used
				 */
				if(evaluateValueCondition("AlliedView-EMS Documentation"))
				{
					// regValue was just filled by evaluateValueCondition from the existing
					// Documentation key's Folder value. APP_FOLDER is overwritten with it, so
					// later reads of that property see the existing folder.
					summary += regValue + "<br>";
					System.setProperty("APP_FOLDER", regValue);
				}
				else
				{
					summary += System.getProperty("APP_FOLDER") + "<br>";
				}
			}
			// when only Documentation Feature is selected (if no Application features was selected)
			else if(evaluateTrueCondition("ATVDocReference_docuProduct"))
			{
				// On Windows this checks Software\AlliedTelesis\TcpPackages\AlliedView-EMS 3.9 for
				// an existing application install.
				if(evaluateValueCondition("TcpPackages"+fileSeparator+"AlliedView-EMS 3.9"))
				{
					summary += regValue + "<br>";
					System.setProperty("APP_FOLDER", regValue);
				}
				else
				{
					summary += System.getProperty("APP_FOLDER") + "<br>";
				}
			}
		}


        // Features installed
        summary += "<br>";
        summary += rscBundleInstall.getString("features")+"<br>";

        // If neither the application nor the documentation is selected, no product name line is
        // added. The NMS lines below are independent of this choice.
        if((evaluateTrueCondition("ATVAppReference_swimProduct")) && (evaluateTrueCondition("ATVDocReference_docuProduct")))
        {
        	summary += rscBundleInstall.getString("setupAppDocName")+"<br>";
        }
        else if ((evaluateTrueCondition("ATVAppReference_swimProduct")) && !(evaluateTrueCondition("ATVDocReference_docuProduct")))
    	{
	        summary += rscBundleInstall.getString("setupAppName")+"<br>";
        }
        else if ((!evaluateTrueCondition("ATVAppReference_swimProduct")) && (evaluateTrueCondition("ATVDocReference_docuProduct")))
        {
	        summary += rscBundleInstall.getString("setupDocName")+"<br>";
        }

        // NMS Feature installed
        if(evaluateTrueCondition("SNMPcReference_ATSNMPc"))
        {
	        summary += rscBundleInstall.getString("setupSNMPName")+"<br>";
        }

        if(evaluateTrueCondition("OpenViewReference_ATHPOV"))
        {
			summary += resolveString("$P(OpenViewReference_OVFeature.displayName)")+"<br>";
        }

		if(evaluateTrueCondition("NetViewReference_ATNetView"))
        {
			summary += resolveString("$P(NetViewReference_NVFeature.displayName)")+"<br>";
        }

		if(evaluateTrueCondition("WhatsUpReference_ATWHATSUP"))
        {
			summary += resolveString("$P(WhatsUpReference_WhatsUpFeature.displayName)")+"<br>";
        }

        return summary;
	}

	/**
	 * Get the status of the product feature
	 *
	 * @param beanID product feature
	 *
	 * @return true product feature selected	false product feature not selected
	 */
	public boolean evaluateTrueCondition(String beanID) {
		// Reads the "active" property of the given bean in /product.xml. A ServiceException counts
		// as not selected.
		Boolean isFeatureActive = null;

        try
        {
       	   	/*
			Get reference of Feature instance to the given bean
			*/
     		ProductService prodServiceChecker = (ProductService)getServices().getService("productService");

            // get the value of the dependency
            isFeatureActive = (Boolean)prodServiceChecker.getProductBeanProperty("/product.xml", beanID, "active");

            if (isFeatureActive == false) {
                return false;
            }
            else {
                return true;
            }
        }
        catch(ServiceException se) {
            return false;
        }
    }

	/**
	 * Check if the node exists through the registry service
	 *
	 * @param myKey key below the IxveDor software node
	 */
	public boolean evaluateValueCondition(String myKey)
	{
        try
        {
			Win32RegistryService regService = (Win32RegistryService)getService("win32RegistryService");

			// The key lives under HKEY_LOCAL_MACHINE\Software\AlliedTelesis, and a multi-level
			// myKey must already use the platform separator.
			String strKeyName = "Software"+fileSeparator+"IxveDor"+fileSeparator+myKey;

			// 4 is the HKEY_LOCAL_MACHINE root
			boolean boolRegKeyExist = regService.keyExists(4, strKeyName);

			// regValue is updated only when the key exists, otherwise it keeps whatever an earlier
			// call left there. Read it only after a true result.
			if(boolRegKeyExist)
				regValue = regService.getStringValue(4, strKeyName, "Folder", false);

			return boolRegKeyExist;
		}
		catch(ServiceException se)
		{
			return false;
		}
	}
}
