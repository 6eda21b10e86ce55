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
import com.installshield.wizard.service.WizardServices;
import com.installshield.wizardx.panels.ExtendedWizardPanel;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.io.IOException;
import java.util.ResourceBundle;

/**
 * This class is used to get user application information
 *
 */
public class WizPanelGetCustomerInfo extends ExtendedWizardPanel
{

	/** Instance variable for getting the system directory separators */
	String fileSeparator = System.getProperty("file.separator");

	/** ResourceBundle for getting the Client messages */
	ResourceBundle rscBundleInstall =
			  ResourceBundle.getBundle("InstallResource");

	/** Object variable for user name*/
	public TextField txtUserName;

	/** Object variable for company name*/
	public TextField txtCompanyName;

	/** static variable for maximum number of characters */
	static final int maxCharacters = 255;

	/** wizard UI for this page */
	private AWTWizardUI awtWizUICustomerInfo = null;

	/**
	 * Override the <code>build</code> method to include the listener classes
	 *
	 */
	public void build(WizardBuilderSupport support)
	{
		try
		{
		    // The inner classes are named in binary form with '$', so renaming or moving either
		    // listener requires updating these strings.
		    support.putClass("com.ixvedor.wizard.WizPanelGetCustomerInfo$CustomTextListener");
		    support.putClass("com.ixvedor.wizard.WizPanelGetCustomerInfo$CustomKeyListener");
		}
		catch(IOException ioProb)
		{
		    ioProb.printStackTrace();
		}
	}

	/**
	 * Override the <code>createUI()</code> method to create my component
	 *
	 */
	public void createUI(WizardBeanEvent event)
	{
		super.createUI(event);
	}

	/**
	 * Function returns the specified key value
	 *
	 * @param 	keyVal key to be retrieved from registry
	 * @return 	retrieved key value
	 */
	protected String getWinRegVal(String keyVal)
	{
		try
		{
			WizardServices wizServices = getWizard().getServices();
			Win32RegistryService regService = (Win32RegistryService)wizServices.getService("win32RegistryService");
			// On Windows file.separator is "\", giving
			// HKEY_LOCAL_MACHINE\SOFTWARE\Microsoft\Windows NT\CurrentVersion.
			String keyName = "SOFTWARE"+fileSeparator+"Microsoft"+fileSeparator+"Windows NT"+
			fileSeparator+"CurrentVersion";
			// 4 is the HKEY_LOCAL_MACHINE root
			String data = regService.getStringValue(4, keyName, keyVal, false);

			// An empty registry value is turned into null, so callers get either a non-empty
			// string or null. A service failure also gives null.
			if(data != null && data.length()>0)
			{
				return data;
			}
			else
			{
				data = null;
				return data;
			}
		}catch(ServiceException se){return null;}
	}

	/**
	 * Checks to see if a given text field empty
	 *
	 * @param	txtData textfield to be checked
	 * @return 	true if text field is empty otherwise false
	 */
	protected boolean isEmpty(TextField txtData)
	{
		String strText = txtData.getText();

		// Whitespace-only text counts as empty, which matches the trim applied when the values are
		// stored in exited().
		if((strText == null) || (strText.trim().equals("")))
			return true;
		else
			return false;
	}

	public void initialize()
	{
		super.initialize();

		InsetsPanel insPanelPane1 = new InsetsPanel();
		// Insets are top, left, bottom, right, so this leaves 10 pixels below and to the right of
		// the prompt.
		insPanelPane1.setInsets( new Insets(0,0,10,10) );

		Panel panelPane2 = new Panel(new ColumnLayout(5));
		panelPane2.setBackground(SystemColor.control);
		panelPane2.setForeground(SystemColor.controlText);

		// Add query about user information label to first pane
		FlowLabel flblMessage = new FlowLabel(rscBundleInstall.getString("queryUserInfo"));
		insPanelPane1.add(flblMessage);

		ColumnConstraints colConstContainer = new ColumnConstraints(1,2);

		// Add user name label and text field
		flblMessage = new FlowLabel(rscBundleInstall.getString("captionUserName"));
		panelPane2.add(flblMessage,colConstContainer);
		// Both fields start with the Windows registered owner and organization when the registry
		// has them. The same two listeners gate the Next button and cap the length.
		txtUserName = new TextField(getWinRegVal("RegisteredOwner"));
		txtUserName.addTextListener(new CustomTextListener(this));
		txtUserName.addKeyListener(new CustomKeyListener(this,maxCharacters));
		panelPane2.add(txtUserName,colConstContainer);

		// Add company label and text field
		flblMessage = new FlowLabel(rscBundleInstall.getString("captionCompany"));
		panelPane2.add(flblMessage,colConstContainer);
		txtCompanyName = new TextField(getWinRegVal("RegisteredOrganization"));
		txtCompanyName.addTextListener(new CustomTextListener(this));
		txtCompanyName.addKeyListener(new CustomKeyListener(this,maxCharacters));
		panelPane2.add(txtCompanyName,colConstContainer);

		// Set up this panel, using a border layout
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(insPanelPane1, BorderLayout.NORTH);
		getContentPane().add(panelPane2, BorderLayout.CENTER);
	}

