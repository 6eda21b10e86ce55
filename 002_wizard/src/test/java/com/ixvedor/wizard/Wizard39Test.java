/*
 * Runs the 3.9 actions, conditions and panels the same way ConditionsTest and PanelsTest do,
 * reusing their popup, steps and assertOut helpers with registry and tree files built in temporary
 * folders. Actions that stop the update are checked by appending a popup that says goes on: its
 * absence, together with status 0 and the expected dialog, shows the action ended the run.
 * Expected messages come from ErrorResource in Locale.US. Two runs read product-tree.txt from the
 * working directory.
 */
package com.ixvedor.wizard;

import static com.ixvedor.Run.file;
import static com.ixvedor.wizard.ConditionsTest.popup;
import static com.ixvedor.wizard.PanelsTest.assertOut;
import static com.ixvedor.wizard.PanelsTest.steps;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixvedor.Run;

import java.io.File;
import java.util.Locale;
import java.util.ResourceBundle;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A11-A16, C9-C11, W5-W7 and T2: the 3.9 beans and texts of 002_wizard over 001_com's beans. */
public class Wizard39Test {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static final String FRAME = "AlliedView-EMS 3.9.1 Installer";
    static final String[] GOES_ON = { "com.ixvedor.wizard.WizPopupMessage", "ShowMessage=goes on" };

    static String error(String key) {
        return ResourceBundle.getBundle("ErrorResource", Locale.US).getString(key);
    }

    String registry(String... lines) throws Exception {
        return "-Dwizard.software.registry=" + file(tmp.newFile(), lines);
    }

    /**
     * Status 0, the dialog and no goes on together mean the action showed its message and then
     * ended the run without an error status.
     */
    static void assertDialogThenExit(Run run, String title, String message) {
        assertEquals(run.toString(), 0, run.status);
        assertOut(run, "DIALOG " + title + ": " + message);
        assertFalse(run.out, run.out.contains("goes on"));
    }

    /**
     * Joins two word arrays in order, so that {A} and {B, C} become {A, B, C} and a fixed tail
     * such as GOES_ON can follow the action.
     */
    static Run wizard(String[] words, String... more) throws Exception {
        String[] all = new String[words.length + more.length];
        System.arraycopy(words, 0, all, 0, words.length);
        System.arraycopy(more, 0, all, words.length, more.length);
        return Run.wizard(all);
    }

    @Test
    public void withoutTheBaseApplicationOrDocumentationTheUpdateStops() throws Exception {
        assertDialogThenExit(wizard(new String[] { "com.ixvedor.wizard.WizActionChkAVEMSExist" }, GOES_ON),
            FRAME, error("baseDoesNotExist"));
        // With only the documentation product registered the run goes on, and the popup is then
        // titled with the 2.2 frame, not FRAME.
        Run doc = wizard(new String[] { registry("ProductAlliedViewEMSDocumentationV39AlliedTelesis|0|/opt/EMS"),
            "com.ixvedor.wizard.WizActionChkAVEMSExist" }, GOES_ON);
        assertOut(doc, "DIALOG AT-View Plus 2.2 Installer: goes on");
    }

    @Test
    public void productTypeFollowsTheFirstRegisteredComponentsInItsOrder() throws Exception {
        String[][] cases = {
            { "FALSE", "ComponentSNMPcAlliedViewEMSApplicationV39AlliedTelesis", "ComponentWinAlliedViewEMSDocumentationV39AlliedTelesis" },
            { "TRUE", "ComponentHPUXAlliedViewEMSDocumentationV39AlliedTelesis", "ComponentSNMPcAlliedViewEMSDocumentationV39AlliedTelesis" },
            { "FALSE", "ComponentHPUXAlliedView-EMSApplicationV39IxveDor" },
            { "FALSE", "ComponentSolAlliedViewEMSApplicationV39AlliedTelesis" } };
        // The first entry of each case is the expected FOR_SNMPC value; the rest become registry
        // lines in the same order, each ending in |0|/opt/EMS.
        for (String[] c : cases) {
            String[] lines = new String[c.length - 1];
            for (int i = 1; i < c.length; i++)
                lines[i - 1] = c[i] + "|0|/opt/EMS";
            assertEquals(c[0], popup("$J(FOR_SNMPC)", registry(lines), "com.ixvedor.wizard.WizActionChkProductType"));
        }
        assertDialogThenExit(wizard(new String[] { "com.ixvedor.wizard.WizActionChkProductType" }, GOES_ON),
            FRAME, error("unknownProduct"));
    }

