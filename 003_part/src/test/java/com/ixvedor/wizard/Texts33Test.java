/*
 * Runs WizActionDispNotAdmin under two English and two Chinese locales and checks each run for a
 * dialog with the 3.3 installer title and the root msgMustBeAdmin text.
 */
package com.ixvedor.wizard;

import static com.ixvedor.wizard.ActionsTest.assertDialog;

import com.ixvedor.Run;

import java.util.Locale;
import java.util.ResourceBundle;
import org.junit.Test;

/** T3: 001_com's beans with 003_part's texts show the 3.3 texts, in English locales too. */
public class Texts33Test {
    @Test
    public void theCommonBeansShowThe33TextsInEveryLocale() throws Exception {
        // Locale.ROOT loads the base ErrorResource bundle, so one expected text serves all four
        // locales.
        String message = ResourceBundle.getBundle("ErrorResource", Locale.ROOT).getString("msgMustBeAdmin");
        String[][] locales = { { "en", "US" }, { "en", "GB" }, { "zh", "TW" }, { "zh", "CN" } };
        // Each pair is passed as -Duser.language and -Duser.country settings to Run.wizard.
        for (String[] locale : locales)
            assertDialog(Run.wizard("-Duser.language=" + locale[0], "-Duser.country=" + locale[1],
                "com.ixvedor.wizard.WizActionDispNotAdmin"), 1, "AlliedView-EMS 3.3 Installer", message);
    }
}
