/*
 * Each test runs one wizard action in a child JVM through Run and judges it by the exit status and
 * by the DIALOG lines that Driver prints when it answers a message box. Expected texts are read
 * from the ErrorResource and InstallResource bundles in US English, matching the child's locale.
 * Appending GOES_ON adds a popup after the action, so its "goes on" line proves the action let the
 * run continue. Registry contents come from files named by the wizard.win32.registry and
 * wizard.software.registry settings.
 */
package com.ixvedor.wizard;

import static com.ixvedor.Run.file;
import static com.ixvedor.Run.script;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixvedor.Run;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;
import java.util.ResourceBundle;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A1-A10: the wizard actions of 001_com, each in its own child JVM. */
public class ActionsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static final String WINDOWS = "-Dwizard.os.name=Windows XP";
    /**
     * The dialog title that the actions use unless a title is given.
     */
    static final String FRAME = "AT-View Plus 2.2 Installer";

    static String error(String key) {
        // A key missing from the bundle throws MissingResourceException, which fails the test.
        return ResourceBundle.getBundle("ErrorResource", Locale.US).getString(key);
    }

    static void assertDialog(Run run, int status, String title, String message) {
        assertEquals(run.toString(), status, run.status);
        // Requires the whole "title: message" text that Driver prints, in addition to the exit
        // status.
        assertTrue(run.toString(), run.out.contains("DIALOG " + title + ": " + message));
    }

    static void assertGoesOn(Run run) {
        assertEquals(run.toString(), 0, run.status);
        assertTrue(run.toString(), run.out.contains("DIALOG " + FRAME + ": goes on"));
    }

    /** WizPopupMessage after the beans under test shows whether the run went on. */
    static final String[] GOES_ON = { "com.ixvedor.wizard.WizPopupMessage", "ShowMessage=goes on" };

    /**
     * Concatenates without changing either input: with({"a"}, "b", "c") gives {"a", "b", "c"}.
     */
    static String[] with(String[] words, String... more) {
        String[] all = Arrays.copyOf(words, words.length + more.length);
        System.arraycopy(more, 0, all, words.length, more.length);
        return all;
    }

    @Test
    public void anOldVersionKeyStopsTheInstaller() throws Exception {
        String registry = file(tmp.newFile("registry"), "4|Software/IxveDor/TcpPackages/SwimViewEX Version 1.4 |Folder|x");
        // Each of the two registry entries alone makes the action show ver14exist and exit with
        // status 1; with no registry file, the run goes on.
        assertDialog(Run.wizard(WINDOWS, "-Dwizard.win32.registry=" + registry, "com.ixvedor.wizard.WinWizActionChkATVP14Exist"),
            1, FRAME, error("ver14exist"));
        String docs = file(tmp.newFile("docs"), "4|Software/Allied Telesyn/AT-View Plus PL3 Documentation");
        assertDialog(Run.wizard(WINDOWS, "-Dwizard.win32.registry=" + docs, "com.ixvedor.wizard.WinWizActionChkATVP14Exist"),
            1, FRAME, error("ver14exist"));
        assertGoesOn(Run.wizard(with(new String[] { WINDOWS, "-console", "com.ixvedor.wizard.WinWizActionChkATVP14Exist" }, GOES_ON)));
    }

    @Test
    public void aRegistered20Or21ProductStopsTheInstallerWithTheApplicationsVersion() throws Exception {
        String both = file(tmp.newFile("both"), "409e51630f0592bed37ba7444e8dbd13|1|/opt/doc20",
            "ProductATViewPlusApplicationV21AlliedTelesyn|0|/opt/app21");
        // When both 2.1 entries are present the message is ver21exist; with the 2.1 documentation
        // and the 2.0 application it is ver20exist, so the application decides. A 2.2 feature
        // entry lets the run go on.
        assertDialog(Run.wizard("-Dwizard.software.registry=" + both, "com.ixvedor.wizard.WizActionChkATVPExist"),
            1, FRAME, error("ver21exist"));
        String doc = file(tmp.newFile("doc"), "ProductATViewPlusDocumentationV21AlliedTelesyn|0|/opt/doc21",
            "49cbc6318cb248cfceaa372fd2623612|0|/opt/app20");
        assertDialog(Run.wizard("-Dwizard.software.registry=" + doc, "com.ixvedor.wizard.WizActionChkATVPExist"),
            1, FRAME, error("ver20exist"));
        String other = file(tmp.newFile("other"), "FeatureATViewPlusApplicationV22AlliedTelesyn|0|/opt/app22");
        assertGoesOn(Run.wizard(with(new String[] { "-Dwizard.software.registry=" + other, "com.ixvedor.wizard.WizActionChkATVPExist" }, GOES_ON)));
    }

    @Test
    public void eachMessageForShowsItsDialogAndAnyOtherGoesOn() throws Exception {
        String[][] cases = { { "Both", "AppDocInstalled" }, { "App", "preInstalledForApp" }, { "Doc", "preInstalledForDoc" },
            { "SNMPc", "verSNMPc" }, { "Full", "verFull" } };
        // Each exact value maps to its own message and exits with status 1; the lower-case "both"
        // matches none of them, so the run goes on.
        for (String[] c : cases)
            assertDialog(Run.wizard("com.ixvedor.wizard.WizActionDispATVPExist", "MessageFor=" + c[0]), 1, FRAME, error(c[1]));
        assertGoesOn(Run.wizard(with(new String[] { "com.ixvedor.wizard.WizActionDispATVPExist", "MessageFor=both" }, GOES_ON)));
    }

    @Test
    public void notAdminShowsTheResolvedMessageAndExits() throws Exception {
        assertDialog(Run.wizard("com.ixvedor.wizard.WizActionDispNotAdmin"), 1, FRAME, error("msgMustBeAdmin"));
        // $J(WHO) is resolved from the -DWHO setting in both the title and the message.
        assertDialog(Run.wizard("-DWHO=guest", "com.ixvedor.wizard.WizActionDispNotAdmin", "DisplayMessage=$J(WHO) is no admin",
            "TitleMessage=Setup of $J(WHO)"), 1, "Setup of guest", "guest is no admin");
    }

    @Test
    public void uninstallMessagesByTypeAndAnEmptyTypeCancelsTheBuild() throws Exception {
        String title = ResourceBundle.getBundle("InstallResource", Locale.US).getString("uninstframeName");
        String[][] cases = { { "SNMPC", "msgUninstSNMPcService" }, { "OV", "msgUninstOVService" }, { "NV", "msgUninstNVService" } };
        // Each of the three types shows its message under the uninstall frame title and exits with
        // status 1.
        for (String[] c : cases)
            assertDialog(Run.wizard("com.ixvedor.wizard.WizActionNMSDispUninst", "MessageType=" + c[0]), 1, title, error(c[1]));
        // A type in the wrong case still exits with status 1, but shows no dialog.
        Run other = Run.wizard("com.ixvedor.wizard.WizActionNMSDispUninst", "MessageType=ov");
        assertEquals(1, other.status);
        assertFalse(other.out, other.out.contains("DIALOG"));
        // GOES_ON comes first here, yet no dialog appears: a missing MessageType stops the run
        // with a non-zero status before any bean runs.
        Run empty = Run.wizard(with(GOES_ON, "com.ixvedor.wizard.WizActionNMSDispUninst"));
        assertTrue(empty.toString(), empty.status != 0 && empty.err.contains("MessageType must be specified"));
        assertFalse(empty.out, empty.out.contains("DIALOG"));
    }

    @Test
    public void popupShowsTheResolvedMessageAndGoesOn() throws Exception {
        Run run = Run.wizard(with(new String[] { "-DHOST=nms1", "com.ixvedor.wizard.WizPopupMessage", "ShowMessage=Close $J(HOST)" }, GOES_ON));
        assertTrue(run.out, run.out.contains("DIALOG " + FRAME + ": Close nms1"));
        assertGoesOn(run);
    }

    @Test
    public void cleanRegistryDeletesTheOldApplicationKeyOnly() throws Exception {
        File registry = tmp.newFile("registry");
        file(registry, "4|Software/IxveDor/SwimView|Folder|AT-View Plus", "4|Software/IxveDor/SwimView/Sub",
            "4|Software/IxveDor/TcpPackages/AT-View Plus 2.2|Folder|AT-View Plus");
        // The old application key and its subkey are removed, and the package entry is left as it
        // was.
        Run run = Run.wizard(WINDOWS, "-Dwizard.win32.registry=" + registry, "com.ixvedor.wizard.WinWizActionCleanRegistry");
        assertEquals(run.toString(), 0, run.status);
        assertEquals(Arrays.asList("4|Software/IxveDor/TcpPackages/AT-View Plus 2.2|Folder|AT-View Plus"),
            Files.readAllLines(registry.toPath()));
    }

    @Test
    public void userIniNamesTheBrowserAndTerminalFoundOnPath() throws Exception {
        String tree = file(tmp.newFile("tree"), "ATVAppReference_swimProduct|active|true");
        File bin = tmp.newFolder("bin");
        script(new File(bin, "netscape"));
        script(new File(bin, "dtterm"));
        String ini = tmp.getRoot() + "/swimview/" + System.getProperty("user.name") + ".ini";
        // Empty scripts named like a browser and a terminal are put on PATH; the ini goes under
        // ATV_LOCATION/swimview, named after the user, with a fixed header, an [option] section
        // and the terminal command given a "-e telnet" suffix.
        Run run = Run.wizard("PATH=" + bin, "-Dwizard.product.tree=" + tree, "-DATV_LOCATION=" + tmp.getRoot(),
            "com.ixvedor.wizard.WizActionSetUserIni");
        assertEquals(run.toString(), 0, run.status);
        assertEquals(Arrays.asList("# Copyright (C) 2003 by Example Vendor Ltd.  All rights reserved. ", "#", "", "[option]",
            "WebBrowser=" + bin + "/netscape", "Telnet=" + bin + "/dtterm -e telnet"), Files.readAllLines(new File(ini).toPath()));
    }

    @Test
    public void userIniOnWindowsTakesTheRegistryPaths() throws Exception {
        String tree = file(tmp.newFile("tree"), "ATVAppReference_swimProduct|active|true");
        String paths = "4|Software/Microsoft/Windows/CurrentVersion/App Paths/";
        String registry = file(tmp.newFile("registry"), paths + "Netscp.exe||\"C:\\Netscape\\netscp.exe\"",
            paths + "hypertrm.exe||C:\\Hyper\\hypertrm.exe");
        String ini = tmp.getRoot() + "/swimview/" + System.getProperty("user.name") + ".ini";
        Run run = Run.wizard(WINDOWS, "-Dwizard.product.tree=" + tree, "-Dwizard.win32.registry=" + registry,
            "-DATV_LOCATION=" + tmp.getRoot(), "com.ixvedor.wizard.WizActionSetUserIni");
        assertEquals(run.toString(), 0, run.status);
        // On Windows the values come from the App Paths entries: surrounding quotes are dropped,
        // each backslash is doubled and the terminal gets " /t"; subList(4, 6) skips the four
        // header lines.
        assertEquals(Arrays.asList("WebBrowser=C:\\\\Netscape\\\\netscp.exe", "Telnet=C:\\\\Hyper\\\\hypertrm.exe /t"),
            Files.readAllLines(new File(ini).toPath()).subList(4, 6));
    }

    @Test
    public void userIniIsNotWrittenForAnInactiveApplicationOrWhenNothingIsFound() throws Exception {
        File bin = tmp.newFolder("bin");
        script(new File(bin, "netscape"));
        String inactive = file(tmp.newFile("inactive"), "ATVAppReference_swimProduct|active|false");
        String active = file(tmp.newFile("active"), "ATVAppReference_swimProduct|active|true");
        // With the application inactive, no ini is written even though a browser is on PATH; the
        // second run adds no folder to PATH and expects nothing to be found, and neither run's
        // status is checked.
        Run.wizard("PATH=" + bin, "-Dwizard.product.tree=" + inactive, "-DATV_LOCATION=" + tmp.getRoot(),
            "com.ixvedor.wizard.WizActionSetUserIni");
        Run.wizard("-Dwizard.product.tree=" + active, "-DATV_LOCATION=" + tmp.getRoot(), "com.ixvedor.wizard.WizActionSetUserIni");
        assertFalse(new File(tmp.getRoot(), "swimview").exists());
    }

    @Test
    public void unsetUserIniDeletesItUnderTheNewestInstanceOnly() throws Exception {
        String user = System.getProperty("user.name") + ".ini";
        File older = new File(tmp.getRoot(), "old/swimview/" + user), newer = new File(tmp.getRoot(), "new/swimview/" + user);
        file(older, "[option]");
        file(newer, "[option]");
        // Two entries for the same feature with middle fields 3 and 1; only the ini under the
        // folder of the entry with 3 is deleted.
        String registry = file(tmp.newFile("software"), "FeatureATViewPlusApplicationV22AlliedTelesyn|3|" + tmp.getRoot() + "/new",
            "FeatureATViewPlusApplicationV22AlliedTelesyn|1|" + tmp.getRoot() + "/old");
        Run run = Run.wizard("-Dwizard.software.registry=" + registry, "com.ixvedor.wizard.WizActionUnSetUserIni");
        assertEquals(run.toString(), 0, run.status);
        assertFalse(newer.exists());
        assertTrue(older.exists());

        // With no software registry given, standard error reports that vpd.properties was modified
        // and the older ini is left alone.
        Run none = Run.wizard("com.ixvedor.wizard.WizActionUnSetUserIni");
        assertTrue(none.err, none.err.contains("vpd.properties was modified"));
        assertTrue(older.exists());
    }
}
