/*
 * Stand-in of the installer framework (not the framework's code): the wizard window, one panel at
 * a time with Back, Next and Cancel.
 */
package com.installshield.wizard.awt;

import com.installshield.wizard.WizardUI;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class AWTWizardUI extends Frame implements WizardUI, ActionListener {
    public static final String BACK = "Back", NEXT = "Next", CANCEL = "Cancel";
    private final Label description = new Label();
    private final Panel center = new Panel(new BorderLayout());
    private final Button back = new Button(BACK), next = new Button(NEXT), cancel = new Button(CANCEL);
    private final BlockingQueue<String> choices = new LinkedBlockingQueue<String>();

    public AWTWizardUI(String title) {
        super(title);
        Panel buttons = new Panel(new FlowLayout(FlowLayout.RIGHT));
        for (Button button : new Button[] { back, next, cancel }) {
            button.addActionListener(this);
            buttons.add(button);
        }
        add(description, BorderLayout.NORTH);
        add(center, BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
        setSize(640, 480);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                choices.add(CANCEL);
            }
        });
    }

    public AWTWizardUI getNavigationController() {
        return this;
    }

    public Button next() {
        return next;
    }

    public Frame getFrame() {
        return this;
    }

    /** Shows a panel's content; call on the event thread. */
    public void showPanel(Component content, String text, boolean canGoBack) {
        choices.clear();
        center.removeAll();
        center.add(content, BorderLayout.CENTER);
        description.setText(text);
        back.setEnabled(canGoBack);
        validate();
        setVisible(true);
    }

    public void actionPerformed(ActionEvent e) {
        choices.add(((Button) e.getSource()).getLabel());
    }

    /** Waits for Back, Next or Cancel. */
    public String awaitChoice() throws InterruptedException {
        return choices.take();
    }
}
