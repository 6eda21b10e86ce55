/*
 * Stand-in of the installer framework (not the framework's code): the console form of a panel.
 */
package com.installshield.wizard.console;

import com.installshield.util.TTYDisplay;
import com.installshield.wizard.WizardPanel;

public class DefaultConsoleWizardPanelImpl {
    private WizardPanel panel;

    public void setPanel(WizardPanel panel) {
        this.panel = panel;
    }

    public WizardPanel getPanel() {
        return panel;
    }

    public String resolveString(String text) {
        return panel.resolveString(text);
    }

    protected void consoleInteraction(TTYDisplay ttyDisplay) {
    }

    /** Runs the panel's turn on the console. */
    public void interact() {
        consoleInteraction(new TTYDisplay());
    }
}
