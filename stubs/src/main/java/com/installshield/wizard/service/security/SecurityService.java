/*
 * Stand-in of the installer framework (not the framework's code): the security service; the
 * administrator here is root, the owner of this process's /proc entry.
 */
package com.installshield.wizard.service.security;

import com.installshield.wizard.service.ServiceException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class SecurityService {
    public boolean isCurrentUserAdmin() throws ServiceException {
        try {
            return ((Integer) Files.getAttribute(Paths.get("/proc/self"), "unix:uid")).intValue() == 0;
        } catch (IOException e) {
            throw new ServiceException(e);
        }
    }
}
