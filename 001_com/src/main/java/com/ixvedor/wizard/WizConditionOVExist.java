package com.ixvedor.wizard;

import com.installshield.wizard.WizardBeanCondition;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.platform.win32.Win32RegistryService;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.file.FileService;

/**
 * This condition checks:
 * For UNIX, if the OpenView environment file in /opt can be read.
 * For Windows, if the OpenView key exists in the registry. 
 *
 */
public class WizConditionOVExist extends WizardBeanCondition
{
	private String strFileSeparator = System.getProperty("file.separator");
	/**
	 * With a / separator this is /opt/OV/bin/ov.envvars.sh.
	 */
	private final String strEnvFile = strFileSeparator+"opt"+strFileSeparator+"OV"+strFileSeparator+"bin"+strFileSeparator+"ov.envvars.sh";

	@Override
	public void build(WizardBuilderSupport support) 
	{
        support.putRequiredService("fileService");
	}

	@Override
	public String defaultName() 
	{
		return "OpenView Installed Check";
	}

	@Override
	public String describe() 
	{
		return "OpenView Installed Check";
	}

	@Override
	public boolean evaluateTrueCondition() 
	{
		return openViewCheck();
	}
	
	/**
	 * Does the check and if needed set path info
	 */
	private boolean openViewCheck()
	{
		String strWin = "window";
		String strOSName =System.getProperty("os.name");		
		if (strWin.regionMatches(true,0, strOSName,0,6))
    	{
			try
			{
				Win32RegistryService RegistryS = (Win32RegistryService) getWizardBean().getWizard().getServices().getService("win32RegistryService");
                
                // Joined with the file separator, which is a backslash in this Windows-only
                // branch.
                String strOpenViewKey = "Software" +strFileSeparator+ "Hewlett-Packard" +strFileSeparator+ "OpenView";
                boolean regKeyExists = RegistryS.keyExists(4,strOpenViewKey);
                //if key exists then set the OV_MAIN_PATH
                if(regKeyExists)
                {
                	// These properties are read later in the same JVM. WizConditionOVRunning
                	// builds its bin path from OV_MAIN_PATH.
                	String strOVMainPathValue = RegistryS.getStringValue(4,strOpenViewKey,"OV_PATH",false);
                	//add to system properties OV_MAIN_PATH
                	System.setProperty("OV_MAIN_PATH",strOVMainPathValue);
                	//add to system properties OV_OID2SYM_FILE and OV_OID2TYPE_FILE
                	String strOid2Symfile =	strOVMainPathValue + "\\conf";
                	// Both OID file properties get the same <OV_PATH>\conf value.
                	System.setProperty("OV_OID2SYM_FILE",strOid2Symfile);
                	System.setProperty("OV_OID2TYPE_FILE",strOid2Symfile);
                }
                return regKeyExists;
   			}
			catch(ServiceException e)
			{
				return false;
			}
		}
		else/*for unix only OpenView path information*/
		{		
			try
			{
				FileService fileService = (FileService) getWizardBean().getWizard().getServices().getService("fileService");
                // Returns true whenever the file can be read, even if no line sets a property.
                // Only a service or read failure gives false.
                setEnvPath(fileService.readAsciiFile(strEnvFile));
                return true;
			}
			catch (ServiceException e)
			{
				return false;
			}
		}
	}
	/**
	 * Parses lines of the form KEY="value";. The value starts two characters after '=' and ends
	 * one before the first ';', which drops both quotes. Example: OV_CONF="/x/conf"; gives
	 * /x/conf. Lines without '=', or without a ';' at least three characters after it, are
	 * skipped.
	 */
	private void setEnvPath(String[] strOVEnvPath) throws ServiceException
	{
        String strOVPathKey = "";
        String strOVPathValue = "";
        int iCEqualSignIndex = -1;
		int iSColonIndex = -1;
		//go through the array strOVEnvPath and set values
		for(int i = 0;i<strOVEnvPath.length;i++)
		{
			//first find whether "=" exists
			iCEqualSignIndex = strOVEnvPath[i].indexOf("=");
			if(iCEqualSignIndex != -1)//"=" exists
			{
				// The key is everything before '='. Leading spaces or other text therefore give a
				// key that setSystemProperty does not match.
				strOVPathKey = strOVEnvPath[i].substring(0,iCEqualSignIndex);
				iSColonIndex = strOVEnvPath[i].indexOf(";");
				if(iSColonIndex > iCEqualSignIndex+2)//;always exists at the end
				{
					strOVPathValue = strOVEnvPath[i].substring(iCEqualSignIndex+2,iSColonIndex-1);
					setSystemProperty(strOVPathKey,strOVPathValue);
				}
			}
		}//for
	}//method
	
	/**
	 * Set the required system properties
	 */
	private void setSystemProperty(String strOVPathKey, String strOVPathValue)
	{
		if(strOVPathKey.equals("OV_MAIN_PATH"))
		{
			System.setProperty("OV_MAIN_PATH",strOVPathValue);
		}
		else if(strOVPathKey.equals("OV_REGISTRATION"))
		{
			System.setProperty("OV_APP_DIR",strOVPathValue+strFileSeparator+"C");
		}
		else if(strOVPathKey.equals("OV_SYMBOLS"))
		{
			System.setProperty("OV_SYM_DIR",strOVPathValue+strFileSeparator+"C");
		}
		else if(strOVPathKey.equals("OV_FIELDS"))
		{
			System.setProperty("OV_FIELD_DIR",strOVPathValue+strFileSeparator+"C");
		}
		else if(strOVPathKey.equals("OV_BITMAPS"))
		{
			System.setProperty("OV_ICON_DIR",strOVPathValue+strFileSeparator+"C");
		}
		else if(strOVPathKey.equals("OV_CONF"))
		{
			// Unlike the Windows branch, these values end with a separator.
			System.setProperty("OV_OID2SYM_FILE",strOVPathValue+strFileSeparator);
			System.setProperty("OV_OID2TYPE_FILE",strOVPathValue+strFileSeparator);
		}
		else if (strOVPathKey.equals("OV_WWW"))
		{
			System.setProperty("OV_GIF_FILE",strOVPathValue+strFileSeparator+"htdocs"+strFileSeparator+"bitmaps"+strFileSeparator+"C"+strFileSeparator+"connector");
		}
	}
}
