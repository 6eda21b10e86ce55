/*
 * Stand-in of the installer framework (not the framework's code).
 */
package com.installshield.util;

public class StringUtils {
    /** True for null, an empty string or one of white space only. */
    public static boolean isWhitespace(String text) {
        return text == null || text.trim().length() == 0;
    }
}
