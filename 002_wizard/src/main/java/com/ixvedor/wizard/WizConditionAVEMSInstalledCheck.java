package com.ixvedor.wizard;

import com.installshield.product.SoftwareObject;
import com.installshield.product.service.registry.RegistryService;
import com.installshield.wizard.WizardBeanCondition;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.WizardServices;

/**
 * Condition that is true when the registry entries chosen by ToCheck are present. Any other
 * ToCheck value makes it false.
 */
public class WizConditionAVEMSInstalledCheck extends WizardBeanCondition 
{
    private String ToCheck = "App";	// SetTo App, Doc, Both, Any, SNMPc or Full - used in evaluateTrueCondition
    public String getToCheck() 
	{
		return ToCheck;
	}
	public void setToCheck(String toCheck) 
	{
		ToCheck = toCheck;
	}
	
	/**
	 * build method
	 *
	 * @param  support a WizardBuilderSupport object
	 */
	public void build(WizardBuilderSupport support)
	{
		// Declares the registry service, which checkVersionKey fetches from the wizard when the
		// condition is evaluated.
		support.putRequiredService("registryService");
	}

	/**
	 * The default name is displayed as the branch name.  The customizer allows 
	 * the user to change the name of the condition.
	 *
   	 * @return java.lang.String default name
   	 */    
	public String defaultName() {
		String defaultName = "AlliedView-EMS Installed Condition";
		return defaultName;
	}

	/**
	 * This method is used to provide a description of the condition.
	 * It is visible in the branch listing panel of the IDE.
	 *
   * @return java.lang.String condition description
   */
	public String describe()
	{
		// This text is used when ToCheck matches none of the listed values. The branches must use
		// the same values as evaluateTrueCondition.
		String strMessage = "AlliedView-EMS Component must ";	// Default SetTo
		
		if(ToCheck.equals("App"))
		{
			strMessage = "AlliedView-EMS Application must ";
		}
		else if(ToCheck.equals("Doc"))
		{
			strMessage = "AlliedView-EMS Documentation must ";
		}
		else if(ToCheck.equals("Both"))
		{
			strMessage = "AlliedView-EMS Application AND Documentation must ";
		}
		else if(ToCheck.equals("Any"))
		{
			strMessage = "AlliedView-EMS Application OR Documentation must ";
		}
		else if(ToCheck.equals("SNMPc"))
		{
			strMessage = "AlliedView-EMS SNMPc-Only must ";
		}
		else if(ToCheck.equals("Full"))
		{
			strMessage = "AlliedView-EMS Full must ";
		}
		
		// 2 = evaluate false
		if ( getEvaluate() == 2 )
		{
        	strMessage = strMessage + "not ";
		}
		
        // For example, ToCheck "Both" with evaluate 2 gives "AlliedView-EMS Application AND
        // Documentation must not be installed."
        strMessage = strMessage + "be installed.";
		return strMessage;
	}
	
	/**
	   * This method is used to evaluate the condition..
	   * Returns true if the products or components selected by ToCheck are installed.
	   *
	   * @return java.lang.boolean flag to determine if the condition should be applied
	   */
  	public synchronized boolean evaluateTrueCondition()
	{
		boolean boolAVEMSAppInstalled = false;
		boolean boolAVEMSDocInstalled = false;
		boolean boolAppInstalled = false;
		boolean boolDocInstalled = false;
		
		// ToCheck comparisons are case-sensitive, so "app" matches no branch and evaluates false.
		if(ToCheck.equals("App"))
		{
			//Check for AlliedView EMS Application V3.9
			return isInstalled("ProductAlliedViewEMSApplicationV39AlliedTelesis");
		}
		else if(ToCheck.equals("Doc"))
		{
			//Check for AlliedView EMS Documentation V3.9
			return isInstalled("ProductAlliedViewEMSDocumentationV39AlliedTelesis");
		}
		else if(ToCheck.equals("Both"))
		{
			//Check for both AlliedView EMS Application & Documentation V3.9
			boolAVEMSAppInstalled = isInstalled("ProductAlliedViewEMSApplicationV39AlliedTelesis");
			boolAVEMSDocInstalled = isInstalled("ProductAlliedViewEMSDocumentationV39AlliedTelesis");
			// "Both" and "Any" always query both product UIDs before combining the results.
			return (boolAVEMSAppInstalled && boolAVEMSDocInstalled);
		}
		else if(ToCheck.equals("Any"))
		{
			//Check for either AlliedView EMS Application or Documentation V3.9
			boolAVEMSAppInstalled = isInstalled("ProductAlliedViewEMSApplicationV39AlliedTelesis");
			boolAVEMSDocInstalled = isInstalled("ProductAlliedViewEMSDocumentationV39AlliedTelesis");
			return (boolAVEMSAppInstalled || boolAVEMSDocInstalled);
		}
		else if(ToCheck.equals("SNMPc"))
		{
			//Check for either SNMPc Application or Documentation component
			boolAppInstalled = isInstalled("ComponentSNMPcAlliedViewEMSApplicationV39AlliedTelesis");
			// "SNMPc" and "Full" test component UIDs rather than the product UIDs used by App,
			// Doc, Both and Any.
			boolDocInstalled = isInstalled("ComponentSNMPcAlliedViewEMSDocumentationV39AlliedTelesis");
			return (boolAppInstalled|boolDocInstalled);
		}
		else if(ToCheck.equals("Full"))
		{
			//Check for either Windows Application or Documentation component
			boolAppInstalled = isInstalled("ComponentWinAlliedViewEMSApplicationV39AlliedTelesis");
			boolDocInstalled = isInstalled("ComponentWinAlliedViewEMSDocumentationV39AlliedTelesis");
			return (boolAppInstalled|boolDocInstalled);
		}
		
		return false;
	}

	private boolean isInstalled(String strKeyUID)
	{
		boolean boolExistKey = false;
		
		boolExistKey = checkVersionKey(strKeyUID);
		return boolExistKey;
	}
	
	/**
	 * Counts registered instances of strUID, and one or more means installed. A ServiceException
	 * is logged and counts as not installed.
	 */
	private boolean checkVersionKey(String strUID)
	{
		int intInstanceCount = 0;
		
		try
		{	
			// Determine if the AlliedView EMS stuff is already installed
			// by checking the registry for the given UID
			WizardServices wizServicesUID = getWizardBean().getWizard().getServices();
			RegistryService regServiceUID = (RegistryService)wizServicesUID.getService("registryService");    
			SoftwareObject softObjChkUID[] = regServiceUID.getSoftwareObjects(strUID);
		
			// Any registered instance counts
			intInstanceCount = softObjChkUID.length;
			
			return (intInstanceCount>0);
		}
		catch( ServiceException se )
		{
			logEvent( this , "err", "Can not use RegistryService: " +
				se.toString() );
		}	
		return false;
	}
}
