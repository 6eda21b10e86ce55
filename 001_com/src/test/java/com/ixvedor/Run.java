/*
 * Starts a child JVM whose main class is Driver, feeds it the given standard input, and captures
 * its exit status, standard output and error output into an immutable Run. The static helpers
 * write fixture files and shell scripts that tests put on the child's PATH or pass through
 * settings.
 */
package com.ixvedor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs the stand-in wizard in a child JVM through Driver, on this module's test class path, in
 * an English locale. Words: "-D..." settings, "PATH=dir" put before stubs/bin on PATH, "<text"
 * standard input; the rest are the wizard's own arguments.
 */
public class Run {
    public final int status;
    public final String out;
    public final String err;

    private Run(int status, String out, String err) {
        this.status = status;
        this.out = out;
        this.err = err;
    }

    /**
     * Each "-D" word is added before the main class, so it becomes a JVM setting rather than a
     * wizard argument. Each PATH= word is put in front of the path built so far: "PATH=a" followed
     * by "PATH=b" gives b, a, stubs/bin, then the inherited PATH.
     */
    public static Run wizard(String... words) throws Exception {
        List<String> command = new ArrayList<String>();
        command.add(System.getProperty("java.home") + "/bin/java");
        command.add("-cp");
        command.add(System.getProperty("java.class.path"));
        command.add("-Duser.language=en");
        command.add("-Duser.country=US");
        List<String> rest = new ArrayList<String>();
        // Resolved against the working directory, so the tests must run from a module folder that
        // has ../stubs/bin next to it.
        String path = new File("../stubs/bin").getCanonicalPath() + File.pathSeparator + System.getenv("PATH");
        String input = "";
        for (String word : words)
            if (word.startsWith("-D"))
                command.add(word);
            else if (word.startsWith("PATH="))
                path = word.substring(5) + File.pathSeparator + path;
            else if (word.startsWith("<"))
                input = word.substring(1);
            else
                rest.add(word);
        command.add(Driver.class.getName());
        command.addAll(rest);
        ProcessBuilder builder = new ProcessBuilder(command);
        builder.environment().put("PATH", path);
        Process process = builder.start();
        OutputStream stdin = process.getOutputStream();
        stdin.write(input.getBytes());
        // Closing the pipe right away means a child that reads standard input sees end of input
        // after the given text.
        stdin.close();
        ByteArrayOutputStream out = new ByteArrayOutputStream(), err = new ByteArrayOutputStream();
        // Both streams are drained on their own threads, so the child cannot block on a full pipe
        // while waitFor is waiting.
        Thread outReader = copy(process.getInputStream(), out), errReader = copy(process.getErrorStream(), err);
        // On timeout the child is killed, and whatever output was read so far goes into the
        // failure message.
        if (!process.waitFor(120, TimeUnit.SECONDS)) {
            process.destroyForcibly();
            throw new AssertionError("wizard did not end: " + out + err);
        }
        // Joining the reader threads ensures each buffer holds all of the child's output before it
        // is turned into a string.
        outReader.join();
        errReader.join();
        return new Run(process.exitValue(), out.toString(), err.toString());
    }

    private static Thread copy(final InputStream in, final OutputStream out) {
        Thread thread = new Thread() {
            public void run() {
                try {
                    byte[] buffer = new byte[8192];
                    // The loop ends when read returns -1 at end of stream; a read error becomes an
                    // unchecked exception on the reader thread.
                    for (int n; (n = in.read(buffer)) > 0;)
                        out.write(buffer, 0, n);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
        thread.start();
        return thread;
    }

    /** Writes a file of lines, making its folder; returns its path. */
    public static String file(File file, String... lines) throws IOException {
        file.getParentFile().mkdirs();
        // Writes in UTF-8 with the platform line separator and replaces any existing file.
        Files.write(file.toPath(), java.util.Arrays.asList(lines));
        return file.getPath();
    }

    /** Writes an executable shell script. */
    public static String script(File file, String... lines) throws IOException {
        List<String> text = new ArrayList<String>();
        // With no lines given, the result is a script that does nothing and exits 0, which is
        // enough to be found on PATH.
        text.add("#!/bin/sh");
        text.addAll(java.util.Arrays.asList(lines));
        file(file, text.toArray(new String[0]));
        file.setExecutable(true);
        return file.getPath();
    }

    public String toString() {
        // Used as an assertion message, so a failure shows both output streams.
        return "status " + status + "\n" + out + err;
    }
}
