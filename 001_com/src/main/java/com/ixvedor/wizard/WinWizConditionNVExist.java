package com.ixvedor.wizard;

import com.installshield.wizard.WizardBeanCondition;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.platform.win32.Win32RegistryService;
import com.installshield.wizard.service.ServiceException;

/**
 * True when a NetView service key exists. It also publishes NetView paths as system properties for
 * later beans.
 */
public class WinWizConditionNVExist extends WizardBeanCondition
{

  private String strFileSeparator = System.getProperty("file.separator");

  /**
   * used to force the bean to perform the build time logic
   */

  public void build(WizardBuilderSupport support)
  {
    /**
     * make sure that the required services are available
     */
    support.putRequiredService("win32RegistryService");
    support.putRequiredService("fileService");
  }


  /**
   * returns the default text which should be used for the name of
   * the bean in the product panel
   */

  public String defaultName()
  {
    return "NetView Installed Check";
  }

  /**
   * returns the text which should be used in the conditional panel
   */
  public String describe()
  {
    return "NetView Installed Check";
  }


  /**
   * main logic for this class is placed in this method.  It should
   * return true if the condition is met and therefore the associated
   * beans should execute, and false, if the condition is not met and
   * associated beans should not execute
   */

  public boolean evaluateTrueCondition()
  {
	// determine if NetView (Hp) is installed or not
	return NetViewCheck();
  }

  private boolean NetViewCheck()
  {

	String osWindows = "window";
	String osname = System.getProperty("os.name");
	String strRegKey = "";
	String strRegPath = "";

	// install for Windows-NT/98
	if (osWindows.regionMatches(true, 0, osname, 0, 6))
	{
		try
		{
			Win32RegistryService service =
				(Win32RegistryService)getWizardBean().getWizard().getServices().getService("win32RegistryService");
			strRegKey = "SYSTEM" + strFileSeparator + "ControlSet001" + strFileSeparator + "Services"
						+ strFileSeparator + "NetView";
			boolean isExist = service.keyExists(4, strRegKey);
			if (isExist)
			{
				strRegPath =
					service.getStringValue(
						4,
						strRegKey,
						"ImagePath",
						false);
				// Searches backward from just before the trailing "\nvservice.exe " (15
				// characters). For example, "C:\NV\bin\nvservice.exe " (24 characters) starts the
				// search at index 9 and gives "C:\NV\bin". With no separator, lastIndexOf returns
				// -1 and substring throws.
				String strPath =
					strRegPath.substring(
						0,
						strRegPath.lastIndexOf(
							strFileSeparator,
							strRegPath.length()
								- "\\nvservice.exe ".length()));
				System.setProperty("NV_MAIN_PATH", strPath);
				// Both file properties point to the same conf folder.
				String strPathPlus = strPath + "\\conf";
				System.setProperty("NV_OID2SYM_FILE", strPathPlus);
				System.setProperty("NV_OID2TYPE_FILE", strPathPlus);
			}
			return isExist;
		}
		catch(ServiceException se)
		{
			// A registry service failure reads as NetView not installed.
			return false;
		}
	}
	else
	{
		return false;
	}
  }
}
