/*
 * Stand-in of the installer framework (not the framework's code): one entry of an options file.
 */
package com.installshield.wizard;

public class OptionsTemplateEntry {
    private final String title;
    private final String documentation;
    private final String value;

    public OptionsTemplateEntry(String title, String documentation, String value) {
        this.title = title;
        this.documentation = documentation;
        this.value = value;
    }

    public String toString() {
        return "### " + title + "\n#\n# " + documentation.replace("\n", "\n# ") + "\n#\n" + value + "\n";
    }
}
