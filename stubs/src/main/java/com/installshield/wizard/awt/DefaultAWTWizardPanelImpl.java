/*
 * Stand-in of the installer framework (not the framework's code): the window form of a panel,
 * shown by the wizard in place of the panel's own content.
 */
package com.installshield.wizard.awt;

import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardPanel;

import java.awt.Container;
import java.awt.Panel;

public class DefaultAWTWizardPanelImpl extends Panel {
    private WizardPanel panel;

    public void setPanel(WizardPanel panel) {
        this.panel = panel;
    }

    public WizardPanel getPanel() {
        return panel;
    }

    public Container getContentPane() {
        return this;
    }

    public String resolveString(String text) {
        return panel.resolveString(text);
    }

    public void initialize(WizardBeanEvent event) {
    }

    public void entering(WizardBeanEvent event) {
    }

    public void propertyChanged(String propertyName) {
    }
}
