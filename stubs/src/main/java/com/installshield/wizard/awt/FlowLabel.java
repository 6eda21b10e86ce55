/*
 * Stand-in of the installer framework (not the framework's code): a read-only text that wraps.
 */
package com.installshield.wizard.awt;

import java.awt.Dimension;
import java.awt.TextArea;

public class FlowLabel extends TextArea {
    private static final int COLUMNS = 60;

    public FlowLabel() {
        this("");
    }

    public FlowLabel(String text) {
        super(text, 1, COLUMNS, SCROLLBARS_NONE);
        setEditable(false);
        setFocusable(false);
    }

    public Dimension getPreferredSize() {
        int rows = 0;
        for (String line : getText().split("\n", -1))
            rows += line.length() / COLUMNS + 1;
        return getPreferredSize(rows, COLUMNS);
    }
}
