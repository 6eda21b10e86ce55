/*
 * Wizard panel that asks for a program folder name, checks it, and stores the accepted name in the
 * APP_FOLDER system property. initialize builds a text field limited to 180 characters and, for
 * English locales only, a list of existing Start Menu program folders; picking one copies its name
 * into the field. The document listener enables Next only while the field holds non-blank text. It
 * relies on the UI reference that entered stores, so entered must run before the user edits.
 * queryExit checks non-blank names against a set of forbidden characters and publishes the name
 * only when it passes.
 */
package com.ixvedor.wizard;

import com.installshield.util.LocalizedStringResolver;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.awt.AWTWizardUI;
import com.installshield.wizard.awt.ColumnConstraints;
import com.installshield.wizard.awt.ColumnLayout;
import com.installshield.wizard.awt.FlowLabel;
import com.installshield.wizard.awt.InsetsPanel;
import com.installshield.wizardx.panels.ExtendedWizardPanel;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.List;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;

/**
 * This panel asks for the name of the program folder.
 */
public class WinWizPanelGetProgramFolder extends ExtendedWizardPanel implements ItemListener {
	/**
	 * Separator of the running JVM, used by getListItems to join the Start Menu path parts.
	 */
	String strFileSeparator = System.getProperty("file.separator"); //$NON-NLS-1$
    Locale locCurrentLanguage = Locale.getDefault();
    /**
     * Read once at construction; initialize only tests the "en" prefix, so "en_US" and "en_GB"
     * both show the folder list and "de_DE" does not.
     */
    String strCurrentLanguage = locCurrentLanguage.toString();
    public JTextField jtxtProgramFolder;
    /**
     * Stays null unless the locale starts with "en"; only itemStateChanged reads it, and that
     * handler is attached to this list alone.
     */
    List listProgramFolders = null; 
    /**
     * Both bundles load for the default locale when the panel is constructed;
     * ResourceBundle.getBundle throws MissingResourceException if one is absent.
     */
    ResourceBundle rscBundleInstall = ResourceBundle.getBundle("InstallResource"); //$NON-NLS-1$	    
	ResourceBundle rscBundleError = ResourceBundle.getBundle("ErrorResource"); //$NON-NLS-1$
	/**
	 * Initial text of the folder field, taken from the "view" key.
	 */
	private String strProgramFolder = rscBundleInstall.getString("view");
	
	/**
	 * Enforced by CustomStyledDocument, which refuses any insert that would push the total past
	 * this count.
	 */
	static final int maxCharacters = 180;  //Maximum length of Program folder name 
	/**
	 * Null until entered receives an AWT user interface; the document listener and entered both
	 * call through it.
	 */
	private AWTWizardUI awtWizUIProgramFolder = null;
	
	/**
	 * Registers the two nested classes with the builder; an IOException is only printed and the
	 * build carries on.
	 */
	public void build( WizardBuilderSupport support ) {        
        try {
        	support.putClass("com.ixvedor.wizard.WinWizPanelGetProgramFolder$CustomDocumentListener"); //$NON-NLS-1$
            support.putClass("com.ixvedor.wizard.WinWizPanelGetProgramFolder$CustomStyledDocument"); //$NON-NLS-1$
        }catch (IOException e){
        	e.printStackTrace();
        }
    }

	public void createUI( WizardBeanEvent event ) {
        super.createUI( event );
    }
	/**
	 * Null text and whitespace-only text both count as empty, so "   " is empty.
	 */
	protected boolean isEmpty(JTextField txtField) {
		String content = txtField.getText();
		if ((content == null) || (content.trim().equals(""))) { //$NON-NLS-1$
		    return true;
		        
		}
		return false;
	}
    
