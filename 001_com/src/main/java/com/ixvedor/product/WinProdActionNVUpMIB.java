/*
 * Loads and unloads a list of MIB files with an external loadmibv2 program found under the folder
 * named by the NV_MAIN_PATH system property. install and uninstall each call setFileNames first to
 * derive the bin and snmp_mibs folders and the two list files. LoadMIB then reads MibList and runs
 * loadmibv2 -load once per listed file, while UnLoadMIB reads MibList.nv and runs -unload. Runs go
 * one at a time, each waited for before the next. Any exception other than an interrupted wait
 * ends the loop and is logged by install or uninstall.
 */
package com.ixvedor.product;

import com.installshield.product.ProductAction;
import com.installshield.product.ProductActionSupport;
import com.installshield.product.ProductException;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class WinProdActionNVUpMIB extends ProductAction
{
    protected Vector vecLines;
    private String strFolderMIB;
    private String strFolderBin;
    private String strFileMibOrder;
    private String strFileMibOrderNV;
    private String cmd = "";
    private String strCurrentLine = null;
    private String strFileSeparator = System.getProperty("file.separator");
    private String strFileMIBList = "MibList";
    private String strFileMIBListNV = "MibList.nv";

    public void setFileNames()
    {
    	// Example: NV_MAIN_PATH "C:\nv" on Windows gives "C:\nv\bin" and
    	// "C:\nv\snmp_mibs\MibList". When the property is unset, each path starts with "null".
    	strFolderBin = System.getProperty("NV_MAIN_PATH") + strFileSeparator + "bin";
    	strFolderMIB = System.getProperty("NV_MAIN_PATH") + strFileSeparator + "snmp_mibs";
    	strFileMibOrder = strFolderMIB + strFileSeparator + strFileMIBList;
    	strFileMibOrderNV = strFolderMIB + strFileSeparator + strFileMIBListNV;
    }

    public void install(ProductActionSupport productActionSupport) throws ProductException
    {
		try
		{
		   setFileNames();
		   LoadMIB(productActionSupport);
		}
        catch (Exception de)
        {
		    logEvent(this, "ERROR", de);
        }
    }

    public void uninstall(ProductActionSupport productActionSupport) throws ProductException
    {
		try
		{
		   setFileNames();
		   UnLoadMIB(productActionSupport);
		}
		catch (Exception de)
		{
		    logEvent(this, "ERROR", de);
		}
    }

	/**
	 * Lines starting with "#" and blank lines are skipped.
	 */
	public void LoadMIB(ProductActionSupport support)  throws IOException
	{
		vecLines = new Vector();
		this.GetDataOf(strFileMibOrder);

		for (int file_len = 0; file_len < vecLines.size() ; file_len++)
        {
			strCurrentLine = (String) vecLines.elementAt(file_len);
            // Lines are trimmed when read, so an indented "#" line is skipped too. Each remaining
            // entry is a file name relative to the snmp_mibs folder.
            if (strCurrentLine.startsWith("#") == false && strCurrentLine.length() > 0)
            {
			   try
			   {
	               // The line after "cmd /C" is one argument, its paths quoted, so paths containing
	               // spaces stay whole; cmd takes off the outer pair of quotes.
	               cmd = "\"\"" + strFolderBin + strFileSeparator + "loadmibv2\" -load \"" + strFolderMIB + strFileSeparator + strCurrentLine + "\"\"";
	               
		           // Shows the current file in the installer's progress detail. UnLoadMIB sets the
		           // status description instead.
		           support.getOperationState().setStatusDetail("Loading " + strFolderMIB + strFileSeparator + strCurrentLine);
				   Process p = new ProcessBuilder(new String[] {"cmd", "/C", cmd}).redirectErrorStream(true).start();
				   // The output is read to its end, so loadmibv2 never stops on a full pipe.
				   InputStream output = p.getInputStream();
				   while (output.read() != -1);
				   output.close();
				   // The exit value is not read, so a load that fails does not stop the entries
				   // after it.
				   p.waitFor();
				}
				catch (InterruptedException e)
				{
				   // An interrupted wait is reported in the status line and the log, and the loop
				   // moves on to the next entry.
				   support.getOperationState().setStatusDetail("ATVP Error: " + e);
				   this.logEvent(this, "ERROR", e);
				}
		    }
	    }
	}

	public void UnLoadMIB(ProductActionSupport support) throws IOException
	{
		vecLines = new Vector();
		// Unloading works from the separate MibList.nv list, not from MibList.
		this.GetDataOf(strFileMibOrderNV);
		for (int file_len = 0; file_len < vecLines.size() ; file_len++)
        {
			strCurrentLine = (String) vecLines.elementAt(file_len);
            if (strCurrentLine.startsWith("#") == false && strCurrentLine.length() > 0)
            {
				try
				{
				   // Unlike LoadMIB, this starts loadmibv2 directly instead of through "cmd /C",
				   // with an argument list, so paths containing spaces stay whole.
				   cmd = strFolderBin + strFileSeparator + "loadmibv2";
   	               support.getOperationState().setStatusDescription("Unloading " + strFolderMIB + strFileSeparator + strCurrentLine);
				   Process p = new ProcessBuilder(new String[] {cmd, "-unload", strFolderMIB + strFileSeparator + strCurrentLine}).redirectErrorStream(true).start();
				   InputStream output = p.getInputStream();
				   while (output.read() != -1);
				   output.close();
				   p.waitFor();
			    }
				catch (InterruptedException e)
				{
				   support.getOperationState().setStatusDetail("ATVP Error: " + e);
				   this.logEvent(this, "ERROR", e);
				}
			}
		}
	}

    /**
     * Appends each line of strFile, trimmed, to vecLines, which the caller has just replaced with
     * an empty vector. A missing file raises FileNotFoundException, which install or uninstall
     * logs.
     */
    private void GetDataOf(String strFile) throws IOException
    {
    	DataInputStream dis_file = new DataInputStream( new BufferedInputStream( new FileInputStream( strFile )));
        while ( true )
        {
        	String strLine = dis_file.readLine();
        	if( strLine == null) break;
        	vecLines.addElement(strLine.trim());
    	}
        dis_file.close();
    }
}
