/*
 * Stand-in of the installer framework (not the framework's code): the wizard's user interface.
 */
package com.installshield.wizard;

public interface WizardUI {
}
