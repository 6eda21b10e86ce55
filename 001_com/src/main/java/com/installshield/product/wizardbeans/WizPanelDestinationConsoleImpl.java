/*
 * Asks on the console for the install destination: it prints a localized title naming the product,
 * prompts with the panel's current destination as the default, and stores the answer on the panel.
 */
package com.installshield.product.wizardbeans;

import com.installshield.util.LocalizedStringResolver;
import com.installshield.util.MnemonicString;
import com.installshield.util.TTYDisplay;
import com.installshield.wizard.console.DefaultConsoleWizardPanelImpl;

public class WizPanelDestinationConsoleImpl
    extends DefaultConsoleWizardPanelImpl {
    

    protected void consoleInteraction(TTYDisplay ttyDisplay) {
        WizPanelDestination wpd = (WizPanelDestination)getPanel();
        String dest = wpd.getDestination();

        // A blank or whitespace-only destination falls back to "/" as the offered default.
        if(dest.trim().length() == 0)
            dest = "/";

        // Print the options template title and the prompt text
        String prodName = (String) resolveString("$P(displayName)");
        ttyDisplay.printLine( LocalizedStringResolver.resolve(
            "com.installshield.product.i18n.ProductResources",
            "DestinationPanel.ote1Title",
            new String[] { prodName } ) );
        ttyDisplay.printLine();
        ttyDisplay.printLine( LocalizedStringResolver.resolve(
            "com.installshield.product.i18n.ProductResources",
            "DestinationPanel.consolePrompt") + "." );
        ttyDisplay.printLine();

        // Mnemonic markers are stripped from the caption before it is shown as plain prompt text.
        dest = ttyDisplay.prompt(
            MnemonicString.stripMn(resolveString(wpd.getDestinationCaption())),
            dest );

        // The entered text is stored as given, with no trimming at this point.
        wpd.setDestination(dest);
    }
}
