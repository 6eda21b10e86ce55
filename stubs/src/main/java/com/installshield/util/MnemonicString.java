/*
 * Stand-in of the installer framework (not the framework's code): captions mark their mnemonic
 * with '&' ("&&" is a plain '&').
 */
package com.installshield.util;

public class MnemonicString {
    public static String stripMn(String caption) {
        return caption.replace("&&", "\0").replace("&", "").replace("\0", "&");
    }
}
