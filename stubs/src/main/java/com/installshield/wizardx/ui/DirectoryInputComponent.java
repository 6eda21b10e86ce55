/*
 * Stand-in of the installer framework (not the framework's code): a field holding a directory.
 */
package com.installshield.wizardx.ui;

import com.installshield.wizard.service.file.FileService;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextField;

public class DirectoryInputComponent extends Panel {
    private String directoryName;
    private TextField field;

    public DirectoryInputComponent(String directoryName, Frame owner, FileService fileService) {
        super(new BorderLayout());
        this.directoryName = directoryName;
    }

    public void createComponentUI() {
        field = new TextField(directoryName);
        add(field, BorderLayout.CENTER);
    }

    public String getDirectoryName() {
        return field != null ? field.getText() : directoryName;
    }

    public void setDirectoryName(String directoryName) {
        this.directoryName = directoryName;
        if (field != null)
            field.setText(directoryName);
    }
}
