package com.ixvedor.wizard;

import com.installshield.wizard.WizardBeanCondition;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.platform.win32.Win32RegistryService;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.WizardServices;
import com.installshield.wizard.service.file.FileService;

/**
 * This condition is used to check if OpenView exists on the machine.
 *
 */
public class WizConditionOVExist extends WizardBeanCondition
{
	/** instance variable for File separator */
    private String strFileSeparator = System.getProperty("file.separator");

    /** instance variable for OV env Path */
    private final String strEnvFile = strFileSeparator+"opt"+strFileSeparator+"OV"+
    								strFileSeparator+"bin"+strFileSeparator+"ov.envvars.sh";

    /**
     * Override the <code>build()</code> method to indicate that the condition
     * requires the <code>FileService</code>
     */
    public void build(WizardBuilderSupport support) {
	       support.putRequiredService("fileService");
    }

    /**
     * Returns default name. It is used by the builder.
     */
    public String defaultName() {
        return "OpenView Exist Condition";
    }

    /**
     * Overrides the <code>describe()</code> method to indicate the product feature with which this condition is related
     */
    public String describe()  {
        // evaluate value 1 means the condition must be true
        if (getEvaluate() == 1)
            return "OpenView must be Present";

        return "OpenView must not be Present";
    }

    /**
     * Returns status of condition
     */
    public boolean evaluateTrueCondition() {
        boolean bOpenView = openViewCheck();
        return bOpenView;
    }

	/**
	 * Check if OV applications/working directory exists.
	 *
	 * @return	true 	OV directories exists
	 *     		false	OV directories do not exist
	 */
    private boolean openViewCheck() {
        String strWin = "window";
        String strOSName = System.getProperty("os.name");
        String strRegValue = "";
        String strOVConf = "";

		// Compares the first six characters of os.name with "window", ignoring case, so "Windows
		// XP" takes the registry branch. An os.name shorter than six characters takes the file
		// branch.
		boolean bWin = strWin.regionMatches(true, 0, strOSName, 0, 6);

        //Assuming this is WIN Platform
        if(bWin)
        {
			try
			{
				WizardServices wizServices = getWizardBean().getWizard().getServices();
				Win32RegistryService regService = (Win32RegistryService)wizServices.getService("win32RegistryService");

                // This branch runs only on Windows, where file.separator is "\", so the key reads
                // Software\Hewlett-Packard\OpenView under HKEY_LOCAL_MACHINE.
                String strKeyName = "Software"+strFileSeparator+"Hewlett-Packard"+strFileSeparator+"OpenView";

                // 4 is the HKEY_LOCAL_MACHINE root
                boolean boolRegKeyExist = regService.keyExists(4, strKeyName);

                 if(boolRegKeyExist)
                 {
					// Evaluating the condition also publishes OpenView paths as JVM system
					// properties. Both the OID-to-symbol and OID-to-type properties point at
					// OV_PATH + "\conf".
					strRegValue = regService.getStringValue(4, strKeyName, "OV_PATH", false);
					System.setProperty("OV_MAIN_PATH", strRegValue);
					strOVConf = strRegValue+"\\conf";
					System.setProperty("OV_OID2SYM_FILE", strOVConf);
					System.setProperty("OV_OID2TYPE_FILE", strOVConf);
				}

                // A ServiceException in this branch skips this return and ends at the final return
                // false.
                return boolRegKeyExist;

			}catch(ServiceException se){;}
		}

        //Assuming this is not a WIN Platform
		else
		{
			try
			{
				WizardServices wizServices = getWizardBean().getWizard().getServices();
				FileService fServiceOV = (FileService)wizServices.getService("fileService");
				 // On other platforms OpenView counts as present as soon as ov.envvars.sh can be
				 // read, whatever it contains. Any read failure means absent.
				 String [] sArray = fServiceOV.readAsciiFile(strEnvFile);
			    setEnvPath(sArray);
			    return true;
			}
			catch(ServiceException se){return false;}
		}

		return false;
   	}

    /**
     * sets all paths that exist in ov.envvars.sh file
     *
     * @param sArray array to hold all paths from ov.envvars.sh
     */
    private void setEnvPath(String [] sArray) throws ServiceException
    {
		String strEnvName = "";
		String path = "";
		int index1 = -1;
		int index2 = -1;

		for(int iConter=0;iConter<sArray.length;iConter++)
		{
		    index1 = sArray[iConter].indexOf("=");
			if(index1 != -1)
			{
			   strEnvName = sArray[iConter].substring(0,index1);
			   index2 = sArray[iConter].indexOf(";");
			   if(index2 > index1+2)
			   {
				   // Each line is expected to look like NAME="value"; with the quoted value
				   // directly after '=' and before ';'. For OV_MAIN_PATH="/opt/OV"; index1 is 12
				   // and index2 is 22, so substring(14, 21) yields /opt/OV. Lines without '=', or
				   // without a ';' at least three characters after it, are skipped.
				   path = sArray[iConter].substring(index1+2, index2-1);
				   setSystemProperty(strEnvName, path);
			   }
		   }
	    }
	}

	/**
	 * Set system property according to the name of the environmental variable
	 *
	 * @param envName name of env variable
	 * @param path 	  value of env variable
	 */
	private void setSystemProperty(String envName, String path)
	{
		// Names not listed here are ignored. Directory properties get a "C" subfolder appended, so
		// OV_SYMBOLS=/x sets OV_SYM_DIR to /x/C, while OV_CONF keeps only a trailing separator.
		if(envName.equals("OV_MAIN_PATH"))
		{
			System.setProperty("OV_MAIN_PATH", path);
		}
		else if(envName.equals("OV_REGISTRATION"))
		{
			System.setProperty("OV_APP_DIR", path+strFileSeparator+"C");
		}
		else if(envName.equals("OV_SYMBOLS"))
		{
    	    System.setProperty("OV_SYM_DIR", path+strFileSeparator+"C");
		}
	    else if(envName.equals("OV_FIELDS"))
	    {
    	    System.setProperty("OV_FIELD_DIR", path+strFileSeparator+"C");
	    }
		else if(envName.equals("OV_BITMAPS"))
		{
			System.setProperty("OV_ICON_DIR", path+strFileSeparator+"C");
		}
		else if(envName.equals("OV_CONF"))
		{
        	System.setProperty("OV_OID2SYM_FILE", path+strFileSeparator);
        	System.setProperty("OV_OID2TYPE_FILE", path+strFileSeparator);
		}
		else if(envName.equals("OV_WWW"))
		{
	        System.setProperty("OV_GIF_FILE", path+strFileSeparator+"htdocs"+strFileSeparator+
	            		"bitmaps"+strFileSeparator+"C"+strFileSeparator+"connector");
		}
	}

}
