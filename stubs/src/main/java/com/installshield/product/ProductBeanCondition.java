/*
 * Stand-in of the installer framework (not the framework's code): a condition on the product
 * action after it.
 */
package com.installshield.product;

import com.installshield.wizard.WizardBeanCondition;

public abstract class ProductBeanCondition extends WizardBeanCondition {
}
