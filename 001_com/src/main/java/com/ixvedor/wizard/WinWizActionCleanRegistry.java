/*
 * Deletes the SwimView subkey under Software\IxveDor in the registry when it exists, leaving the
 * parent key in place. A ServiceException is only printed, so the wizard goes on. build declares
 * the registry service that execute fetches.
 */
package com.ixvedor.wizard;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.platform.win32.Win32RegistryService;
import com.installshield.wizard.service.ServiceException;

public class WinWizActionCleanRegistry extends WizardAction
{
	String strRegValue = "";
	String strFileSeparator = System.getProperty("file.separator");

  public void execute(WizardBeanEvent evt)
  {
	String strRegKey = "Software" + strFileSeparator + "IxveDor";
	String strRegChildKey = strRegKey + strFileSeparator + "SwimView";
	try
	{
		Win32RegistryService service =
			(Win32RegistryService)getWizard().getServices().getService("win32RegistryService");
		// Checking first means deleteKey is only called for a key that is present.
		boolean isExist = service.keyExists(4, strRegChildKey);
		if (isExist)
		{
			// The parent path and the child name are passed separately, so only the SwimView
			// subkey is targeted.
			service.deleteKey(4, strRegKey, "SwimView", false);
		}
	}
	catch(ServiceException se)
	{
		System.out.println(se.getMessage());
	}
  }

  /** used to force the bean to perform the build-time logic */
  public void build(WizardBuilderSupport support)
  {
    /** make sure that the required services are available */
    support.putRequiredService("win32RegistryService");
    support.putRequiredService("SystemUtilService");
  }
}
