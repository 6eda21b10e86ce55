/*
 * Appends lines to two object-identifier mapping files, oid_to_sym and oid_to_type, in the folder
 * named by the OV_OID2SYM_FILE system property, and takes them out again. setFileNames must run
 * first, since every other method builds its paths from the fields it sets; install and uninstall
 * both call it. install copies each existing mapping file to a .ATP backup, then modifyOid appends
 * the matching ATV_ file and deletes it. uninstall has restoreBackup drop the first block between
 * the start and end marker lines and delete the backup. vecLines and vecOrigLines are scratch
 * buffers that each call refills.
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

public class ProdActionOVUpOID extends ProductAction
{
    protected Vector vecLines;
    protected Vector vecOrigLines;
    private String strFileNameSym;
    private String strFileNameType;
    private String strOidToFolder;
    private String strFileBackupSym;
    private String strFileBackupType;
    private String strFileATPOIDSym;
    private String strFileATPOIDType;

   public void setFileNames()
   {
       boolean IsOSWindow;
       String OS="window";

       String str_os = System.getProperty("os.name");
       // regionMatches compares "window" with the first six characters of os.name, ignoring case:
       // "Windows 10" matches, "Linux" does not, and a name shorter than six characters never
       // does.
       IsOSWindow = OS.regionMatches(true, 0, str_os, 0, 6);

       // The name fields are relative to this folder, while the backup and ATV_ fields are full
       // paths. On Windows the names begin with a backslash, so the folder must not end with one.
       // Elsewhere the folder must end with "/", as in "/opt/conf/" giving "/opt/conf/oid_to_sym".
       // An unset property gives paths that start with "null".
       strOidToFolder = System.getProperty("OV_OID2SYM_FILE");
       if (IsOSWindow)
       {
           strFileNameSym   = "\\oid_to_sym";
           strFileNameType  = "\\oid_to_type";

           strFileBackupSym = strOidToFolder + "\\oid_to_sym.ATP";
           strFileBackupType= strOidToFolder + "\\oid_to_type.ATP";

           strFileATPOIDSym = strOidToFolder + "\\ATV_oid_to_sym";
           strFileATPOIDType= strOidToFolder + "\\ATV_oid_to_type";
       }
       else
       {
           strFileNameSym   = "oid_to_sym";
           strFileNameType  = "oid_to_type";

           strFileBackupSym = strOidToFolder + "oid_to_sym.ATP";
           strFileBackupType= strOidToFolder + "oid_to_type.ATP";

           strFileATPOIDSym = strOidToFolder + "ATV_oid_to_sym";
           strFileATPOIDType= strOidToFolder + "ATV_oid_to_type";
       }
   }

    public void install(ProductActionSupport productActionSupport) throws ProductException
    {
        try
        {
            setFileNames();
            // The backups are taken before either file is rewritten. An exception in any step
            // skips the steps after it, so a failed sym update leaves oid_to_type as it was.
            backupFile();
            modifyOid(strFileNameSym, strFileATPOIDSym);
            modifyOid(strFileNameType, strFileATPOIDType);
        }
        catch (Exception de)
        {
            logEvent(this, "ERROR", "Error found on install function --> " + de);
        }
    }

     public void uninstall(ProductActionSupport productActionSupport) throws ProductException
    {
        try
        {
            setFileNames();
            restoreBackup(strFileNameSym, strFileBackupSym);
            restoreBackup(strFileNameType, strFileBackupType);
        }
        catch (Exception dex)
        {
            logEvent(this, "ERROR", "Error found on uninstall function --> " + dex);
        }
    }

    public void backupFile() throws IOException
   {
        try
        {
            FileService  fileService = (FileService)getServices().getService("fileService");
            File        fileOIDToSym   = new File(strOidToFolder + strFileNameSym);
            File        fileOIDToType  = new File(strOidToFolder + strFileNameType);

            // A mapping file that does not exist gets no backup. Every exception here is logged
            // and swallowed, so install goes on to modifyOid even when a copy fails.
            if(fileOIDToSym.exists())
            {
                fileService.copyFile(strOidToFolder + strFileNameSym,
                    strFileBackupSym, true);
            }
            if( fileOIDToType.exists())
            {
                fileService.copyFile(strOidToFolder + strFileNameType,
                    strFileBackupType, true);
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

      // Both files are read in full before anything is deleted, so a missing ATV_ or mapping file
      // raises FileNotFoundException and leaves the mapping file unchanged.
      this.GetDataOf(strATPOIDFile, 1);
      this.GetDataOf(strOidFileFullPath, 2);

      File fileOid = new File(strOidFileFullPath);
      fileOid.delete();

      DataOutputStream ostream = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(strOidFileFullPath)));

      // The rewritten file holds the original lines and then the ATV_ lines, each trimmed and
      // ended with line.separator. readLine and writeBytes map each byte to one char and back, so
      // non-ASCII bytes are kept as they were.
      for (file_len = 0; file_len < vecOrigLines.size() ; file_len++) {
            strLine = (String) vecOrigLines.elementAt(file_len);
            ostream.writeBytes(strLine + System.getProperty("line.separator"));
      }

      for (file_len = 0; file_len < vecLines.size() ; file_len++) {
            strLine = (String) vecLines.elementAt(file_len);
            ostream.writeBytes(strLine + System.getProperty("line.separator"));
      }

       ostream.close();
       File fileATPOID = new File(strATPOIDFile);
       fileATPOID.delete();
    }

    /**
     * strOidFile is the name relative to the OID folder. strBackupFile is the full path of the .ATP
     * backup. Only the first marked block is removed.
     */
    public void restoreBackup(String strOidFile, String strBackupFile ) throws IOException
    {
		String strCurrentLine = null;
		int file_len = 0;

		vecOrigLines = new Vector();

        String strOidFileFullPath = strOidToFolder + strOidFile;
		this.GetDataOf( strOidFileFullPath, 2);

		for (file_len = 0; file_len < vecOrigLines.size() ; file_len++)
		{
		    strCurrentLine = (String) vecOrigLines.elementAt(file_len);
		    // Example: with START and END as the two marker lines, [a, START, x, y, END, b] gives
		    // nStart 1 and nEnd 2. Each removal at index 2 shifts the next line into it, so x and
		    // y go, then END at 2 and START at 1, leaving [a, b]. A start line with no end line
		    // after it runs past the vector's end and throws ArrayIndexOutOfBoundsException before
		    // any file is deleted.
		    if (strCurrentLine.equals("# Allied Telesis Start") == true)
		    {
		        int nStart = file_len;
		        int nEnd = file_len + 1;
		        strCurrentLine = (String) vecOrigLines.elementAt(nEnd);

		        while ( strCurrentLine.equals("# Allied Telesis End") != true )
		        {
		            vecOrigLines.removeElementAt(nEnd);
		            strCurrentLine = (String) vecOrigLines.elementAt(nEnd);
		        }

		        vecOrigLines.removeElementAt(nEnd); //for removing # Allied Telesis End
		        vecOrigLines.removeElementAt(nStart);

		        break;
		    }
		}

       // Delete the original file and the backup file
       File fileOid = new File(strOidFileFullPath);
       fileOid.delete();

       File fileBackup = new File(strBackupFile);
       fileBackup.delete();

      DataOutputStream ostream = new DataOutputStream (new BufferedOutputStream( new FileOutputStream( strOidFileFullPath) ) );
      String strLine;
      for ( file_len = 0; file_len < vecOrigLines.size() ; file_len++)
      {
            strLine = (String) vecOrigLines.elementAt(file_len);
            ostream.writeBytes(strLine + System.getProperty("line.separator"));
        }
       ostream.close();
    }

   /**
    * int_line selects the buffer: 1 appends to vecLines, 2 to vecOrigLines, and any other value
    * reads the file and keeps nothing. The caller must create the chosen vector first.
    */
   private void GetDataOf(String strFile, int int_line ) throws IOException
    {
        DataInputStream dis_file = new DataInputStream( new BufferedInputStream( new FileInputStream( strFile )));
        while ( true )
        {
        String strLine = dis_file.readLine();
        if( strLine == null) break;
             if (int_line == 1) {
                vecLines.addElement(strLine.trim());
        }
            else if (int_line == 2) {
                vecOrigLines.addElement(strLine.trim());
            }
    }//while
             dis_file.close();
    }
}
