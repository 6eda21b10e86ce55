/*
 * Stand-in of the installer framework (not the framework's code): a product action's build pass.
 */
package com.installshield.product;

import com.installshield.wizard.WizardBuilderSupport;

public class ProductBuilderSupport extends WizardBuilderSupport {
}
