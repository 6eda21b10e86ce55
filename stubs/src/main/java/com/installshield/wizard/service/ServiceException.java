/*
 * Stand-in of the installer framework (not the framework's code): a service that failed.
 */
package com.installshield.wizard.service;

public class ServiceException extends Exception {
    public ServiceException(String message) {
        super(message);
    }

    public ServiceException(Throwable cause) {
        super(cause.toString(), cause);
    }

    /** What went wrong in full, for a log that keeps stack traces. */
    public Object getData() {
        return getCause() != null ? getCause() : this;
    }
}
