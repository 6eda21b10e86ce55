/*
 * Appends the lines of two ATV_ files to the oid_to_sym and oid_to_type mapping files under the
 * folder named by the NV_OID2SYM_FILE system property, and removes them again. install and
 * uninstall each call setFileNames first, then handle the sym file before the type file. install
 * backs both up to .ATP copies and has modifyOid append and delete each ATV_ file. uninstall has
 * restoreBackup drop the first marked block and delete the .ATP copy. Exceptions are logged, not
 * thrown.
 */
package com.ixvedor.product;

import com.installshield.product.ProductAction;
import com.installshield.product.ProductActionSupport;
import com.installshield.product.ProductException;
import com.installshield.wizard.service.file.FileService;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

public class WinProdActionNVUpOID extends ProductAction
{
   protected Vector vecLines;
   protected Vector vecOrigLines;
   private String strFileNameSym;
   private String strFileNameType;
   private String strOidToFolder;
   private String strFileBackSym;
   private String strFileBackType;
   private String strFileATPOIDSym;
   private String strFileATPOIDType;

    public void setFileNames()
    {
       boolean IsOSWindow;
       String OS="window";
       String str_os = System.getProperty("os.name");
       // regionMatches tests whether os.name starts with "window", ignoring case, so "Windows
       // Server" matches and any name shorter than six characters does not. On other systems the
       // name fields stay null, and install ends in a logged exception when modifyOid opens the
       // null ATV_ path.
       IsOSWindow = OS.regionMatches(true, 0, str_os, 0, 6);
       strOidToFolder = System.getProperty("NV_OID2SYM_FILE");

       if (IsOSWindow) {  // only on Windows
           // The sym file sits in a c subfolder and the type file in the folder itself. With
           // folder "D:\data\conf" the paths are "D:\data\conf\c\oid_to_sym" and
           // "D:\data\conf\oid_to_type". Since the names start with a backslash, the folder value
           // must not end with one.
           strFileNameSym   = "\\c\\oid_to_sym";
           strFileNameType  = "\\oid_to_type";

           strFileBackSym = strOidToFolder + "\\c\\oid_to_sym.ATP";
           strFileBackType= strOidToFolder + "\\oid_to_type.ATP";

           strFileATPOIDSym = strOidToFolder + "\\c\\ATV_oid_to_sym";
           strFileATPOIDType= strOidToFolder + "\\ATV_oid_to_type";
       }
    }

   public void install(ProductActionSupport ps) throws ProductException
   {
    try
    {
        setFileNames();
        // The backups are taken before modifyOid changes either file. An exception in any step
        // skips the later ones, so a failed sym update leaves oid_to_type unchanged.
        backupFile();
        modifyOid(strFileNameSym, strFileATPOIDSym);
        modifyOid(strFileNameType, strFileATPOIDType);
    }
    catch (Exception de)
    {
        logEvent(this, "ERROR", de);
    }
   }

   public void uninstall(ProductActionSupport ps) throws ProductException {
           try
           {
                setFileNames();
        // The same order holds here: a failure on the sym file leaves the type file and its backup
        // untouched.
        restoreBackup(strFileNameSym, strFileBackSym);
                restoreBackup(strFileNameType, strFileBackType);
        }
        catch (Exception de)
        {
                logEvent(this, "ERROR", de);
        }
   }

   public void backupFile() throws IOException
   {
    try
    {
        FileService  fileService = (FileService)getServices().getService("fileService");
        File fileOIDToSym   = new File(strOidToFolder + strFileNameSym);
        File fileOIDToType  = new File(strOidToFolder + strFileNameType);
        // A missing mapping file gets no backup. Every exception here is logged and swallowed, so
        // install still goes on to modifyOid.
        if( fileOIDToSym.exists())
        {
            fileService.copyFile(strOidToFolder + strFileNameSym,
                             strFileBackSym, true);
        }
        if( fileOIDToType.exists())
        {
            fileService.copyFile(strOidToFolder + strFileNameType,
                             strFileBackType, true);
        }
    }
    catch (Exception de)
    {
            logEvent(this, "ERROR", de);
    }
   }

