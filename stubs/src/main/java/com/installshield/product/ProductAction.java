/*
 * Stand-in of the installer framework (not the framework's code): a bean that the wizard installs,
 * or uninstalls with -uninstall.
 */
package com.installshield.product;

import com.installshield.wizard.WizardBean;

public class ProductAction extends WizardBean {
    public void build(ProductBuilderSupport support) {
    }

    public void install(ProductActionSupport support) throws ProductException {
    }

    public void uninstall(ProductActionSupport support) throws ProductException {
    }
}
