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
 * Product action class to modify Names.txt in SNMPc
 *
 */
public class WinProdActionSNMPcUpNames extends ProductAction
{
	private String strNamesFolder, strNamesFile, strBackupFile,strMibOrderFile,strNewOrderFile;
	private String strLine ="";
	private String strCurrentNamesLine=null;
	private String strCurrentMibOrderLine=null;

	/**
	 *  Extends the ProductAction.install with the job of SNMPc
	 */
	public void install( ProductActionSupport spt) throws ProductException
	{
		// getNamesFolder must run first. Each step depends on the one before, and any exception is
		// only logged.
		try
		{
			getNamesFolder();
			backupFile();
			modifyNames();
			autoCompileMIB();
		}catch(Exception e){ logEvent(this,"ERROR",e); }
	}

	/**
	 * Extends the ProductAction.uninstall with the job of  SNMPc
	 */
	public void uninstall( ProductActionSupport spt ) throws ProductException
	{
		try
		{
			getNamesFolder();
			restoreBackup();
		  autoCompileMIB();
		}catch(Exception e){ logEvent(this,"ERROR",e); }
	}

	protected Vector vecLines, vecOrigLines;

	/** Prepare the file names and folder names
	*/
	public void getNamesFolder() throws IOException
	{
		strNamesFolder = System.getProperty("SNMPC_PATH");

		strNamesFile = strNamesFolder + "\\mibfiles\\" + "NAMES.TXT";
		strBackupFile = strNamesFolder + "\\mibfiles\\" + "NAMES.ATP";

		strMibOrderFile = strNamesFolder + "\\mibfiles\\"  + "MIBORDER.TXT";
		strNewOrderFile = strNamesFolder + "\\mibfiles\\"  + "ATPORDER.TXT";
	}

	/** Backup the NAMES.TXT, if not, create one with null Strings
	*/
	public void backupFile() throws IOException
	{
		try
		{
			FileService fs = (FileService)getService( "fileService" );

			// create a backup file or new file depending on state of original file
	        File fOrig = new File( strNamesFile );
    	    if ( fOrig.exists() )
			{
            	fs.copyFile( strNamesFile, strBackupFile, true );
			}
        	else
			{

				// file not there, create a new one with no Strings
				String[] strNamesTxt = {"",""};
		           fs.createAsciiFile( strNamesFile, strNamesTxt);
			}
		} catch(Exception e) { logEvent(this,"ERROR",e); }
	}

	/** Add the Mib File names to the NAMES.TXT
	*/
	public void modifyNames() throws IOException
	{
		vecLines = new Vector();vecOrigLines = new Vector();

		// Here selector 2 loads MIBORDER.TXT into vecLines and selector 1 loads NAMES.TXT into
		// vecOrigLines, the reverse of the other action.
		GetDataOf( strMibOrderFile, 2 );
		GetDataOf( strNamesFile, 1  );

		// Whether the to be added MIB is present in NAMES.TXT already.
		//If any, remove the names from the Vector vecLines
  		for(int i=0;i<vecOrigLines.size();i++)
		{
			// Each NAMES.TXT line removes at most one equal entry from vecLines. What remains is
			// only the names not yet listed, so nothing is added twice.
			for(int j=0;j<vecLines.size();j++)
			{
				strCurrentNamesLine=(String)vecOrigLines.elementAt(i);
	            strCurrentMibOrderLine=(String)vecLines.elementAt(j);

                strCurrentNamesLine = strCurrentNamesLine.trim();
				strCurrentMibOrderLine = strCurrentMibOrderLine.trim();

				if(strCurrentMibOrderLine.compareTo(strCurrentNamesLine) == 0)
				{
	                vecLines.removeElementAt(j);
		            break;
				}
			}
		}

		File file = new File( strNamesFile );
		file.delete();

		// prepare the new NAMES.TXT
		DataOutputStream dos = new DataOutputStream( new BufferedOutputStream( new FileOutputStream(strNamesFile)) );

		//The existing and original datas
		for(int i = 0; i<vecOrigLines.size(); i++)
			dos.writeBytes(vecOrigLines.elementAt(i)+System.getProperty( "line.separator" ));

		// The Mib lines
		for(int i = 0; i<vecLines.size(); i++)
			dos.writeBytes(vecLines.elementAt(i)+System.getProperty( "line.separator" ));

	   dos.close();

		// Prepare the ATPORDER.TXT file containing the mibs to be added
		DataOutputStream dosOrder = new DataOutputStream( new BufferedOutputStream( new FileOutputStream(strNewOrderFile)) );
		// ATPORDER.TXT records exactly the names added here. Uninstall uses it to know what to
		// remove.
		for(int i = 0; i<vecLines.size(); i++)
			dosOrder.writeBytes(vecLines.elementAt(i)+System.getProperty( "line.separator" ));

	   dosOrder.close( );
	}

