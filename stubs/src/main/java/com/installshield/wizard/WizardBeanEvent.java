/*
 * Stand-in of the installer framework (not the framework's code): the event handed to a bean.
 */
package com.installshield.wizard;

public class WizardBeanEvent {
    private final WizardUI ui;

    public WizardBeanEvent(WizardUI ui) {
        this.ui = ui;
    }

    public WizardUI getUserInterface() {
        return ui;
    }
}
