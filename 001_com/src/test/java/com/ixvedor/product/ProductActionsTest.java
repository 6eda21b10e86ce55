/*
 * Each test builds fixture files in a temporary folder, runs one or more product actions in
 * console mode in a child JVM through Run, and then checks the files. Many tests then repeat the
 * run with -uninstall and check that the files are restored. Beans are named in order, each
 * followed by its own name=value words. On a host whose separator is "/", paths spelled with
 * backslashes name single files under the temporary folder.
 */
package com.ixvedor.product;

import static com.ixvedor.Run.file;
import static com.ixvedor.Run.script;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixvedor.Run;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** P1-P10: the product actions install and uninstall through the stand-in wizard. */
public class ProductActionsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Passed to the child so that the actions that run only on Windows take their Windows path.
     */
    private static final String WINDOWS = "-Dwizard.os.name=Windows XP";

    private static List<String> lines(String path) throws Exception {
        return Files.readAllLines(new File(path).toPath());
    }

    /**
     * Fails unless the child exits with status 0, and shows the child's output as the message.
     */
    private static Run run(String... words) throws Exception {
        Run run = Run.wizard(words);
        assertEquals(run.toString(), 0, run.status);
        return run;
    }

    /**
     * ("-console", X) runs the install, then ("-uninstall", "-console", X); only the uninstall run
     * is returned.
     */
    private static Run both(String... words) throws Exception {
        run(words);
        String[] uninstall = new String[words.length + 1];
        uninstall[0] = "-uninstall";
        System.arraycopy(words, 0, uninstall, 1, words.length);
        return run(uninstall);
    }

    @Test
    public void swimmerIniHoldsTheKeysOnlyWhenBothAreGiven() throws Exception {
        // The tree line gives the product an install location, so swimmer.ini is written in the
        // temporary root.
        String tree = file(tmp.newFile("tree"), "swimProduct|installLocation|" + tmp.getRoot());
        String ini = tmp.getRoot() + "/swimmer.ini";
        // With both key and authentication given, the file holds the comment header with the date
        // and all three keys; uninstalling deletes the file.
        run("-console", "-Dwizard.product.tree=" + tree, "-DSVDate=2026-12-17", "-DSVAppId=app7",
            "-DSVKey1=K-1", "-DSVAuth1=A-1", "CreateSwimmerIni");
        assertEquals(Arrays.asList("#", "#2026-12-17", "AppId=app7", "SerialNumber=K-1", "AuthenticationKey=A-1"), lines(ini));
        run("-console", "-Dwizard.product.tree=" + tree, "-uninstall", "CreateSwimmerIni");
        assertFalse(new File(ini).exists());

        // With only the key given, the date line is bare, AppId is empty and no key lines are
        // written.
        run("-console", "-Dwizard.product.tree=" + tree, "-DSVKey1=K-1", "CreateSwimmerIni");
        assertEquals(Arrays.asList("#", "#", "AppId="), lines(ini));
    }

    @Test
    public void deleteFileNormalizesOrResolvesTheDirectory() throws Exception {
        File plain = tmp.newFile("plain.txt"), resolved = tmp.newFile("resolved.txt"), kept = tmp.newFile("kept.txt");
        // Two deletes in one run: the first directory has trailing slashes that must still
        // resolve, and the second is $J(DIR), resolved from the -DDIR setting.
        run("-console", "-DDIR=" + tmp.getRoot(),
            "com.ixvedor.product.ProdActionDeleteFile", "directory=" + tmp.getRoot() + "//", "fileName=plain.txt",
            "com.ixvedor.product.ProdActionDeleteFile", "directory=$J(DIR)", "fileName=resolved.txt");
        assertFalse(plain.exists());
        assertFalse(resolved.exists());
        assertTrue(kept.exists());
    }

    @Test
    public void openViewOidFilesGetTheMarkedBlockAndLoseOnlyIt() throws Exception {
        String conf = tmp.newFolder("conf") + "/";
        file(new File(conf + "oid_to_sym"), "1.3.6:Router", "# Allied Telesis Start", "kept:Old", "# Allied Telesis End");
        file(new File(conf + "oid_to_type"), "1.3.6:Type");
        file(new File(conf + "ATV_oid_to_sym"), "# Allied Telesis Start", "1.3.6.1.4.1.207:Switch", "# Allied Telesis End");
        file(new File(conf + "ATV_oid_to_type"), "# Allied Telesis Start", "1.3.6.1.4.1.207:Type", "# Allied Telesis End");
        // The install appends the new block even though a marked block already exists, backs up
        // oid_to_type as oid_to_type.ATP and deletes the ATV_ source file.
        run("-console", "-DOV_OID2SYM_FILE=" + conf, "com.ixvedor.product.ProdActionOVUpOID");
        assertEquals(Arrays.asList("1.3.6:Router", "# Allied Telesis Start", "kept:Old", "# Allied Telesis End",
            "# Allied Telesis Start", "1.3.6.1.4.1.207:Switch", "# Allied Telesis End"), lines(conf + "oid_to_sym"));
        assertEquals(Arrays.asList("1.3.6:Type"), lines(conf + "oid_to_type.ATP"));
        assertFalse(new File(conf + "ATV_oid_to_sym").exists());
        // The earlier block, the one present before the install, is the one removed, so the
        // appended block survives.
        run("-console", "-uninstall", "-DOV_OID2SYM_FILE=" + conf, "com.ixvedor.product.ProdActionOVUpOID");
        // the first marked block goes, and only it
        assertEquals(Arrays.asList("1.3.6:Router", "# Allied Telesis Start", "1.3.6.1.4.1.207:Switch", "# Allied Telesis End"),
            lines(conf + "oid_to_sym"));
        assertEquals(Arrays.asList("1.3.6:Type"), lines(conf + "oid_to_type"));
        assertFalse(new File(conf + "oid_to_sym.ATP").exists());
    }

    @Test
    public void netViewOidFilesAreMergedAndRestored() throws Exception {
        String nv = tmp.getRoot() + "/nv";
        file(new File(nv + "\\c\\oid_to_sym"), "1.3.6:Router");
        file(new File(nv + "\\oid_to_type"), "1.3.6:Type");
        file(new File(nv + "\\c\\ATV_oid_to_sym"), "# Allied Telesis Start", "1.3.6.1.4.1.207:Switch", "# Allied Telesis End");
        file(new File(nv + "\\ATV_oid_to_type"), "# Allied Telesis Start", "1.3.6.1.4.1.207:Type", "# Allied Telesis End");
        // The install appends the marked block to c\oid_to_sym and keeps the original lines in
        // oid_to_sym.ATP.
        run("-console", WINDOWS, "-DNV_OID2SYM_FILE=" + nv, "com.ixvedor.product.WinProdActionNVUpOID");
        assertEquals(Arrays.asList("1.3.6:Router", "# Allied Telesis Start", "1.3.6.1.4.1.207:Switch", "# Allied Telesis End"),
            lines(nv + "\\c\\oid_to_sym"));
        assertEquals(Arrays.asList("1.3.6:Router"), lines(nv + "\\c\\oid_to_sym.ATP"));
        // The uninstall restores oid_to_sym from its backup, leaves oid_to_type unchanged and
        // removes the type backup.
        run("-console", "-uninstall", WINDOWS, "-DNV_OID2SYM_FILE=" + nv, "com.ixvedor.product.WinProdActionNVUpOID");
        assertEquals(Arrays.asList("1.3.6:Router"), lines(nv + "\\c\\oid_to_sym"));
        assertEquals(Arrays.asList("1.3.6:Type"), lines(nv + "\\oid_to_type"));
        assertFalse(new File(nv + "\\oid_to_type.ATP").exists());
    }

    @Test
    public void netViewMibsLoadThroughCmdAndUnloadInListOrder() throws Exception {
        // The folder name has a space in it, so the tool's path must reach the script whole.
        String nv = tmp.getRoot() + "/Net View", calls = tmp.getRoot() + "/calls";
        // more output than a pipe holds
        script(new File(nv + "/bin/loadmibv2"), "echo \"$@\" >> " + calls, "seq 100000");
        file(new File(nv + "/snmp_mibs/MibList"), "# ours", "at-a.mib", "at-b.mib");
        file(new File(nv + "/snmp_mibs/MibList.nv"), "at-b.mib");
        // The install loads each MibList entry except the "#" line, in list order; the uninstall
        // unloads only at-b.mib, the one entry listed in MibList.nv.
        Run run = both("-console", WINDOWS, "-DNV_MAIN_PATH=" + nv, "com.ixvedor.product.WinProdActionNVUpMIB");
        String mibs = nv + "/snmp_mibs/";
        assertEquals(Arrays.asList("-load " + mibs + "at-a.mib", "-load " + mibs + "at-b.mib", "-unload " + mibs + "at-b.mib"),
            lines(calls));
        // The uninstall run reports each unload on standard output.
        assertTrue(run.out, run.out.contains("Unloading " + mibs + "at-b.mib"));
    }

    @Test
    public void autoicoGetsSwimKickLinesAndGivesTheOriginalBack() throws Exception {
        String mibfiles = tmp.getRoot() + "/snmpc\\mibfiles\\";
        List<String> original = Arrays.asList("var0\tzero.ico", "var1\tone.ico");
        file(new File(mibfiles + "AUTOICO.TXT"), original.toArray(new String[0]));
        file(new File(mibfiles + "ATPICO.TXT"), "var1=1.3.6.1.4.1.207", "var9=1.3.6.1.4.1.207.9");
        String snmpc = "-DSNMPC_PATH=" + tmp.getRoot() + "/snmpc";
        // Each var=oid line of ATPICO.TXT becomes a tab-separated line ending in the launcher
        // name. An existing entry for the same var is kept after the new line, commented out with
        // "--", and a new var is added at the end.
        run("-console", WINDOWS, snmpc, "com.ixvedor.product.WinProdActionSNMPcUpAutoico");
        assertEquals(Arrays.asList("var0\tzero.ico", "var1\t1.3.6.1.4.1.207\tSwimKick.exe", "--var1\tone.ico",
            "var9\t1.3.6.1.4.1.207.9\tSwimKick.exe"), lines(mibfiles + "AUTOICO.TXT"));
        // The backup holds the untouched original, the source file is consumed, and the uninstall
        // copies the backup back and deletes it.
        assertEquals(original, lines(mibfiles + "AUTOICO.ATP"));
        assertFalse(new File(mibfiles + "ATPICO.TXT").exists());
        run("-console", "-uninstall", WINDOWS, snmpc, "com.ixvedor.product.WinProdActionSNMPcUpAutoico");
        assertEquals(original, lines(mibfiles + "AUTOICO.TXT"));
        assertFalse(new File(mibfiles + "AUTOICO.ATP").exists());
    }

    @Test
    public void namesGainOnlyMissingMibsAndLoseThemAgain() throws Exception {
        String mibfiles = tmp.getRoot() + "/snmpc\\mibfiles\\";
        file(new File(mibfiles + "NAMES.TXT"), "rfc1213.mib", "at-switch.mib");
        file(new File(mibfiles + "MIBORDER.TXT"), "at-switch.mib", "at-router.mib");
        for (String name : new String[] { "mib.dat", "mib.idx", "mib.trp", "at-router.mib" })
            file(new File(mibfiles + name), "x");
        String snmpc = "-DSNMPC_PATH=" + tmp.getRoot() + "/snmpc";
        // Only the MIBORDER entry missing from NAMES.TXT (at-router.mib) is appended; it is
        // recorded in ATPORDER.TXT, the old list is saved as NAMES.ATP, and mib.dat is deleted.
        run("-console", WINDOWS, snmpc, "com.ixvedor.product.WinProdActionSNMPcUpNames");
        assertEquals(Arrays.asList("rfc1213.mib", "at-switch.mib", "at-router.mib"), lines(mibfiles + "NAMES.TXT"));
        assertEquals(Arrays.asList("at-router.mib"), lines(mibfiles + "ATPORDER.TXT"));
        assertEquals(Arrays.asList("rfc1213.mib", "at-switch.mib"), lines(mibfiles + "NAMES.ATP"));
        assertFalse(new File(mibfiles + "mib.dat").exists());
        // The uninstall restores NAMES.TXT and deletes the added mib file, both bookkeeping files,
        // the backup and MIBORDER.TXT.
        run("-console", "-uninstall", WINDOWS, snmpc, "com.ixvedor.product.WinProdActionSNMPcUpNames");
        assertEquals(Arrays.asList("rfc1213.mib", "at-switch.mib"), lines(mibfiles + "NAMES.TXT"));
        for (String name : new String[] { "at-router.mib", "ATPORDER.TXT", "NAMES.ATP", "MIBORDER.TXT" })
            assertFalse(name, new File(mibfiles + name).exists());
    }

    @Test
    public void whatsUpMenuItemAndSqlAreFilledFromTheirTemplates() throws Exception {
        String wu = tmp.getRoot() + "/wu";
        file(new File(wu + "\\DB Scripts\\DeviceMenuItem_AT_Back.txt"), "EMSPATH\\bin\\swim.exe EMSPATH");
        file(new File(wu + "\\DB Scripts\\Upgrade Scripts\\alliedview_install_back.sql"), "insert 'WHATSUPPATH\\x';");
        // EMSPATH in the menu template is replaced by ATV_LOCATION and WHATSUPPATH in the SQL
        // template by the main path. Each result is written under the template's name with "_Back"
        // or "_back" removed.
        run("-console", WINDOWS, "-DWhatsUp_MAIN_PATH=" + wu, "-DATV_LOCATION=C:\\ATV",
            "com.ixvedor.product.WinProdActionWhatsUpMenuItem");
        assertEquals(Arrays.asList("C:\\ATV\\bin\\swim.exe C:\\ATV"), lines(wu + "\\DB Scripts\\DeviceMenuItem_AT.txt"));
        assertEquals(Arrays.asList("insert '" + wu + "\\x';"), lines(wu + "\\DB Scripts\\Upgrade Scripts\\alliedview_install.sql"));
    }

    @Test
    public void whatsUpMibsAreAppendedOnceAndRestoredFromTheBackup() throws Exception {
        String wu = tmp.getRoot() + "/wu";
        file(new File(wu + "\\mib.txt"), "rfc1213.mib", "at-switch.mib");
        file(new File(wu + "\\atpmib.txt"), "at-switch.mib", "at-router.mib");
        file(new File(wu + "\\Data\\Mibs\\at-router.mib"), "x");
        String path = "-DWhatsUp_MAIN_PATH=" + wu;
        // Only at-router.mib, which mib.txt lacks, is appended; the previous list is saved as
        // mib.atp.
        run("-console", WINDOWS, path, "com.ixvedor.product.WinProdActionWhatsUpMibs");
        assertEquals(Arrays.asList("rfc1213.mib", "at-switch.mib", "at-router.mib"), lines(wu + "\\mib.txt"));
        assertEquals(Arrays.asList("rfc1213.mib", "at-switch.mib"), lines(wu + "\\mib.atp"));
        // The uninstall restores mib.txt and deletes the backup, the source list and the copied
        // mib file.
        run("-console", "-uninstall", WINDOWS, path, "com.ixvedor.product.WinProdActionWhatsUpMibs");
        assertEquals(Arrays.asList("rfc1213.mib", "at-switch.mib"), lines(wu + "\\mib.txt"));
        for (String name : new String[] { "\\mib.atp", "\\atpmib.txt", "\\Data\\Mibs\\at-router.mib" })
            assertFalse(name, new File(wu + name).exists());
    }

    @Test
    public void snmpcConditionGatesTheProductActionAfterIt() throws Exception {
        for (String forSnmpc : new String[] { "Yes", "No" }) {
            File target = tmp.newFile("target" + forSnmpc);
            // The wizard action records ForSnmpc, and the condition placed after it decides
            // whether the following delete runs.
            run("-console", "com.ixvedor.wizard.WinWizActionForSNMPc", "ForSnmpc=" + forSnmpc,
                "com.ixvedor.product.WinProdConditionForSNMPc",
                "com.ixvedor.product.ProdActionDeleteFile", "directory=" + tmp.getRoot(), "fileName=" + target.getName());
            // Yes deletes the target and No leaves it: the target exists only when the value is
            // No.
            assertEquals(forSnmpc.equals("No"), target.exists());
        }
    }

    @Test
    public void aMissingInputFileIsLoggedAndTheInstallGoesOn() throws Exception {
        File after = tmp.newFile("after.txt");
        // The OID action's folder does not exist, yet the run still exits 0 and the following
        // delete still runs.
        Run run = run("-console", "-DOV_OID2SYM_FILE=" + tmp.getRoot() + "/none/", "com.ixvedor.product.ProdActionOVUpOID",
            "com.ixvedor.product.ProdActionDeleteFile", "directory=" + tmp.getRoot(), "fileName=after.txt");
        // The failure is reported on standard error as an ERROR line naming the action class.
        assertTrue(run.err, run.err.contains("ERROR com.ixvedor.product.ProdActionOVUpOID"));
        assertFalse(after.exists());
    }
}