    @Test
    public void runningProgramsAndNotAdminShowTheir39DialogsAndExitWithZero() throws Exception {
        // Each pair gives the middle of a WizActionDisp...Running class name and its message key;
        // every such action shows its message and ends with status 0.
        String[][] cases = { { "NetView", "msgNetViewRunning" }, { "OpenView", "msgOvRunning" }, { "Snmpc", "msgSnmpcRunning" },
            { "WhatsUp", "msgWhatsUpRunning" } };
        for (String[] c : cases)
            assertDialogThenExit(wizard(new String[] { "com.ixvedor.wizard.WizActionDisp" + c[0] + "Running" }, GOES_ON),
                FRAME, error(c[1]));
        assertDialogThenExit(wizard(new String[] { "com.ixvedor.wizard.WizActionDispNotAdmin" }, GOES_ON), FRAME, error("msgMustBeAdmin"));
    }

    @Test
    public void refreshDestinationSetsTheSuiteOnlyUnderTheProductFolder() throws Exception {
        // A relative File resolves against the working directory, so product-tree.txt must be
        // present there.
        String tree = "-Dwizard.product.tree=" + new File("product-tree.txt").getAbsolutePath();
        // Destination=/srv/EMS moves only the NMS suite, and the _SNMPc variant reads
        // currentDestination and moves only the other suite, leaving its counterpart at
        // /opt/AlliedView-EMS.
        assertEquals("/srv/EMS /opt/AlliedView-EMS", popup("$P(ATVPwithNMSsuite.installLocation) $P(ATVPwithSNMPCsuite.installLocation)",
            tree, "com.ixvedor.wizard.WizActionRefreshDestination", "Destination=/srv/EMS"));
        assertEquals("/opt/AlliedView-EMS /srv/EMS", popup("$P(ATVPwithNMSsuite.installLocation) $P(ATVPwithSNMPCsuite.installLocation)",
            tree, "-DcurrentDestination=/srv/EMS", "com.ixvedor.wizard.WizActionRefreshDestination_SNMPc"));
        // When the product's own installLocation is another folder, the destination is not applied
        // and the suite keeps its value.
        String other = "-Dwizard.product.tree=" + file(tmp.newFile(), "|installLocation|/opt/AlliedView-EMS-3.9",
            "ATVPwithNMSsuite|installLocation|/opt/AlliedView-EMS");
        assertEquals("/opt/AlliedView-EMS", popup("$P(ATVPwithNMSsuite.installLocation)",
            other, "com.ixvedor.wizard.WizActionRefreshDestination", "Destination=/srv/EMS"));
    }

    @Test
    public void unsetUserIniDeletesItUnderTheNewest39Instance() throws Exception {
        // The ini is named after the current user and sits under ems/swimview, the folder the
        // registry lines point at.
        File ini = new File(tmp.getRoot(), "ems/swimview/" + System.getProperty("user.name") + ".ini");
        file(ini, "[option]");
        String v22 = registry("FeatureATViewPlusApplicationV22AlliedTelesyn|0|" + tmp.getRoot() + "/ems");
        // A V22 registration does not lead to deletion, so the file survives.
        assertEquals(0, Run.wizard(v22, "com.ixvedor.wizard.WizActionUnSetUserIni").status);
        assertTrue(ini.exists());
        // Of the two V39 lines, the one with 2 points at ems and the one with 1 at old. Deleting
        // the ini under ems shows that the line with 2 is taken as the newest instance.
        String v39 = registry("FeatureAlliedViewEMSApplicationV39AlliedTelesis|2|" + tmp.getRoot() + "/ems",
            "FeatureAlliedViewEMSApplicationV39AlliedTelesis|1|" + tmp.getRoot() + "/old");
        assertEquals(0, Run.wizard(v39, "com.ixvedor.wizard.WizActionUnSetUserIni").status);
        assertFalse(ini.exists());
    }

