/*
 * Stand-in of the installer framework (not the framework's code): the product tree, read from a
 * plain text file (setting wizard.product.tree), one line a property:
 *   BEAN-ID|PROPERTY|VALUE   (an empty BEAN-ID is the product root)
 * "active" answers a Boolean; "absoluteInstallLocation" is the bean's installLocation, resolved
 * and made absolute. Changes are kept for the rest of the run.
 */
package com.installshield.product.service.product;

import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.WizardServices;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class ProductService {
    private final WizardServices services;
    private final Map<String, Map<String, String>> beans = new HashMap<String, Map<String, String>>();

    public ProductService(WizardServices services, String fileName) {
        this.services = services;
        beans.put("", new HashMap<String, String>());
        try {
            if (fileName != null)
                for (String line : Files.readAllLines(new File(fileName).toPath()))
                    if (line.length() > 0) {
                        String[] fields = line.split("\\|", 3);
                        bean(fields[0], true).put(fields[1], fields[2]);
                    }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private Map<String, String> bean(String beanId, boolean create) {
        String id = beanId == null ? "" : beanId;
        if (create && !beans.containsKey(id))
            beans.put(id, new HashMap<String, String>());
        return beans.get(id);
    }

    public Object getProductBeanProperty(String productURL, String beanId, String property) throws ServiceException {
        Map<String, String> bean = bean(beanId, false);
        if (bean == null)
            throw new ServiceException("no bean " + beanId + " in the product tree");
        if (property.equals("active"))
            return Boolean.valueOf(bean.get("active"));
        if (property.equals("absoluteInstallLocation")) {
            String location = bean.get("installLocation");
            return location == null ? null : new File(services.resolveString(location)).getAbsolutePath();
        }
        return bean.get(property);
    }

    public void setProductBeanProperty(String productURL, String beanId, String property, Object value) throws ServiceException {
        Map<String, String> bean = bean(beanId, false);
        if (bean == null)
            throw new ServiceException("no bean " + beanId + " in the product tree");
        bean.put(property, String.valueOf(value));
    }
}
