/*
 * Stand-in of the installer framework (not the framework's code): lays out components one under
 * another; vertical fills share the height left over.
 */
package com.installshield.wizard.awt;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

public class ColumnLayout implements LayoutManager2 {
    private final int gap;
    private final Map<Component, ColumnConstraints> constraints = new HashMap<Component, ColumnConstraints>();

    public ColumnLayout() {
        this(0);
    }

    public ColumnLayout(int gap) {
        this.gap = gap;
    }

    private ColumnConstraints of(Component c) {
        ColumnConstraints cc = constraints.get(c);
        return cc != null ? cc : new ColumnConstraints(ColumnConstraints.LEFT, ColumnConstraints.NONE);
    }

    public void addLayoutComponent(Component c, Object cc) {
        if (cc instanceof ColumnConstraints)
            constraints.put(c, (ColumnConstraints) cc);
    }

    public void addLayoutComponent(String name, Component c) {
    }

    public void removeLayoutComponent(Component c) {
        constraints.remove(c);
    }

    public Dimension preferredLayoutSize(Container parent) {
        Insets in = parent.getInsets();
        Dimension size = new Dimension(0, 0);
        for (Component c : parent.getComponents()) {
            Dimension d = c.getPreferredSize();
            size.width = Math.max(size.width, d.width);
            size.height += d.height + (size.height > 0 ? gap : 0);
        }
        return new Dimension(size.width + in.left + in.right, size.height + in.top + in.bottom);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    public Dimension maximumLayoutSize(Container parent) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public void layoutContainer(Container parent) {
        Insets in = parent.getInsets();
        int width = parent.getWidth() - in.left - in.right;
        int extra = parent.getHeight() - preferredLayoutSize(parent).height, fillers = 0;
        for (Component c : parent.getComponents())
            if (of(c).fill >= ColumnConstraints.VERTICAL)
                fillers++;
        int y = in.top;
        for (Component c : parent.getComponents()) {
            ColumnConstraints cc = of(c);
            Dimension d = c.getPreferredSize();
            int w = cc.fill == ColumnConstraints.HORIZONTAL || cc.fill == ColumnConstraints.BOTH ? width : Math.min(d.width, width);
            int h = d.height + (cc.fill >= ColumnConstraints.VERTICAL && extra > 0 ? extra / fillers : 0);
            int x = in.left + (cc.align == ColumnConstraints.RIGHT ? width - w : cc.align == ColumnConstraints.CENTER ? (width - w) / 2 : 0);
            c.setBounds(x, y, w, h);
            y += h + gap;
        }
    }

    public float getLayoutAlignmentX(Container target) {
        return 0;
    }

    public float getLayoutAlignmentY(Container target) {
        return 0;
    }

    public void invalidateLayout(Container target) {
    }
}
