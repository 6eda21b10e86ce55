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
 * Product action class to modify AUTOICO.TXT in SNMPc
 *
 */
public class WinProdActionSNMPcUpAutoico extends ProductAction
{
	private String strAutoicoFolder, strAutoIcoFile, strBackupFile;
	private String strATPICOListFile; //The ico to be added file name
	private String strCurrentLine=null,strLine="";

	/**
	 *  Extends the ProductAction.install with the job of SNMPc
	 *
	 */
	public void install( ProductActionSupport spt) throws ProductException
	{

		// Order matters: getIcoFolder sets the paths the other two steps use, and the backup is
		// taken before AUTOICO.TXT is rewritten. Any exception is only logged, so the install goes
		// on.
		try
		{
			getIcoFolder();
			backupFile();
			modifyAutoico();
		}catch(Exception e){ logEvent(this,"ERROR",e); }
	}

	/**
	 * Extends the ProductAction.uninstall with the job of  SNMPc
	 */
	public void uninstall( ProductActionSupport spt ) throws ProductException
	{
		// Uninstall undoes the install edits in the current file rather than copying the backup
		// back.
		try
		{
			getIcoFolder();
			restoreBackup();
		}catch(Exception e){ logEvent(this,"ERROR",e); }
	}

	protected Vector vecLines, vecVariableOID, vecSwimLine, vecOrigLines;

	public void getIcoFolder() throws IOException
	{
		strAutoicoFolder = System.getProperty("SNMPC_PATH");

		strAutoIcoFile = strAutoicoFolder + "\\mibfiles\\" + "AUTOICO.TXT";
		strBackupFile = strAutoicoFolder + "\\mibfiles\\" + "AUTOICO.ATP";

		strATPICOListFile = strAutoicoFolder + "\\mibfiles\\"  + "ATPICO.TXT";
	}


	/**
	 * Backup the AUTOICO.TXT, if not exist create one with null Strings
	 */
	public void backupFile() throws IOException
	{
		try
		{
	        FileService fs = (FileService)getService( "fileService" );

        	// create a backup file or new file depending on state of original file
	        File fOrig = new File( strAutoIcoFile );
        	if( fOrig.exists() )
				fs.copyFile( strAutoIcoFile, strBackupFile, true );
	        else
			{
				// file not there, create a new one with no Strings
				String[] strAutoicoTxt = {"",""};
				// Writes two empty lines so that the later read of AUTOICO.TXT finds an existing
				// file.
				fs.createAsciiFile( strAutoIcoFile, strAutoicoTxt);
			}
    	} catch(Exception e) { logEvent(this,"ERROR",e); }
	}

	/**
	 * Insert the ico pointer to the autoico.txt
	 *
	 */
    public void modifyAutoico() throws IOException
	{
		vecLines = new Vector(); vecVariableOID = new Vector();
		vecSwimLine = new Vector(); vecOrigLines = new Vector();

		String strTemp = "";

		// Selector 1 fills vecLines with the trimmed lines of ATPICO.TXT.
		GetDataOf(strATPICOListFile,1);

		// Get/build the data of the StringVector in the memory
		for(int i=0;i<vecLines.size();i++)
		{
			strCurrentLine=(String)vecLines.elementAt(i);

			// Build the variable/OID and swimkick lines
			int nEqual = strCurrentLine.indexOf("=");

			// A line without "=", such as a blank one, is skipped. For example, "a=b" gives
			// variable "a" and swim line "a<TAB>b<TAB>SwimKick.exe".
			if (nEqual == -1)
				continue;
			vecVariableOID.addElement(strCurrentLine.substring(0,nEqual) );

			strTemp = strCurrentLine.substring(0,nEqual);
			strTemp = strTemp + "\t" + strCurrentLine.substring(nEqual+1,strCurrentLine.length());
			strTemp = strTemp + "\t" + "SwimKick.exe";
			vecSwimLine.addElement(strTemp);
		}

		GetDataOf(strAutoIcoFile,2);

		String strTempLine = null;

		// For each existing autoico.txt line whose variable matches one to be added,
		// comment it out and insert the SwimKick line before it
		for(int i=0;i<vecOrigLines.size();i++)
		{
			// vecVariableOID and vecSwimLine stay index-aligned, so removing entry j from both
			// keeps each variable paired with its line. A variable matched once is removed, so it
			// cannot match a second line.
			for(int j=0;j<vecVariableOID.size();j++)
			{
				// Read inside the inner loop because the insert below shifts vecOrigLines. After
				// the insert, index i+1 holds the line just commented out, and its "--" prefix
				// keeps it from matching again.
				strCurrentLine=(String)vecOrigLines.elementAt(i);
				int tab=strCurrentLine.indexOf("\t");

				if (tab!=-1)
				{
					strTempLine = strCurrentLine.substring(0,tab);

					String substr=(String)vecVariableOID.elementAt(j);
					if (strTempLine.trim().compareTo(substr.trim())==0)
					{
						// Comment out the original line and insert the SwimKick line before it
						String strNewLine = "--" + strCurrentLine;
						vecOrigLines.set(i,strNewLine );
						vecOrigLines.insertElementAt(vecSwimLine.elementAt(j), i);
						// Remove this vector elements from vecVariableOID and from vecSwimLine
						vecVariableOID.removeElementAt(j); vecSwimLine.removeElementAt(j);
						j--;
						break;
					}
				}
			 }
		}

		// Write into new Autoico.txt
		File fileOrig = new File( strAutoIcoFile );
		// The file is rebuilt in full: edited original lines first, then the swim lines that
		// matched nothing.
		fileOrig.delete();

		DataOutputStream dos = new DataOutputStream( new BufferedOutputStream(new FileOutputStream(strAutoIcoFile )) );

		//The existing and original datas
		for(int i = 0; i<vecOrigLines.size(); i++)
			dos.writeBytes(vecOrigLines.elementAt(i)+System.getProperty("line.separator"));

		//The last ico pointer lines
		for(int i = 0; i<vecSwimLine.size(); i++)
			dos.writeBytes(vecSwimLine.elementAt(i)+System.getProperty("line.separator"));

		dos.close();

		// Delete the ATPICO.TXT
		File fImportFile = new File(strATPICOListFile);
		// ATPICO.TXT is consumed here, so a second install run finds no list to read.
		fImportFile.delete();
	}

