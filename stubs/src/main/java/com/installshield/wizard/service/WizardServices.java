/*
 * Stand-in of the installer framework (not the framework's code): the services the beans reach by
 * name, string resolution, user messages, host values and the log. Settings are system properties.
 */
package com.installshield.wizard.service;

import com.installshield.product.service.product.ProductService;
import com.installshield.product.service.registry.RegistryService;
import com.installshield.util.LocalizedStringResolver;
import com.installshield.wizard.platform.win32.Win32RegistryService;
import com.installshield.wizard.service.file.FileService;
import com.installshield.wizard.service.security.SecurityService;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.JOptionPane;

public class WizardServices {
    private final Map<String, Object> services = new HashMap<String, Object>();
    private final ProductService productService;
    private Frame frame;
    private boolean console;

    public WizardServices() {
        productService = new ProductService(this, System.getProperty("wizard.product.tree"));
        services.put("fileService", new FileService());
        services.put("win32RegistryService", new Win32RegistryService(System.getProperty("wizard.win32.registry")));
        services.put("registryService", new RegistryService(System.getProperty("wizard.software.registry")));
        services.put("productService", productService);
        services.put("securityService", new SecurityService());
    }

    /** The window that owns the messages, or none for the console. */
    public void setFrame(Frame frame, boolean console) {
        this.frame = frame;
        this.console = console;
    }

    public Object getService(String name) throws ServiceException {
        Object service = services.get(name);
        if (service == null)
            throw new ServiceException("no such service: " + name);
        return service;
    }

    public Object getValue(String name) {
        return System.getProperty("wizard.value." + name);
    }

    public void displayUserMessage(String title, String message, int type) {
        if (console)
            System.out.println(title + ": " + message);
        else
            JOptionPane.showMessageDialog(frame, message, title,
                type == 4 ? JOptionPane.ERROR_MESSAGE : JOptionPane.INFORMATION_MESSAGE);
    }

    public void logEvent(Object source, String type, Object message) {
        log(source, type, message);
    }

    /** One line on standard error: type, source and message. */
    public static void log(Object source, String type, Object message) {
        String name = source instanceof String ? (String) source : source.getClass().getName();
        System.err.println(type + " " + name + ": " + message);
    }

    /**
     * Replaces every $P(property), $P(bean.property), $J(system property), $D(directory) and
     * $L(bundle, key, arguments...) in the text; their arguments, and the product tree's values,
     * are resolved too.
     */
    public String resolveString(String text) {
        if (text == null)
            return null;
        StringBuffer out = new StringBuffer();
        int i = 0;
        while (i < text.length()) {
            int open = text.indexOf('(', i);
            if (text.charAt(i) != '$' || open != i + 2 || "PJDL".indexOf(text.charAt(i + 1)) < 0) {
                out.append(text.charAt(i++));
                continue;
            }
            List<String> args = new ArrayList<String>();
            int depth = 0, start = open + 1, end = start;
            for (; end < text.length(); end++) {
                char c = text.charAt(end);
                if (c == '(')
                    depth++;
                else if (c == ')' && depth-- == 0)
                    break;
                else if (c == ',' && depth == 0) {
                    args.add(resolveString(text.substring(start, end)).trim());
                    start = end + 1;
                }
            }
            if (end == text.length()) {
                out.append(text.substring(i));
                break;
            }
            args.add(resolveString(text.substring(start, end)).trim());
            out.append(resolve(text.charAt(i + 1), args));
            i = end + 1;
        }
        return out.toString();
    }

    private String resolve(char kind, List<String> args) {
        String name = args.get(0);
        Object value;
        if (kind == 'J')
            value = System.getProperty(name);
        else if (kind == 'D')
            value = name.equals("home") ? System.getProperty("user.home") : System.getProperty("wizard.dir." + name);
        else if (kind == 'L')
            value = LocalizedStringResolver.resolve(name, args.get(1),
                args.subList(2, args.size()).toArray(new String[0]));
        else {
            int dot = name.lastIndexOf('.');
            try {
                value = productService.getProductBeanProperty(null, dot < 0 ? null : name.substring(0, dot),
                    name.substring(dot + 1));
                if (value instanceof String)
                    value = resolveString((String) value);
            } catch (ServiceException e) {
                logEvent(this, "ERROR", e);
                value = null;
            }
        }
        return value == null ? "" : value.toString();
    }
}