	/** Delete the compiled Files
	*/
	public void autoCompileMIB() throws IOException
	{
	 	// Delete the mib.dat, mib.idx and mib.trp
		File file2 = new File(strNamesFolder + "\\mibfiles\\" + "mib.dat");
		// File.delete just returns false for a missing file, so running this when nothing is
		// compiled is harmless.
		file2.delete();
		File file3 = new File(strNamesFolder + "\\mibfiles\\" + "mib.idx");
		file3.delete();
		File file4 = new File(strNamesFolder + "\\mibfiles\\" + "mib.trp");
		file4.delete();
	}

	/** Restore the Names.TXT SNMPc configuration file
	*/
	public void restoreBackup() throws IOException
 	{
		vecLines = new Vector(); vecOrigLines = new Vector();

		// ATPORDER.TXT must exist. Otherwise the FileInputStream throws and the whole restore is
		// skipped, with the error logged.
		GetDataOf(strNewOrderFile,2); GetDataOf(strNamesFile,1);

		for(int i=0;i<vecLines.size();i++)
		{
	        for(int j=0;j<vecOrigLines.size();j++)
			{
				strCurrentNamesLine=(String)vecOrigLines.elementAt(j);
            	strCurrentMibOrderLine=(String)vecLines.elementAt(i);

				strCurrentNamesLine = strCurrentNamesLine.trim();
				strCurrentMibOrderLine = strCurrentMibOrderLine.trim();

				// Each recorded name removes only its first matching NAMES.TXT line.
				if(strCurrentMibOrderLine.equals(strCurrentNamesLine) )
				{
					vecOrigLines.removeElementAt(j); break;
				}
			}
		}

		File file = new File( strNamesFile );
		file.delete();

		DataOutputStream out = new DataOutputStream( new BufferedOutputStream(new FileOutputStream(strNamesFile)) );

		// Write into new NAMES.TXT with modified data
 		for(int j = 0; j<vecOrigLines.size(); j++)
			out.writeBytes(vecOrigLines.elementAt(j)+System.getProperty( "line.separator" ));

		out.close();

		// To delete the MIB files also
		String temp="";
		for(int i=0;i<vecLines.size();i++)
		{
			// Each recorded name is also deleted as a file under mibfiles.
			temp=strNamesFolder + "\\mibfiles\\" + vecLines.elementAt(i);

			File filetemp = new File( temp );
			filetemp.delete();
		}

		// Remove the ATPORDER.TXT
		file = new File( strNewOrderFile );
		file.delete();

		// Remove the NAMES.ATP
		file = new File( strBackupFile );
		file.delete();

		// Remove the MIBORDER.TXT
		file = new File( strMibOrderFile );
		file.delete();
	}

	/** To get the information from the specified file into the Vector
	*/
	private void GetDataOf(String strFileName,int nVectorNumber) throws IOException
	{
		DataInputStream dis = new DataInputStream( new BufferedInputStream(new FileInputStream(strFileName)) );

		// get the mib lines one by one and make an vector
		while((strLine=dis.readLine())!=null)
		{
			if (nVectorNumber==1)
				vecOrigLines.addElement(strLine.trim() );
			else if (nVectorNumber==2)
				vecLines.addElement(strLine.trim() );
		}
	  	dis.close( );
	}
}
