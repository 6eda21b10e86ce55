/*
 * Supplies message text for the zh_TW locale through the standard ResourceBundle lookup: the class
 * name suffix makes ResourceBundle.getBundle with base name ErrorResource pick this class for
 * Traditional Chinese as used in Taiwan. The static contents table holds every key/value pair, and
 * getContents hands it to ListResourceBundle, which builds its key map from it the first time a
 * key is requested. Callers then fetch a message with getString(key). A key absent from the table
 * makes the lookup continue up the parent bundle chain and, if it is still not found, end in
 * MissingResourceException.
 */
import java.util.ListResourceBundle;

// Chinese (Traditional)

public class ErrorResource_zh_TW extends ListResourceBundle {

/**
 * Each row is a {key, value} pair whose key must be a String; ListResourceBundle turns the rows
 * into a map on the first query, and a null key or value makes that first query fail with
 * NullPointerException. Several keys (invalidFormat, invalidNumber, allInputedError) share the
 * same text, so callers can tell these cases apart by key while users see one message. Embedded \n
 * splits the longer dialog texts into lines. In the folder-name messages the source escapes \" and
 * \\ each come out as one double quote and one backslash, so the displayed character lists read
 * correctly.
 */
static final Object[][] contents = {
    {"convertFailed","Conversion failed."},
    {"invalidFormat","Serial number and/or authentication key is invalid!"},
    {"trialOver","The trial period of the given key was ended."},
    {"invalidNumber","Serial number and/or authentication key is invalid!"},
    {"unknownError","Unknown Error"},
    {"productError","This serial number is wrong for AT-View."},
    {"licenseError","This ST license is outside the object of gratis upgrade to Ver.2.0"},
    {"licenseError1","Please ask the Example Networks for upgrading to Ver.2.0 license."},
    {"trialError","The given serial number or authentication key is trial version."},
    {"allInputedError","Serial number and/or authentication key is invalid!"},
    {"conversionSuccess","Conversion successful."},
    {"conversionSuccess1","The new serial number and authentication key are the following:"},
    {"exmsg","If you input EX license only, you can not manage AT products."},
    {"nsmsg","If you input NS license only, you can not manage AT products."},
	{"preinstalledforunix","If old version AT-View was installed, click [Cancel] button and stop installation. After uninstall old version AT-View, restart installation. When old version AT-View was not installed, click [Next]."},
	{"preInstalledForApp","AT-View Plus application is already installed on this system. \n\nPlease uninstall AT-View Plus application prior to installing AT-View Plus 2.2.\nAT-View Plus 2.2 Installer will now terminate."},
	{"preInstalledForDoc","AT-View Plus documentation is already installed on this system. \n\nPlease uninstall AT-View Plus documentation prior to installing AT-View Plus 2.2.\nAT-View Plus 2.2 Installer will now terminate."},
	{"AppDocInstalled","AT-View Plus application and documentation are already installed on this system. \n\nPlease uninstall AT-View Plus application and documentation prior to installing AT-View Plus 2.2.\nAT-View Plus 2.2 Installer will now terminate."},
	{"ver14exist","AT-View Plus 1.4 is already installed on this system. \n\nPlease uninstall AT-View Plus 1.4 prior to installing AT-View Plus 2.2.\nAT-View Plus 2.2 Installer will now terminate."},
	{"ver20exist","AT-View Plus 2.0 is already installed on this system. \n\nPlease uninstall AT-View Plus 2.0 prior to installing AT-View Plus 2.2.\nAT-View Plus 2.2 Installer will now terminate."},
	{"ver21exist","AT-View Plus 2.1 is already installed on this system. \n\nPlease uninstall AT-View Plus 2.1 prior to installing AT-View Plus 2.2.\nAT-View Plus 2.2 Installer will now terminate."},
	{"verSNMPc","You have previously installed an AT-View Plus feature using \nthe SNMPc Plug-in version of the AT-View Plus installer.\n\nPlease use the same version of the installer, or remove \nthe AT-View Plus feature that is already installed.\n\nAT-View Plus 2.2 Installer will now terminate."},
	{"verFull","You have previously installed an AT-View Plus feature using \nthe FULL version of the AT-View Plus installer.\n\nPlease use the same version of the installer, or remove \nthe AT-View Plus feature that is already installed.\n\nAT-View Plus 2.2 Installer will now terminate."},
    {"msgInstSNMPcService", "SNMPc services running. \n\nFor AT-View Plus to integrate with SNMPc, SNMPc services must be stopped. \n\nDo you want to continue and install AT-View Plus without SNMPc integration? \n"},
    {"msgUninstSNMPcService", "SNMPc services running. To uninstall AT-View \nPlus 2.2, please stop SNMPc services. \n\nAT-View Plus 2.2 Uninstaller will now terminate."},
    {"msgInstOVService", "OpenView services running. \n\nFor AT-View Plus to integrate with OpenView, OpenView services must be stopped. \n\nDo you want to continue and install AT-View Plus without OpenView integration? \n"},
    {"msgUninstOVService", "OpenView services running. To uninstall AT-View \nPlus 2.2, please stop OpenView services.\n\nAT-View Plus 2.2 Uninstaller will now terminate."},
    {"msgInstNVService", "NetView services not running. \n\nFor AT-View Plus to integrate with NetView, NetView services must be started. \n\nDo you want to continue and install AT-View Plus without NetView integration? \n"},
    {"msgUninstNVService", "NetView services not running. To uninstall AT-View \nPlus 2.2, please start NetView services.\n\nAT-View Plus 2.2 Uninstaller will now terminate."},
    {"msgMustBeAdmin", "You must have administrator rights \nto install the AT-View Plus 2.2 package. \nAT-View Plus 2.2 Installer will now terminate."},
    {"msgUninstMustBeAdmin", "You must have administrator rights \nto uninstall the AT-View Plus 2.2 package. \nAT-View Plus 2.2 Uninstaller will now terminate."},
    {"error","Error!"},
    {"addAT","Please ask Example Networks how to purchase additional AT license."},
    {"invalidProgramFolder", "A program folder name cannot contain any of the following characters ; + ! @ # $ % ^ & ( ) = { } [ ] ' , * ? \" < > | \\ : . / ` ~"},
    {"invalidCharacters", "A directory name cannot contain any of the following characters ; + ! @ # $ % ^ & ( ) = { } [ ] ' , * ? \" < > |"},
    {"invalidCharactersUnix", "A directory name cannot contain any of the following characters ; + ! @ # $ % ^ & ( ) = { } [ ] ' , * ? \" < > | :"},
    {"invalidDestination","Invalid format for the directory name."}

};

/**
 * Called by ListResourceBundle rather than by application code. It returns the shared static array
 * itself, and the framework reads it once per bundle instance into its lookup map, so edits to the
 * array after the first lookup are not seen by that instance.
 */
public Object[][] getContents(){
    // Returning the same array on every call gives each instance of this class the same key set;
    // all values are Strings, so getString works for every key, while getStringArray on any of
    // them would throw ClassCastException.
    return contents;
}

}
