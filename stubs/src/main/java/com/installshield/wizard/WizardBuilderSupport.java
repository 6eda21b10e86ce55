/*
 * Stand-in of the installer framework (not the framework's code): what a bean's build sees in the
 * wizard's build pass.
 */
package com.installshield.wizard;

import com.installshield.wizard.service.WizardServices;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

public class WizardBuilderSupport {
    final Set<String> services = new LinkedHashSet<String>();
    boolean canceled;

    public void putRequiredService(String name) {
        services.add(name);
    }

    public void putClass(String className) throws IOException {
        try {
            Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IOException("class not found: " + className);
        }
    }

    public void logEvent(Object source, String type, Object message) {
        WizardServices.log(source, type, message);
    }

    public void setBuildCanceled(boolean canceled) {
        this.canceled = canceled;
    }
}
