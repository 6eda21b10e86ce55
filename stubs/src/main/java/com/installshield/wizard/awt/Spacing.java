/*
 * Stand-in of the installer framework (not the framework's code).
 */
package com.installshield.wizard.awt;

import java.awt.Component;
import javax.swing.Box;

public class Spacing {
    public static Component createVerticalSpacing(int height) {
        return Box.createVerticalStrut(height);
    }
}
