/*
 * Supplies the base table of user-facing installer messages as a ListResourceBundle, looked up by
 * the string keys in contents. ResourceBundle.getBundle with the base name ErrorResource loads
 * this class when no locale-specific subclass such as ErrorResource_en or ErrorResource_zh
 * matches. It also becomes the parent of those subclasses, so a key a subclass lacks is looked up
 * here. The messages cover license key validation errors, earlier installations, services that
 * must be stopped or started, administrator rights and rejected folder or directory names. Values
 * containing \n escapes come out as multi-line text.
 */
import java.util.ListResourceBundle;

/**
 * The class holds no state of its own; every lookup goes through the inherited ResourceBundle
 * methods, which read the pairs returned by getContents.
 */
public class ErrorResource extends ListResourceBundle{
    /**
     * Each row is a key followed by its message, and keys are compared as exact, case-sensitive
     * strings, so "preinstalledforunix" and "preInstalledForApp" are separate entries. This table
     * has no licenseError, conversionSuccess, conversionSuccess1, exmsg or nsmsg rows. Those keys
     * resolve only when the bundle chain includes a subclass that defines them; if none does,
     * getString throws MissingResourceException. A null key or value makes ListResourceBundle
     * throw NullPointerException when it builds its lookup map. The trailing comma after the last
     * row is legal Java and adds no element.
     */
    static final Object[][] contents =
    {
        {"convertFailed", "Conversion failed."},
        {"inputRigthNum", "Please input the right serial number and authentication key"},
        {"invalidFormat", "Serial number and/or authentication key is invalid!"},
        {"trialOver", "The trial period of the given key was ended."},
		{"invalidNumber", "Serial number and/or authentication key is invalid!"},
        {"unknownError", "Unknown Error"},
        {"productError", "This serial number is wrong for SwimView."},
        {"licenseError1", "Please ask the Northwind Networks for upgrading to Ver.2.0 license."},
        {"trialError", "The given serial number or authentication key is trial version."},
        {"allInputedError", "Serial number and/or authentication key is invalid!"},
        //for unix
        {"preinstalledforunix", 
        "If old version AT-View was installed, click [Cancel] button and stop installation. After uninstall old version AT-View, restart installation. When old version AT-View was not installed, click [Next]."},
        {"preInstalledForApp", 
        "AT-View Plus application is already installed on this system. \n\nPlease uninstall AT-View Plus application prior to installing AT-View Plus 2.2.\nAT-View Plus 2.2 Installer will now terminate."},
        {"preInstalledForDoc", 
        "AT-View Plus documentation is already installed on this system. \n\nPlease uninstall AT-View Plus documentation prior to installing AT-View Plus 2.2.\nAT-View Plus 2.2 Installer will now terminate."},
        {"AppDocInstalled", 
        "AT-View Plus application and documentation are already installed on this system. \n\nPlease uninstall AT-View Plus application and documentation prior to installing AT-View Plus 2.2.\nAT-View Plus 2.2 Installer will now terminate."},
        {"ver14exist", 
        "AT-View Plus 1.4 is already installed on this system. \n\nPlease uninstall AT-View Plus 1.4 prior to installing AT-View Plus 2.2.\nAT-View Plus 2.2 Installer will now terminate."},
        {"ver20exist", 
        "AT-View Plus 2.0 is already installed on this system. \n\nPlease uninstall AT-View Plus 2.0 prior to installing AT-View Plus 2.2.\nAT-View Plus 2.2 Installer will now terminate."},
        {"ver21exist", 
        "AT-View Plus 2.1 is already installed on this system. \n\nPlease uninstall AT-View Plus 2.1 prior to installing AT-View Plus 2.2.\nAT-View Plus 2.2 Installer will now terminate."},
        {"verSNMPc", 
        "You have previously installed an AT-View Plus feature using \nthe SNMPc Plug-in version of the AT-View Plus installer.\n\nPlease use the same version of the installer, or remove \nthe AT-View Plus feature that is already installed.\n\nAT-View Plus 2.2 Installer will now terminate."},
        {"verFull", 
        "You have previously installed an AT-View Plus feature using \nthe FULL version of the AT-View Plus installer.\n\nPlease use the same version of the installer, or remove \nthe AT-View Plus feature that is already installed.\n\nAT-View Plus 2.2 Installer will now terminate."},
        {"msgInstSNMPcService", 
        "SNMPc services running. \nFor AT-View Plus to integrate with SNMPc, SNMPc services must be stopped. \nDo you want to continue and install AT-View Plus without SNMPc integration? \n"},
        {"msgUninstSNMPcService",
        "SNMPc services running. To uninstall AT-View \nPlus 2.2, please stop SNMPc services. \n\nAT-View Plus 2.2 Uninstaller will now terminate."},
        {"msgInstOVService", 
        "OpenView services running. \n\nFor AT-View Plus to integrate with OpenView, OpenView services must be stopped. \n\nDo you want to continue and install AT-View Plus without OpenView integration? \n"},
        {"msgUninstOVService", 
        "OpenView services running. To uninstall AT-View \nPlus 2.2, please stop OpenView services.\n\nAT-View Plus 2.2 Uninstaller will now terminate."},
        {"msgInstNVService", 
        "NetView services not running. \n\nFor AT-View Plus to integrate with NetView, NetView services must be started. \n\nDo you want to continue and install AT-View Plus without NetView integration? \n"},
        {"msgUninstNVService", 
        "NetView services not running. To uninstall AT-View \nPlus 2.2, please start NetView services.\n\nAT-View Plus 2.2 Uninstaller will now terminate."},
        {"msgMustBeAdmin", 
        "You must have administrator rights \nto install the AT-View Plus 2.2 package. \nAT-View Plus 2.2 Installer will now terminate."},
        {"msgUninstMustBeAdmin", 
        "You must have administrator rights \nto uninstall the AT-View Plus 2.2 package. \nAT-View Plus 2.2 Uninstaller will now terminate."},
        {"error", "Error!"},
        {"addAT", "Please ask Northwind Networks how to purchase additional AT license."},
        {"invalidProgramFolder", "A program folder name cannot contain any of the following characters ; + ! @ # $ % ^ & ( ) = { } [ ] ' , * ? \" < > | \\ : . / ` ~"},
        {"invalidCharacters", "A directory name cannot contain any of the following characters ; + ! @ # $ % ^ & ( ) = { } [ ] ' , * ? \" < > |"},
        {"invalidCharactersUnix", "A directory name cannot contain any of the following characters ; + ! @ # $ % ^ & ( ) = { } [ ] ' , * ? \" < > | :"},
        {"invalidDestination", "Invalid format for the directory name."},
    };

    /**
     * Returns the shared static array itself, not a copy. ListResourceBundle reads it once, when
     * it first builds its key map, so a change made to the array after that first lookup is not
     * seen by later lookups.
     */
    public Object[][] getContents() {
        return contents;
    }
}
