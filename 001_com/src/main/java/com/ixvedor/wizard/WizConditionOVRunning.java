/*
 * A wizard condition that reports whether the ovstatus program shows its server running, using the
 * bin folder under the OV_MAIN_PATH system property that WizConditionOVExist sets. On Windows it
 * writes a batch file that sends ovstatus.exe output and errors to two files, runs it through CMD
 * and waits. It counts the server as running when the output file is at least 5 bytes, and deletes
 * all three files in either case. On other systems it runs ovstatus directly and counts it as
 * running when the output has more than two lines. Any exception makes the condition false.
 */
package com.ixvedor.wizard;

import com.installshield.wizard.WizardBeanCondition;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.file.FileService;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * Title:        SWIM
 * Description: Condition for checking if OpenView server is already running. 
 *
 */
public class WizConditionOVRunning extends WizardBeanCondition 
{
    private String strFileSeparator	= System.getProperty("file.separator");
    private String strBinFolder;
    protected Vector vecLines;

	public String defaultName() 
	{
		return "OpenView Running Condition";
	}

	public String describe()
	{
		// An evaluate value of 1 describes the running requirement; every other value describes
		// the not-running one.
		if (getEvaluate() == 1) 
		{
			return "OpenView must be Running";
		}
		else 
		{
			return "OpenView must not be Running";
		} 
	}
    
    /**
	 * Method Name: evaluateTrueCondition
	 * Description: method to decide if the condition has succeeded or not
	 */
	public boolean evaluateTrueCondition() 
	{
        try
        {
            // When OV_MAIN_PATH is unset, the concatenation gives "null" plus the separator and
            // "bin", and the failure that follows is caught below.
            strBinFolder = System.getProperty("OV_MAIN_PATH") + strFileSeparator + "bin";
            return isOVrunning();
        }
        catch(Exception e)
        {
            logEvent(this, "ERROR", e);
            return false;
        }
	}
	/**
     * Method Name: isOVrunning
     * Description: returns true if OpenView is running
     */
	public boolean isOVrunning() throws IOException
	{
        String execCommand = "";        
        vecLines = new Vector();
        
        String strWin = "window";
        String strOSName =System.getProperty("os.name");		
        String strStatusBatch = strBinFolder + strFileSeparator + "tatskm.bat";
        
        if(strWin.regionMatches(true,0, strOSName,0,6))
        {
            File statusBatchFile = new File(strStatusBatch);
            DataOutputStream statusBatchStream = new DataOutputStream(
										new BufferedOutputStream( new FileOutputStream( statusBatchFile )));
			// The batch file holds one line that redirects stdout to khcsutat.sxt and stderr to
			// kcehcsut.sxt in the bin folder, so the result can be read after CMD exits.
			statusBatchStream.writeBytes("ovstatus.exe > \"" + strBinFolder + strFileSeparator + "khcsutat.sxt\" 2> \"" + strBinFolder + strFileSeparator + "kcehcsut.sxt\"");
			statusBatchStream.close();
			execCommand = "CMD /C \"" + strBinFolder + strFileSeparator + "tatskm.bat\"";
        }
        
        else//for UNIX OS commands are different
        {
            execCommand = strBinFolder +  strFileSeparator +"ovstatus";
        }        
                    
        Process ov_process = null;
        if(strWin.regionMatches(true,0, strOSName,0,6))
        {
            try 
    	        {
        		    ov_process = Runtime.getRuntime().exec(execCommand);
				    // The output file is read only after waiting, so it is complete; an interrupt
				    // is logged and the size check still runs.
				    ov_process.waitFor();
            }
            catch(InterruptedException e)
            {
                logEvent(this, "ERROR", e);
            }
        }
    	else
    	{
    		ov_process = Runtime.getRuntime().exec(execCommand);
    	}
    	
    	if(strWin.regionMatches(true,0, strOSName,0,6))
        {	        
			try
			{
    	        String strLogFile="", strErrLogFile="";
    	        strLogFile = strBinFolder +  strFileSeparator +"khcsutat.sxt";
				strErrLogFile = strBinFolder +  strFileSeparator +"kcehcsut.sxt";
				
            	FileService fileservOV = (FileService) getWizardBean().getServices().getService("fileService");
            	// A file size under 5 bytes counts as not running; in both branches the two output
            	// files and the batch file are deleted before the method returns.
            	if (fileservOV.getFileSize(strLogFile)<5)
            	{			
            		fileservOV.deleteFile(strLogFile);
            		fileservOV.deleteFile(strErrLogFile);
            		fileservOV.deleteFile(strStatusBatch);
            		return false;
            	} 
            	else 
            	{
            		fileservOV.deleteFile(strLogFile);
            		fileservOV.deleteFile(strErrLogFile);
            		fileservOV.deleteFile(strStatusBatch);
            		return true;
            	}
			}
            catch (ServiceException e)
            {
                logEvent(this, "ERROR", e);
                return false;
            }
        }
        
    	else
    	{   
    	    BufferedReader in = new BufferedReader(new InputStreamReader(ov_process.getInputStream()));
		
			String line = "";		

    	    // Each line of the program's standard output is trimmed and collected until the stream
    	    // ends.
    	    while((line = in.readLine()) != null)
    	    {
                // add each line to a vector vecLines
                vecLines.addElement(line.trim());
    	    }
    	    in.close();

    	    // Vector containing OV Status Information
    	    // OpenView is considered running when more than two lines are returned.
    	    if(vecLines.size() > 2)
    	    {
    	        return true;
    	    }
            return false;
    	}
	}
}
