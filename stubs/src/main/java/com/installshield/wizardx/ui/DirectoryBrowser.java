/*
 * Stand-in of the installer framework (not the framework's code): a modal dialog to pick a
 * directory (selection type 1) or a file.
 */
package com.installshield.wizardx.ui;

import com.installshield.wizard.service.file.FileService;

import java.awt.Frame;
import java.io.File;
import javax.swing.JFileChooser;

public class DirectoryBrowser {
    private final Frame owner;
    private final JFileChooser chooser = new JFileChooser();
    private String dirName;

    public DirectoryBrowser(Frame owner, String title, String message, FileService fileService, String folderLabel) {
        this.owner = owner;
        chooser.setDialogTitle(title);
        chooser.setApproveButtonText(folderLabel);
    }

    public void setSelectionType(int type) {
        chooser.setFileSelectionMode(type == 1 ? JFileChooser.DIRECTORIES_ONLY : JFileChooser.FILES_ONLY);
    }

    public void setInitialDirectory(String directory) {
        chooser.setCurrentDirectory(new File(directory));
    }

    public void run() {
        dirName = chooser.showDialog(owner, null) == JFileChooser.APPROVE_OPTION
            ? chooser.getSelectedFile().getAbsolutePath() : null;
    }

    public String dirName() {
        return dirName;
    }
}
