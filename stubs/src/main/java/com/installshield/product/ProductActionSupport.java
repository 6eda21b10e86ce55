/*
 * Stand-in of the installer framework (not the framework's code): what a product action sees
 * while it runs; its operation state prints each status line.
 */
package com.installshield.product;

public class ProductActionSupport {
    public ProductActionSupport getOperationState() {
        return this;
    }

    public void setStatusDescription(String description) {
        System.out.println(description);
    }

    public void setStatusDetail(String detail) {
        System.out.println(detail);
    }
}
