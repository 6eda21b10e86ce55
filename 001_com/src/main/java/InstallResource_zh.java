/*
 * Supplies installer text for locales whose language is zh.
 * ResourceBundle.getBundle("InstallResource", locale) picks this class through its _zh suffix and
 * makes the base InstallResource its parent. A zh_TW or zh_CN request also lands here when no
 * class with the country suffix exists, since getBundle drops the country before trying the
 * language alone. ListResourceBundle reads the table through getContents once and answers
 * getString from the map it builds, so the text returned is exactly what the rows store.
 */
import java.util.ListResourceBundle;

/**
 * Every key in contents also exists in the base InstallResource, so lookups through this bundle
 * end here and never reach the parent for these keys.
 */
public class InstallResource_zh extends ListResourceBundle {

   /**
    * Rows are {key, value} pairs with String keys. A null key or value makes the first lookup
    * throw NullPointerException during map building. The key set and text match the base table
    * except for the trailing space at the end of convertDescr1. preinstalldir joins its three
    * sentences with System.getProperty("line.separator") at class initialization, for example \r\n
    * on Windows and \n on Unix-like systems, while the other multi-line entries hard-code \n. Keys
    * added to the base table but not here fall through to the parent.
    */
   static final Object[][] contents=new Object[][] {
    {"name","AT-View Plus Version 2.2 pl 0"},
    {"view","AT-View Plus"},
    {"devman","Device Manager"},
    {"browser","AMIGO"},
    {"mibcom","MIB Compiler"},
	{"releasenote","Release Notes"},
    {"document","Documentation"},
    {"frameName","AT-View Plus 2.2 Installer"},
    {"uninstframeName","AT-View Plus 2.2 Uninstaller"},
    {"serial","Enter your serial number and authentication key. "},
    {"serial1",""},
    {"serial2","If you do not enter a serial number and authentication key, "},
    {"serial3","AT-View Plus 2.2 will be installed as a trial version."},
    {"serialKey","Serial Number : "},
    {"authenticationKey","Authentication Key : "},
    {"closeMessage","Click \"Close\" button."},
    {"convertButton","Convert"},
    {"convertDescr",""},
    {"convertDescr1","Enter your AT-View Plus 1.4 serial number and authentication key. "},
    {"convertExcecute","Convert"},
    {"information","Information"},
    {"trialperiod","This will install a 30-day trial version of AT-View Plus 2.2.\nIf you want to continue to use AT-View Plus 2.2 after the\ntrial period expires, enter the license in Help->License\nRegistration of AT-View Plus 2.2 Application."},
    {"at","AT License"},
    {"programFolder", "Program Folder: "},
    {"destinationFolder", "Directory Name: "},
    {"existingFolder", "Existing Folders: "},
    {"features", "Features: "},
    {"withDocu", " with Documentation"},
    {"folderDescription", "Setup will add Program Icons to the Program Folder listed below. You may type a new folder name, or select one from the existing folder list. Click Next to continue."},
	{"yes","Yes"},
	{"no","No"},
	{"next","Next"},
	{"continue","Continue"},
	{"cancel","Cancel"},
	{"ok","OK"},
	{"back","Back"},
	{"ignore","Ignore"},
	{"close","Close"},
	{"browse","Browse"},
   {"none","NONE"},
    {"destinationDesc","Setup will install AT-View Plus 2.2 in the following folder. To install to this folder, click Next. To install to a different folder, click Browse and select another folder."},
    {"destinationDescDoc","Setup will install AT-View Plus 2.2 documentation in the following folder. To install to this folder, click Next. To install to a different folder, click Browse and select another folder."},
    {"selectFeature","Select the features you want to install."},
    {"selectCountry","Please select your location.\n"},
    {"setupAppDocName","AT-View Plus Application with Documentation"},
    {"setupAppDocDesc","The program will install AT-View Plus application \nwith AT-View Plus documentation."},
    {"setupAppDocOnly","No NMS integration."},
    {"setupAppName","AT-View Plus Application"},
    {"setupAppDesc","The program will install AT-View Plus \napplication only."},
    {"setupDocName","AT-View Plus Documentation"},
    {"setupDocDesc","The program will install AT-View Plus \ndocumentation only."},
    {"setupNMS","NMS Integration."},
    {"setupSNMPName","SNMPc Integration"},
    {"setupSNMPDesc","The program will install AT-View Plus application \nand documentation with SNMPc integration."},
    {"setupSNMPApp","The program will install AT-View Plus application \nwith SNMPc integration."},
    {"setupOVName","OpenView Integration"},
    {"setupOVDesc","The program will install AT-View Plus application \nand documentation with OpenView integration."},
    {"setupOVApp","The program will install AT-View Plus application \nwith OpenView integration."},
    {"setupNVName","NetView Integration"},
    {"setupNVDesc","The program will install AT-View Plus application \nand documentation with NetView integration."},
    {"setupNVApp","The program will install AT-View Plus application \nwith NetView integration."},
    {"SNMPcRunning","SNMPc services running. \n\nFor AT-View Plus to integrate with SNMPc, SNMPc services must be stopped. \n\nDo you want to continue and install AT-View Plus without SNMPc integration? \n"},
    {"OVRunning","OpenView services running. \n\nFor AT-View Plus to integrate with OpenView, OpenView services must be stopped. \n\nDo you want to continue and install AT-View Plus without OpenView integration?\n"},
    {"NVRunning","NetView services not running. \n\nFor AT-View Plus to integrate with NetView, NetView services must be started. \n\nDo you want to continue and install AT-View Plus without NetView integration?\n"},
    {"NVWarning","NetView services will be restarted \nduring NMS integration.\n\nDo not use the NetView console until \nAT-View Plus 2.2 installation is complete.\n"},
	{"preinstalldir", "AT-View Plus Application is installed into the indicated directory." + System.getProperty("line.separator") + " Click [Back] button, and indicate another directory." + System.getProperty("line.separator") + "If you wish to stop installation, click [Cancel] button."},
	{"ATVExistCondition", "AT-View Plus Exist Condition"},
	{"ATVPresent", "AT-View Plus must be Present"},
	{"ATVNotPresent", "AT-View Plus must not be Present"},
	{"summaryStart", "AT-View Plus 2.2 will be installed with the following configuration:"},
    {"captionUserName", "Name:"},
    {"captionCompany", "Company:"},
    {"queryUserInfo", "Please enter your name and the name of the company for whom you work."},
	{"FolderStartMenu", "Start Menu"},
	{"FolderPrograms", "Programs"},
	{"FolderProfiles", "Profiles"},
	{"FolderAdministrator", "Administrator"},
};


/**
 * Invoked by ListResourceBundle when the bundle is first queried. It returns the static array,
 * which is read once per instance into the lookup map.
 */
public Object[][] getContents(){

	// The array itself is returned rather than a copy, so all instances share one table, and a
	// bundle that has already built its map ignores later changes to the rows.
	return contents;

}

}
