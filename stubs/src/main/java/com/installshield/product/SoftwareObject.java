/*
 * Stand-in of the installer framework (not the framework's code): one installed instance.
 */
package com.installshield.product;

public class SoftwareObject {
    private final SoftwareObjectKey key;
    private final String installLocation;

    public SoftwareObject(SoftwareObjectKey key, String installLocation) {
        this.key = key;
        this.installLocation = installLocation;
    }

    public SoftwareObjectKey getKey() {
        return key;
    }

    public String getInstallLocation() {
        return installLocation;
    }
}
