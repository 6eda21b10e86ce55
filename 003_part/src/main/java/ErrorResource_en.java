/*
 * Supplies the installer's error and warning texts for locales whose language is "en". When
 * ResourceBundle.getBundle is asked for ErrorResource with such a locale, this class is found
 * first and becomes the child bundle, and ErrorResource becomes its parent for keys missing here.
 * Its table carries the same key/text pairs as ErrorResource, so English users see the same text
 * as the base bundle. A change made to one table has to be repeated in the other, or this bundle's
 * copy keeps showing the old text. ListResourceBundle reads the table once, on the first lookup.
 */
import java.util.ListResourceBundle;

/**
 * This class's Object resources are provided.
 * This class is valid when LOCALE is "en".
 *
 * @see ResourceBundle
 * @see java.util.PropertyResourceBundle
 * @see ListResourceBundle
 * @see MessageFormat
 *
 */
public class ErrorResource_en extends ListResourceBundle
{
  /**
   * Constructs ErrorResource_en object.
   */
  public ErrorResource_en()
  {
  }

  /**
   * Creates Object of table resources.
   *
   * @return Object  The contents of Error resources table
   */
  public Object[][] getContents()
  {
    // Returns the static table as it is, and ListResourceBundle turns it into a lookup map the
    // first time any key is requested. Each row needs a String key at index 0 and a non-null value
    // at index 1, or that first lookup throws. When a key appears twice, the last row wins. A key
    // listed here overrides the same key in ErrorResource for English locales, while a key found
    // only in ErrorResource still resolves through the parent. For example, getString("trialOver")
    // with Locale.ENGLISH finds the row here and returns "The trial period of the given key was
    // ended." without consulting the parent.
    return contents;
  }

