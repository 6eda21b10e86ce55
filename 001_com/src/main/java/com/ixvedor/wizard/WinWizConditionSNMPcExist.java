package com.ixvedor.wizard;

import com.installshield.wizard.WizardBeanCondition;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.file.FileService;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * True when win.ini has an [SNMPc Network Manager] section whose Dir entry names an existing
 * folder containing snmpc32.exe.
 */
public class WinWizConditionSNMPcExist extends WizardBeanCondition
{

	private String strFileName = "\\win.ini";
	private String strSubject = "SNMPc Network Manager";
	private String strVariable = "Dir";
	private String strValue = "";
	private String strFileSeparator = System.getProperty("file.separator");
	protected Vector vecLines;

	/**
	* returns the default text which should be used for the name of
	* the bean in the product panel
	*/
	public String defaultName()
	{
		return "SNMPc Exist Condition";
	}


	/**
	* returns the text which should be used in the conditional panel
	*/
	public String describe()
	{
		if (getEvaluate() == 1)
		{
			return "SNMPc must be Present";
		}
		else
		{
			return "SNMPc must not be Present";
		}
	}


	/**
	* main logic for this class is placed in this method.  It should
	* return true if the condition is met and therefore the associated
	* beans should execute, and false, if the condition is not met and
	* associated beans should not execute
	*/

	protected boolean evaluateTrueCondition()
	{
		// Each evaluation starts without a value, so an earlier result does not carry over.
		strValue = "";
		try
		{
			String strFileSystemVariable = "$D(os_main)";
			strFileSystemVariable =
				getWizardBean().getServices().resolveString(strFileSystemVariable);
			// determine if SNMPc Server is installed or not
			String strIniFile = strFileSystemVariable + strFileName;
			FileService service = (FileService) getWizardBean().getServices().getService("fileService");
			if (service.fileExists(strIniFile))
			{
				vecLines = new Vector();
				try
				{
					DataInputStream dstream =
						new DataInputStream(
							new BufferedInputStream(new FileInputStream(strIniFile)));
					String line = "";
					while ((line = dstream.readLine()) != null)
					{
						// Trimming lets the bracket and key-prefix tests ignore indentation.
						vecLines.addElement(line.trim());
					}
					dstream.close();
				}
				catch (IOException ioe)
				{
					String s =
						"IniFile load failed: "
							+ ioe.getMessage();
					// Caught below and only logged, and the result is false.
					throw new IOException(s);
				}
				// The do/while(false) only gives break LOOPENDPOINT a way to leave the whole
				// parse.
				LOOPENDPOINT: do
				{
					// START PROCESS INI FILE
					// START create your local variables
					String section = "";
					// END create your local variables
					// Read in Key, Value
					// START find the subject section
					for (int i = 0; i < vecLines.size(); i++)
					{
						// START find subject section
						section = (String) vecLines.elementAt(i);
						if (section.startsWith("[")== true && section.endsWith("]")==true)
						{
							if (section
								.substring(1, section.length() - 1)
								.equals(strSubject)
								!= true)
							{
								continue;
							}
							// A section header on the last line, or followed by a blank line,
							// gives false at once.
							int j = i + 1;
							if (j >= vecLines.size())
								return false;
							String value = vecLines.elementAt(i + 1).toString();
							if (value.equals(""))
								return false;
							// find the variable under subject section
							for (j=i + 1;
								j < vecLines.size();
								j++)
							{
								// Any key starting with "Dir", e.g. "Directory", matches, and the
								// first one wins. Reaching the next section header first clears
								// the value.
								section = (String) vecLines.elementAt(j);
								if (section.startsWith("[")
									&& section.endsWith("]"))
								{
									strValue = "";
									break LOOPENDPOINT;
								}
								// START Process the section variable and value
								if (section.startsWith(strVariable)
									!= true)
								{
									continue;
								}
								int indexbreak = section.indexOf("=");
								if (indexbreak == -1)
								{
									strValue = "";
									break LOOPENDPOINT ;
								}
								else
								{
									// Takes everything after the first "=", untrimmed;
									// "Dir=C:\SNMPc" gives "C:\SNMPc".
									strValue =
										section.substring(
											indexbreak + 1,
											section.length());
									File f;
									f = new File(strValue);
									if (f.isDirectory())
									{
										// SNMPC_PATH is set before the executable check, so it
										// stays set even when false is returned.
										System.setProperty("SNMPC_PATH", strValue);
										String strExecuteFile = strValue + strFileSeparator + "snmpc32.exe";
										if (service.fileExists(strExecuteFile))
											break;
										else
											return false;
									}
									else
									{
										strValue = "";
										break LOOPENDPOINT;
									}
								}
							}
							// END find the variable under subject section
							break;
						}
						// END find subject section
					}
					// END find the subject section
				} while (false);
				// END PROCESS INI FILE
			}
			else
			{
			    logEvent(
					this,
					"ERROR",
                    "File Not Found: "
                        + strFileName);
			}
		}
		catch (ServiceException fse)
		{
			logEvent(this, "ERROR", "Unable to use FileService");
		}
		catch (IOException ioe)
		{
			logEvent(
				this,
				"ERROR",
				"Unable to retrieve value of "
					+ strVariable
					+ " from INI file: "
					+ strFileName );
		}

		if (strValue.length()!= 0)
			return true;
		else
			return false;
	}

}
