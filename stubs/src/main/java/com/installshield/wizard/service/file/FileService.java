/*
 * Stand-in of the installer framework (not the framework's code): the file service, on the real
 * file system.
 */
package com.installshield.wizard.service.file;

import com.installshield.wizard.service.ServiceException;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.StandardCopyOption;
import java.util.List;

public class FileService {
    private static final Charset ASCII = Charset.forName("ISO-8859-1");

    public void createAsciiFile(String fileName, String[] lines) throws ServiceException {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < lines.length; i++)
            text.append(lines[i]).append(System.getProperty("line.separator"));
        try {
            File file = new File(fileName);
            if (file.getParentFile() != null)
                file.getParentFile().mkdirs();
            Files.write(file.toPath(), text.toString().getBytes(ASCII));
        } catch (IOException e) {
            throw new ServiceException(e);
        }
    }

    public String[] readAsciiFile(String fileName) throws ServiceException {
        try {
            List<String> lines = Files.readAllLines(new File(fileName).toPath(), ASCII);
            return lines.toArray(new String[lines.size()]);
        } catch (IOException e) {
            throw new ServiceException(e);
        }
    }

    public void copyFile(String source, String destination, boolean overwrite) throws ServiceException {
        try {
            if (overwrite)
                Files.copy(new File(source).toPath(), new File(destination).toPath(), StandardCopyOption.REPLACE_EXISTING);
            else
                Files.copy(new File(source).toPath(), new File(destination).toPath());
        } catch (IOException e) {
            throw new ServiceException(e);
        }
    }

    public void deleteFile(String fileName) throws ServiceException {
        File file = new File(fileName);
        if (file.exists() && (file.isDirectory() || !file.delete()))
            throw new ServiceException("cannot delete " + fileName);
    }

    public boolean fileExists(String fileName) throws ServiceException {
        return new File(fileName).exists();
    }

    public long getFileSize(String fileName) throws ServiceException {
        File file = new File(fileName);
        if (!file.isFile())
            throw new ServiceException("no such file: " + fileName);
        return file.length();
    }

    public boolean isDirectoryWritable(String directory) throws ServiceException {
        File dir = new File(directory);
        if (!dir.isDirectory())
            return false;
        try {
            File.createTempFile("probe", null, dir).delete();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public void validateFileName(String fileName) throws ServiceException {
        try {
            new File(fileName).toPath();
        } catch (InvalidPathException e) {
            throw new ServiceException(e);
        }
    }

    public String getParent(String fileName) throws ServiceException {
        return new File(fileName).getAbsoluteFile().getParent();
    }

    public void createDirectory(String directory) throws ServiceException {
        File dir = new File(directory);
        if (!dir.isDirectory() && !dir.mkdirs())
            throw new ServiceException("cannot create " + directory);
    }

    public void deleteDirectory(String directory) throws ServiceException {
        if (!new File(directory).delete())
            throw new ServiceException("cannot delete " + directory);
    }
}
