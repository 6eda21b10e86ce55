/*
 * Checks which bundle class each locale resolves to and that the zh_TW error bundle matches the
 * root bundle for a shared key. It then runs the not-admin action in zh_TW and expects that
 * locale's title and message.
 */
package com.ixvedor.wizard;

import static com.ixvedor.wizard.ActionsTest.assertDialog;
import static org.junit.Assert.assertEquals;

import com.ixvedor.Run;

import java.util.Locale;
import java.util.ResourceBundle;
import org.junit.Test;

/** T1: the 2.2 texts answer in the user's locale, and the base bundle for what a locale lacks. */
public class TextsTest {
    @Test
    public void eachLocaleTakesItsOwnBundleAndTheBaseForWhatItLacks() throws Exception {
        assertEquals("InstallResource_en", ResourceBundle.getBundle("InstallResource", Locale.UK).getClass().getName());
        assertEquals("InstallResource_zh", ResourceBundle.getBundle("InstallResource", Locale.CHINA).getClass().getName());
        ResourceBundle taiwan = ResourceBundle.getBundle("ErrorResource", Locale.TAIWAN);
        assertEquals("ErrorResource_zh_TW", taiwan.getClass().getName());
        // Equal values for this key show that the zh_TW lookup resolves it to the root bundle's
        // text.
        assertEquals(ResourceBundle.getBundle("ErrorResource", Locale.ROOT).getString("inputRigthNum"), taiwan.getString("inputRigthNum"));
        assertDialog(Run.wizard("-Duser.language=zh", "-Duser.country=TW", "com.ixvedor.wizard.WizActionDispNotAdmin"),
            1, ResourceBundle.getBundle("InstallResource", Locale.TAIWAN).getString("frameName"),
            taiwan.getString("msgMustBeAdmin"));
    }
}
