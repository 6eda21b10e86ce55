/*
 * Shows a wizard panel that asks for a user name and a company name, prefilled from the Windows
 * registry values RegisteredOwner and RegisteredOrganization. initialize builds two labelled text
 * fields. Each field is backed by a CustomStyledDocument that caps its length at maxCharacters,
 * and each is watched by a CustomDocumentListener. The listener and entered keep the wizard's Next
 * button disabled while either field is blank, using the AWT UI reference that entered caches in
 * awtWizUICustomerInfo. On exit the trimmed values are published as the system properties
 * REG_OWNER and REG_ORGANIZATION.
 */
package com.ixvedor.wizard;

import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.awt.AWTWizardUI;
import com.installshield.wizard.awt.ColumnConstraints;
import com.installshield.wizard.awt.ColumnLayout;
import com.installshield.wizard.awt.FlowLabel;
import com.installshield.wizard.awt.InsetsPanel;
import com.installshield.wizard.platform.win32.Win32RegistryService;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizardx.panels.ExtendedWizardPanel;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;

public class WizPanelGetCustomerInfo extends ExtendedWizardPanel {
    String fileSeparator = System.getProperty("file.separator");
    ResourceBundle rscBundleInstall =
            ResourceBundle.getBundle("InstallResource");
    //we need to handle changes to the text fields
    public JTextField jtxtUserName, jtxtCompanyName;
    /**
     * Upper bound on characters per field, passed to both CustomStyledDocument instances.
     */
    static final int maxCharacters = 255;

    /**
     * Set only by entered, and only when the wizard runs with the AWT UI; it stays null otherwise.
     */
    private AWTWizardUI awtWizUICustomerInfo = null;


    public WizPanelGetCustomerInfo() {
        super();
    }

