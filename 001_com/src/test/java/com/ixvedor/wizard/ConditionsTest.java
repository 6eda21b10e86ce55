/*
 * Runs the wizard with one or more condition beans followed by a popup bean, then reads the
 * captured output to tell whether the conditions let the popup through. popup assembles those
 * words, demands a zero exit status and returns the text after the first dialog marker, or null.
 * Each assertion therefore compares either the values the conditions published, expanded inside
 * the message, or the popup's absence. Inputs are temporary registry files, an ini file and
 * executable scripts named after the status commands. The /opt/OV helpers are shared with
 * Wizard39Test and are used as a pair, with removal in a finally block.
 */
package com.ixvedor.wizard;

import static com.ixvedor.Run.file;
import static com.ixvedor.Run.script;
import static com.ixvedor.wizard.ActionsTest.FRAME;
import static com.ixvedor.wizard.ActionsTest.WINDOWS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixvedor.Run;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * C1-C8: each condition gates a WizPopupMessage after it, whose dialog shows what the condition
 * published.
 */
public class ConditionsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The message the popup showed, or null when the conditions skipped it. */
    static String popup(String message, String... words) throws Exception {
        List<String> all = new ArrayList<String>(Arrays.asList(words));
        all.add("com.ixvedor.wizard.WizPopupMessage");
        all.add("ShowMessage=" + message);
        Run run = Run.wizard(all.toArray(new String[0]));
        // A skipped popup must still end with status 0, so null means the dialog was not shown,
        // not that the run failed.
        assertEquals(run.toString(), 0, run.status);
        // The offset 9 is the length of "DIALOG " plus ": ", so the result starts at the message.
        // It then runs to the end of the output before trimming, so any later non-blank output
        // also makes an equality check fail.
        int at = run.out.indexOf("DIALOG " + FRAME + ": ");
        return at < 0 ? null : run.out.substring(at + FRAME.length() + 9).trim();
    }

    @Test
    public void adminCheckHoldsForRootAndEvaluateTwoNegatesIt() throws Exception {
        // Expects the admin check to hold for the user running the tests; with evaluate=2 the same
        // check leaves the popup out.
        assertEquals("root", popup("root", "com.ixvedor.wizard.WizConditionAdminCheck"));
        assertEquals(null, popup("root", "com.ixvedor.wizard.WizConditionAdminCheck", "evaluate=2"));
    }

    @Test
    public void nmsIntegrationChecksTheRegistered32Feature() throws Exception {
        // Only the V32 feature line satisfies a check here: ToCheck=hpov holds, while ToCheck=SNMP
        // fails even though a V39 line is listed.
        String registry = "-Dwizard.software.registry=" + file(tmp.newFile("software"),
            "FeatureOpenViewIntegrationV32AlliedTelesyn|0|/opt/ATVP", "FeatureSNMPcIntegrationV39AlliedTelesis|0|/opt/EMS");
        String check = "com.ixvedor.wizard.WizConditionNMSIntegrationCheck";
        assertEquals("ov", popup("ov", registry, check, "ToCheck=hpov"));
        assertEquals(null, popup("snmp", registry, check, "ToCheck=SNMP"));
        assertEquals(null, popup("nv", registry, check, "ToCheck=NetView"));
        // evaluate=2 turns the failing ToCheck=NetView case into a shown popup, while an unknown
        // ToCheck value fails.
        assertEquals("not nv", popup("not nv", registry, check, "ToCheck=NetView", "evaluate=2"));
        assertEquals(null, popup("other", registry, check, "ToCheck=WhatsUp"));
    }

    @Test
    public void openViewOnWindowsPublishesItsPathsFromTheRegistry() throws Exception {
        // OV_PATH=C:\OV yields C:\OV as OV_MAIN_PATH and C:\OV\conf for both OID2 files, joined
        // with a backslash.
        String registry = file(tmp.newFile("registry"), "4|Software/Hewlett-Packard/OpenView|OV_PATH|C:\\OV");
        assertEquals("C:\\OV C:\\OV\\conf C:\\OV\\conf", popup("$J(OV_MAIN_PATH) $J(OV_OID2SYM_FILE) $J(OV_OID2TYPE_FILE)",
            WINDOWS, "-Dwizard.win32.registry=" + registry, "com.ixvedor.wizard.WizConditionOVExist"));
        assertEquals(null, popup("ov", WINDOWS, "com.ixvedor.wizard.WizConditionOVExist"));
    }

    /** Makes /opt/OV/bin/ov.envvars.sh for the test, unless the machine has one. */
    static boolean withEnvFile(String... lines) throws Exception {
        File env = new File("/opt/OV/bin/ov.envvars.sh");
        // Checks the directory rather than the file, so a machine with /opt/OV is left untouched
        // and the caller returns early without asserting anything.
        if (new File("/opt/OV").exists())
            return false;
        file(env, lines);
        return true;
    }

    /**
     * Deletes innermost first, because File.delete removes only an empty directory and otherwise
     * returns false without throwing.
     */
    static void removeEnvFile() throws Exception {
        new File("/opt/OV/bin/ov.envvars.sh").delete();
        new File("/opt/OV/bin").delete();
        new File("/opt/OV").delete();
    }

    @Test
    public void openViewElsewherePublishesTheEnvironmentFile() throws Exception {
        // Each value the check publishes is built from one of these assignments: OV_OID2SYM_FILE
        // is OV_CONF plus a slash, OV_SYM_DIR is OV_SYMBOLS plus /C, and OV_GIF_FILE is OV_WWW
        // plus /htdocs/bitmaps/C/connector.
        if (!withEnvFile("# OpenView", "unset OV_TMP; OV_TMP=\"/var/opt/OV/tmp\";", "OV_MAIN_PATH=\"/opt/OV\";", "OV_CONF=\"/etc/opt/OV/share/conf\";",
            "OV_SYMBOLS=\"/etc/opt/OV/share/symbols\";", "OV_WWW=\"/opt/OV/www\";", "export OV_MAIN_PATH"))
            return;
        try {
            assertEquals("/opt/OV /etc/opt/OV/share/conf/ /etc/opt/OV/share/symbols/C /opt/OV/www/htdocs/bitmaps/C/connector",
                popup("$J(OV_MAIN_PATH) $J(OV_OID2SYM_FILE) $J(OV_SYM_DIR) $J(OV_GIF_FILE)", "com.ixvedor.wizard.WizConditionOVExist"));
        } finally {
            removeEnvFile();
        }
        assertEquals(null, popup("ov", "com.ixvedor.wizard.WizConditionOVExist"));
    }

    @Test
    public void openViewRunsWhenOvstatusPrintsMoreThanTwoLines() throws Exception {
        File ov = tmp.newFolder("ov");
        // Three output lines count as running and two do not; OV_MAIN_PATH, passed as a property,
        // locates bin/ovstatus.
        script(new File(ov, "bin/ovstatus"), "echo ovwdb", "echo RUNNING", "echo ovtopmd");
        assertEquals("up", popup("up", "-DOV_MAIN_PATH=" + ov, "com.ixvedor.wizard.WizConditionOVRunning"));
        script(new File(ov, "bin/ovstatus"), "echo ovwdb", "echo RUNNING");
        assertEquals(null, popup("up", "-DOV_MAIN_PATH=" + ov, "com.ixvedor.wizard.WizConditionOVRunning"));
    }

    @Test
    public void openViewOnWindowsRunsItsBatchThroughCmdAndCleansUp() throws Exception {
        File ov = tmp.newFolder("HP OpenView"), path = tmp.newFolder("path");
        new File(ov, "bin").mkdir();
        String registry = file(tmp.newFile("registry"), "4|Software/Hewlett-Packard/OpenView|OV_PATH|" + ov);
        script(new File(path, "ovstatus.exe"), "echo object manager name: ovwdb");
        // WizConditionOVExist runs first and is the only source here of the OV_MAIN_PATH that the
        // previous test passed with -D.
        String[] words = { "PATH=" + path, WINDOWS, "-Dwizard.win32.registry=" + registry,
            "com.ixvedor.wizard.WizConditionOVExist", "com.ixvedor.wizard.WizConditionOVRunning" };
        assertEquals("up", popup("up", words));
        // bin must be empty after the run, so anything the check writes there is removed again.
        assertArrayEquals(new String[0], new File(ov, "bin").list());
        // printf ok prints one line with no newline, and the check then fails.
        script(new File(path, "ovstatus.exe"), "printf ok");
        assertEquals(null, popup("up", words));
    }

    @Test
    public void netViewFromItsServiceKeyAndRunningFromOvstatus() throws Exception {
        File nv = tmp.newFolder("Tivoli NetView");
        // ImagePath ends in the executable and a trailing space; NV_MAIN_PATH is the folder
        // holding that executable, and NV_OID2SYM_FILE is that folder plus \conf.
        String registry = file(tmp.newFile("registry"),
            "4|SYSTEM/ControlSet001/Services/NetView|ImagePath|" + nv + "/nvservice.exe ");
        // Indented lines, a blank line and a second object manager line with no state surround the
        // RUNNING state, and the check must still hold.
        script(new File(nv, "bin/ovstatus"), "echo ' object manager name: ovwdb'", "echo ''",
            "echo ' state:               RUNNING'", "echo Done", "echo 'object manager name: ovwdb'");
        String[] words = { WINDOWS, "-Dwizard.win32.registry=" + registry,
            "com.ixvedor.wizard.WinWizConditionNVExist", "com.ixvedor.wizard.WinWizConditionNVRunning" };
        assertEquals(nv + " " + nv + "\\conf", popup("$J(NV_MAIN_PATH) $J(NV_OID2SYM_FILE)", words));
        script(new File(nv, "bin/ovstatus"), "echo 'object manager name: ovwdb'", "echo 'state:               NOT_RUNNING'");
        assertEquals(null, popup("up", words));
        // The exist check needs both the Windows word and the registry file; either one alone
        // fails.
        assertEquals(null, popup("nv", WINDOWS, "com.ixvedor.wizard.WinWizConditionNVExist"));
        assertEquals(null, popup("nv", "-Dwizard.win32.registry=" + registry, "com.ixvedor.wizard.WinWizConditionNVExist"));
    }

    @Test
    public void snmpcFromWinIniAndRunningWhenItsExecutableIsBusy() throws Exception {
        File windows = tmp.newFolder("windows"), snmpc = tmp.newFolder("snmpc");
        // On this Unix run, windows\win.ini names a single file beside the windows folder. Its
        // [fonts] section has its own Dir line before the product section, so the Dir line must be
        // taken from the right section.
        file(new File(windows + "\\win.ini"), "[fonts]", "Dir=/elsewhere", "[SNMPc Network Manager]", "Version=7", "Dir=" + snmpc);
        file(new File(snmpc, "snmpc32.exe"), "exe");
        // Backslash-joined like win.ini, this is a separate file beside the snmpc folder, not the
        // snmpc32.exe written inside it.
        File exe = new File(snmpc + "\\snmpc32.exe");
        Files.copy(new File("/bin/sleep").toPath(), exe.toPath(), StandardCopyOption.REPLACE_EXISTING);
        exe.setExecutable(true);
        String[] words = { WINDOWS, "-Dwizard.dir.os_main=" + windows,
            "com.ixvedor.wizard.WinWizConditionSNMPcExist", "com.ixvedor.wizard.WinWizConditionSNMPcRunning" };
        assertEquals(null, popup("up", words));
        assertTrue(exe.length() > 1000);
        // Runs the copy for 60 seconds and destroys it in finally, so no process outlives the
        // test.
        Process running = new ProcessBuilder(exe.getPath(), "60").start();
        try {
            assertEquals(snmpc.getPath(), popup("$J(SNMPC_PATH)", words));
        } finally {
            running.destroy();
        }
        assertFalse(new File(snmpc + "\\backup.exe").exists());
        // Deleting the file inside the folder makes the exist check fail.
        new File(snmpc, "snmpc32.exe").delete();
        assertEquals(null, popup("snmpc", WINDOWS, "-Dwizard.dir.os_main=" + windows, "com.ixvedor.wizard.WinWizConditionSNMPcExist"));
    }
}
