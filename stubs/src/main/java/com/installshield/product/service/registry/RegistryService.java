/*
 * Stand-in of the installer framework (not the framework's code): the software registry of what
 * is installed, kept in a plain text file (setting wizard.software.registry), one line an instance:
 *   UNIQUE-ID|INSTANCE|INSTALL-LOCATION
 */
package com.installshield.product.service.registry;

import com.installshield.product.SoftwareObject;
import com.installshield.product.SoftwareObjectKey;
import com.installshield.wizard.service.ServiceException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class RegistryService {
    private final List<SoftwareObject> objects = new ArrayList<SoftwareObject>();

    public RegistryService(String fileName) {
        try {
            if (fileName != null && new File(fileName).isFile())
                for (String line : Files.readAllLines(new File(fileName).toPath()))
                    if (line.length() > 0) {
                        String[] fields = line.split("\\|", 3);
                        SoftwareObjectKey key = new SoftwareObjectKey();
                        key.setUID(fields[0]);
                        key.setInstance(Integer.parseInt(fields[1]));
                        objects.add(new SoftwareObject(key, fields[2]));
                    }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public SoftwareObject[] getSoftwareObjects(String uid) throws ServiceException {
        List<SoftwareObject> found = new ArrayList<SoftwareObject>();
        for (SoftwareObject object : objects)
            if (object.getKey().getUID().equals(uid))
                found.add(object);
        return found.toArray(new SoftwareObject[found.size()]);
    }

    /** The highest instance registered under the key's id, or -1 when there is none. */
    public int getNewestInstance(SoftwareObjectKey key) throws ServiceException {
        int newest = -1;
        for (SoftwareObject object : getSoftwareObjects(key.getUID()))
            newest = Math.max(newest, object.getKey().getInstance());
        return newest;
    }

    public SoftwareObject getSoftwareObject(SoftwareObjectKey key) throws ServiceException {
        for (SoftwareObject object : getSoftwareObjects(key.getUID()))
            if (object.getKey().getInstance() == key.getInstance())
                return object;
        return null;
    }
}