    @Test
    public void installedCheckAnswersEachToCheckValue() throws Exception {
        String app = "ProductAlliedViewEMSApplicationV39AlliedTelesis|0|/opt/EMS";
        String snmpc = "ComponentSNMPcAlliedViewEMSDocumentationV39AlliedTelesis|0|/opt/EMS";
        String registry = registry(app, snmpc);
        // App, Any and the component value hold for this registry, while Doc, Both, Full and
        // lowercase app fail, so ToCheck matching here is case-sensitive.
        String[] holds = { "App", "Any", "SNMPc" }, fails = { "Doc", "Both", "Full", "app" };
        for (String toCheck : holds)
            assertEquals(toCheck, popup(toCheck, registry, "com.ixvedor.wizard.WizConditionAVEMSInstalledCheck", "ToCheck=" + toCheck));
        for (String toCheck : fails)
            assertEquals(toCheck, null, popup(toCheck, registry, "com.ixvedor.wizard.WizConditionAVEMSInstalledCheck", "ToCheck=" + toCheck));
        assertEquals("not both", popup("not both", registry, "com.ixvedor.wizard.WizConditionAVEMSInstalledCheck", "ToCheck=Both",
            "evaluate=2"));
    }

    @Test
    public void nmsIntegrationChecksThe39Features() throws Exception {
        String registry = registry("FeatureWhatsUpIntegrationV39AlliedTelesis|0|/opt/EMS", "FeatureNetViewIntegrationV39AlliedTelesis|0|/opt/EMS",
            "FeatureOpenViewIntegrationV32AlliedTelesyn|0|/opt/ATVP");
        // Lowercase netview holds, unlike lowercase app in the installed check, and HPOV fails
        // even though the V32 line that satisfied hpov in ConditionsTest is present.
        String[] holds = { "WhatsUp", "netview" }, fails = { "SNMPc", "HPOV", "SNMP" };
        for (String toCheck : holds)
            assertEquals(toCheck, popup(toCheck, registry, "com.ixvedor.wizard.WizConditionNMSIntegrationCheck", "ToCheck=" + toCheck));
        for (String toCheck : fails)
            assertEquals(toCheck, null, popup(toCheck, registry, "com.ixvedor.wizard.WizConditionNMSIntegrationCheck", "ToCheck=" + toCheck));
    }

    @Test
    public void openViewExistPublishesThePaths() throws Exception {
        String registry = "-Dwizard.win32.registry=" + file(tmp.newFile(), "4|Software/Hewlett-Packard/OpenView|OV_PATH|D:\\OpenView");
        // Uses an explicit Windows os name instead of the WINDOWS word; OV_OID2TYPE_FILE is the
        // registry path plus \conf.
        assertEquals("D:\\OpenView D:\\OpenView\\conf", popup("$J(OV_MAIN_PATH) $J(OV_OID2TYPE_FILE)", "-Dwizard.os.name=Windows 2000",
            registry, "com.ixvedor.wizard.WizConditionOVExist"));
        assertEquals(null, popup("ov", "-Dwizard.os.name=Windows 2000", "com.ixvedor.wizard.WizConditionOVExist"));
        // OV_ICON_DIR is expected to be the OV_BITMAPS value plus /C.
        if (!ConditionsTest.withEnvFile("unset OV_TMP; OV_TMP=\"/var/opt/OV/tmp\";", "OV_MAIN_PATH=\"/opt/OV\";",
            "OV_BITMAPS=\"/etc/opt/OV/share/bitmaps\";"))
            return;
        try {
            assertEquals("/opt/OV /etc/opt/OV/share/bitmaps/C", popup("$J(OV_MAIN_PATH) $J(OV_ICON_DIR)", "com.ixvedor.wizard.WizConditionOVExist"));
        } finally {
            ConditionsTest.removeEnvFile();
        }
    }

