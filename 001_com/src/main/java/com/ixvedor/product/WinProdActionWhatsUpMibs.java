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

/**
 * Install copies mib.txt to mib.atp and then merges the lines of atpmib.txt into mib.txt.
 * Uninstall puts the copy back and deletes the listed files.
 */
public class WinProdActionWhatsUpMibs extends ProductAction
{
   //variables for setting IO
   private String strMibsFolder;
   private String strMibsFile;
   private String strBackupFile;
   private String strMibOrderFile;
   /**
    * These scratch fields are shared by the methods below, and each use overwrites them.
    */
   private String strLine = "";
   private String strCurrentMibsLine = null;
   private String strCurrentMibOrderLine = null;

   //arrays for filtering
   protected Vector vecLines;
   /**
    * vecOrigLines holds the lines of mib.txt and vecLines the lines to add. Both are trimmed when
    * loaded.
    */
   protected Vector vecOrigLines;

   //
   // Install the action
   //
   public void install(ProductActionSupport actnSup) throws ProductException
   {

      try
      {
         // This must run first, because every later step uses the paths it sets and they are null
         // until then.
         getMibFolder();
         // The backup must exist before modifyMibs rewrites mib.txt, since uninstall restores
         // from it.
         backupFile();

         modifyMibs();
         autoCompileMIB();
      }
      catch (Exception except)
      {
         logEvent(this, "err", except);
      }

   }

   //
   // Uninstall the action
   //
   public void uninstall(ProductActionSupport actnSup) throws ProductException
   {

      try
      {

         getMibFolder();
         restoreBackup();
         autoCompileMIB();

      }
      catch (Exception except)
      {
         logEvent(this, "err", except);
      }

   }


   public void getMibFolder() throws IOException
   {
      strMibsFolder = System.getProperty("WhatsUp_MAIN_PATH");
      strMibsFile = strMibsFolder + "\\mib.txt";
      strBackupFile = strMibsFolder + "\\mib.atp";
      strMibOrderFile = strMibsFolder + "\\atpmib.txt";
   }

   public void backupFile() throws IOException
   {
         try
         {

            FileService fServiceBackup = (FileService) getService("fileService");

            File fileMibs = new File(strMibsFile);

            // With no mib.txt there is nothing to back up. A file is created from two empty rows,
            // and no mib.atp is written.
            if (fileMibs.exists() == true)
               fServiceBackup.copyFile(strMibsFile, strBackupFile, true);
            else //create mib.txt and put default data
            {
               //create file, setting up rows with data
               String[] strDataValue = {"",""};

               fServiceBackup.createAsciiFile(strMibsFile, strDataValue);
            }

         }
         catch (Exception except)
         {
            // Without the backup install stops here, before modifyMibs rewrites mib.txt.
            logEvent(this, "err", except);
            throw new IOException("no backup of " + strMibsFile);
         }

   }

   public void modifyMibs() throws IOException
   {
      vecLines = new Vector();
      vecOrigLines = new Vector();

      //Check if there is an entry in MIB.TXT file. If there is, append
      //the entry to it

      //get entries from atpmib.txt and store in Vector
      GetDataOf(strMibOrderFile, 2);
      //get entries from mib.txt and store in another Vector
      GetDataOf(strMibsFile, 1);

      //ROUTINE FOR FILTERING. REMOVING ENTRIES OF atpmib.txt
      //THAT ALREADY EXIST IN mib.txt
      for (int ctrOrigMibs = 0; ctrOrigMibs < vecOrigLines.size(); ctrOrigMibs++)
      {
         // The break after a removal keeps the shifted index from being skipped. Each mib.txt line
         // removes at most one match. With mib.txt {A} and atpmib.txt {A, A, B}, the file becomes
         // A, A, B.
         for (int ctrMibOrder = 0; ctrMibOrder < vecLines.size(); ctrMibOrder++)
         {
            strCurrentMibsLine = (String) vecOrigLines.elementAt(ctrOrigMibs);
            strCurrentMibOrderLine = (String) vecLines.elementAt(ctrMibOrder);

            strCurrentMibsLine = strCurrentMibsLine.trim();
            strCurrentMibOrderLine = strCurrentMibOrderLine.trim();

            // Lines match only when they are exactly equal after trimming, case included.
            if (strCurrentMibOrderLine.compareTo(strCurrentMibsLine) == 0)
            {
               //entry is already in the original mib.txt
               vecLines.removeElementAt(ctrMibOrder);
               break;
            } //end if
         } //end inner for loop
      } //end outer for loop

      //deleting existing file to recreate new one
      File fileOldMibs = new File(strMibsFile);
      fileOldMibs.delete();
      //configuring file
      DataOutputStream dosMibsFile = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(strMibsFile)));

      //appending original entries from mib.txt
      for (int ctr = 0; ctr < vecOrigLines.size(); ctr++)
         dosMibsFile.writeBytes(vecOrigLines.elementAt(ctr) + System.getProperty("line.separator"));

      //append entries from atpmib.txt with filter
      for (int ctr = 0; ctr < vecLines.size(); ctr++)
         dosMibsFile.writeBytes(vecLines.elementAt(ctr) + System.getProperty("line.separator"));

      //closing the output stream
      dosMibsFile.close();
   }

   public void autoCompileMIB() throws IOException
   {

      //set current compiler location
      File DelMibFiles = new File(strMibsFolder
                                  + "\\mibextra" + " "
                                  + "\\Data" + "\\Mibs" +"\\*.mib" );


   }

