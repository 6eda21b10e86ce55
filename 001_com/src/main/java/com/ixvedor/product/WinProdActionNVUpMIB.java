package com.ixvedor.product;

import com.installshield.product.ProductAction;
import com.installshield.product.ProductActionSupport;
import com.installshield.product.ProductException;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Loads NetView MIBs listed in snmp_mibs/MibList on install, and unloads those listed in
 * MibList.nv on uninstall, one loadmibv2 run per line.
 */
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

    /**
     * With NV_MAIN_PATH "C:\NV", bin is "C:\NV\bin" and the install list is
     * "C:\NV\snmp_mibs\MibList".
     */
    public void setFileNames()
    {
    	strFolderBin = new StringBuffer().append(System.getProperty("NV_MAIN_PATH")).append(strFileSeparator).append("bin").toString();
    	strFolderMIB = new StringBuffer().append(System.getProperty("NV_MAIN_PATH")).append(strFileSeparator).append("snmp_mibs").toString();
    	strFileMibOrder = new StringBuffer().append(strFolderMIB).append(strFileSeparator).append(strFileMIBList).toString();
    	strFileMibOrderNV = new StringBuffer().append(strFolderMIB).append(strFileSeparator).append(strFileMIBListNV).toString();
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
	 * Lines starting with "#" are skipped. A blank line is not skipped and yields a command naming
	 * only the MIB folder.
	 */
	public void LoadMIB(ProductActionSupport support)  throws IOException
	{
		vecLines = new Vector();
		this.GetDataOf(strFileMibOrder);

		for (int file_len = 0; file_len < vecLines.size() ; file_len++)
        {
			strCurrentLine = (String) vecLines.elementAt(file_len);
            if (strCurrentLine.startsWith("#") == false)
            {
			   try
			   {
	               // Runtime.exec(String) splits the command on whitespace, so paths containing
	               // spaces become separate arguments.
	               cmd = new StringBuffer().append("cmd /C ").append(strFolderBin).append(strFileSeparator).append("loadmibv2 -load ").append(strFolderMIB).append(strFileSeparator).append(strCurrentLine).toString();
	               
		           support.getOperationState().setStatusDetail(new StringBuffer().append("Loading ").append(strFolderMIB).append(strFileSeparator).append(strCurrentLine).toString());
				   Process p = Runtime.getRuntime().exec(cmd);
				   // Waiting makes the MIBs load one at a time in list order. The exit value is
				   // not checked, so a failed load does not stop the loop.
				   p.waitFor();
				}
				catch (InterruptedException e)
				{
				   support.getOperationState().setStatusDetail(new StringBuffer().append("ATVP Error: ").append(e).toString());
				   this.logEvent(this, "ERROR", e);
				}
		    }
	    }
	}

	public void UnLoadMIB(ProductActionSupport support) throws IOException
	{
		vecLines = new Vector();
		this.GetDataOf(strFileMibOrderNV);
		for (int file_len = 0; file_len < vecLines.size() ; file_len++)
        {
			strCurrentLine = (String) vecLines.elementAt(file_len);
            if (strCurrentLine.startsWith("#") == false)
            {
				try
				{
				   // Unlike LoadMIB, this starts loadmibv2 directly instead of through "cmd /C".
				   cmd = new StringBuffer().append(strFolderBin).append(strFileSeparator).append("loadmibv2 -unload ").append(strFolderMIB).append(strFileSeparator).append(strCurrentLine).toString();
   	               support.getOperationState().setStatusDescription(new StringBuffer().append("Unloading ").append(strFolderMIB).append(strFileSeparator).append(strCurrentLine).toString());
				   Process p = Runtime.getRuntime().exec(cmd);
				   p.waitFor();
			    }
				catch (InterruptedException e)
				{
				   support.getOperationState().setStatusDetail(new StringBuffer().append("ATVP Error: ").append(e).toString());
				   this.logEvent(this, "ERROR", e);
				}
			}
		}
	}

    /**
     * Appends trimmed lines without clearing vecLines, so callers reset it first.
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
