/*
 * Supplies the installer's user-facing strings as a key-value table that java.util.ResourceBundle
 * resolves at run time. Callers do not touch the array directly. They obtain the bundle through
 * ResourceBundle.getBundle and ask for values with getString or getObject. The ListResourceBundle
 * superclass turns the rows returned by getContents into its lookup table the first time a key is
 * needed. This is the base bundle of its family, so it answers any lookup that a locale-specific
 * subclass such as InstallResource_en cannot answer itself.
 */
import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle creates this class by name through reflection, so it needs a public
 * no-argument constructor; the implicit default constructor provides one. Since only getContents
 * is overridden, every lookup rule comes from ListResourceBundle. Keys are case-sensitive:
 * getString("next") returns "Next", while getString("Next") finds nothing. An unknown key raises
 * MissingResourceException once no bundle in the parent chain has it.
 */
public class InstallResource extends ListResourceBundle
{
	/**
	 * Each row must be exactly a String key followed by a non-null value. ListResourceBundle
	 * throws NullPointerException on a null key or value when it builds its map, and a non-String
	 * key fails its cast. Empty strings are accepted as values. If a key appears twice, the later
	 * row replaces the earlier one in the map. The preinstalldir value calls
	 * System.getProperty("line.separator") during class initialization, so its breaks become the
	 * running platform's separator, for example "\r\n" on Windows. The other multi-line messages
	 * embed a literal "\n".
	 */
	static final Object[][] contents = {
		{ "name", "AlliedView-EMS Version 3.9.1" },
		{ "view", "AlliedView-EMS" },
		{ "devman", "Device Manager" },
		{ "vlanman", "VLAN Manager" },
		{ "qosmgr", "QoS Manager" },
		{ "browser", "AMIGO" },
		{ "mibcom", "MIB Compiler" },
		{ "releasenote", "Release Notes" },
		{ "document", "Documentation" },
		{ "frameName", "AlliedView-EMS 3.9.1 Installer" },
		{ "uninstframeName", "AlliedView-EMS 3.9 Uninstaller" },
		{ "serial", "Enter your serial number and authentication key. " },
		{ "serial1", "" },
		{ "serial2", "If you do not enter a serial number and authentication key, " },
		{ "serial3", "AlliedView-EMS 3.9 will be installed as a trial version." },
		{ "serialKey", "Serial Number : " },
		{ "authenticationKey", "Authentication Key : " },
		{ "closeMessage", "Click \"Close\" button." },
		{ "convertButton", "Convert" },
		{ "convertDescr", "" },
		{ "convertDescr1",
		  "Enter your AlliedView-EMS 1.4 serial number and authentication key." },
		{ "convertExcecute", "Convert" },
		{ "information", "Information" },
		{ "trialperiod", "This will install a 30-day trial version of AlliedView-EMS 3.9.\n" +
			 "If you want to continue to use AlliedView-EMS 3.9 after the\n" +
			 "trial period expires, enter a valid license key in the License \n" +
			 "Registration window of the Device Manager application." },
		{ "at", "AT License" },
		{ "programFolder", "Program Folder: " },
		{ "destinationFolder", "Directory Name: " },
		{ "existingFolder", "Existing Folders: " },
		{ "features", "Features: " },
		{ "withDocu", " with Documentation" },
		{ "folderDescription",
		  "Setup will add Program Icons to the Program Folder listed below. " +
		  "You may type a new folder name, or select one from the existing folder list. " +
		  "Click Next to continue." },

		{ "yes", "Yes" },
		{ "no", "No" },
		{ "next", "Next" },
		{ "continue", "Continue" },
		{ "cancel", "Cancel" },
		{ "ok", "OK" },
		{ "back", "Back" },
		{ "ignore", "Ignore" },
		{ "close", "Close" },
		{ "browse", "Browse" },
		{ "none", "NONE" },

		{ "destinationDesc",
		  "Setup will install AlliedView-EMS 3.9 in the following folder. To install to " +
		  "this folder, click Next. To install to a different folder, click Browse and select another folder." },
		{"destinationDescDoc",
		  "Setup will install AlliedView-EMS 3.9 documentation in the following folder. To install to " +
		  "this folder, click Next. To install to a different folder, click Browse and select another folder." },
		{ "selectFeature", "Select the features you want to install." },
		{ "selectCountry", "Please select your location.\n" },
		{ "setupAppDocName", "AlliedView-EMS Application with Documentation" },
		{ "setupAppDocDesc", "The program will install AlliedView-EMS application \nwith AlliedView-EMS documentation." },
		{ "setupAppDocOnly", "No NMS integration." },
		{ "setupAppName", "AlliedView-EMS Application" },
		{ "setupAppDesc", "The program will install AlliedView-EMS \napplication only." },
		{ "setupDocName", "AlliedView-EMS Documentation" },
		{ "setupDocDesc", "The program will install AlliedView-EMS \ndocumentation only." },
		{ "setupWhatsUpName", "WhatsUp Integration" },
		{ "setupWhatsUpDesc", "The program will install AlliedView-EMS application \nand documentation with WhatsUp integration." },
		{ "setupWhatsUpApp", "The program will install AlliedView-EMS application \nwith WhatsUp integration." },
		{ "setupNMS", "NMS Integration." },
		{ "setupSNMPName", "SNMPc Integration"},
		{ "setupSNMPDesc", "The program will install AlliedView-EMS application \nand documentation with SNMPc integration." },
		{ "setupSNMPApp", "The program will install AlliedView-EMS application \nwith SNMPc integration." },
		{ "setupOVName", "OpenView Integration"},
		{ "setupOVDesc", "The program will install AlliedView-EMS application \nand documentation with OpenView integration." },
		{ "setupOVApp", "The program will install AlliedView-EMS application \nwith OpenView integration." },
		{ "setupNVName", "NetView Integration"},
		{ "setupNVDesc", "The program will install AlliedView-EMS application \nand documentation with NetView integration." },
		{ "setupNVApp", "The program will install AlliedView-EMS application \nwith NetView integration." },
		{ "WindowsPlatformCheck",
			"AlliedView-EMS and this installer have not been certified to run on " +
			"your current Windows platform. " +
			"Successful installation and full functionality support of AlliedView-EMS cannot " +
			"be guaranteed.\n\n" +
			"Do you want to continue with the installation?\n"},
		{ "SNMPcRunning",
			"SNMPc services running. \n\n" +
			"For AlliedView-EMS to integrate with SNMPc, SNMPc services must be stopped. \n\n" +
			"Do you want to continue and install AlliedView-EMS without SNMPc integration? \n"},
		{ "OVRunning",
			"OpenView services running. \n\n" +
			"For AlliedView-EMS to integrate with OpenView, OpenView services must be stopped. \n\n" +
			"Do you want to continue and install AlliedView-EMS without OpenView integration?\n"},
		{ "NVRunning",
			"NetView services not running. \n\n" +
			"For AlliedView-EMS to integrate with NetView, NetView services must be started. \n\n" +
			"Do you want to continue and install AlliedView-EMS without NetView integration?\n"},
		{ "WhatsUpRunning",
			"WhatsUp services running and/or WhatsUp SQL service not running.\n\n" +
			"For AlliedView-EMS to integrate with WhatsUp, WhatsUp services must be stopped and " +
			"WhatsUp SQL service must be running.\n\n" +
			"Do you want to continue and install AlliedView-EMS without WhatsUp integration?\n"},
		{"NVWarning",
			"NetView services will be restarted \n" +
			"during NMS integration.\n\n" +
			"Do not use the NetView console until \n" +
			"AlliedView-EMS 3.9 installation is complete.\n"},
		{ "preinstalldir", "AlliedView-EMS Application is installed into the indicated directory." +
		System.getProperty("line.separator") + " Click [Back] button, and indicate another directory."
		+ System.getProperty("line.separator") + "If you wish to stop installation, click [Cancel] button."
		},
		{ "ATVExistCondition", "AlliedView-EMS Exist Condition" },
		{ "ATVPresent", "AlliedView-EMS must be Present" },
		{ "ATVNotPresent", "AlliedView-EMS must not be Present" },
		{ "summaryStart",  "AlliedView-EMS 3.9 will be installed with the following configuration:" },
		{ "summaryUninstall",  "AlliedView-EMS 3.9 will be uninstalled from the following location:" },
		{ "withTheFeature",  "with the following features:" },
		{ "captionUserName",  "Name:" },
		{ "captionCompany",  "Company:" },
		{ "queryUserInfo",  "Please enter your name and the name of the company for whom you work." },
		{ "FolderStartMenu",  "Start Menu" },
		{ "FolderPrograms",  "Programs" },
		{ "FolderProfiles",  "Profiles" },
		{ "FolderAdministrator",  "Administrator" },
		{ "summaryPostInstall", "The InstallShield Wizard has successfully updated AlliedView-EMS 3.9. " +
									 "Choose Finish to exit the wizard." },
		{ "summaryPostUninstall", "The InstallShield Wizard has successfully uninstalled AlliedView-EMS 3.9. " +
									 "Choose Finish to exit the wizard." },
		{ "updatingNotice", "Updating AlliedView-EMS 3.9. Please wait..." },

		{ "base", "AlliedView-EMS 3.9" }
   };

   /**
    * ListResourceBundle calls this when a bundle instance first needs a value. It copies the rows
    * into a map once and serves later lookups from that map. Changes made to the array after that
    * first lookup are therefore not seen by that instance.
    */
   public Object[][] getContents()
   {
		// Returns the shared static array itself, not a copy. Every call hands out the same rows,
		// so a change one caller makes to them is visible to every other caller.
		return contents;
   }
}
