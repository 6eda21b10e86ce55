package com.ixvedor.wizard;

import com.installshield.wizard.WizardBeanCondition;
import com.installshield.wizard.service.file.FileService;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Treats an SNMPc executable that cannot be opened for writing as running.
 */
public class WinWizConditionSNMPcRunning extends WizardBeanCondition
{

	/**
	   * returns the default text which should be used for the name of
	   * the bean in the product panel
	   */

	  public String defaultName()
	  {
		return "SNMPc Running Condition";
	  }

	  /**
	   * returns the text which should be used in the conditional panel
	   */
	  public String describe()
	  {
		if (getEvaluate() == 1)
		{
			return "SNMPc must be Running";
		}
		else
		{
			return "SNMPc must not be Running";
		}
	  }


	  /**
	   * main logic for this class is placed in this method.  It should
	   * return true if the condition is met and therefore the associated
	   * beans should execute, and false, if the condition is not met and
	   * associated beans should not execute
	   */

	  public boolean evaluateTrueCondition()
	  {
		// Expects SNMPC_PATH from the SNMPc exist check. If it is null, every path starts with
		// "null".
		String strSNMPCPath = System.getProperty("SNMPC_PATH");
		FileService service = null;
		try {
			service = (FileService) getWizardBean().getServices().getService("fileService");
			// crserv.exe is preferred over snmpc32.exe. The backup is made first because the write
			// probe below replaces the executable with it.
			File crserv = new File(strSNMPCPath + "\\crserv.exe");
			File snmpc32 = new File(strSNMPCPath + "\\snmpc32.exe");
			if (crserv.exists()) {
				service.copyFile(strSNMPCPath + "\\crserv.exe", strSNMPCPath + "\\backup.exe", true);
			} else if (snmpc32.exists()) {
				service.copyFile(strSNMPCPath + "\\snmpc32.exe", strSNMPCPath + "\\backup.exe", true);
			}
		} catch (Exception e) {
			// A failed backup is only logged, and the probe still runs.
			logEvent(this, "ERROR", e);
		}
		try{
			// opening the executable for writing fails while it is running
			File crserv = new File(strSNMPCPath + "\\crserv.exe");
			File snmpc32 = new File(strSNMPCPath + "\\snmpc32.exe");
			File backup = new File(strSNMPCPath + "\\backup.exe");
			if (crserv.exists()){
				// Opening succeeds only when the file is not running; opened to append, it is left
				// as it is. The file is then replaced by the backup, when there is one. If neither
				// file exists, the result is false.
				FileWriter fw=new FileWriter(crserv, true);
				fw.close();
				if (backup.exists())
					crserv.delete();
				backup.renameTo(crserv);
			}
			else if (snmpc32.exists()){
				FileWriter fw=new FileWriter(snmpc32, true);
				fw.close();
				if (backup.exists())
					snmpc32.delete();
				backup.renameTo(snmpc32);
			}
			return false;
		}
		catch (IOException ie){
			// Only IOException means running. The unused backup is removed, and other exceptions
			// propagate.
			File backup = new File(strSNMPCPath + "\\backup.exe");
			backup.delete();
			return true;
		}
	  }
}
