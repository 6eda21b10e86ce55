/*
 * Supplies the installer's product names, button captions, folder prompts, feature descriptions
 * and warning texts as a base message bundle looked up by key. ResourceBundle.getBundle creates
 * the class, and ListResourceBundle reads the table from getContents once. It builds a map from
 * key to value, which getString and getObject then use. Most values are fixed string literals. One
 * value is assembled when the class is initialized, using the running JVM's line.separator
 * property. A key that is not in the table raises MissingResourceException.
 */
import java.util.ListResourceBundle;

/**
 * This class handles resource/message values in installer.
 *
 * @see ResourceBundle
 * @see java.util.PropertyResourceBundle
 * @see ListResourceBundle
 * @see MessageFormat
 *
 */
public class InstallResource extends ListResourceBundle
{
  /**
   * Constructs InstallResource object.
   */
  public InstallResource()
  {
  }

  /**
   * Creates Object of table resources.
   *
   * @return Object  a contents of installing resources table
   */
  public Object[][] getContents()
  {
    // Returns the shared static table directly. Its pairs are copied into the bundle's map on the
    // first lookup, where a later duplicate key overwrites an earlier one and a null key or value
    // throws NullPointerException. The "preinstalldir" value is built with StringBuffer when the
    // class initializes. Its line breaks therefore follow System.getProperty("line.separator"),
    // for example "\r\n" on Windows and "\n" on Unix, while other entries use hard-coded "\n".
    // Every value is a String, so getString works for each key. Keys are case-sensitive, so
    // "FolderStartMenu" and "folderDescription" are separate entries.
    return contents;
  }