    public void build(WizardBuilderSupport support) {
        try {
            // The nested classes are named by their binary names with the $ separator; an
            // IOException is only printed, so the build goes on.
            support.putClass("com.ixvedor.wizard.WizPanelGetCustomerInfo$CustomDocumentListener");
            support.putClass("com.ixvedor.wizard.WizPanelGetCustomerInfo$CustomStyledDocument");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void createUI(WizardBeanEvent evt) {
        super.createUI(evt);

    }
    
    /**
     * Reads a string value from the Windows NT CurrentVersion key, with the path parts joined by
     * the file separator, which on Windows is the backslash the registry path uses. Returns null
     * when the registry service raises a ServiceException.
     */
    protected String getWinRegVal(String key)
    {
        String retVal;

        try {

            Win32RegistryService winReg;
            winReg = (Win32RegistryService) getWizard().getServices().getService("win32RegistryService");          
            // 4 selects the HKEY_LOCAL_MACHINE root
            retVal = winReg.getStringValue(4, 
                    "SOFTWARE" + this.fileSeparator + "Microsoft" + this.fileSeparator +
                    "Windows NT" + this.fileSeparator +"CurrentVersion", 
                    key, false);            
        } catch(ServiceException se) {
            return null;
        }
        return retVal;
    }

    /**
     * Null and whitespace-only text both count as empty, so "  " gives true while " a " gives
     * false.
     */
    protected boolean isEmpty(JTextField jtxtField) {

        String txt = jtxtField.getText();
        if (txt == null || txt.trim().equals("")) {
            return true;
        } else {
            return false;
        }
    }
    
    public void initialize() {
        super.initialize();
        Insets insets = new Insets(0, 0, 10, 10);
        
        InsetsPanel topPanel = new InsetsPanel();
        topPanel.setInsets(insets);
        
        Panel middlePanel = new Panel();
        middlePanel.setLayout(new ColumnLayout(5));
        middlePanel.setBackground(SystemColor.control);
        middlePanel.setForeground(SystemColor.controlText);

        //Top - query user
        topPanel.add(new FlowLabel(rscBundleInstall.getString("queryUserInfo")));
                
        //Middle - capture Username and CompanyName
        FlowLabel flUserName = new FlowLabel(rscBundleInstall.getString("captionUserName"));

        // This one constraints object is shared by both labels and both fields.
        ColumnConstraints leftConstraints =
                new ColumnConstraints(1, 2);

        middlePanel.add(flUserName, leftConstraints);
        // The capped document is passed in first, so the registry prefill goes through its
        // insertString: a value longer than 255 characters is rejected and leaves the field empty,
        // and a null from getWinRegVal also leaves it empty.
        jtxtUserName = new JTextField(new CustomStyledDocument(this, maxCharacters),getWinRegVal("RegisteredOwner"), 0);
        // Each field gets its own listener, but every listener checks both fields, so editing
        // either one re-evaluates Next.
        jtxtUserName.getDocument().addDocumentListener(new CustomDocumentListener());
        middlePanel.add(jtxtUserName, leftConstraints);

        FlowLabel flCompany = 
                new FlowLabel(rscBundleInstall.getString("captionCompany"));

        middlePanel.add(flCompany, leftConstraints);
        jtxtCompanyName = new JTextField(new CustomStyledDocument(this, maxCharacters),getWinRegVal("RegisteredOrganization"), 0);
        jtxtCompanyName.getDocument().addDocumentListener(new CustomDocumentListener());
        middlePanel.add(jtxtCompanyName, leftConstraints);
        
        // The query text sits in the north region and the label and field column fills the center.
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(topPanel, BorderLayout.NORTH);
        getContentPane().add(middlePanel, BorderLayout.CENTER);
        
    }
    
    class CustomDocumentListener implements DocumentListener {

        public void insertUpdate(DocumentEvent e) {
            checkContent(e);
        }

        public void removeUpdate(DocumentEvent e) {
            checkContent(e);
        }

        public void changedUpdate(DocumentEvent e) {
            checkContent(e);
        }

        /**
         * The two conditions are exact opposites, so each event leaves Next either disabled or
         * enabled. For example, clearing the company name disables it even when the user name is
         * filled. The event argument is not used.
         */
        private void checkContent(DocumentEvent e) {
            if (isEmpty(jtxtUserName) || isEmpty(jtxtCompanyName)) {
                awtWizUICustomerInfo.getNavigationController().next().setEnabled(false);
            }
            if (!isEmpty(jtxtUserName) && !isEmpty(jtxtCompanyName)) {
                awtWizUICustomerInfo.getNavigationController().next().setEnabled(true);
            }
        }
    }
    
    /**
     * Document that refuses any insert that would push its length past maxChars. The whole insert
     * is dropped, not truncated: with 250 characters present, pasting 10 more gives 260 > 255, so
     * nothing is added and the system beeps. Removals are not limited.
     */
    static class CustomStyledDocument extends DefaultStyledDocument {

        private final WizPanelGetCustomerInfo owner;
        int maxChars;

        public CustomStyledDocument(WizPanelGetCustomerInfo owner,
                int maxChars) {
            this.owner = owner;
            this.maxChars = maxChars;
        }

        public void insertString(int offset, String text, AttributeSet a) throws
                BadLocationException {
            if (getLength() + text.length() <= maxChars) {
                super.insertString(offset, text, a);
            }
            else {
                Toolkit.getDefaultToolkit().beep();
            }            
        }
    }
    
    /**
     * Caches the AWT UI for the listener. This only disables Next when a field is blank, in the
     * AWT UI. It never enables it, so a previously enabled state is left as it is.
     */
    public boolean entered(WizardBeanEvent evt) {            
        //get the wizard UI
        if( evt.getUserInterface() instanceof AWTWizardUI) {
            awtWizUICustomerInfo = (AWTWizardUI) evt.getUserInterface();
        }

        if((isEmpty(jtxtUserName) || isEmpty(jtxtCompanyName)) && awtWizUICustomerInfo != null) 
            awtWizUICustomerInfo.getNavigationController().next().setEnabled(false);
        
        // Focus goes to the user name field each time the panel is shown.
        jtxtUserName.grabFocus();
        return true;
    }
    
    public void exited(WizardBeanEvent evt) {
        
        // Trimmed with the same rule isEmpty uses, so leading and trailing spaces are not stored.
        String userName = jtxtUserName.getText().trim();
        String companyName = jtxtCompanyName.getText().trim();        
        
        //store the username and company name as variables       
        System.setProperty("REG_OWNER",userName);
        System.setProperty("REG_ORGANIZATION",companyName);        
    }
            
}