  /**
   *  The contents of Error resource table.
   */
  static final Object[][] contents =
    {
    {
    "convertFailed", "Conversion failed."
     }, {
    "inputRigthNum",
     "Please input the right serial number and authentication key"}, {
     "invalidFormat",
     "Serial number and/or authentication key is invalid!"
     }, {
     "trialOver", "The trial period of the given key was ended."
     }, {
     "invalidNumber",      "Serial number and/or authentication key is invalid!"
     }, {
     "unknownError", "Unknown Error"
     }, {
    "productError", "This serial number is wrong for SwimView."
    }, {
    "licenseError1", "Please ask the Allied Telesis for upgrading to Ver.2.0 license."
    }, {
    "trialError", "The given serial number or authentication key is trial version."
    }, {
    "allInputedError",
    "Serial number and/or authentication key is invalid!"
}, {
    "preinstalledforunix",
"If old version AT-View was installed, click [Cancel] button and stop installation. "
+ "After uninstall old version AT-View, restart installation. "
+ "When old version AT-View was not installed, click [Next]."
    },
    {
	    "preInstalledForApp", "AlliedView-EMS application is already installed on this system. \n\n" +
	    "Please uninstall AlliedView-EMS application prior to installing AlliedView-EMS 3.3.\n" +
	    "AlliedView-EMS 3.3 Installer will now terminate."
    },
    {
	    "preInstalledForDoc", "AlliedView-EMS documentation is already installed on this system. \n\n" +
		"Please uninstall AlliedView-EMS documentation prior to installing AlliedView-EMS 3.3.\n" +
		"AlliedView-EMS 3.3 Installer will now terminate."
    },
    {
	    "AppDocInstalled", "AlliedView-EMS application and documentation are already installed on this system. \n\n" +
		"Please uninstall AlliedView-EMS application and documentation prior to installing AlliedView-EMS 3.3.\n" +
	    "AlliedView-EMS 3.3 Installer will now terminate."
    },
    {
	    "ver14exist", "AT-View Plus 1.4 is already installed on this system. \n\n" +
	    "Please uninstall AT-View Plus 1.4 prior to installing AlliedView-EMS 3.3.\n" +
	    "AlliedView-EMS 3.3 Installer will now terminate."},
    {
	    "ver20exist", "AT-View Plus 2.0 is already installed on this system. \n\n" +
	    "Please uninstall AT-View Plus 2.0 prior to installing AlliedView-EMS 3.3.\n" +
	    "AlliedView-EMS 3.3 Installer will now terminate."},
    {
	    "ver21exist", "AT-View Plus 2.1 is already installed on this system. \n\n" +
	    "Please uninstall AT-View Plus 2.1 prior to installing AlliedView-EMS 3.3.\n" +
	    "AlliedView-EMS 3.3 Installer will now terminate."},
    {
	    "ver22exist", "AT-View Plus 2.2 is already installed on this system. \n\n" +
	    "Please uninstall AT-View Plus 2.2 prior to installing AlliedView-EMS 3.3.\n" +
	    "AlliedView-EMS 3.3 Installer will now terminate."},
    {
	    "ver23exist", "AT-View Plus 2.3 is already installed on this system. \n\n" +
	    "Please uninstall AT-View Plus 2.3 prior to installing AlliedView-EMS 3.3.\n" +
	    "AlliedView-EMS 3.3 Installer will now terminate."},
    {
	    "ver24exist", "AT-View Plus 2.4 is already installed on this system. \n\n" +
	    "Please uninstall AT-View Plus 2.4 prior to installing AlliedView-EMS 3.3.\n" +
	    "AlliedView-EMS 3.3 Installer will now terminate."},
    {
	    "ver30exist", "AT-View Plus 3.0 is already installed on this system. \n\n" +
	    "Please uninstall AT-View Plus 3.0 prior to installing AlliedView-EMS 3.3.\n" +
	    "AlliedView-EMS 3.3 Installer will now terminate."},
    {
	    "ver31exist", "AT-View Plus 3.1 is already installed on this system. \n\n" +
	    "Please uninstall AT-View Plus 3.1 prior to installing AlliedView-EMS 3.3.\n" +
	    "AlliedView-EMS 3.3 Installer will now terminate."},
    {
	    "ver32exist", "AT-View Plus 3.2 is already installed on this system. \n\n" +
	    "Please uninstall AT-View Plus 3.2 prior to installing AlliedView-EMS 3.3.\n" +
	    "AlliedView-EMS 3.3 Installer will now terminate."},
    {
	    "verSNMPc",
	    "You have previously installed an AlliedView-EMS feature using \n" +
	    "the SNMPc Plug-in version of the AlliedView-EMS installer.\n\n"+
	    "Please use the same version of the installer, or remove \n" +
	    "the AlliedView-EMS feature that is already installed.\n\n" +
	    "AlliedView-EMS 3.3 Installer will now terminate."
    },
     {
	    "verFull",
	    "You have previously installed an AlliedView-EMS feature using \n" +
	    "the FULL version of the AlliedView-EMS installer.\n\n"+
	    "Please use the same version of the installer, or remove \n" +
	    "the AlliedView-EMS feature that is already installed.\n\n" +
	    "AlliedView-EMS 3.3 Installer will now terminate."
    },
    {
	    "msgInstSNMPcService",
	    "SNMPc services running. \n"+
	    "For AlliedView-EMS to integrate with SNMPc, SNMPc services must be stopped. \n"+
	    "Do you want to continue and install AlliedView-EMS without SNMPc integration? \n"
    },
    {
	    "msgUninstSNMPcService",
	    "SNMPc services running. To uninstall AlliedView-EMS \n"+
	    "3.3, please stop SNMPc services. \n\n"+
	    "AlliedView-EMS 3.3 Uninstaller will now terminate."
    },
    {
	    "msgInstOVService",
	    "OpenView services running. \n\n"+
	    "For AlliedView-EMS to integrate with OpenView, OpenView services must be stopped. \n\n"+
	    "Do you want to continue and install AlliedView-EMS without OpenView integration? \n"
    },
    {
	    "msgUninstOVService",
	    "OpenView services running. To uninstall AlliedView-EMS \n"+
	    "3.3, please stop OpenView services.\n\n"+
	    "AlliedView-EMS 3.3 Uninstaller will now terminate."
    },
    {
	    "msgInstNVService",
	    "NetView services not running. \n\n"+
	    "For AlliedView-EMS to integrate with NetView, NetView services must be started. \n\n"+
	    "Do you want to continue and install AlliedView-EMS without NetView integration? \n"
    },
    {
	    "msgUninstNVService",
	    "NetView services not running. To uninstall AlliedView-EMS \n"+
	    "3.3, please start NetView services.\n\n"+
	    "AlliedView-EMS 3.3 Uninstaller will now terminate."
    },
    {
	    "msgMustBeAdmin",
	    "You must have administrator rights \n"+
	    "to install the AlliedView-EMS 3.3 package. \n"+
	    "AlliedView-EMS 3.3 Installer will now terminate."
    },
    {
	    "msgUninstMustBeAdmin",
	    "You must have administrator rights \n"+
	    "to uninstall the AlliedView-EMS 3.3 package. \n"+
	    "AlliedView-EMS 3.3 Uninstaller will now terminate."
    },
    {
        "error", "Error!"
     },
     {
        "addAT",
        "Please ask Allied Telesis how to purchase additional AT license."
    },
     {
        "invalidProgramFolder",
        "A program folder name cannot contain any of the following characters "
        + "; + ! @ # $ % ^ & ( ) = { } [ ] ' , * ? \" < > | \\ : . / ` ~"
    },
    {
        "invalidCharacters",
        "A directory name cannot contain any of the following characters "
        + "; + ! @ # $ % ^ & ( ) = { } [ ] ' , * ? \" < > | `"
    },
    {
        "invalidCharactersUnix",
        "A directory name cannot contain any of the following characters "
        + "; + ! @ # $ % ^ & ( ) = { } [ ] ' , * ? \" < > | ` :"
    },
    {
        "invalidDestination",
        "Invalid format for the directory name."
    }
};


}