	/** Restore the AUTOICO.TXT SNMPc configuration file
	*/
	public void restoreBackup() throws IOException
	{
		vecOrigLines = new Vector();
		String strTemp = null;

		GetDataOf(strAutoIcoFile,2);

		for(int i=0;i<vecOrigLines.size();i++)
		{
	        strCurrentLine=(String)vecOrigLines.elementAt(i);
	        // The SwimKick marker is the last tab-separated field.
	        int tab = strCurrentLine.lastIndexOf("\t");

        	// If the last tab space is present and the last string in the line is "SwimKick.exe"
			if (tab != -1)
			{
				if ( strCurrentLine.substring(tab + 1).trim().equals("SwimKick.exe") )
				{
					// Removing the last line ends the loop, so there is no next line to check.
					if ( i == vecOrigLines.size() -1 )
					{
						// Remove the last line if "SwimKick.exe" record
						vecOrigLines.removeElementAt(i);
					}
					else
					{
						// If the "SwimKick.exe" is not the last line
						// Remove the current line and check is there the double dash in the next line
						vecOrigLines.removeElementAt(i);
						// A swim line inserted during install is followed by its commented
						// original. Stripping the "--" restores that original and steps past it.
						strCurrentLine=(String)vecOrigLines.elementAt(i);

						if( strCurrentLine.startsWith("--") )
							// Remove double dash
							vecOrigLines.set(i,strCurrentLine.substring(2) );
						else
							// Adjust the counter because of the vec.removeElementAt()
							i--;
					}
				}
			}
		}

		// Delete the old Autoico.txt
		File file = new File( strAutoIcoFile );
		file.delete();

		// Back up file delete
		File fileBack = new File( strBackupFile );
		// The backup is deleted, not copied back.
		fileBack.delete();

		DataOutputStream out = new DataOutputStream( new BufferedOutputStream(new FileOutputStream(strAutoIcoFile )) );
		// Write into new Autoico.txt with modified data
 		for(int j = 0; j<vecOrigLines.size(); j++)
			out.writeBytes(vecOrigLines.elementAt(j)+System.getProperty("line.separator"));

		out.close();
	}

	/*
	 * To get the information from the specified file into the Vector
	 */
	private void GetDataOf(String strFileName,int nVectorNumber) throws IOException
	{
		// Lines are trimmed, so leading and trailing whitespace is lost when the file is
		// rewritten. The target vector must already exist.
		DataInputStream dis = new DataInputStream( new BufferedInputStream(new FileInputStream(strFileName)) );

		// get the string lines one by one and make an vector
		while((strLine=dis.readLine())!=null)
		{
			if (nVectorNumber==1)
				vecLines.addElement(strLine.trim() );
			else if (nVectorNumber==2)
				vecOrigLines.addElement(strLine.trim() );
		}
	  	dis.close( );
	}

}
