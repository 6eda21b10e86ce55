package com.ixvedor.wizard;

import com.installshield.product.SoftwareObject;
import com.installshield.product.service.registry.RegistryService;
import com.installshield.wizard.WizardBeanCondition;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.WizardServices;

/**
 * This condition is used to check if NMS integration component is present on
 * the machine or not.
 *
 * Each NMS application has a unique key.  given a name it will check for the unique key.
 */
public class WizConditionNMSIntegrationCheck extends WizardBeanCondition
{

    /** instance variable to hold value of NMS version to check for*/
    private String ToCheck = "SNMPc";

    /**
     * Get the type of NMS to check for
     * It returns one of the four values SNMPc, NetView, HPOV, WhatsUp
     */
    public String getToCheck() {
    	return ToCheck;
    }

    /**
     * Set the type of the NMS to check for
     * Expected values are SNMPc, NetView, HPOV, WhatsUp
     */
    public void setToCheck(String value) {
    	ToCheck=value;
    }

    /**
     * Override the <code>build()</code> method to indicate that the condition
     * requires the <code>RegistryService</code>
     */
    public void build(WizardBuilderSupport support) {
	       support.putRequiredService("registryService");
    }

    /**
     * Returns default name. It is used by the builder.
     */
    public String defaultName() {
        String defaultName= "NMS Integration Condition";
        return defaultName;
    }

    /**
     * Overrides the <code>describe()</code> method to indicate the product feature with which this condition is related
     */
    public String describe()  {
    	String strMessage = "NMS Integration must ";
    	
    	// Matching is case-insensitive, and any value outside the four known names keeps the
    	// generic "NMS Integration must " prefix. For example, ToCheck "hpov" with evaluate 2
    	// gives "OpenView Integration must not exist."
    	if (ToCheck.equalsIgnoreCase("SNMPc"))
    		strMessage = "SNMPc Integration must ";
    	else if (ToCheck.equalsIgnoreCase("NetView"))
    		strMessage = "NetView Integration must ";
    	else if (ToCheck.equalsIgnoreCase("HPOV"))
    		strMessage = "OpenView Integration must ";
    	else if (ToCheck.equalsIgnoreCase("WhatsUp"))
    		strMessage = "WhatsUp Integration must ";

    	// evaluate value 2 means the condition must be false
    	if (getEvaluate() == 2)
    	{
    		strMessage += "not ";
    	}
    	strMessage += "exist.";

    	return strMessage;
    }

    /**
     * Returns status of condition 
     */
    public synchronized boolean evaluateTrueCondition()
    {
        // Each known name maps to exactly one registry UID. An unrecognised ToCheck value matches
        // none of them, so the condition evaluates false.
        if (ToCheck.equalsIgnoreCase("SNMPc"))
    		// check if SNMPc is installed on the machine
    		return isInstalled("FeatureSNMPcIntegrationV39AlliedTelesis");
    	else if (ToCheck.equalsIgnoreCase("NetView"))
    		// check if NetView is installed on the machine
    		return isInstalled("FeatureNetViewIntegrationV39AlliedTelesis");
    	else if (ToCheck.equalsIgnoreCase("HPOV"))
    		// check if OpenView is installed on the machine
    		return isInstalled("FeatureOpenViewIntegrationV39AlliedTelesis");
    	else if (ToCheck.equalsIgnoreCase("WhatsUp"))
    		// check if WhatsUp is installed on the machine
    		return isInstalled("FeatureWhatsUpIntegrationV39AlliedTelesis");
        
        return false;
    }

    /**
     * Take a UID and return boolean value depending on if it exists or not
     *
     * @param strKeyUID		UID associated to the NMS install
     *
     * @return 	true  - Key found
     * 			false - Key not found
     *
     */
    private boolean isInstalled(String strKeyUID)
    {
        boolean boolExistKey = false;

        boolExistKey = checkVersionKey(strKeyUID);

        if (boolExistKey)
            return true;

        return false;
    }

    /**
     * Search for a given unique Key
     *
     * @param strUID check for keys with this UID
     *
     * @return				true 	Key found
     * 						false 	Key not found
     *
     */
    private boolean checkVersionKey(String strUID)
    {
        int intInstanceCount=0;

        try
        {
            // The service name must match the one declared in build(), or this lookup fails.
            WizardServices wizServicesUID = getWizardBean().getWizard().getServices();
            RegistryService regServiceUID = (RegistryService)wizServicesUID.getService("registryService");

            // Every software object registered under this UID counts as an instance, so one or
            // more means the integration is installed.
            SoftwareObject[] softObjChkUID = regServiceUID.getSoftwareObjects(strUID);

            intInstanceCount = softObjChkUID.length;

            if (intInstanceCount > 0)
                return true;

            return false;
        }
        catch(ServiceException se)
        {
            // A registry service failure is logged and treated the same as "not installed".
            logEvent(this, "err", "Can not use RegistryService: " + se.toString());
            return false;
        }
    }
    
}
