/*
 * Drives the 001_com panels through scripted steps and checks the lines the run prints for fields,
 * buttons, lists, Next enablement and dialogs. Each run gets its steps as one -Ddriver.steps
 * property and its product properties from a temporary tree file. Other inputs are registry files,
 * console input or a temporary home folder, and a popup after the panel shows what the panel
 * published. Expected texts are read from the bundles in Locale.US, and runs that end in cancel
 * are checked for status 1 instead of going through ok.
 */
package com.ixvedor.wizard;

import static com.ixvedor.Run.file;
import static com.ixvedor.wizard.ActionsTest.FRAME;
import static com.ixvedor.wizard.ActionsTest.WINDOWS;
import static com.ixvedor.wizard.ActionsTest.error;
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

/** W1-W4: the panels of 001_com in the stand-in wizard's window, driven by the test driver. */
public class PanelsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static final String CUSTOMER = "com.ixvedor.wizard.WizPanelGetCustomerInfo";
    static final String DESTINATION = "com.installshield.product.wizardbeans.WizPanelDestination";
    static final String FOLDER = "com.ixvedor.wizard.WinWizPanelGetProgramFolder";
    static final String PREVIEW = "com.ixvedor.wizard.WizPanelInstallPreview";
    /**
     * Gives 256 zeros, one past the 255-character limit: LONG.substring(1) is exactly 255
     * characters, and LONG.substring(75) is 181, one past the program folder's 180.
     */
    static final String LONG = String.format("%0256d", 0);

    static String text(String bundle, String key) {
        return ResourceBundle.getBundle(bundle, Locale.US).getString(key);
    }

    /**
     * Joins all steps into one property, separated by newlines; for example steps("dump", "next")
     * gives -Ddriver.steps=dump\nnext.
     */
    static String steps(String... steps) {
        return "-Ddriver.steps=" + String.join("\n", steps);
    }

    /**
     * Returns the popup's two words as an array, which callers split into [0] and [1] because a
     * String... parameter cannot take an array mixed with other words.
     */
    static String[] popup(String message) {
        return new String[] { "com.ixvedor.wizard.WizPopupMessage", "ShowMessage=" + message };
    }

    static Run ok(Run run) {
        assertEquals(run.toString(), 0, run.status);
        return run;
    }

    /**
     * Each expected text must be followed by a newline, so "LIST " matches only an empty list line
     * and "FIELD " only an empty field.
     */
    static void assertOut(Run run, String... lines) {
        for (String line : lines)
            assertTrue(line + " in\n" + run, run.out.contains(line + "\n"));
    }

    /**
     * Splitting with limit -1 keeps trailing empty pieces, so a match at the very end still
     * counts: "a,b," split on "," gives three pieces, hence two commas. Pattern.quote makes the
     * part literal rather than a regex.
     */
    static int count(String text, String part) {
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    /**
     * Lines read name|property|value, with the name left empty for top-level properties such as
     * installLocation.
     */
    String tree(String... lines) throws Exception {
        return "-Dwizard.product.tree=" + file(tmp.newFile(), lines);
    }

    @Test
    public void customerInfoIsPrefilledAndPublishedOnNext() throws Exception {
        String registry = file(tmp.newFile("registry"), "4|SOFTWARE/Microsoft/Windows NT/CurrentVersion|RegisteredOwner|Jane Roe");
        // The first dump shows only the owner prefilled from the registry, with Next off; after
        // field 1 is typed, the second dump shows Next on.
        Run run = ok(Run.wizard(WINDOWS, "-Dwizard.win32.registry=" + registry, steps("dump", "type:1:Example Ltd", "dump", "next"),
            CUSTOMER, popup("$J(REG_OWNER)/$J(REG_ORGANIZATION)")[0], popup("$J(REG_OWNER)/$J(REG_ORGANIZATION)")[1]));
        assertOut(run, "NEXT enabled=false", "TEXT " + text("InstallResource", "captionUserName"), "FIELD Jane Roe",
            "NEXT enabled=true", "DIALOG " + FRAME + ": Jane Roe/Example Ltd");
        // on the console, with nothing in the registry
        assertOut(ok(Run.wizard("-console", CUSTOMER, popup("$J(REG_OWNER)/$J(REG_ORGANIZATION)")[0],
            popup("$J(REG_OWNER)/$J(REG_ORGANIZATION)")[1])), "DIALOG " + FRAME + ": /");
    }

    @Test
    public void customerInfoRefusesMoreThan255CharactersAndBlanksKeepNextOff() throws Exception {
        // The 256-character name is refused outright and the field stays empty, while the
        // 255-character one is taken. Blanks in the company field turn Next off again, so Next
        // shows disabled at the first and third dumps.
        Run run = Run.wizard(steps("type:0:" + LONG, "type:1:Example", "dump", "type:0:" + LONG.substring(1), "dump",
            "type:1:   ", "dump", "cancel"), CUSTOMER);
        assertEquals(run.toString(), 1, run.status);
        assertOut(run, "TEXT Name:\nFIELD \nTEXT Company:\nFIELD Example", "FIELD " + LONG.substring(1), "NEXT enabled=true");
        assertEquals(2, count(run.out, "NEXT enabled=false"));
    }

    @Test
    public void destinationIsStoredCreatedAndAnsweredAsAbsoluteInstallLocation() throws Exception {
        File dest = new File(tmp.getRoot(), "a/AT-View Plus");
        // The destination's parents do not exist yet; with createDirectoryResponse=yes both levels
        // are created, and the absolute path, space included, is published.
        Run run = ok(Run.wizard(tree("|installLocation|/opt/ATVP"), "-Dwizard.value.createDirectoryResponse=yes",
            steps("dump", "type:0:" + dest, "next"), DESTINATION, popup("$P(absoluteInstallLocation)")[0],
            popup("$P(absoluteInstallLocation)")[1]));
        assertOut(run, "FIELD /opt/ATVP", "BUTTON Browse", "TEXT " + text("InstallResource", "destinationDesc"),
            "DIALOG " + FRAME + ": " + dest);
        assertTrue(dest.isDirectory());
    }

    @Test
    public void destinationIsNotCreatedWithoutTheYesResponse() throws Exception {
        File dest = new File(tmp.getRoot(), "a/b");
        // Without the yes response the panel still moves on with status 0 but creates nothing.
        ok(Run.wizard(tree("|installLocation|/opt/ATVP"), steps("type:0:" + dest, "next"), DESTINATION));
        assertFalse(dest.getParentFile().exists());
    }

    @Test
    public void destinationRefusesEachKindOfBadFolderWithItsMessage() throws Exception {
        File file = tmp.newFile("file");
        String title = text("com.installshield.product.i18n.ProductResources", "DestinationPanel.destinationDirectory");
        // The semicolon and the colon each raise the Unix character error under the frame title.
        // Blanks and a path below a plain file raise dialogs titled with the destination caption.
        Run unix = Run.wizard(tree("|installLocation|/opt/ATVP"), steps("type:0:/opt/a;b", "next", "type:0:/opt/a:b", "next",
            "type:0:   ", "next", "type:0:" + file + "/sub", "next", "cancel"), DESTINATION);
        assertEquals(1, unix.status);
        assertOut(unix, "DIALOG " + FRAME + ": " + error("invalidCharactersUnix"),
            "DIALOG " + title + ": " + text("com.installshield.product.i18n.ProductResources", "DestinationPanel.specifyDirectory"),
            "DIALOG " + title + ": The folder " + file + "/sub cannot be written to. Choose another.");
        assertEquals(2, count(unix.out, "DIALOG " + FRAME + ": " + error("invalidCharactersUnix")));

        // Three Windows entries are refused and the existing temporary folder is accepted, so the
        // run ends with 0 and needs no cancel; two of the refusals are invalidDestination.
        Run windows = Run.wizard(WINDOWS, tree("|installLocation|/opt/ATVP"), steps("type:0:C:\\a&b", "next", "type:0:C:dir", "next",
            "type:0:C:\\a:b", "next", "type:0:" + tmp.getRoot(), "next"), DESTINATION);
        assertEquals(windows.toString(), 0, windows.status);
        assertOut(windows, "DIALOG " + FRAME + ": " + error("invalidCharacters"));
        assertEquals(2, count(windows.out, "DIALOG " + FRAME + ": " + error("invalidDestination")));
    }

    @Test
    public void destinationBrowsePicksAFolder() throws Exception {
        // driver.browse supplies the folder the browse dialog returns; the field then shows it,
        // and it is published as the install location.
        Run run = ok(Run.wizard(tree("|installLocation|/opt/ATVP"), "-Ddriver.browse=" + tmp.getRoot(), steps("click:Browse", "dump", "next"),
            DESTINATION, popup("$P(absoluteInstallLocation)")[0], popup("$P(absoluteInstallLocation)")[1]));
        assertOut(run, "BROWSE " + text("com.installshield.wizardx.i18n.WizardXResources", "DirectoryInputComponent.selectDirectory"),
            "FIELD " + tmp.getRoot(), "DIALOG " + FRAME + ": " + tmp.getRoot());
    }

    @Test
    public void destinationOnTheConsoleAsksAgainUntilTheFolderIsGood() throws Exception {
        File dest = new File(tmp.getRoot(), "console");
        // The input carries two answers. The first holds a semicolon and is refused in a dialog
        // titled from displayName; the prompt is asked again, and the second answer is created
        // with the yes response.
        Run run = ok(Run.wizard("-console", tree("|displayName|AT-View Plus 2.2", "|installLocation|/opt/ATVP"),
            "-Dwizard.value.createDirectoryResponse=yes", "</opt/a;b\n" + dest + "\n", DESTINATION));
        assertOut(run, "AT-View Plus 2.2 install location", "AT-View Plus 2.2 Installer: " + error("invalidCharactersUnix"));
        assertTrue(run.out, run.out.contains(text("InstallResource", "destinationDesc") + " [/opt/ATVP] "));
        assertTrue(dest.isDirectory());
    }

    @Test
    public void destinationWritesItsOptionsTemplateAndRecord() throws Exception {
        File template = new File(tmp.getRoot(), "template"), record = new File(tmp.getRoot(), "record");
        String tree = tree("|displayName|AT-View Plus 2.2", "|installLocation|/opt/ATVP");
        ok(Run.wizard("-options-template", template.getPath(), tree, DESTINATION));
        // The template is built from displayName and the panel's description and holds a
        // placeholder, while the record holds the folder actually chosen.
        assertEquals(Arrays.asList("### AT-View Plus 2.2 install location", "#", "# The folder that the product is installed into.",
            "#", "-P installLocation=\"<value>\"", ""), Files.readAllLines(template.toPath()));
        ok(Run.wizard("-options-record", record.getPath(), tree, steps("type:0:" + tmp.getRoot(), "next"), DESTINATION));
        assertTrue(Files.readAllLines(record.toPath()).contains("-P installLocation=\"" + tmp.getRoot() + "\""));
    }

    @Test
    public void backReturnsToTheEarlierPanelAndCancelEndsTheRun() throws Exception {
        // next moves to the destination panel and back returns to the customer panel, whose dump
        // still shows both typed fields.
        Run run = Run.wizard(tree("|installLocation|/opt/ATVP"), steps("type:0:Jane", "type:1:Example", "next", "back", "dump", "cancel"),
            CUSTOMER, DESTINATION);
        assertEquals(1, run.status);
        assertOut(run, "FIELD Jane", "FIELD Example");
    }

    /**
     * Creates the given folders under Start Menu/Programs in a temporary home, adds a plain
     * readme.txt beside them, and points user.home there.
     */
    String home(String... folders) throws Exception {
        for (String folder : folders)
            new File(tmp.getRoot(), "home/Start Menu/Programs/" + folder).mkdirs();
        file(new File(tmp.getRoot(), "home/Start Menu/Programs/readme.txt"), "");
        return "-Duser.home=" + tmp.getRoot() + "/home";
    }

    @Test
    public void programFolderListsStartMenuFoldersAndPublishesTheChoice() throws Exception {
        // The field starts at the product's name, and select:0 picks the first listed folder,
        // which is then published as APP_FOLDER.
        Run run = ok(Run.wizard(WINDOWS, home("Accessories"), steps("dump", "select:0", "next"),
            FOLDER, popup("$J(APP_FOLDER)")[0], popup("$J(APP_FOLDER)")[1]));
        assertOut(run, "FIELD AT-View Plus", "LIST Accessories", "TEXT " + text("InstallResource", "existingFolder"),
            "DIALOG " + FRAME + ": Accessories");
        // elsewhere, with no Start Menu folder under $D(os_main)
        assertOut(ok(Run.wizard("-Dwizard.dir.os_main=" + tmp.getRoot(), steps("dump", "next"), FOLDER, popup("$J(APP_FOLDER)")[0],
            popup("$J(APP_FOLDER)")[1])), "LIST ", "DIALOG " + FRAME + ": AT-View Plus");
    }

    @Test
    public void programFolderRefusesListedCharactersAndMoreThan180() throws Exception {
        // A 181-character entry is refused, leaving the field empty and Next off, and a period is
        // refused on next. With only a file under Programs no LIST line appears, and the texts
        // stay English even though user.language is zh.
        Run run = Run.wizard(WINDOWS, home(), "-Duser.language=zh", steps("dump", "type:0:" + LONG.substring(75), "dump",
            "type:0:My.Folder", "next", "cancel"), FOLDER);
        assertEquals(1, run.status);
        assertFalse(run.out, run.out.contains("LIST"));
        assertOut(run, "NEXT enabled=false", "TEXT Program Folder: \nFIELD ", "DIALOG AT-View Plus 2.2 Installer: " + error("invalidProgramFolder"));
    }

    @Test
    public void previewSummarizesTheTreeAndPublishesTheLocation() throws Exception {
        // Active application and documentation are named together as one feature, followed by the
        // active integration, while the inactive integration is left out; ATV_LOCATION takes
        // installLocation.
        Run run = ok(Run.wizard(WINDOWS, "-DAPP_FOLDER=AT-View Plus", tree("|installLocation|/opt/ATVP",
            "ATVAppReference_swimProduct|active|true", "ATVAppReference_swimProduct|displayName|ATVP Application",
            "ATVDocReference_docuProduct|active|true", "OpenViewReference_ATHPOV|active|true",
            "OpenViewReference_OVFeature|displayName|OpenView Integration", "NetViewReference_ATNetView|active|false",
            "NetViewReference_NVFeature|displayName|NetView Integration"), steps("dump", "next"),
            PREVIEW, popup("$J(ATV_LOCATION)")[0], popup("$J(ATV_LOCATION)")[1]));
        assertTrue(run.out, run.out.matches("(?s).*HTML .*" + text("InstallResource", "summaryStart") + ".*/opt/ATVP.*Program Folder:"
            + ".*AT-View Plus<br>.*Features:.*ATVP Application with Documentation<br>OpenView Integration<br> </body>.*"));
        assertFalse(run.out, run.out.contains("NetView Integration"));
        assertOut(run, "DIALOG " + FRAME + ": /opt/ATVP");
    }

    @Test
    public void previewNamesOneProductOrNoneAndTakesTheOtherProductsFolder() throws Exception {
        String registry = "-Dwizard.win32.registry=" + file(tmp.newFile("registry"),
            "4|Software/IxveDor/AT-View Plus Documentation|Folder|Docs Folder");
        // With the application only, the folder comes from the registry's Folder value instead of
        // APP_FOLDER. With documentation only, APP_FOLDER is kept, and an inactive application
        // lists no features.
        String[] trees = { tree("ATVAppReference_swimProduct|active|true", "ATVAppReference_swimProduct|displayName|ATVP Application"),
            tree("ATVDocReference_docuProduct|active|true", "ATVDocReference_featureATViewDocumentation|displayName|ATVP Docs"),
            tree("ATVAppReference_swimProduct|active|false") };
        String[] expected = { ".*Docs Folder.*Features:<br>ATVP Application<br> </body>.*",
            ".*Program Folder:<br>Default<br>.*Features:<br>ATVP Docs<br> </body>.*", ".*Features:<br> </body>.*" };
        for (int i = 0; i < trees.length; i++) {
            Run run = ok(Run.wizard(WINDOWS, registry, "-DAPP_FOLDER=Default", trees[i], steps("dump", "next"), PREVIEW));
            assertTrue(run.out, run.out.matches("(?s)" + expected[i]));
        }
    }
}
