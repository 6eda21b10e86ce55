package com.ixvedor.wizard;

import com.installshield.product.service.product.ProductService;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.service.ServiceException;

/**
	* This Action sets the "installLocation" of the ATVPwithSNMPCsuite bean to the
	* configured destination when the product's absolute install location
	* ends with "AlliedView-EMS".
	*
	* */
public class WizActionRefreshDestination_SNMPc extends WizardAction
{
	/**
   * Variable that contains the destination when execute is called
	 */
	private String refreshDestination = System.getProperty("currentDestination");
	
	private final String productURL = "/product.xml";
	private boolean destinationSet = false;
	
	public void setDestination(String newDestination)
	{
		refreshDestination = newDestination;
	}
	public String getDestination()
	{
		return refreshDestination;
	}
	/**
	 * Falls back to the configured destination when the product service cannot be reached, so the
	 * suffix test then runs against that value.
	 */
	private String getProductInstallLocation()
	{
		try
		{
			ProductService pservice = (ProductService)getService("productService");
			return (String)pservice.getProductBeanProperty(productURL,null,"absoluteInstallLocation");
		}
		catch(ServiceException e)
		{
			//do a log here.
			logEvent(this,"err",e);
			return getDestination();
		}
	}
	/**
	 * Execution of the Action
	 *
	 * @param event an InstallShield event
	 */	
	public void execute(WizardBeanEvent event)
	{
		try
		{
			String destinationToChange = "";
			//access the product Service
			destinationToChange = getProductInstallLocation();		//try and get value from the service
			
			// endsWith is case-sensitive and matches only the path tail, so a location ending in a
			// separator does not match.
			if ( destinationToChange.endsWith("AlliedView-EMS") )
			{
				try
				{
					ProductService service = (ProductService)getService("productService");
					// Writes refreshDestination. It holds the "currentDestination" system property
					// read when the bean was created, unless setDestination replaced it.
					service.setProductBeanProperty(productURL,"ATVPwithSNMPCsuite","installLocation",refreshDestination);
				}
				catch(ServiceException e)
				{
					logEvent(this,"err",e);
				}
			}
		}	
		catch (Exception e)
		{
			// Any other exception, including runtime ones, is only logged, so execute never throws
			// to the wizard.
			logEvent(this,"err",e);		//logging mechanism
		}
	}
}