	public void initialize() {
		super.initialize();
		InsetsPanel pnlTop = new InsetsPanel();
		pnlTop.setInsets( new Insets( 0, 0, 10, 10 ) );
		pnlTop.add( new FlowLabel(rscBundleInstall.getString("folderDescription"))); //$NON-NLS-1$
		ColumnConstraints flow = new ColumnConstraints(1, 2);
		Panel pnlDetails = new Panel(new ColumnLayout(5));
		pnlDetails.setBackground(SystemColor.control);	
		pnlDetails.setForeground(SystemColor.controlText);
		
		pnlDetails.add(new FlowLabel(rscBundleInstall.getString("programFolder")), flow);         //$NON-NLS-1$
		// The document is built before the field so the initial text from strProgramFolder also
		// passes through the length limit.
		CustomStyledDocument doc = new CustomStyledDocument(this, maxCharacters);
		
		jtxtProgramFolder = new JTextField(doc, strProgramFolder, 0);
		// Attached after the initial text is set, so that first insert does not run checkContent,
		// which needs the UI reference that entered stores later.
		jtxtProgramFolder.getDocument().addDocumentListener(new CustomDocumentListener());
		pnlDetails.add(jtxtProgramFolder,flow); 	
		// Only English locales get the existing-folder list; other locales see just the label and
		// text field.
		if (strCurrentLanguage.startsWith("en") ) {		 //$NON-NLS-1$
			pnlDetails.add(new FlowLabel(rscBundleInstall.getString("existingFolder")), flow);        //$NON-NLS-1$
			ColumnConstraints flow2 = new ColumnConstraints(1, 4);
			listProgramFolders = getListItems();
			// The panel is the list's item listener, so a selection lands in itemStateChanged.
			listProgramFolders.addItemListener(this);			
			pnlDetails.add(listProgramFolders,flow2);			
		}	
		getContentPane().setLayout( new BorderLayout());
		getContentPane().add(pnlTop, BorderLayout.NORTH);
		getContentPane().add(pnlDetails, BorderLayout.CENTER);
		// Publishes the initial text at once, so APP_FOLDER is set even if queryExit never accepts
		// a name.
		setIconProperty();
	}
	/**
	 * Lists the directories under the Start Menu Programs folder. Windows 2000 and XP look under
	 * $D(home); any other OS name uses the Administrator profile under $D(os_main). Plain files
	 * are skipped, and a missing folder gives an empty list.
	 */
	protected List getListItems() {

		// The $D(home) placeholder is resolved by the wizard; it is used only in the two
		// exact-match Windows branches.
		String strHome = resolveString("$D(home)"); //$NON-NLS-1$
        String strOsName = System.getProperty("os.name"); //$NON-NLS-1$
        List ltmStrItems = null;
        File allStartMenuProgramFolders[] = null;
		
		// os.name must match exactly; any other value, including other Windows names, falls to the
		// final branch.
		if (strOsName.equals("Windows 2000")) { //$NON-NLS-1$
			allStartMenuProgramFolders = new File(
							strHome + strFileSeparator +
							rscBundleInstall.getString("FolderStartMenu") + strFileSeparator +
							rscBundleInstall.getString("FolderPrograms")).listFiles(); //$NON-NLS-1$
			if (allStartMenuProgramFolders == null) // a missing folder lists nothing
				allStartMenuProgramFolders = new File[0];
			// The visible row count is the entry count minus one, and false turns off multiple
			// selection, so only one folder can be picked.
			ltmStrItems = new List(allStartMenuProgramFolders.length - 1, false); 
			for (int intTemp = 0; intTemp < allStartMenuProgramFolders.length; intTemp++) {
				// Only directories become list items; plain files in the folder are skipped.
				if (allStartMenuProgramFolders[ intTemp].isDirectory() ) {
					ltmStrItems.add(allStartMenuProgramFolders[ intTemp].getName()); 
				}
			}		
		} else if (strOsName.equals("Windows XP")) { //$NON-NLS-1$
			allStartMenuProgramFolders = new File(
							strHome + strFileSeparator +
							rscBundleInstall.getString("FolderStartMenu") + strFileSeparator +
							rscBundleInstall.getString("FolderPrograms")).listFiles(); //$NON-NLS-1$ 
			if (allStartMenuProgramFolders == null) // a missing folder lists nothing
				allStartMenuProgramFolders = new File[0];
			ltmStrItems = new List(allStartMenuProgramFolders.length - 1, false); 
			for (int intTemp = 0; intTemp < allStartMenuProgramFolders.length; intTemp++) {
				if (allStartMenuProgramFolders[ intTemp].isDirectory() ) {
					ltmStrItems.add(allStartMenuProgramFolders[ intTemp].getName()); 
				}
			}		
		} else { 			
			// Path is $D(os_main) followed by four bundle-named segments (profiles, administrator,
			// start menu, programs).
			allStartMenuProgramFolders = (new File (resolveString("$D(os_main)") + //$NON-NLS-1$
				strFileSeparator + rscBundleInstall.getString("FolderProfiles") + //$NON-NLS-1$
				strFileSeparator + rscBundleInstall.getString("FolderAdministrator") +  //$NON-NLS-1$
				strFileSeparator + rscBundleInstall.getString("FolderStartMenu") +  //$NON-NLS-1$
				strFileSeparator + rscBundleInstall.getString("FolderPrograms") )).listFiles(); //$NON-NLS-1$
			if (allStartMenuProgramFolders == null) // a missing folder lists nothing
				allStartMenuProgramFolders = new File[0];
			ltmStrItems = new List(allStartMenuProgramFolders.length - 1, false); 
			for (int intTemp = 0; intTemp < allStartMenuProgramFolders.length; intTemp++) {
				if (allStartMenuProgramFolders[ intTemp].isDirectory() ) {
					ltmStrItems.add(allStartMenuProgramFolders[ intTemp].getName()); 
				}
			}
		}			
		return ltmStrItems; 
	}
	/**
	 * For java.awt.List the event item is the row index; concatenating and parsing it yields the
	 * int. Picking the third row gives 2, and that row's trimmed name replaces the field text,
	 * which fires the document listener.
	 */
	public void itemStateChanged(ItemEvent e) {
		int temp = Integer.parseInt(e.getItem() + ""); //$NON-NLS-1$
		jtxtProgramFolder.setText(listProgramFolders.getItem(temp).trim());
	}
	protected void setIconProperty() {
        System.setProperty("APP_FOLDER", jtxtProgramFolder.getText()); //$NON-NLS-1$
    }
	/**
	 * Stores the UI only when it is AWT-based, disables Next if the field is blank, and gives the
	 * field focus. Returning true lets the panel be shown.
	 */
	public boolean entered( WizardBeanEvent event ){
	   	 if (event.getUserInterface() instanceof AWTWizardUI){	    		
			 awtWizUIProgramFolder = (AWTWizardUI)event.getUserInterface();	    		 
		 }		 
		 if (isEmpty(jtxtProgramFolder)) { 
			 awtWizUIProgramFolder.getNavigationController().next().setEnabled( false );
		 	}
		 jtxtProgramFolder.grabFocus(); 
		 return true;
	    }
	 /**
	  * Clears the content pane, rebuilds through createUI with no event, then revalidates the
	  * wizard frame.
	  */
	 protected void resetUI(){
	        getContentPane().removeAll();
	        createUI(null);
	        ((AWTWizardUI)getWizard().getUI()).getFrame().validate();
	    }
	
