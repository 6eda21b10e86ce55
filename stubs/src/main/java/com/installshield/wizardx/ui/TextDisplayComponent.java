/*
 * Stand-in of the installer framework (not the framework's code): shows a text, as HTML with
 * display type 1.
 */
package com.installshield.wizardx.ui;

import java.awt.BorderLayout;
import java.awt.Panel;
import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

public class TextDisplayComponent extends Panel {
    private final boolean editable;
    private String text;
    private int displayType;
    private boolean showBorder;
    private JEditorPane pane;

    public TextDisplayComponent(String text, boolean editable) {
        super(new BorderLayout());
        this.text = text;
        this.editable = editable;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
    }

    public void createComponentUI() {
        pane = new JEditorPane(displayType == 1 ? "text/html" : "text/plain", text);
        pane.setEditable(editable);
        JScrollPane scroll = new JScrollPane(pane);
        if (!showBorder)
            scroll.setBorder(BorderFactory.createEmptyBorder());
        add(scroll, BorderLayout.CENTER);
    }

    public void setText(String text) {
        this.text = text;
        if (pane != null)
            pane.setText(text);
    }
}
