/*
 * Supplies the messages that ResourceBundle.getBundle picks for Chinese-language locales, though
 * every value is English text. Its rows match ErrorResource_en's except that inputRigthNum is
 * absent. A lookup of inputRigthNum under a Chinese locale therefore finds nothing here and falls
 * through to the parent ErrorResource table, returning the base text. All other keys, including
 * the license conversion keys the base table lacks, resolve directly from this table.
 */
import java.util.ListResourceBundle;

/**
 * Like its siblings it keeps no state beyond the static table, and all key lookups go through the
 * inherited ListResourceBundle logic.
 */
public class ErrorResource_zh extends ListResourceBundle{
    /**
     * Keys here must match the spelling and case used by callers and by the base table exactly. A
     * mismatched key is not found in this table, so the lookup moves to the parent ErrorResource
     * and yields its message. If the parent lacks the key too, getString throws
     * MissingResourceException. Messages use \n escapes for line breaks.
     */
    static final Object[][] contents =
    {
        {"convertFailed", "Conversion failed."},
        {"invalidFormat", "Serial number and/or authentication key is invalid!"},
        {"trialOver", "The trial period of the given key was ended."},	
		{"invalidNumber", "Serial number and/or authentication key is invalid!"},	
        {"unknownError", "Unknown Error"},
        {"productError", "This serial number is wrong for AT-View."},
        {"licenseError", "This ST license is outside the object of gratis upgrade to Ver.2.0"},
        {"licenseError1", "Please ask the Northwind Networks for upgrading to Ver.2.0 license."},
        {"trialError", "The given serial number or authentication key is trial version."},
        {"allInputedError", "Serial number and/or authentication key is invalid!"},
        {"conversionSuccess", "Conversion successful."},
        {"conversionSuccess1", "The new serial number and authentication key are the following:"},
        {"exmsg", "If you input EX license only, you can not manage AT products."},
        {"nsmsg", "If you input NS license only, you can not manage AT products."},
        //Install Shield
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
        "SNMPc services running. \n\nFor AT-View Plus to integrate with SNMPc, SNMPc services must be stopped. \n\nDo you want to continue and install AT-View Plus without SNMPc integration? \n"},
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
     * Returns the same static array on every call. ListResourceBundle reads it once to fill its
     * map, so a later change to the rows is not reflected in lookups.
     */
    public Object[][] getContents() {
        return contents;
    }
};
