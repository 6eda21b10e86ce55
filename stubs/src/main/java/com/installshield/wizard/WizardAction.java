/*
 * Stand-in of the installer framework (not the framework's code): a bean that the wizard runs with
 * execute when its turn comes.
 */
package com.installshield.wizard;

public class WizardAction extends WizardBean {
}