	/**
	 * Overrides the <code>entered()</code> method to initialize my component's current values
	 */
	public boolean entered(WizardBeanEvent event)
	{
		// The UI reference is kept for the text listeners, which enable or disable Next on every
		// text change.
		if(event.getUserInterface() instanceof AWTWizardUI)
			awtWizUICustomerInfo = (AWTWizardUI)event.getUserInterface();

		/*
		Disable the next button until the user fills in both user name and company
		*/
		if((isEmpty(txtUserName) || isEmpty(txtCompanyName)) && awtWizUICustomerInfo != null)
		{
			// Next starts disabled while either field is empty, and CustomTextListener turns it
			// back on once both have text. Other user interfaces have no Next button here.
			awtWizUICustomerInfo.getNavigationController().next().setEnabled(false);
		}

		txtUserName.requestFocus();
		return true;
	}

	/**
	 * Overrides the <code>exited()</code> method to apply my component's current values
	 */
	public void exited(WizardBeanEvent event)
	{
		// Values are trimmed before being published as the REG_OWNER and REG_ORGANIZATION system
		// properties.
		System.setProperty("REG_OWNER",(txtUserName.getText()).trim());
        	System.setProperty("REG_ORGANIZATION",(txtCompanyName.getText()).trim());
	}

/*********************************************************************
 *	Inner classes to provide dynamic events for the container
 *
 */

	/**
	 * Listener for any events required by the container component
	 */
	public class CustomTextListener implements TextListener
    { WizPanelGetCustomerInfo myScreen;

        protected CustomTextListener(WizPanelGetCustomerInfo myScreen)
        {
            this.myScreen = myScreen;
        }

        /**
         * Function to be executed on Text listener event
         */
        public void textValueChanged(TextEvent evt)
        {
            boolean enableNext = false;

            if(evt.getID() == TextEvent.TEXT_VALUE_CHANGED)
            {
                // Next is enabled only when both fields hold non-whitespace text. Any other event
                // id enables it unconditionally.
                if((myScreen.isEmpty(txtUserName)) || (myScreen.isEmpty(txtCompanyName)))
                    enableNext = false;
                else
                	enableNext = true;
            }
            else
            {
                enableNext = true;
            }

            myScreen.awtWizUICustomerInfo.getNavigationController().next().setEnabled(enableNext);
        }
    }

	/**
	 * Listener for any events required by the container component
	 */
    public class CustomKeyListener extends KeyAdapter
    {
    	private WizPanelGetCustomerInfo myScreen;
        private int max;

    	protected CustomKeyListener(WizPanelGetCustomerInfo myScreen, int max)
    	{
    	     this.myScreen = myScreen;
    	     this.max = max;
        }

        /**
		 * Function to be executed on Key event
		 */
        public void keyTyped(KeyEvent evt)
        {
        	TextField sourceField = (TextField)evt.getSource();

            // Keys pass through while the field is shorter than max. Once it holds max characters
            // (255 here) or more, further typing is consumed, and so is Enter.
            if( (sourceField.getText().length() < max) && (evt.getKeyChar() != KeyEvent.VK_ENTER) )
            {
            }
            else if ((sourceField.getText().length()>=max)|| evt.getKeyChar() == KeyEvent.VK_ENTER)
            {
            	evt.consume();
            }
        }
    }
}