  /**
   * The contents of installing resource table.
   */
  static final Object[][] contents =
    {
    {
    "name", "AlliedView-EMS Version 3.3"
     }, {
    "view", "AlliedView-EMS"
     }, {
     "devman", "Device Manager"
     }, {
     "vlanman", "VLAN Manager"
     }, {
     "browser", "AMIGO"
     }, {
     "mibcom", "MIB Compiler"
     }, {
     "releasenote", "Release Notes"
     }, {
     "document", "Documentation"
     }, {
     "frameName", "AlliedView-EMS 3.3 Installer"
     },
     {
        "uninstframeName", "AlliedView-EMS 3.3 Uninstaller"
    }, {

     "serial", "Enter your serial number and authentication key. "
    }, {

     "serial1", ""
    }, {

     "serial2", "If you do not enter a serial number and authentication key, "
    }, {
     "serial3", "AlliedView-EMS 3.3 will be installed as a trial version."}, {

     "serialKey", "Serial Number : "
    }, {
    "authenticationKey", "Authentication Key : "
     }, {

     "closeMessage", "Click \"Close\" button."
    }, {
    "convertButton", "Convert"
     }, {

     "convertDescr", ""
    }, {

     "convertDescr1", "Enter your AlliedView-EMS 1.4 serial number and authentication key."}, {

      "convertExcecute", "Convert"
     }, {

      "information", "Information"
     }, {

      "trialperiod",
      "This will install a 30-day trial version of AlliedView-EMS 3.3.\n" +
      "If you want to continue to use AlliedView-EMS 3.3 after the\n" +
      "trial period expires, enter a valid license key in the License \n" +
      "Registration window of the Device Manager application."
     }, {

      "at", "AT License"
     }, {

      "programFolder", "Program Folder: "
     }, {

      "destinationFolder", "Directory Name: "
     }, {

      "existingFolder", "Existing Folders: "
     }, {

      "features", "Features: "} ,
       {
      "withDocu", " with Documentation"} ,
       {

        "folderDescription",
        "Setup will add Program Icons to the Program Folder listed below. " +
        "You may type a new folder name, or select one from the existing " +
        "folder list. Click Next to continue."
    }, {

      "yes", "Yes"
     }, {

      "no", "No"
     }, {

      "next", "Next"
     }, {

      "continue", "Continue"
     }, {

      "cancel", "Cancel"}, {

       "ok", "OK"} ,{

      "back", "Back"
    }, {

      "ignore", "Ignore"
     }, {

      "close", "Close"
     }, {

      "browse", "Browse"
     }, {

      "none", "NONE"
     }, {

        "destinationDesc",
        "Setup will install AlliedView-EMS 3.3 in the following folder. " +
        "To install to this folder, click Next. To install to a different " +
        "folder, click Browse and select another folder."
     }, {
        "destinationDescDoc",
        "Setup will install AlliedView-EMS 3.3 documentation in the following folder. " +
        "To install to this folder, click Next. To install to a different " +
        "folder, click Browse and select another folder."
     }, {

        "selectFeature",
        "Select the features you want to install."
     }, {

        "selectCountry",
        "Please select your location.\n"
     }, {
         "setupAppDocName", "AlliedView-EMS Application with Documentation"
     }, {
         "setupAppDocDesc", "The program will install AlliedView-EMS application \n" +
                            "with AlliedView-EMS documentation."
     }, {

        "setupAppDocOnly", "No NMS integration."
     }, {
         "setupAppName",    "AlliedView-EMS Application"
     }, {
         "setupAppDesc",    "The program will install AlliedView-EMS \n" +
                            "application only."
     }, {
        "setupDocName", "AlliedView-EMS Documentation"
     }, {
        "setupDocDesc",    "The program will install AlliedView-EMS \n" +
                            "documentation only."
     }, {

        "setupNMS", "NMS Integration."
     }, {
         "setupSNMPName",   "SNMPc Integration"
     }, {
         "setupSNMPDesc",   "The program will install AlliedView-EMS application \n" +
    		 	    "and documentation with SNMPc integration."
     }, {
    	 "setupSNMPApp",   "The program will install AlliedView-EMS application \n" +
    	 			"with SNMPc integration."
     },{
         "setupOVName",   "OpenView Integration"
     }, {
         "setupOVDesc",   "The program will install AlliedView-EMS application \n" +
    		 	    "and documentation with OpenView integration."
     }, {
    	 	"setupOVApp",  "The program will install AlliedView-EMS application \n" +
    	 			      "with OpenView integration."
     },{
         "setupNVName",   "NetView Integration"
     }, {
         "setupNVDesc",   "The program will install AlliedView-EMS application \n" +
    		 	    "and documentation with NetView integration."
     }, {
    	 	"setupNVApp",   "The program will install AlliedView-EMS application \n" +
    	 			"with NetView integration."
     },{

    	 "SNMPcRunning",
          "SNMPc services running. \n\n"+
          "For AlliedView-EMS to integrate with SNMPc, SNMPc services must be stopped. \n\n"+
          "Do you want to continue and install AlliedView-EMS without SNMPc integration? \n"
     }, {
        "OVRunning",
          "OpenView services running. \n\n"+
          "For AlliedView-EMS to integrate with OpenView, OpenView services must be stopped. \n\n"+
          "Do you want to continue and install AlliedView-EMS without OpenView integration?\n"
     }, {
        "NVRunning",
          "NetView services not running. \n\n"+
          "For AlliedView-EMS to integrate with NetView, NetView services must be started. \n\n"+
          "Do you want to continue and install AlliedView-EMS without NetView integration?\n"
     }, {
        "NVWarning",
          "NetView services will be restarted \n"+
          "during NMS integration.\n\n"+
          "Do not use the NetView console until \n"+
          "AlliedView-EMS 3.3 installation is complete.\n"

     }, {
    	 	"preinstalldir",
    	 	new StringBuffer()
    	 		.append("AlliedView-EMS Application is installed into the indicated directory.")
 	   		.append(System.getProperty("line.separator"))
 	   		.append(" Click [Back] button, and indicate another directory.")
 		   	.append(System.getProperty("line.separator"))
	   		.append("If you wish to stop installation, click [Cancel] button.")
	   		.toString()
     }, {
            "ATVExistCondition", "AlliedView-EMS Exist Condition"
     }, {
            "ATVPresent", "AlliedView-EMS must be Present"
     }, {
            "ATVNotPresent", "AlliedView-EMS must not be Present"
     }, {
            "summaryStart", "AlliedView-EMS 3.3 will be installed with the following configuration:"
     }, {
         "summaryUninstall", "AlliedView-EMS 3.3 will be uninstalled from the following location:"
     }, {
            "withTheFeature", "with the following features:"
     }, {
            "captionUserName", "Name:"
     }, {
            "captionCompany", "Company:"
     }, {
            "queryUserInfo","Please enter your name and the name of the company for whom you work."
     }, {
            "FolderStartMenu", "Start Menu"
     }, {
            "FolderPrograms", "Programs"
     }, {
            "FolderProfiles", "Profiles"
     },
     {
            "FolderAdministrator", "Administrator"
     }
};

}
