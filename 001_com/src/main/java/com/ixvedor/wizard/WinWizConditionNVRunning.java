package com.ixvedor.wizard;

import com.installshield.wizard.WizardBeanCondition;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * True only when ovstatus reports the ovwdb object manager in the RUNNING state.
 */
public class WinWizConditionNVRunning extends WizardBeanCondition
{

  private String strFileSeparator = System.getProperty("file.separator");
  private String strBinFolder;
  protected Vector vecLines;

  /**
   * returns the default text which should be used for the name of
   * the bean in the product panel
   */

  public String defaultName()
  {
    return "NetView Running Condition";
  }

  /**
   * returns the text which should be used in the conditional panel
   */
  public String describe()
  {
	if (getEvaluate() == 1)
	{
		return "NetView must be Running";
	}
	else
	{
		return "NetView must not be Running";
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
	boolean returnStatus = false;
	try
	{
		returnStatus = isNVrunning();
	}
	catch (Exception cme)
	{
		// Any exception, including failure to start ovstatus, makes the condition false.
		return false;
	}


	return returnStatus;
  }

  public boolean isNVrunning() throws IOException
  {
	Process process;
	BufferedReader reader;
	String command;
	String nvserviceMess = "";
	String line;
	// get NV_MAIN_PATH -- NetView install Dir
	vecLines = new Vector();
	// Relies on NV_MAIN_PATH from the NetView installed check. If it is unset, the command starts
	// with "null".
	strBinFolder = System.getProperty("NV_MAIN_PATH");
	strBinFolder += strFileSeparator + "bin";
	command = strBinFolder + strFileSeparator + "ovstatus";
	// run ovstatus from the NetView bin folder; as a one-word argument list, a path containing
	// spaces stays whole
	process = Runtime.getRuntime().exec(new String[] {command});

	reader  = new BufferedReader(new InputStreamReader(process.getInputStream()));

	// Reading stops at a "Done" line or end of output. Lines are trimmed and blanks dropped, so
	// the matches below compare trimmed text.
	while ((line = reader.readLine()) != null)
	{
		nvserviceMess = line.trim();
		if (nvserviceMess.equals("Done"))
			break;

		if (nvserviceMess.length() == 0)
			continue;
		// get the returned ovstatus info.
		vecLines.addElement(nvserviceMess);
	}
	// closing the output also lets an ovstatus that writes on after "Done" end
	reader.close();

	// check result information to find which information field contains
	// a string "object manager name: ovwdb", then check the next field is
	// "state:               RUNNING" or not
	for (int i=0; i<vecLines.size(); ++i)
	{
		if ( ((String)vecLines.elementAt(i)).equals("object manager name: ovwdb") )
		{
			// If the ovwdb line is the last one, i+1 throws. The caller turns that into false.
			if ( ((String)vecLines.elementAt(i+1)).equals("state:               RUNNING") )
				return true;
			// Only the first ovwdb entry is examined.
			break;
		}
	}
	return false;
  }
}
