/*
 * Runs the wizard in this JVM while two daemon threads drive its windows. One thread polls every
 * 200 ms for showing dialogs and answers file choosers and option panes on the event thread,
 * printing a BROWSE or DIALOG line for the parent to read. The other thread waits a second before
 * each step, looks up the showing wizard frame and performs the step on the event thread, except
 * for robot typing. Components are found by a depth-first walk of the container tree, so step
 * indexes and "first found" follow that walk's order.
 */
package com.ixvedor;

import com.installshield.wizard.Wizard;
import com.installshield.wizard.awt.AWTWizardUI;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.List;
import java.awt.Robot;
import java.awt.TextArea;
import java.awt.TextComponent;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.text.JTextComponent;

/**
 * Child-JVM main for the tests: answers every dialog (printing "DIALOG title: message"), plays the
 * steps of the setting driver.steps (a line each) on the wizard window, then runs the wizard.
 * Steps: type:N:text, keys:N:text (typed by the robot), select:N, click:label, next, back,
 * cancel, dump.
 */
public class Driver {
    /**
     * Both threads start before Wizard.main, so a dialog raised while the wizard starts up is
     * answered as well; being daemons, they never keep the JVM alive by themselves.
     */
    public static void main(String[] args) throws Exception {
        daemon(new Runnable() {
            public void run() {
                answerDialogs();
            }
        });
        daemon(new Runnable() {
            public void run() {
                playSteps(System.getProperty("driver.steps", ""));
            }
        });
        Wizard.main(args);
    }

