/*
 * Writes a per-user ini file holding a web browser path and a terminal command, but only when the
 * product bean ATVAppReference_swimProduct is active. On Windows the paths come from App Paths
 * registry keys read by strApplySetting, which passes each value through SetWindowsValue to strip
 * surrounding quotes and double every backslash. On other systems they come from the first output
 * line of the which command. The results are kept in instance fields and written as an [option]
 * section to ATV_LOCATION/swimview/<user name>.ini. Nothing is written when both settings stay
 * empty, and service failures are logged and end the action.
 */
package com.ixvedor.wizard;

import com.installshield.product.service.product.ProductService;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.platform.win32.Win32RegistryService;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.file.FileService;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class WizActionSetUserIni extends WizardAction
{
	private String			strFileSeparator	= System.getProperty("file.separator");
	String					strWin				= "window";
	String					strOSName			= System.getProperty("os.name");
	/**
	 * True when the first six characters of os.name match "window" ignoring case, so "Windows XP"
	 * matches; an os.name shorter than six characters gives false.
	 */
	boolean					bWin				= strWin.regionMatches(true,0, strOSName,0,6);
	String					strWebBrowserSetting= "";
	String					strTelnetSetting	= "";
	String					strKeyName			= "";
	String					cmd					= "";
	String					strNetscapePresent	= "";
	String					strDTTermPresent	= "";
	String					strDataValue[];

	public void execute(WizardBeanEvent event)
	{
		//makes sure that swimview is selected to be installed
		try
		{
			ProductService service1 = (ProductService) getServices().getService("productService");
			// The property value is cast to Boolean, and the rest of the action runs only when it
			// is true.
			boolean bIsActiveService =((Boolean)service1.getProductBeanProperty("/product.xml", "ATVAppReference_swimProduct", "active")).booleanValue();
			//only do if swim is active
			if (bIsActiveService)
			{
				if (bWin)
				{
					//look for web browser location
					strKeyName = "Software" +strFileSeparator+ "Microsoft" +strFileSeparator+ "Windows" +strFileSeparator+ 
										"CurrentVersion" +strFileSeparator+ "App Paths" +strFileSeparator+ "IEXPLORE.EXE";
					// The key is joined with file.separator, which is a backslash on Windows, the
					// only branch that builds registry keys.
					strWebBrowserSetting = strApplySetting(strKeyName);
					//if IE not found then look for Netscape location
					if(strWebBrowserSetting.equals(""))
					{
						// The second key is tried only when the first gave an empty string,
						// meaning the key was missing or the service failed.
						strKeyName = "Software" +strFileSeparator+ "Microsoft" +strFileSeparator+ "Windows" +strFileSeparator+ 
										"CurrentVersion" +strFileSeparator+ "App Paths" +strFileSeparator+ "Netscp.exe";
						strWebBrowserSetting = strApplySetting(strKeyName);
					}
					//check to see if on win2000 or winxp
					//if win2000 or winxp then use the hypertrm.exe location
					if(strOSName.equals("Windows 2000") || strOSName.equals("Windows XP"))
					{
						// Only an exact os.name of "Windows 2000" or "Windows XP" reaches this
						// key; every other Windows name takes the lib folder branch below.
						strKeyName = "Software" +strFileSeparator+ "Microsoft" +strFileSeparator+ "Windows" +strFileSeparator+ 
										"CurrentVersion" +strFileSeparator+ "App Paths" +strFileSeparator+ "hypertrm.exe";
						strTelnetSetting = strApplySetting(strKeyName);
						// only a program that was found gets the flag
						if (!strTelnetSetting.equals(""))
							strTelnetSetting += " /t";
					}
					else
					{
						//check to see if telnet.exe is in the lib folder.
						//If it is, use it
						String strTelnet="";
						// $D(lib) is resolved by the wizard services, and telnet.exe there is used
						// only if the file exists, after its backslashes are doubled.
						String strLibFolder = getServices().resolveString("$D(lib)");
						strTelnet = strLibFolder + strFileSeparator + "telnet.exe";
						try
						{
							File file = new File(strTelnet);
							if(file.exists())
							{
								strTelnetSetting = SetWindowsValue(strTelnet);
							}
						}
						catch(Exception e)
						{
							logEvent(this, "ERROR", e);
						}
					}
				}
				else 
				{
					try 
					{
						// which prints the path on its first output line; a missing line, or one
						// starting with "no", leaves the browser setting empty.
						cmd = "which netscape";
						Process netscape_process = null;
						try
						{
							netscape_process = Runtime.getRuntime().exec(cmd);
							// The action waits for the process before reading its output; an
							// interrupt is logged and reading still goes ahead.
							netscape_process.waitFor();
						}
						catch(InterruptedException e)
						{
							logEvent(this, "ERROR", e);
						}
						BufferedReader in = new BufferedReader(new InputStreamReader(netscape_process.getInputStream()));
						strNetscapePresent = in.readLine();
						in.close();
						if(strNetscapePresent != null && !strNetscapePresent.startsWith("no"))
						{
							strWebBrowserSetting = strNetscapePresent;
						}
						cmd = "which dtterm";
						Process dtterm_process = null;
						try
						{
							dtterm_process = Runtime.getRuntime().exec(cmd);
							dtterm_process.waitFor();
						}
						catch(InterruptedException e)
						{
							logEvent(this, "ERROR", e);
						}
						in = new BufferedReader(new InputStreamReader(dtterm_process.getInputStream()));
						strDTTermPresent = in.readLine();
						in.close();
						if(strDTTermPresent != null && !strDTTermPresent.startsWith("no"))
						{
							// Example: a first line of "/usr/dt/bin/dtterm" gives
							// "/usr/dt/bin/dtterm -e telnet".
							strTelnetSetting = strDTTermPresent + " -e telnet";
						}
					}
					catch (Exception e)
					{
						// Any failure here, including I/O, is logged and leaves whatever settings
						// were already found.
						logEvent(this, "ERROR", e);
					}
				}
				//enter values to the user.ini(swimview) file
				//get location where the user.ini(swimview) file is located
				String strAtvLocation = System.getProperty("ATV_LOCATION");
				String strUserName = System.getProperty("user.name");
				// Example: ATV_LOCATION "/opt/atv" and user "admin" give
				// "/opt/atv/swimview/admin.ini".
				String strFilePath = strAtvLocation + strFileSeparator + "swimview" + strFileSeparator+strUserName+".ini";
				//add the data to user.ini(swimview) file
				if(!strWebBrowserSetting.equals("") || !strTelnetSetting.equals(""))
				{
					try
					{
						FileService fileser = (FileService) getWizard().getServices().getService("fileService");
						// The outer test excludes the case where both settings are empty, so
						// exactly one of these three checks matches and strDataValue is always set
						// before the file is created.
						if(!strWebBrowserSetting.equals("") && strTelnetSetting.equals(""))
						{
							strDataValue = new	String[] {
									"# Copyright (C) 2003 by Example Vendor Ltd.  All rights reserved. ",
									"#",
									"",
									"[option]",
									"WebBrowser="+strWebBrowserSetting };
						}
						if(strWebBrowserSetting.equals("") && !strTelnetSetting.equals(""))
						{
							strDataValue = new	String[] {
									"# Copyright (C) 2003 by Example Vendor Ltd.  All rights reserved. ",
									"#",
									"",
									"[option]",
									"Telnet="+strTelnetSetting };
						}
						if(!strWebBrowserSetting.equals("") && !strTelnetSetting.equals(""))
						{
							strDataValue = new	String[] {
									"# Copyright (C) 2003 by Example Vendor Ltd.  All rights reserved. ",
									"#",
									"",
									"[option]",
									"WebBrowser="+strWebBrowserSetting,
									"Telnet="+strTelnetSetting };
						}
						// Values are written as they stand, so a Windows path keeps its doubled
						// backslashes, for example WebBrowser=C:\\x\\y.exe.
						fileser.createAsciiFile(strFilePath,strDataValue);
					}
					catch(ServiceException e)
					{
						logEvent(this, "ERROR", e);
					}
				}
			}
		}
		catch(ServiceException e)
		{
			// Failing to reach the product service is logged and nothing is written.
			logEvent(this, "ERROR", e);
		}
	}
	//reads the program location stored under the given registry key
	private String strApplySetting(String strKey)
	{
						
		//initialize registry values 
		String strValue = "";
						
		try
		{
			//Create Win32 Registry service
			Win32RegistryService registryS = (Win32RegistryService) getWizard().getServices().getService("win32RegistryService");

			// The key is checked before it is read, so a missing key leaves the result as "".
			if( registryS.keyExists(4,strKey) )
			{
				strValue = SetWindowsValue(registryS.getStringValue(4,strKey, "",false));
			}	
		}
		catch(ServiceException e)
		{
			logEvent(this, "ERROR", e);
		}
						
		// Returns "" when the key is missing or the service fails, and callers test for "" to
		// choose a fallback.
		return(strValue);
	}
	//changes the \ to \\
	private String SetWindowsValue(String strData)
	{
		String strRegData = "";	
		String temp = "";
		int	count = 0;
		int j = 0;	
		int startChar=0;
		int endChar;

		// first get rid of surrounding quotes
		if (!( (strData.startsWith("\"")) & (strData.endsWith("\"")) ))
		{
			temp = strData;
		}
		else
		{
			// Quotes are removed only when both ends carry one, for example "C:\a.exe" in quotes
			// becomes C:\a.exe.
			temp = strData.substring(1,strData.length()-1);
		}
		strData = temp;
		j = strData.indexOf("\\",j);	
		// A value with no backslash is returned after quote stripping only.
		if(j == -1)//no '\' to change
		{
			return strData;
		}
		// Each pass appends the text before the backslash at j plus two backslashes, then moves
		// past it; for C:\a this appends "C:", then the doubled backslash, and startChar becomes
		// 3.
		do
		{
			endChar =  j;
			temp = strData.substring(startChar,endChar);
			strRegData += temp;

			strRegData += "\\\\";
			startChar = endChar + 1;
			endChar =  j ;
			
			//reset j
			j = j + 1;				
			//find next occurrence of '\'
			j = strData.indexOf("\\",j);
			
			if(j == -1)//no more occurrences of '\'
			{
				// With no backslash left, the remaining tail is appended, so C:\a ends as C:\\a.
				temp = strData.substring(startChar);
				strRegData += temp;
				break;
			}
		}while (j != -1);
		
		return strRegData;
	}
}
