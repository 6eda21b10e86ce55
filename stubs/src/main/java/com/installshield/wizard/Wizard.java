/*
 * Stand-in of the installer framework's wizard runtime (not the framework's code): runs one
 * installer made of the beans named on its command line.
 *
 *   Wizard [-console] [-uninstall] [-options-template FILE | -options-record FILE]
 *          Bean [name=value ...] [Bean [name=value ...]] ...
 *
 * A condition applies to the bean after it. First every bean and condition builds; then, in
 * order, actions execute, panels show (through <Panel>AWTImpl or <Panel>ConsoleImpl when there
 * is one) and product actions install, or uninstall with -uninstall. Exit status 0 at the end,
 * 1 on Cancel or a canceled build. The setting wizard.os.name becomes os.name once the window
 * toolkit (with -console too, when there is a display) and the process launcher are up, before
 * the first bean is made.
 */
package com.installshield.wizard;

import com.installshield.product.ProductAction;
import com.installshield.product.ProductActionSupport;
import com.installshield.product.ProductBuilderSupport;
import com.installshield.wizard.awt.AWTWizardUI;
import com.installshield.wizard.awt.DefaultAWTWizardPanelImpl;
import com.installshield.wizard.console.DefaultConsoleWizardPanelImpl;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.WizardLog;
import com.installshield.wizard.service.WizardServices;