	/**
	 * A blank field returns true without validation and leaves APP_FOLDER unchanged. Non-blank
	 * text is validated, and APP_FOLDER is updated only when it passes.
	 */
	public boolean queryExit( WizardBeanEvent event )	{  
		boolean boolValidation = true;
		if (!jtxtProgramFolder.getText().trim().equals(""))  { 
		 boolValidation = (validateProgramFolder(event));
		 if (boolValidation) {
			setIconProperty();
		 } 
		}
		return boolValidation;
	}
    
	private boolean validateProgramFolder(WizardBeanEvent wbe) { 
	
		final String strProgramFolder = jtxtProgramFolder.getText();
		
		// Thirty forbidden characters. "My Tools" passes, but "Tools 1.0" fails on the dot;
		// spaces, hyphens and underscores are not listed, so they are allowed.
		String[] invalidChars = {";","+","!","@","#","$","%","^","&","(",")","=","{","}","[","]","'",",","*","?","\"","<",">","|","~","`","\\",".",":","/"};  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
		//Reject the program folder name if it contains any invalid character.
		for ( int i = 0; i < invalidChars.length; i++ ) { 
			// The first match shows one error and returns false, so each attempt produces at most
			// one message.
			if (strProgramFolder.indexOf(invalidChars[i]) > -1) { 
			showErrorMsg(rscBundleInstall.getString("frameName"), rscBundleError.getString("invalidProgramFolder"));  //$NON-NLS-1$ //$NON-NLS-2$
			return false;
			}
		}   
	return true;
}
	/**
	 * Any exception raised while displaying is replaced by a plain Error, so the caller does not
	 * return normally in that case.
	 */
	private void showErrorMsg(String title, String message) {
		try {
			getWizard().getServices().displayUserMessage(title,message, 4);
		} catch (Exception e) {			
			throw new Error();
		}		
	}
	@SuppressWarnings("unused")				
	private void showLocalizedErrorMsg(String bundleName, String errorTitleKey, String errorMsgKey){
		try {
			String title = LocalizedStringResolver.resolve(bundleName, errorTitleKey);
			String message = LocalizedStringResolver.resolve(bundleName, errorMsgKey);
			getWizard().getServices().displayUserMessage(title, message, 4);
		}catch(Exception e){
			throw new Error();
		}
	}
	@SuppressWarnings("unused")				
	private void showLocalizedErrorMsg(String bundleName, String errorTitleKey, String errorMsgKey, String[] messageParams){
		try {
			String title = LocalizedStringResolver.resolve(bundleName, errorTitleKey);
			String message = LocalizedStringResolver.resolve(bundleName, errorMsgKey, messageParams);
			getWizard().getServices().displayUserMessage(title, message, 4);
		}catch(Exception e){
			throw new Error();
		}
	}
	/**
	 * Static nested class, so it reaches the panel only through the reference passed to its
	 * constructor.
	 */
	static class CustomStyledDocument extends DefaultStyledDocument {
    
