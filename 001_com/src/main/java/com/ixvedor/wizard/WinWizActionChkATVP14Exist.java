/*
 * Checks the Windows registry for any earlier application or documentation key named in two fixed
 * tables and, if one exists, shows an error dialog and ends the process with status 1. execute
 * runs the application check and then the documentation check. Each check walks its table in order
 * and stops at the first key found, asking checkVersionKey or checkDocKey, which build the key
 * path and query the registry service. build declares that service so the lookups can fetch it at
 * run time, and all dialog texts come from two resource bundles.
 */
package com.ixvedor.wizard;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.platform.win32.Win32RegistryService;
import com.installshield.wizard.service.ServiceException;

import java.util.ResourceBundle;

import javax.swing.JOptionPane;

public class WinWizActionChkATVP14Exist extends WizardAction
{
	String strRegValue = "";
	/**
	 * Joins the registry path parts; on Windows this is a backslash, so keys read like
	 * "Software\IxveDor\TcpPackages\...".
	 */
	String strFileSeparator = System.getProperty("file.separator");
	/**
	 * Both bundles are loaded when the action is constructed, so a missing bundle fails
	 * construction rather than execute.
	 */
	ResourceBundle rscBundleInstall = ResourceBundle.getBundle("InstallResource");
	ResourceBundle rscBundleError = ResourceBundle.getBundle("ErrorResource");


  /** used to force the bean to perform the build-time logic */
  public void build(WizardBuilderSupport support)
  {
    /** make sure that the required services are available */
    support.putRequiredService("win32RegistryService");
    support.putRequiredService("SystemUtilService");
  }


  public void execute(WizardBeanEvent evt)
  {
    boolean chkAppATV = false;
    boolean chkDocATV = false;

    chkAppATV = ATVAppInstalledCheck();
    chkDocATV = ATVDocInstalledCheck();
    // The dialog offers a single button whose label comes from the "ok" resource.
    Object[] options = {rscBundleInstall.getString("ok")};

    // Both checks have already run, so using | rather than || changes nothing; either match is
    // enough.
    if (chkAppATV | chkDocATV)
    {
	// tell the user and quit the installation
	JOptionPane.showOptionDialog(null,
									rscBundleError.getString("ver14exist"),
									rscBundleInstall.getString("frameName"),
									JOptionPane.DEFAULT_OPTION,
									JOptionPane.ERROR_MESSAGE,
									null,
									options,
									options[0]);

        // Exiting ends the whole JVM, so no later wizard step runs.
        System.exit(1);
    }
  }


  /* This method used to indicate
     whether a copy of AT-View Plus
     version 1.4 or earlier is currently installed or not.
  */
  private boolean ATVAppInstalledCheck()
  {
	// Order only decides which key is queried first; any match gives the same true result.
	String[] verlist = new String[] {
		"SwimView Version 1.4 pl 3",
		"SwimView Version 1.4 pl 2",
		"SwimView Version 1.4 pl 1",
		"SwimView Version 1.4 pl 0",
		"SwimView Version 1.3 pl 1",
		"SwimView Version 1.3 pl 0",
		"SwimView Version 1.2 pl 4",
		"SwimView Version 1.2 pl 3",
		"SwimView Version 1.2 pl 2",
		"SwimView Version 1.2 pl 1",
		"SwimView Version 1.2 pl 0",
		"SwimView Version 1.1 pl 1",
		"SwimView Version 1.1 pl 0",
		"SwimView Version 1.0 pl 1",
		"SwimView Version 1.0 pl 0",
		"SwimViewEX Version 1.4 pl 3",
		"SwimViewEX Version 1.4 pl 2",
		"SwimViewEX Version 1.4 pl 1",
		"SwimViewEX Version 1.4 pl 0",
		"SwimViewEX Version 1.4 ",
		"SwimViewEX Version 1.4",
		"SwimViewEX Version 1.3 pl 1",
		"SwimViewEX Version 1.3 pl 0",
		"SwimViewEX Version 1.2 pl 4",
		"SwimViewEX Version 1.2 pl 3",
		"SwimViewEX Version 1.2 pl 2",
		"SwimViewEX 1.2 pl 1",
	};

	boolean ver14installed = false;
	// Stops at the first key that exists; if none exists the result stays false.
	for (int i=0; i<verlist.length; ++i)
	{
		ver14installed = checkVersionKey(verlist[i]);
		if (ver14installed)
			break;
	}

	return ver14installed;
  }

  /* This method used to indicate
     whether the registry key specified exists.
  */
  private boolean checkVersionKey(String strVerdate)
  {
	// For "SwimView Version 1.4 pl 3" on Windows this gives "Software\IxveDor\TcpPackages\SwimView
	// Version 1.4 pl 3".
	String strRegKey = "Software" + strFileSeparator
		+ "IxveDor" + strFileSeparator + "TcpPackages"
		+ strFileSeparator + strVerdate;
	// The initial true is always replaced, either by keyExists or by the catch.
	boolean isExist = true;
	try
	{
		Win32RegistryService service =
			(Win32RegistryService)getWizard().getServices().getService("win32RegistryService");
		// Uses the same root value, 4, as checkDocKey.
		isExist = service.keyExists(4, strRegKey);
	}
	catch(ServiceException se)
	{
		// A missing service counts as not installed, so installation goes on; the message only
		// goes to standard output.
		isExist = false;
		System.out.println(se.getMessage());
	}

	return isExist;
  }

  /* This method used to check whether
	 SwimView (AT-View plus version 1.4)
	 documentation is installed or not.
  */
  private boolean ATVDocInstalledCheck()
  {
	// "SwimView Version 1.4 pl 3" also appears in the application table, but here it is looked up
	// under a different parent key.
	String[] verlist = new String[] {
		"AT-View Plus 1.4 Documentation",
		"SwimView Version 1.4 pl 3",
		"AT-View Plus Documentation",
		"AT-View Plus PL 3 Documentation",
		"AT-View Plus PL3 Documentation"
	};

	boolean ver14installed = false;
	for (int i=0; i<verlist.length; ++i)
	{
		ver14installed = checkDocKey(verlist[i]);
		if (ver14installed)
			break;
	}

	return ver14installed;
  }

  /* This method used to indicate
     whether the registry key specified exists.
  */
  private boolean checkDocKey(String strDocName)
  {
	String strRegKey =
		"Software" + strFileSeparator + "Allied Telesyn" + strFileSeparator
		+ strDocName;
	boolean isExist = true;
	try
	{
		Win32RegistryService service =
			(Win32RegistryService)getWizard().getServices().getService("win32RegistryService");
		isExist = service.keyExists(4, strRegKey);
	}
	catch(ServiceException se)
	{
		isExist = false;
		System.out.println(se.getMessage());
	}

	return isExist;
  }

}