    private static void daemon(Runnable work) {
        Thread thread = new Thread(work);
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Never returns. A dialog that is still showing on the next pass is handed to answer again,
     * and the answered set makes that call a no-op.
     */
    private static void answerDialogs() {
        while (true) {
            pause(200);
            for (final Window window : Window.getWindows())
                if (window instanceof Dialog && window.isShowing())
                    onEdt(new Runnable() {
                        public void run() {
                            answer((Dialog) window);
                        }
                    });
        }
    }

    /**
     * Compares by identity, so each dialog object is answered at most once even while it stays
     * showing across several 200 ms passes; it is only touched on the event thread.
     */
    private static final Set<Dialog> answered = Collections.newSetFromMap(new IdentityHashMap<Dialog, Boolean>());

    private static void answer(Dialog dialog) {
        JFileChooser chooser = find(dialog, JFileChooser.class);
        JOptionPane pane = find(dialog, JOptionPane.class);
        // The short-circuit matters: a dialog with neither component is not added to the set, so
        // it is checked again on later passes in case its content appears late.
        if ((chooser == null && pane == null) || !answered.add(dialog))
            return;
        if (chooser != null) {
            System.out.println("BROWSE " + dialog.getTitle());
            chooser.setSelectedFile(new File(System.getProperty("driver.browse")));
            chooser.approveSelection();
        } else {
            System.out.println("DIALOG " + dialog.getTitle() + ": " + pane.getMessage());
            // Flushed before the click, since the click can let the wizard end and the parent
            // reads this line from the captured output.
            System.out.flush();
            // Presses the first JButton in walk order, which for a plain message pane is its only
            // button.
            find(dialog, JButton.class).doClick();
        }
    }

    private static void playSteps(String steps) {
        // Steps are newline-separated and blank lines are skipped; the one-second pause gives the
        // previous step's panel time to appear.
        for (String step : steps.split("\n")) {
            if (step.length() == 0)
                continue;
            pause(1000);
            // The limit of 3 keeps colons in the text: "type:0:a:b" splits into "type", "0" and
            // "a:b".
            final String[] parts = step.split(":", 3);
            final AWTWizardUI ui = frame();
            // Robot typing runs on this thread because Robot.waitForIdle throws when called on the
            // event dispatch thread.
            if (parts[0].equals("keys")) {
                type((Component) fields(ui).get(Integer.parseInt(parts[1])), parts[2]);
                continue;
            }
            onEdt(new Runnable() {
                public void run() {
                    act(ui, parts);
                }
            });
        }
    }

    private static void act(AWTWizardUI ui, String[] step) {
        String kind = step[0];
        if (kind.equals("type")) {
            // N counts the fields in the same order that dump prints its FIELD lines, covering
            // both AWT and Swing text fields.
            Object field = fields(ui).get(Integer.parseInt(step[1]));
            if (field instanceof TextComponent)
                ((TextComponent) field).setText(step[2]);
            else
                ((JTextComponent) field).setText(step[2]);
        } else if (kind.equals("select")) {
            List list = find(ui, List.class);
            list.select(Integer.parseInt(step[1]));
            // List.select on its own does not notify item listeners, so the ItemEvent is
            // dispatched by hand to make the panel react.
            list.dispatchEvent(new ItemEvent(list, ItemEvent.ITEM_STATE_CHANGED, Integer.valueOf(step[1]), ItemEvent.SELECTED));
        } else if (kind.equals("dump"))
            dump(ui);
        else {
            // Every kind except click becomes a capitalized label: "next" gives "Next", "back"
            // gives "Back" and "cancel" gives "Cancel".
            String label = kind.equals("click") ? step[1] : kind.substring(0, 1).toUpperCase() + kind.substring(1);
            // The first button whose trimmed label matches wins. Because this runs inside onEdt,
            // the "no button" exception is printed as a stack trace and the later steps still run.
            for (Button button : all(ui, Button.class))
                if (button.getLabel().trim().equals(label)) {
                    if (!button.isEnabled())
                        System.out.println("DISABLED " + label);
                    else
                        button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, label));
                    return;
                }
            throw new IllegalStateException("no button " + label);
        }
    }

    private static void dump(AWTWizardUI ui) {
        // The text-type checks below are ordered so that TextArea and JEditorPane are caught
        // before their general supertypes and print as TEXT and HTML, not as FIELD.
        System.out.println("NEXT enabled=" + ui.next().isEnabled());
        for (Component c : all(ui, Component.class)) {
            if (c instanceof java.awt.Label)
                System.out.println("LABEL " + ((java.awt.Label) c).getText());
            else if (c instanceof TextArea)
                System.out.println("TEXT " + ((TextArea) c).getText());
            else if (c instanceof TextComponent)
                System.out.println("FIELD " + ((TextComponent) c).getText());
            else if (c instanceof JEditorPane)
                System.out.println("HTML " + ((JEditorPane) c).getText().replaceAll("\\s+", " "));
            else if (c instanceof JTextComponent)
                System.out.println("FIELD " + ((JTextComponent) c).getText());
            else if (c instanceof List)
                System.out.println("LIST " + String.join("|", ((List) c).getItems()));
            else if (c instanceof Button)
                System.out.println("BUTTON " + ((Button) c).getLabel().trim());
        }
        System.out.flush();
    }

    /** The editable fields of the shown panel, in order. */
    private static java.util.List<Object> fields(AWTWizardUI ui) {
        java.util.List<Object> fields = new ArrayList<Object>();
        for (Component c : all(ui, Component.class))
            if ((c instanceof TextComponent && !(c instanceof TextArea)) || (c instanceof JTextComponent && !(c instanceof JEditorPane)))
                fields.add(c);
        return fields;
    }

    private static void type(Component field, String text) {
        try {
            field.requestFocus();
            if (field instanceof TextComponent)
                ((TextComponent) field).setCaretPosition(Integer.MAX_VALUE);
            // Gives focus time to arrive before the robot sends keys, which go to whatever
            // component holds focus.
            pause(300);
            Robot robot = new Robot();
            robot.setAutoDelay(5);
            for (char c : text.toCharArray()) {
                // Each character is sent as a single press and release of its extended key code,
                // with no modifier keys.
                int code = KeyEvent.getExtendedKeyCodeForChar(c);
                robot.keyPress(code);
                robot.keyRelease(code);
            }
            robot.waitForIdle();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static AWTWizardUI frame() {
        // Tries up to 100 times, pausing 100 ms after each empty pass, so it waits about ten
        // seconds for a showing wizard frame.
        for (int i = 0; i < 100; i++, pause(100))
            for (Frame frame : Frame.getFrames())
                if (frame instanceof AWTWizardUI && frame.isShowing())
                    return (AWTWizardUI) frame;
        throw new IllegalStateException("no wizard window");
    }

    private static <T> T find(Container root, Class<T> type) {
        java.util.List<T> found = all(root, type);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Pre-order walk that excludes the root itself: a matching container is listed before its own
     * children, and the walk recurses into every container, matched or not.
     */
    private static <T> java.util.List<T> all(Container root, Class<T> type) {
        java.util.List<T> found = new ArrayList<T>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c))
                found.add(type.cast(c));
            if (c instanceof Container)
                found.addAll(all((Container) c, type));
        }
        return found;
    }

    private static void onEdt(Runnable work) {
        try {
            // An exception thrown by the work arrives wrapped and is only printed, so one failing
            // step or answer does not stop the calling thread.
            EventQueue.invokeAndWait(work);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Turns an interruption into an unchecked exception, which ends the thread that was
            // paused.
            throw new IllegalStateException(e);
        }
    }
}
