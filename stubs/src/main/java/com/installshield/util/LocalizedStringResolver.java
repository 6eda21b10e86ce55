/*
 * Stand-in of the installer framework (not the framework's code): a text of a resource bundle
 * in the default locale, with its {0}... arguments filled in.
 */
package com.installshield.util;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class LocalizedStringResolver {
    public static String resolve(String bundle, String key) {
        return resolve(bundle, key, new String[0]);
    }

    public static String resolve(String bundle, String key, String[] args) {
        String text = ResourceBundle.getBundle(bundle).getString(key);
        return args.length == 0 ? text : MessageFormat.format(text, (Object[]) args);
    }
}
