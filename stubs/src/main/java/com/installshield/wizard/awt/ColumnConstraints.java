/*
 * Stand-in of the installer framework (not the framework's code): where a component sits in a
 * ColumnLayout row.
 */
package com.installshield.wizard.awt;

public class ColumnConstraints {
    public static final int LEFT = 1, CENTER = 2, RIGHT = 3;
    public static final int NONE = 1, HORIZONTAL = 2, VERTICAL = 3, BOTH = 4;
    final int align;
    final int fill;

    public ColumnConstraints(int align, int fill) {
        this.align = align;
        this.fill = fill;
    }

    public static ColumnConstraints createHorizontalFill() {
        return new ColumnConstraints(LEFT, HORIZONTAL);
    }

    public static ColumnConstraints createRightAlign() {
        return new ColumnConstraints(RIGHT, NONE);
    }
}
