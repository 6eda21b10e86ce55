/*
 * Stand-in of the installer framework (not the framework's code): a condition attached to the bean
 * after it on the wizard's command line; evaluate 1 asks for true, 2 for false.
 */
package com.installshield.wizard;

public abstract class WizardBeanCondition {
    private int evaluate = 1;
    WizardBean bean;

    public int getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(int evaluate) {
        this.evaluate = evaluate;
    }

    public WizardBean getWizardBean() {
        return bean;
    }

    public void logEvent(Object source, String type, Object message) {
        bean.logEvent(source, type, message);
    }

    public void build(WizardBuilderSupport support) {
    }

    public abstract String defaultName();

    public abstract String describe();

    protected abstract boolean evaluateTrueCondition();

    boolean holds() {
        return evaluateTrueCondition() == (evaluate == 1);
    }
}
