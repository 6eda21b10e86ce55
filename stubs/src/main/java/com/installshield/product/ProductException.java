/*
 * Stand-in of the installer framework (not the framework's code): a failed product action.
 */
package com.installshield.product;

public class ProductException extends Exception {
}
