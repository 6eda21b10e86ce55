/*
 * A wizard condition that is true when the security service reports the current user as an
 * administrator. When that check is false or the service is unavailable, it falls back to a file
 * test and is true only if /bin exists and is writable. Service errors are logged and count as a
 * failed check rather than being thrown.
 */
package com.ixvedor.wizard;

import com.installshield.wizard.WizardBeanCondition;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.file.FileService;
import com.installshield.wizard.service.security.SecurityService;

public class WizConditionAdminCheck extends WizardBeanCondition
{

    public boolean evaluateTrueCondition()
    {
        boolean adminCheckSuccess = false;

        //first try to check for admin
        try
        {
            SecurityService security = 
                (SecurityService)getWizardBean().getWizard().getServices().getService("securityService");
            adminCheckSuccess = security.isCurrentUserAdmin();
        }
        catch (ServiceException e)
        {
            logEvent(this, "ERROR", "Unable to use Security Service");
        }

        if (adminCheckSuccess)
        {
            return true;
        }
        else
        {
            //otherwise check to see if you can write to /bin
            try
            {
                FileService file = (FileService)getWizardBean().getServices().getService("fileService");
                // Both tests must pass: an existing but read-only /bin, or a missing one, gives
                // false.
                if (file.fileExists("/bin") && file.isDirectoryWritable("/bin"))
                {
                    return true;                        
                }
            }
            catch (ServiceException e)
            {
                logEvent(this, "ERROR", "Unable to use File Service");            
            }
            return false;
        }
    }

    public String defaultName()
    {
        return "Admin Condition";
    }

    public String describe()
    {
        String strDesc = "User must ";
        // An evaluate value of 2 inverts the wording, giving "User must not have admin/root
        // privileges."; any other value gives the positive form.
        if (getEvaluate() == 2)
        {
            strDesc += "not ";
        }
        strDesc += "have admin/root privileges.";

        return strDesc;
    }
    
    // this bean requires the Security Service to run
    public void build( WizardBuilderSupport support )
    {
        // Only the security service is declared, although the fallback also looks up the file
        // service.
        support.putRequiredService("securityService");
    }

}
