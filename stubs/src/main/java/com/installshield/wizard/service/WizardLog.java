/*
 * Stand-in of the installer framework (not the framework's code): the wizard's log settings; the
 * log itself is standard error (WizardServices.logEvent).
 */
package com.installshield.wizard.service;

public class WizardLog {
    public boolean isLogOutputEnabled() {
        return !"off".equals(System.getProperty("wizard.log"));
    }

    public boolean getLogExceptionStackTraces() {
        return Boolean.getBoolean("wizard.log.stackTraces");
    }
}
