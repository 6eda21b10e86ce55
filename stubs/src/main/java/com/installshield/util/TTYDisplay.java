/*
 * Stand-in of the installer framework (not the framework's code): the console on standard input
 * and output.
 */
package com.installshield.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class TTYDisplay {
    private static final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));

    public void printLine() {
        System.out.println();
    }

    public void printLine(String text) {
        System.out.println(text);
    }

    /** Shows the prompt with its default in brackets; an empty answer keeps the default. */
    public String prompt(String prompt, String defaultValue) {
        System.out.print(prompt + " [" + defaultValue + "] ");
        System.out.flush();
        try {
            String answer = in.readLine();
            if (answer == null)
                throw new IllegalStateException("no more input on the console");
            return answer.trim().length() == 0 ? defaultValue : answer.trim();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String queryValue(String prompt, String defaultValue, String message) {
        TTYDisplay tty = new TTYDisplay();
        tty.printLine(message);
        return tty.prompt(prompt, defaultValue);
    }
}
