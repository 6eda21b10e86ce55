/*
 * Provides the English-locale table of error and warning texts as a java.util.ListResourceBundle
 * keyed by strings. ResourceBundle.getBundle selects this class for an English locale because of
 * the _en suffix, and it links the root ErrorResource bundle as its parent. Every key and message
 * here matches the root table row for row, so English lookups are answered from this table and
 * never reach the parent for these keys. A key added only to the root table would still resolve
 * under English, through the parent. A key added only here would throw MissingResourceException
 * under other locales.
 */
import java.util.ListResourceBundle;

/**
 * Lookup for Locale.ENGLISH checks this table first, then the parent root bundle, and then throws
 * MissingResourceException. A locale such as en_US also reaches this class when no
 * ErrorResource_en_US class or properties file exists, because getBundle drops the country and
 * tries the language alone next.
 */
public class ErrorResource_en extends ListResourceBundle
{
	/**
	 * Rows are {String key, non-null message}. A null or non-String entry makes loading throw when
	 * the bundle is first used. Licence-key texts come first, then one block per earlier release,
	 * then service, administrator and folder-name messages. The msgInst* texts end in a yes/no
	 * question, while the msgUninst*, msgMustBeAdmin, baseDoesNotExist and unknownProduct texts
	 * end by stating that the program will terminate. Of the three forbidden-character lists,
	 * invalidProgramFolder adds \\ : . / ~ to the directory list. invalidCharactersUnix is the
	 * directory list plus a colon.
	 */
	static final Object[][] contents = {
		{"convertFailed", "Conversion failed."},
		{"inputRigthNum","Please input the right serial number and authentication key"},
		{"invalidFormat", "Serial number and/or authentication key is invalid!"},
		{"trialOver", "The trial period of the given key was ended."},
		{"invalidNumber", "Serial number and/or authentication key is invalid!"},
		{"unknownError", "Unknown Error"},
		{"productError", "This serial number is wrong for SwimView."},
		{"licenseError1", "Please ask the Allied Telesis for upgrading to Ver.2.0 license."},
		{"trialError", "The given serial number or authentication key is trial version."},
		{"allInputedError", "Serial number and/or authentication key is invalid!"},
		{"preinstalledforunix", "If old version AT-View was installed, click [Cancel] button and stop installation. After uninstall old version AT-View, restart installation. When old version AT-View was not installed, click [Next]."},
		// Pre-installed check.
		{"preInstalledForApp","AlliedView-EMS application is already installed on this system. \n\n"
		+ "Please uninstall AlliedView-EMS application prior to installing AlliedView-EMS 3.9. \n\n"
		+ "AlliedView-EMS 3.9 Installer will now terminate."},
		{"preInstalledForDoc","AlliedView-EMS documentation is already installed on this system. \n\n"
		+ "Please uninstall AlliedView-EMS documentation prior to installing AlliedView-EMS 3.9. \n\n"
		+ "AlliedView-EMS 3.9 Installer will now terminate."},
		{"AppDocInstalled","AlliedView-EMS application and documentation are already installed on this system. \n\n"
		+ "Please uninstall AlliedView-EMS application and documentation prior to installing AlliedView-EMS 3.9. \n\n"
		+ "AlliedView-EMS 3.9 Installer will now terminate."},
		{"ver14exist","AT-View Plus 1.4 is already installed on this system. \n\n"
		+ "Please uninstall AT-View Plus 1.4 prior to installing AlliedView-EMS 3.9.\n\n" 
		+ "AlliedView-EMS 3.9 Installer will now terminate."},
		{"ver20exist","AT-View Plus 2.0 is already installed on this system. \n\n"
		+ "Please uninstall AT-View Plus 2.0 prior to installing AlliedView-EMS 3.9.\n\n" 
		+ "AlliedView-EMS 3.9 Installer will now terminate."},
		{"ver21exist","AT-View Plus 2.1 is already installed on this system. \n\n"
		+ "Please uninstall AT-View Plus 2.1 prior to installing AlliedView-EMS 3.9.\n\n" 
		+ "AlliedView-EMS 3.9 Installer will now terminate."},
		{"ver22exist","AT-View Plus 2.2 is already installed on this system. \n\n"
		+ "Please uninstall AT-View Plus 2.2 prior to installing AlliedView-EMS 3.9.\n\n" 
		+ "AlliedView-EMS 3.9 Installer will now terminate."},
		{"ver23exist","AT-View Plus 2.3 is already installed on this system. \n\n"
		+ "Please uninstall AT-View Plus 2.3 prior to installing AlliedView-EMS 3.9.\n\n" 
		+ "AlliedView-EMS 3.9 Installer will now terminate."},
		{"ver24exist","AT-View Plus 2.4 is already installed on this system. \n\n"
		+ "Please uninstall AT-View Plus 2.4 prior to installing AlliedView-EMS 3.9.\n\n" 
		+ "AlliedView-EMS 3.9 Installer will now terminate."},
		{"ver30exist","AT-View Plus 3.0 is already installed on this system. \n\n"
		+ "Please uninstall AT-View Plus 3.0 prior to installing AlliedView-EMS 3.9.\n\n" 
		+ "AlliedView-EMS 3.9 Installer will now terminate."},
		{"ver31exist","AT-View Plus 3.1 is already installed on this system. \n\n"
		+ "Please uninstall AT-View Plus 3.1 prior to installing AlliedView-EMS 3.9.\n\n" 
		+ "AlliedView-EMS 3.9 Installer will now terminate."},
		{"ver32exist","AT-View Plus 3.2 is already installed on this system. \n\n"
		+ "Please uninstall AT-View Plus 3.2 prior to installing AlliedView-EMS 3.9.\n\n" 
		+ "AlliedView-EMS 3.9 Installer will now terminate."},
		{"ver33exist","AlliedView-EMS 3.3 is already installed on this system. \n\n"
		+ "Please uninstall AlliedView-EMS 3.3 prior to installing AlliedView-EMS 3.9.\n\n" 
		+ "AlliedView-EMS 3.9 Installer will now terminate."},
		{"ver34exist","AlliedView-EMS 3.4 is already installed on this system. \n\n"
		+ "Please uninstall AlliedView-EMS 3.4 prior to installing AlliedView-EMS 3.9.\n\n" 
		+ "AlliedView-EMS 3.9 Installer will now terminate."},
		{"ver35exist","AlliedView-EMS 3.5 is already installed on this system. \n\n"
		+ "Please uninstall AlliedView-EMS 3.5 prior to installing AlliedView-EMS 3.9.\n\n" 
		+ "AlliedView-EMS 3.9 Installer will now terminate."},
		{"ver36exist","AlliedView-EMS 3.6 is already installed on this system. \n\n"
		+ "Please uninstall AlliedView-EMS 3.6 prior to installing AlliedView-EMS 3.9.\n\n" 
		+ "AlliedView-EMS 3.9 Installer will now terminate."},
		{"ver37exist","AlliedView-EMS 3.7 is already installed on this system. \n\n"
		+ "Please uninstall AlliedView-EMS 3.7 prior to installing AlliedView-EMS 3.9.\n\n" 
		+ "AlliedView-EMS 3.9 Installer will now terminate."},
	        {"ver38exist","AlliedView-EMS 3.8 is already installed on this system. \n\n"
		+ "Please uninstall AlliedView-EMS 3.8 prior to installing AlliedView-EMS 3.9.\n\n" 
		+ "AlliedView-EMS 3.9 Installer will now terminate."},
		{"verSNMPc","You have previously installed an AlliedView-EMS feature using \nthe SNMPc Plug-in version of the AlliedView-EMS installer. "
		+ "Please use the \nsame version of the installer, or remove the AlliedView-EMS \nfeature that is already installed.\n\n"
		+ "AlliedView-EMS 3.9 Installer will now terminate."},
		{"verFull","You have previously installed an AlliedView-EMS feature using \nthe FULL version of the AlliedView-EMS installer. "
		+ "Please use the \nsame version of the installer, or remove the AlliedView-EMS \nfeature that is already installed.\n\n"
		+ "AlliedView-EMS 3.9 Installer will now terminate."},
		{"verWhatsUp","You have previously installed an AlliedView-EMS feature using \nthe WhatsUp version of the AlliedView-EMS installer. "
		+ "Please use the \nsame version of the installer, or remove the AlliedView-EMS \nfeature that is already installed.\n\n"
		+ "AlliedView-EMS 3.9 Installer will now terminate."},
		{"msgInstSNMPcService", "SNMPc services running. \nFor AlliedView-EMS to integrate with SNMPc, SNMPc services must be stopped. \nDo you want to continue and install AlliedView-EMS without SNMPc integration? \n"},
		{"msgUninstSNMPcService", "SNMPc services running. To uninstall AlliedView-EMS \n3.9, please stop SNMPc services. \n\nAlliedView-EMS 3.9 Uninstaller will now terminate."},
		{"msgInstOVService", "OpenView services running. \n\nFor AlliedView-EMS to integrate with OpenView, OpenView services must be stopped. \n\nDo you want to continue and install AlliedView-EMS without OpenView integration? \n"},
		{"msgUninstOVService", "OpenView services running. To uninstall AlliedView-EMS \n3.9, please stop OpenView services.\n\nAlliedView-EMS 3.9 Uninstaller will now terminate."},
		{"msgInstNVService", "NetView services not running. \n\nFor AlliedView-EMS to integrate with NetView, NetView services must be started. \n\nDo you want to continue and install AlliedView-EMS without NetView integration? \n"},
		{"msgUninstNVService", "NetView services not running. To uninstall AlliedView-EMS \n3.9, please start NetView services.\n\nAlliedView-EMS 3.9 Uninstaller will now terminate."},

		{"msgMustBeAdmin", "You must have administrator rights \nto update the AlliedView-EMS 3.9 package. \nAlliedView-EMS 3.9.1 Device Pack Installer will now terminate."},
		{"msgUninstWhatsUpService", "WhatsUp services running and/or WhatsUp SQL service not running. \n\nTo uninstall AlliedView-EMS 3.9, please stop WhatsUp services and start WhatsUp SQL service.\n\nAlliedView-EMS 3.9 Uninstaller will now terminate."},
		{"msgUninstMustBeAdmin", "You must have administrator rights \nto uninstall the AlliedView-EMS 3.9 package. \nAlliedView-EMS 3.9 Uninstaller will now terminate."},
		
		{"error", "Error!"},
		{"addAT", "Please ask Allied Telesis how to purchase additional AT license."},
		{"invalidProgramFolder","A program folder name cannot contain any of the following characters ; + ! @ # $ % ^ & ( ) = { } [ ] ' , * ? "+"\""+" < > | \\ : . / ` ~"},
		{"invalidCharacters","A directory name cannot contain any of the following characters ; + ! @ # $ % ^ & ( ) = { } [ ] ' , * ? "+"\""+" < > | `"},
		{"invalidCharactersUnix","A directory name cannot contain any of the following characters ; + ! @ # $ % ^ & ( ) = { } [ ] ' , * ? "+"\""+" < > | ` :"},
		{"invalidDestination","Invalid format for the directory name."},
		{"baseDoesNotExist", "AlliedView-EMS 3.9 is not installed on this system. \n\nPlease install AlliedView-EMS 3.9 before proceeding with this update.\n\n" 
		+ "AlliedView-EMS 3.9.1 Device Pack Installer will now terminate."},
		{"msgSnmpcRunning","SNMPc services running. \nSNMPc services must be stopped before updates may continue. \n"},
		{"msgOvRunning","OpenView services running. \nOpenView services must be stopped before updates may continue. \n"},
		{"msgNetViewRunning","NetView services not running. \nNetView services must be started before updates may continue. \n"},
		{"msgWhatsUpRunning","WhatsUp services running and/or WhatsUp SQL service not running.\nWhatsUp services must be stopped and WhatsUp SQL service must be running before updates may continue."},
		{"unknownProduct","Unknown AlliedView-EMS 3.9 Product Type. \n\nAlliedView-EMS 3.9.1 Device Pack Installer will now terminate."}

	};
	
	/**
	 * The ListResourceBundle machinery invokes this once, on the first key lookup, and stores the
	 * rows in its own map. Where the same key appears twice, the later row wins. The method must
	 * not return null, and each row needs at least a key and a value at positions 0 and 1.
	 */
	public Object[][] getContents()
	{
	// Returns the same static array object on every call, with no copy. Element changes made
	// before the first lookup would change the English texts for every caller in the process.
	return contents;
	}
}
