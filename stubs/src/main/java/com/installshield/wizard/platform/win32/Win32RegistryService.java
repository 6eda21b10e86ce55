/*
 * Stand-in of the installer framework (not the framework's code): the Windows registry, kept in a
 * plain text file (setting wizard.win32.registry) with one line a key or value:
 *   ROOT|KEY            a key, e.g. 4|Software/IxveDor/SwimView (4 is the local-machine root)
 *   ROOT|KEY|NAME|VALUE a string value of that key; NAME may be empty for the default value
 * Keys are the strings the beans build. Deleting a key writes the file back.
 */
package com.installshield.wizard.platform.win32;

import com.installshield.wizard.service.ServiceException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Win32RegistryService {
    private final String fileName;
    private final List<String[]> lines = new ArrayList<String[]>();

    public Win32RegistryService(String fileName) {
        this.fileName = fileName;
        try {
            if (fileName != null && new File(fileName).isFile())
                for (String line : Files.readAllLines(new File(fileName).toPath()))
                    if (line.length() > 0)
                        lines.add(line.split("\\|", 4));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean under(String[] line, int root, String key) {
        return line[0].equals(String.valueOf(root)) && line.length > 1
            && (line[1].equals(key) || line[1].startsWith(key + "/") || line[1].startsWith(key + "\\"));
    }

    public boolean keyExists(int root, String key) throws ServiceException {
        for (String[] line : lines)
            if (under(line, root, key))
                return true;
        return false;
    }

    public String getStringValue(int root, String key, String name, boolean expand) throws ServiceException {
        for (String[] line : lines)
            if (line.length == 4 && line[0].equals(String.valueOf(root)) && line[1].equals(key) && line[2].equals(name))
                return line[3];
        throw new ServiceException("no value " + name + " under " + key);
    }

    public void deleteKey(int root, String parent, String key, boolean recursive) throws ServiceException {
        String full = parent + System.getProperty("file.separator") + key;
        if (!keyExists(root, full))
            throw new ServiceException("no key " + full);
        for (Iterator<String[]> i = lines.iterator(); i.hasNext();)
            if (under(i.next(), root, full))
                i.remove();
        List<String> text = new ArrayList<String>();
        for (String[] line : lines)
            text.add(String.join("|", line));
        try {
            Files.write(new File(fileName).toPath(), text);
        } catch (IOException e) {
            throw new ServiceException(e);
        }
    }
}