   public void modifyOid(String strOidFile, String strATPOIDFile) throws IOException
   {
    String strLine;
       int file_len = 0;

    vecLines     = new Vector();
    vecOrigLines = new Vector();
       String strOidFileFullPath = strOidToFolder + strOidFile;
       // Both files are read in full before the delete below, so a missing ATV_ or mapping file
       // raises FileNotFoundException and leaves the mapping file unchanged.
       this.GetDataOf(strATPOIDFile, vecLines);
       this.GetDataOf(strOidFileFullPath, vecOrigLines);

       // Delete the original file before rewriting it
       File fileOid = new File(strOidFileFullPath);
       fileOid.delete();
       DataOutputStream ostream = new DataOutputStream(new BufferedOutputStream ( new FileOutputStream(strOidFileFullPath)));

      // The new file is the original lines followed by the ATV_ lines, each trimmed and ended with
      // line.separator. readLine and writeBytes map each byte to one char and back, so non-ASCII
      // bytes are kept.
      for (file_len = 0; file_len < vecOrigLines.size() ; file_len++) {
            strLine = (String) vecOrigLines.elementAt(file_len);
              ostream.writeBytes(strLine + System.getProperty("line.separator"));
            }

      for (file_len = 0; file_len < vecLines.size() ; file_len++) {
            strLine = (String) vecLines.elementAt(file_len);
                ostream.writeBytes(strLine + System.getProperty("line.separator"));
            }

      ostream.close();
      // Delete the ATV_ source file
       File fileATPOID = new File(strATPOIDFile);
       fileATPOID.delete();
   }

   public void restoreBackup(String strOidFile, String strBackupFile ) throws IOException {
       String strCurrentLine = null;
       int file_len = 0;

       vecOrigLines = new Vector();

       String strOidFileFullPath = strOidToFolder + strOidFile;
       this.GetDataOf( strOidFileFullPath, vecOrigLines);

       for (file_len = 0; file_len < vecOrigLines.size() ; file_len++) {
            strCurrentLine = (String) vecOrigLines.elementAt(file_len);
            // Example: with START and END as the two marker lines, [a, START, x, y, END, b] loses
            // x and y at index 2, then END at 2 and START at 1, leaving [a, b]. A start line with
            // no end line after it throws ArrayIndexOutOfBoundsException before any file is
            // deleted.
            if (strCurrentLine.equals("# Allied Telesis Start") == true) {
                int nStart = file_len;
                int nEnd = file_len + 1;
                strCurrentLine = (String) vecOrigLines.elementAt(nEnd);

                while ( strCurrentLine.equals("# Allied Telesis End") != true ) {
                                                vecOrigLines.removeElementAt(nEnd);
                                                strCurrentLine = (String) vecOrigLines.elementAt(nEnd);
                                        }
                                vecOrigLines.removeElementAt(nEnd); //for removing # Allied Telesis End
                                vecOrigLines.removeElementAt(nStart);
                break;
            }
        }//for

       // Delete the original file and the backup file
       File fileOid = new File(strOidFileFullPath);
       fileOid.delete();

       File fileBackup = new File(strBackupFile);
       fileBackup.delete();

      DataOutputStream ostream = new DataOutputStream (new BufferedOutputStream( new FileOutputStream( strOidFileFullPath) ) );
      String strLine;
      for ( file_len = 0; file_len < vecOrigLines.size() ; file_len++) {
            strLine = (String) vecOrigLines.elementAt(file_len);
              ostream.writeBytes(strLine + System.getProperty("line.separator"));
            }
       ostream.close();
   }

   /**
    * Appends each trimmed line of strFile to the vector passed in, so one method fills either
    * buffer. A missing file raises FileNotFoundException.
    */
   private void GetDataOf(String strFile, Vector vecLine ) throws IOException
    {
        DataInputStream dis_file = new DataInputStream( new BufferedInputStream( new FileInputStream( strFile )));
        while ( true )
        {
        String strLine = dis_file.readLine();
        if( strLine == null) break;
                vecLine.addElement(strLine.trim());
        }
        dis_file.close();
    }
}