		private final WinWizPanelGetProgramFolder _wizPanelGetProgramFolder;    
	    int maxChars;
	    public CustomStyledDocument(WinWizPanelGetProgramFolder wizPanelGetProgramFolder, int maxChars) {
	        this._wizPanelGetProgramFolder = wizPanelGetProgramFolder; 
	        this.maxChars = maxChars;
	    }
	    public void insertString(int offset, String string, AttributeSet attributeSet) 
	        throws BadLocationException {
	         // The check uses the current length plus the incoming length, whatever the offset. At
	         // 178 characters, typing 2 more is accepted, but pasting 3 is refused entirely with a
	         // beep rather than truncated.
	         if ((this.getLength() + string.length()) <= maxChars)
	             super.insertString(offset, string, attributeSet);
	         else
	             Toolkit.getDefaultToolkit().beep();
	    }
	}
	/**
	 * Inner (non-static) class, so it reads the panel's text field and stored UI reference
	 * directly.
	 */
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
	     * The two tests are complementary, so Next ends up enabled exactly when the field is
	     * non-blank. Typing only spaces keeps it disabled.
	     */
	    private void checkContent(DocumentEvent event) {
	             
	        if (isEmpty(jtxtProgramFolder))
	     	    {
	     		    awtWizUIProgramFolder.getNavigationController().next().setEnabled(false);
	     	    } 
	     	    if (!isEmpty(jtxtProgramFolder))
	     	    {
	     		    awtWizUIProgramFolder.getNavigationController().next().setEnabled(true);
	     	    } 
	     	           
			}
	}
}
