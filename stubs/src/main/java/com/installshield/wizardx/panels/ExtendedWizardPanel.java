/*
 * Stand-in of the installer framework (not the framework's code): the panel base the beans extend.
 */
package com.installshield.wizardx.panels;

import com.installshield.wizard.WizardPanel;

public class ExtendedWizardPanel extends WizardPanel {
    /** What an options template offers in place of a value for the user to fill in. */
    public String getOptionsFileTemplateValueStr() {
        return "\"<value>\"";
    }
}