    @Test
    public void customerInfoStopsTypingAt255AndKeepsNextOffWhileAFieldIsBlank() throws Exception {
        // A 254-character owner leaves room for one more character, so keys:0:abc adds only a and
        // drops b and c, whereas PanelsTest's type step refuses an over-long value outright.
        String owner = String.format("%0254d", 0);
        // The organization's value is empty, so the first dump shows Next off, and blanks typed
        // later turn it off again, giving the two counted.
        String registry = "-Dwizard.win32.registry=" + file(tmp.newFile(), "4|SOFTWARE/Microsoft/Windows NT/CurrentVersion|RegisteredOwner|" + owner,
            "4|SOFTWARE/Microsoft/Windows NT/CurrentVersion|RegisteredOrganization|");
        Run run = Run.wizard(registry, steps("dump", "keys:0:abc", "keys:1:example", "dump", "type:1:  ", "dump", "type:1:Ex", "next"),
            "com.ixvedor.wizard.WizPanelGetCustomerInfo", "com.ixvedor.wizard.WizPopupMessage", "ShowMessage=$J(REG_OWNER)|$J(REG_ORGANIZATION)");
        assertEquals(run.toString(), 0, run.status);
        assertOut(run, "NEXT enabled=false", "FIELD " + owner + "a" + "\nTEXT " + ResourceBundle.getBundle("InstallResource", Locale.US)
            .getString("captionCompany") + "\nFIELD example", "NEXT enabled=true", "DIALOG AT-View Plus 2.2 Installer: " + owner + "a|Ex");
        assertEquals(2, PanelsTest.count(run.out, "NEXT enabled=false"));
        // on the console, with nothing in the registry
        assertEquals("|", popup("$J(REG_OWNER)|$J(REG_ORGANIZATION)", "-console", "com.ixvedor.wizard.WizPanelGetCustomerInfo"));
    }

    @Test
    public void previewListsThe39FeaturesWithWhatsUp() throws Exception {
        String tree = "-Dwizard.product.tree=" + new File("product-tree.txt").getAbsolutePath();
        Run run = Run.wizard(tree, "-Dwizard.os.name=Windows XP", "-DAPP_FOLDER=AlliedView-EMS", steps("dump", "next"),
            "com.ixvedor.wizard.WizPanelInstallPreview");
        assertEquals(run.toString(), 0, run.status);
        // The features line names application and documentation as one entry, followed by the
        // integration from product-tree.txt.
        assertTrue(run.out, run.out.matches("(?s).*HTML .*/opt/AlliedView-EMS<br>.*AlliedView-EMS<br>.*Features:<br>"
            + "AlliedView-EMS Application with Documentation<br>WhatsUp Gold Integration<br> </body>.*"));
    }

    @Test
    public void summariesShowTheClosingTexts() throws Exception {
        Run run = Run.wizard(steps("dump", "next", "dump", "next"), "com.ixvedor.wizard.WizPanelInstallSummary",
            "com.ixvedor.wizard.WizPanelUninstallSummary");
        assertEquals(run.toString(), 0, run.status);
        ResourceBundle texts = ResourceBundle.getBundle("InstallResource", Locale.US);
        assertTrue(run.out, run.out.contains(texts.getString("summaryPostInstall")));
        // The uninstall text is compared with each whitespace run collapsed to one space and the
        // ends trimmed, so "a\n  b " becomes "a b".
        assertTrue(run.out, run.out.contains(texts.getString("summaryPostUninstall").replaceAll("\\s+", " ").trim()));
    }

    @Test
    public void theTextsAreThisPartsInEveryLocale() throws Exception {
        // Both languages with country TW must show FRAME and the US msgMustBeAdmin text and exit
        // with 0, whereas TextsTest expects zh_TW texts from the 2.2 bundles.
        for (String language : new String[] { "en", "zh" })
            assertDialogThenExit(Run.wizard("-Duser.language=" + language, "-Duser.country=TW", "com.ixvedor.wizard.WizActionDispNotAdmin"),
                FRAME, error("msgMustBeAdmin"));
    }
}
