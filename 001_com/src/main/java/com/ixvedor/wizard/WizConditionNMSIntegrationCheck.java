/*
 * Decides, for the installer wizard, whether a chosen integration feature is already registered in
 * the product registry. The ToCheck property picks one of three names. evaluateTrueCondition maps
 * that name to a feature UID, and checkVersionKey asks the wizard's registry service for software
 * objects under that UID. build declares the service so the framework supplies it, and describe
 * phrases the condition according to the evaluate mode.
 */
package com.ixvedor.wizard;

import com.installshield.product.SoftwareObject;
import com.installshield.product.service.registry.RegistryService;
import com.installshield.wizard.WizardBeanCondition;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.WizardServices;

public class WizConditionNMSIntegrationCheck extends WizardBeanCondition {
	/**
	 * Defaults to "SNMP", so a bean whose property is never set checks the first feature.
	 */
	private String ToCheck = "SNMP";
	
	
	///////////////////////////////////////////////////////
	// Property getter/setter methods
	///////////////////////////////////////////////////////
	public String getToCheck() {
		return ToCheck;
	}

	public void setToCheck(String value) {
		ToCheck = value;
	}
	
	
	
	/*
	 * This method is used by the wizard framework to automatically
	 * discover any service dependencies for this bean.  
	 */
	public void build( WizardBuilderSupport support ){
		support.putRequiredService( "registryService" );
	}


	public String defaultName() {
		return "NMS Integrated Condition";
	}
	
	
	public java.lang.String describe() {	
		
	    String strMessage="NMS Integration ";
	    // evaluate mode 2: condition is negated
	    if(getEvaluate()==2){
		      strMessage = strMessage + "do not ";
	    }
	    
		strMessage = strMessage + "Exist.";      
	    return strMessage;
	}

	public synchronized boolean evaluateTrueCondition(){
	
	    // The name is matched case-insensitively, so "hpov" also selects the third UID. Any other
	    // value returns false without touching the registry, and ToCheck must be non-null here.
	    if(ToCheck.equalsIgnoreCase("SNMP"))
		return isInstalled("FeatureSNMPcIntegrationV32AlliedTelesyn");
	    else if(ToCheck.equalsIgnoreCase("NetView"))
		return isInstalled("FeatureNetViewIntegrationV32AlliedTelesyn");
	    else if(ToCheck.equalsIgnoreCase("HPOV"))
		return isInstalled("FeatureOpenViewIntegrationV32AlliedTelesyn");
		
	    else
		return false;
	}
		
	private boolean isInstalled(String strKeyUID){
		boolean boolExistKey = false;
		
		boolExistKey = this.checkVersionKey( strKeyUID );
		if(boolExistKey){
			return true;
		} else {
			return false;
		}
	}
	
	
	/**
	 * Returns true only when the registry holds at least one software object for the UID. A
	 * ServiceException is logged and counts as not installed.
	 */
	private boolean checkVersionKey(String strUID){
  		//プロダクトバージョンレジストリチェック
  		int intInstanceCount = 0;
		try {
			WizardServices wizServicesUID = getWizardBean().getWizard().getServices();
			RegistryService regServiceUID = (RegistryService)wizServicesUID.getService("registryService");
                       SoftwareObject[] softObjChkUID = regServiceUID.getSoftwareObjects(strUID);
			intInstanceCount = softObjChkUID.length;

			if(intInstanceCount > 0) {
				return true;
			}
		} catch( ServiceException se ) {
			this.logEvent( this, "ERROR", "Can not use RegistryService: " +se.toString());
			return false;
		}

		return false;
	}

 
}