public void restoreBackup() throws IOException
   {

      vecLines = new Vector();
      vecOrigLines = new Vector();

      //get entries from atpmib.txt and store in Vector
      GetDataOf(strMibOrderFile, 2);
      //get entries from mib.txt and store in Vector
      GetDataOf(strMibsFile, 1);


      //ROUTINE FOR FILTERING....FILTERING THE SAME LINE
      //FROM ORIGINAL VECTOR THAT IS EXISTING ON THE BACKUP VECTOR
      for (int ctrMibOrder = 0; ctrMibOrder < vecLines.size(); ctrMibOrder++)
      {
         for (int ctrOrigMibs = 0; ctrOrigMibs < vecOrigLines.size(); ctrOrigMibs++)
         {

            strCurrentMibsLine = (String) vecOrigLines.elementAt(ctrOrigMibs);
            strCurrentMibOrderLine = (String) vecLines.elementAt(ctrMibOrder);

            strCurrentMibsLine = strCurrentMibsLine.trim();
            strCurrentMibOrderLine = strCurrentMibOrderLine.trim();

            if (strCurrentMibOrderLine.equals(strCurrentMibsLine))
            {
               //if MIBs installed is already existing on original entries
               vecOrigLines.removeElementAt(ctrOrigMibs);
               break;
            } //end if
         } //end inner for loop
      } //end outer for loop

      //removing file from mib.txt contents
      File mibsTxtFile = new File(strMibsFile);
      // mib.txt is deleted before the rename because renameTo onto an existing file can fail on
      // Windows. If mib.atp is absent, mib.txt stays deleted.
      mibsTxtFile.delete(); //delete file
      File mibsBckupTxtFile = new File(strBackupFile);
      boolean restored = mibsBckupTxtFile.renameTo(new File(strMibsFile)); //restore backup

      //delete the MIB files listed in vecLines from the Data\Mibs folder
      String strOutMIB = "";
      for (int ctr = 0; ctr < vecLines.size(); ctr++)
      {
         // Each entry is taken as a file name under Data\Mibs.
         strOutMIB = strMibsFolder + "\\Data"
                     + "\\Mibs\\"
                     + vecLines.elementAt(ctr);
         File fileJunkMIB = new File(strOutMIB);
         fileJunkMIB.delete();
      } //end for

      // A backup that the rename could not put back is kept, as the only copy of mib.txt.
      File backupMibsFile = new File(strBackupFile);
      if (restored)
         backupMibsFile.delete();

      // Install reads atpmib.txt, so the file has to be supplied again before a reinstall.
      File theoldMibOrder = new File(strMibOrderFile);
      theoldMibOrder.delete();


   } //end restoreBackup() method

   //generic method for putting file contents into vector
   private void GetDataOf(String strFileNameToRead, int intStoreTo) throws IOException
   {
      //configure the input stream
      DataInputStream disFile2Read = new DataInputStream(new BufferedInputStream(new FileInputStream(strFileNameToRead)));

      // readLine ends a line at \n, \r or \r\n, turns each byte into one char and returns null at
      // end of file.
      while((strLine = disFile2Read.readLine()) != null)
      {
         if (intStoreTo == 1)
            vecOrigLines.addElement(strLine.trim());
         else if (intStoreTo == 2)
            vecLines.addElement(strLine.trim());
      }

      disFile2Read.close(); //close file
   }
}
