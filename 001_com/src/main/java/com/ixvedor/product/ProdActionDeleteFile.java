/*
 * Deletes one file during installation. install normalizes the directory with checkDirectoryName,
 * joins it to the file name with the platform separator and hands the path to the fileService. A
 * ServiceException is only logged, so a failed delete does not stop the install. build registers
 * fileService as a required service, which getService then returns in install.
 */
package com.ixvedor.product;

import com.installshield.product.ProductAction;
import com.installshield.product.ProductActionSupport;
import com.installshield.product.ProductBuilderSupport;
import com.installshield.product.ProductException;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.file.FileService;

public class ProdActionDeleteFile extends ProductAction 
{

    private String directory = "";
 
    public String getDirectory()	{	return directory;}
    public void setdirectory(String  value)	{	directory = value;}

    private String fileName = "";

    public String getFileName()	{	return fileName;}
    public void setFileName(String  value)	{	fileName = value;}
    
    public void install(ProductActionSupport productActionSupport) throws ProductException {
    	
        String fileSeparator = System.getProperty("file.separator");
        String strDirectory  = checkDirectoryName(getDirectory());
        // Example on Windows: directory "C:/app/logs/" and file name "old.txt" become
        // "C:\app\logs" and then "C:\app\logs\old.txt". An empty directory yields a path that
        // starts with the separator.
        String strFileName = strDirectory + fileSeparator + getFileName();
        try {
        	FileService fileService_ = (FileService)getService("fileService");
        	fileService_.deleteFile(strFileName);
        }
        catch (ServiceException se) {
            logEvent(this, "ERROR", se);
        }
    }

   public void build(ProductBuilderSupport builder)
   {
      builder.putRequiredService("fileService");
   }

   // Resolves "$" variables or converts '/' to the platform separator, then strips a trailing separator.
   private String checkDirectoryName(String strDirectory)
   {
    	String dirSeperator = System.getProperty("file.separator");
    	String tmpDirectory;
    	if (strDirectory.startsWith("$"))
    	{
			tmpDirectory = resolveString(strDirectory);
    	}
    	else
    	{
			StringBuffer filterDir = new StringBuffer(strDirectory);
			for  (int i = 0; true;)
			{
				i = filterDir.toString().indexOf( "/", i );
				if (i != -1)
				{
					filterDir = filterDir.replace( i, i+1,  dirSeperator );
					// Stepping past the inserted separator matters where the separator is itself
					// "/": without it, indexOf would find the same character again and the loop
					// would never end.
					i += dirSeperator.length();
				}
				else
					break;
			}
			tmpDirectory = filterDir.toString();
    	}
		if (tmpDirectory.endsWith(dirSeperator) ||
		     tmpDirectory.endsWith("/") )
		{
			// Only one trailing separator is removed, so "a//" becomes "a/". A resolved "$" path
			// is trimmed here too.
			tmpDirectory = tmpDirectory.substring(0,tmpDirectory.length() -1);
		}

		return tmpDirectory;
    }
}