import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class Wizard {
    private final WizardServices services = new WizardServices();
    private final WizardLog wizardLog = new WizardLog();
    private final List<WizardBean> beans = new ArrayList<WizardBean>();
    private final Map<WizardBean, List<WizardBeanCondition>> conditions = new HashMap<WizardBean, List<WizardBeanCondition>>();
    private final Map<WizardPanel, Object> impls = new HashMap<WizardPanel, Object>();
    private AWTWizardUI ui;
    private WizardBeanEvent event;

    public WizardServices getServices() {
        return services;
    }

    public WizardUI getUI() {
        return ui;
    }

    public WizardLog getWizardLog() {
        return wizardLog;
    }

    public static void main(String[] args) throws Exception {
        boolean console = false, uninstall = false;
        String template = null, record = null;
        int i = 0;
        for (; i < args.length && args[i].startsWith("-"); i++) {
            if (args[i].equals("-console"))
                console = true;
            else if (args[i].equals("-uninstall"))
                uninstall = true;
            else if (args[i].equals("-options-template"))
                template = args[++i];
            else if (args[i].equals("-options-record"))
                record = args[++i];
            else
                throw new IllegalArgumentException("unknown option " + args[i]);
        }
        Wizard wizard = new Wizard();
        if (!console)
            wizard.ui = new AWTWizardUI(wizard.services.resolveString("$P(displayName)"));
        else if (!GraphicsEnvironment.isHeadless())
            Toolkit.getDefaultToolkit(); // the beans' own dialogs need it under -console too
        wizard.services.setFrame(wizard.ui, console);
        wizard.event = new WizardBeanEvent(wizard.ui);
        // the process launcher, like the toolkit, reads os.name once, when it starts
        Class.forName("java.lang.ProcessImpl");
        if (System.getProperty("wizard.os.name") != null)
            System.setProperty("os.name", System.getProperty("wizard.os.name"));
        wizard.create(args, i);
        wizard.build();
        if (template != null)
            wizard.writeOptions(template, 1);
        else {
            wizard.run(console, uninstall);
            if (record != null)
                wizard.writeOptions(record, 2);
        }
        System.exit(0);
    }

    /** Makes the beans and conditions and sets their properties. */
    private void create(String[] args, int i) throws Exception {
        List<WizardBeanCondition> pending = new ArrayList<WizardBeanCondition>();
        while (i < args.length) {
            Object bean = Class.forName(args[i++]).newInstance();
            for (; i < args.length && args[i].indexOf('=') > 0; i++)
                setProperty(bean, args[i].substring(0, args[i].indexOf('=')), args[i].substring(args[i].indexOf('=') + 1));
            if (bean instanceof WizardBeanCondition)
                pending.add((WizardBeanCondition) bean);
            else {
                WizardBean wizardBean = (WizardBean) bean;
                wizardBean.wizard = this;
                for (WizardBeanCondition condition : pending)
                    condition.bean = wizardBean;
                conditions.put(wizardBean, pending);
                pending = new ArrayList<WizardBeanCondition>();
                beans.add(wizardBean);
            }
        }
    }

    private static void setProperty(Object bean, String name, String value) throws Exception {
        for (PropertyDescriptor property : Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors())
            if (property.getName().equals(Introspector.decapitalize(name)) && property.getWriteMethod() != null) {
                Class<?> type = property.getPropertyType();
                property.getWriteMethod().invoke(bean, type == int.class ? Integer.valueOf(value)
                    : type == boolean.class ? Boolean.valueOf(value) : value);
                return;
            }
        throw new IllegalArgumentException(bean.getClass().getName() + " has no property " + name);
    }

    private void build() {
        ProductBuilderSupport support = new ProductBuilderSupport();
        for (WizardBean bean : beans) {
            if (bean instanceof ProductAction)
                ((ProductAction) bean).build(support);
            else
                bean.build(support);
            for (WizardBeanCondition condition : conditions.get(bean))
                condition.build(support);
        }
        for (String name : ((WizardBuilderSupport) support).services)
            try {
                services.getService(name);
            } catch (ServiceException e) {
                WizardServices.log(this, "WARNING", "a bean requires " + name + ", which this host lacks");
            }
        if (((WizardBuilderSupport) support).canceled) {
            WizardServices.log(this, "ERROR", "build canceled");
            System.exit(1);
        }
    }

    private void run(boolean console, boolean uninstall) throws Exception {
        ProductActionSupport support = new ProductActionSupport();
        List<Integer> shown = new ArrayList<Integer>();
        for (int k = 0; k < beans.size(); k++) {
            WizardBean bean = beans.get(k);
            boolean holds = true;
            for (WizardBeanCondition condition : conditions.get(bean))
                holds = holds && condition.holds();
            if (!holds)
                continue;
            if (bean instanceof WizardPanel) {
                String choice = console ? consolePanel((WizardPanel) bean) : showPanel((WizardPanel) bean, !shown.isEmpty());
                if (choice.equals(AWTWizardUI.CANCEL))
                    System.exit(1);
                if (choice.equals(AWTWizardUI.BACK))
                    k = shown.remove(shown.size() - 1) - 1;
                else
                    shown.add(k);
            } else if (bean instanceof ProductAction) {
                if (uninstall)
                    ((ProductAction) bean).uninstall(support);
                else
                    ((ProductAction) bean).install(support);
            } else
                bean.execute(event);
        }
    }

    private Object impl(WizardPanel panel, String kind) throws Exception {
        if (!impls.containsKey(panel)) {
            Object impl = null;
            try {
                impl = Class.forName(panel.getClass().getName() + kind).newInstance();
            } catch (ClassNotFoundException e) {
                // the panel shows itself
            }
            impls.put(panel, impl);
            panel.initialize();
            if (impl instanceof DefaultAWTWizardPanelImpl) {
                ((DefaultAWTWizardPanelImpl) impl).setPanel(panel);
                panel.createUI(event);
                ((DefaultAWTWizardPanelImpl) impl).initialize(event);
            } else if (impl instanceof DefaultConsoleWizardPanelImpl)
                ((DefaultConsoleWizardPanelImpl) impl).setPanel(panel);
            else if (ui != null)
                panel.createUI(event);
        }
        return impls.get(panel);
    }

    private String consolePanel(WizardPanel panel) throws Exception {
        Object impl = impl(panel, "ConsoleImpl");
        panel.entered(event);
        do {
            if (impl != null)
                ((DefaultConsoleWizardPanelImpl) impl).interact();
            else
                panel.consoleInteraction(event);
        } while (!panel.queryExit(event));
        panel.exited(event);
        panel.execute(event);
        return AWTWizardUI.NEXT;
    }

    private String showPanel(final WizardPanel panel, final boolean canGoBack) throws Exception {
        onEventThread(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                Object impl = impl(panel, "AWTImpl");
                ui.next().setEnabled(true);
                panel.entered(event);
                if (impl != null)
                    ((DefaultAWTWizardPanelImpl) impl).entering(event);
                ui.showPanel(impl != null ? (DefaultAWTWizardPanelImpl) impl : panel.getContentPane(),
                    panel.resolveString(panel.getDescription()), canGoBack);
                return true;
            }
        });
        while (true) {
            String choice = ui.awaitChoice();
            if (!choice.equals(AWTWizardUI.NEXT))
                return choice;
            if (onEventThread(new Callable<Boolean>() {
                public Boolean call() {
                    return panel.queryExit(event);
                }
            })) {
                onEventThread(new Callable<Boolean>() {
                    public Boolean call() {
                        panel.exited(event);
                        return true;
                    }
                });
                panel.execute(event);
                return choice;
            }
        }
    }

    private static Boolean onEventThread(Callable<Boolean> work) throws Exception {
        FutureTask<Boolean> task = new FutureTask<Boolean>(work);
        EventQueue.invokeLater(task);
        return task.get();
    }

    private void writeOptions(String fileName, int optionsType) throws IOException {
        FileWriter out = new FileWriter(fileName);
        for (WizardBean bean : beans)
            if (bean instanceof WizardPanel)
                for (OptionsTemplateEntry entry : ((WizardPanel) bean).getOptionsTemplateEntries(optionsType))
                    out.write(entry + "\n");
        out.close();
    }
}
