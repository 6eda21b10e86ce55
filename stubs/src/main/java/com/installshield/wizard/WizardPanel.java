/*
 * Stand-in of the installer framework (not the framework's code): a bean that the wizard shows,
 * in its window or on the console.
 */
package com.installshield.wizard;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Panel;

public class WizardPanel extends WizardBean {
    private final Container contentPane = new Panel(new BorderLayout());
    private String description = "";

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public Container getContentPane() {
        return contentPane;
    }

    protected void initialize() {
    }

    protected void createUI(WizardBeanEvent event) {
    }

    public boolean entered(WizardBeanEvent event) {
        return true;
    }

    public boolean queryExit(WizardBeanEvent event) {
        return true;
    }

    public void exited(WizardBeanEvent event) {
    }

    public void consoleInteraction(WizardBeanEvent event) {
    }

    public OptionsTemplateEntry[] getOptionsTemplateEntries(int optionsType) {
        return new OptionsTemplateEntry[0];
    }
}
