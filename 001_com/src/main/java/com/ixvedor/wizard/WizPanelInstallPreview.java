/*
 * Shows an HTML summary of the chosen install options before installing. initialize creates a
 * TextDisplayComponent from getSummary, createUI builds its UI, and entered recomputes the text
 * each time the panel is shown. getSummary assembles the text from resource strings, resolved
 * wizard placeholders, product bean active flags read through evaluateTrueCondition, and registry
 * folders read through evaluateValueCondition. Building the summary also sets the system property
 * ATV_LOCATION and, in some cases, APP_FOLDER, so each call has side effects beyond returning
 * text.
 */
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
 * WizPanelInstallPreview is a wizard panel that displays a summary of the
 * selected installation options.
 */

public class WizPanelInstallPreview extends ExtendedWizardPanel {

    //resource bundle for important wizard dialog main properties
    ResourceBundle  rscBundleInstall                    = ResourceBundle
            .getBundle( "InstallResource" );

    /**
     * Portable way to obtain the file separator character.
     */
    String fileSeparator = System.getProperty("file.separator");

    private TextDisplayComponent tdcTextArea;
    /**
     * Holds the last Folder value read by evaluateValueCondition. getSummary reads it right after
     * a call that returned true, and it keeps its old value when the key is absent.
     */
    String regValue;

    public WizPanelInstallPreview() {
        super();
    }

    /**
     * Registers the required services.
     */
    public void build(WizardBuilderSupport support) {
        // Declares productService as required, because evaluateTrueCondition looks it up at run
        // time.
        support.putRequiredService("productService");
    }

    /**
     * Creates the UI for this wizard bean.
     */
    public void createUI(WizardBeanEvent evt) {
        super.createUI(evt);
        // Relies on initialize having already created tdcTextArea.
        tdcTextArea.createComponentUI();
    }

    /**
     * Creates the component that displays the installation options.
     */
    protected void initialize() {
        super.initialize();

        // The text is computed once here and replaced in entered, so choices made on earlier
        // panels are reflected.
        tdcTextArea = new TextDisplayComponent(getSummary(), false);
        // 1 selects HTML display
        tdcTextArea.setDisplayType(1);
        tdcTextArea.setShowBorder(true);

        getContentPane().add(tdcTextArea, BorderLayout.CENTER);
    }

    /**
     * Updates the summary text.
     */
    public boolean entered(WizardBeanEvent evt) {
        super.entered(evt);
        tdcTextArea.setText(getSummary());
        return true;
    }

    /**
     * Builds and returns the summary text.
     */
    public String getSummary() {
        String retVal;

        // Compares the first six characters of os.name with "window", ignoring case. "Windows 10"
        // gives true, "Linux" gives false, and a name shorter than six characters also gives
        // false.
        boolean bWindows = "window".regionMatches(true, 0, System.getProperty("os.name"), 0, 6);

        retVal = rscBundleInstall.getString("summaryStart") + "<br>";
        retVal += "<br><br>";
        retVal += rscBundleInstall.getString("destinationFolder") + "<br>";
        retVal += resolveString("$P(absoluteInstallLocation)") + "<br>";

        // Set as a system property every time the summary is built.
        System.setProperty("ATV_LOCATION",resolveString("$P(absoluteInstallLocation)"));

        if(bWindows) {
            retVal += "<br>";
            retVal += rscBundleInstall.getString("programFolder") + "<br>";
		    // When both the app and documentation features are active, the folder comes from the
		    // resolved APP_FOLDER placeholder. When only one is active, a found registry key
		    // supplies the folder and overwrites the APP_FOLDER property; otherwise the current
		    // property value is shown. When neither is active, no folder line follows the heading.
		    if(evaluateTrueCondition("ATVAppReference_swimProduct") && 
               evaluateTrueCondition("ATVDocReference_docuProduct")) {
                    retVal += resolveString("$J(APP_FOLDER)") + "<br>";
		    } else if (evaluateTrueCondition("ATVAppReference_swimProduct")) {
			        if (evaluateValueCondition("AT-View Plus Documentation")) {
				        retVal += regValue + "<br>";
				        System.setProperty("APP_FOLDER",regValue);
			        } else {
				        retVal += System.getProperty("APP_FOLDER") + "<br>";
                    }
                } else if (evaluateTrueCondition("ATVDocReference_docuProduct")) {
                    if (evaluateValueCondition("TcpPackages" + fileSeparator + "AT-View Plus 2.2")) {
                        retVal += regValue + "<br>";
                        System.setProperty("APP_FOLDER", regValue);
                    } else {
                        retVal += System.getProperty("APP_FOLDER") + "<br>";
                    }
                }
        }

        retVal += "<br>";
        retVal += rscBundleInstall.getString("features") + "<br>";

        // At most one of these three branches applies, chosen by which of the app and
        // documentation features are active; with neither, nothing is added here.
        if(evaluateTrueCondition("ATVAppReference_swimProduct") && 
           evaluateTrueCondition("ATVDocReference_docuProduct")) {
            retVal += resolveString("$P(ATVAppReference_swimProduct.displayName)") + 
                    rscBundleInstall.getString("withDocu") + "<br>";
        } else if (evaluateTrueCondition("ATVAppReference_swimProduct") &&
                !evaluateTrueCondition("ATVDocReference_docuProduct")) {
            retVal += resolveString("$P(ATVAppReference_swimProduct.displayName)") + "<br>";
        } else if (!evaluateTrueCondition("ATVAppReference_swimProduct") &&
                    evaluateTrueCondition("ATVDocReference_docuProduct")) {
            retVal += resolveString("$P(ATVDocReference_featureATViewDocumentation.displayName)") + "<br>";
        }
        // The remaining features are checked independently, so any combination of them may be
        // listed.
        if(evaluateTrueCondition("SNMPcReference_ATSNMPc")) {
            retVal += resolveString("$P(SNMPcReference_SNMPcFeature.displayName)") + "<br>";
        }
        if(evaluateTrueCondition("OpenViewReference_ATHPOV")) {
            retVal += resolveString("$P(OpenViewReference_OVFeature.displayName)") + "<br>";
        }
        if(evaluateTrueCondition("NetViewReference_ATNetView")) {
            retVal += resolveString("$P(NetViewReference_NVFeature.displayName)") + "<br>";
        }

        return retVal;
    }
    
    /**
     * Reads the active property of the named bean in /product.xml and returns its value; a
     * ServiceException yields false.
     */
    public boolean evaluateTrueCondition(String feature) {


        Boolean theCondition = null;

        try {
            ProductService ps;
            
            ps = (ProductService)getServices().getService("productService");

            theCondition = (Boolean)ps.getProductBeanProperty("/product.xml",feature,"active");            

            if(theCondition.booleanValue()) {
                return true;
            } else {
                return false;
            }

        } catch(ServiceException se) {
        }

        return false;

    }

    /**
     * Checks for the key under the software path in HKEY_LOCAL_MACHINE and, if it exists, stores
     * its Folder value in regValue. Returns whether the key exists; a ServiceException yields
     * false.
     */
    public boolean evaluateValueCondition(String value) {


        try {
            Win32RegistryService regServ = (Win32RegistryService)getService("win32RegistryService");
            String valDir = "Software" + fileSeparator + "IxveDor" + fileSeparator + value;

            // 4 selects the HKEY_LOCAL_MACHINE root
            boolean isValPresent = regServ.keyExists(4,
                                                                     valDir);
            
            if (isValPresent) {
                regValue = regServ.getStringValue(4,valDir,"Folder",false);
            }

            return isValPresent;

        } catch(ServiceException se) {
        }
        return false;
    }

}
