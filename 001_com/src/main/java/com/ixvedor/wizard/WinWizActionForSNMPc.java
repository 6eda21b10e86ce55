/*
 * Publishes the ForSnmpc bean property as the system property FOR_SNMPC, so that other code can
 * read it.
 */
package com.ixvedor.wizard;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

/** the bean class must extend WizardAction */
public class WinWizActionForSNMPc extends WizardAction
{
  public String getForSnmpc()
  {
		return ForSnmpc;
  }
  public void setForSnmpc(String newForSnmpc)
  {
		ForSnmpc = newForSnmpc;
  }
  /**
   * Defaults to "No". The comparison in execute is case-sensitive, so only exactly "Yes" gives
   * TRUE. Setting null makes execute throw NullPointerException.
   */
  private String ForSnmpc = "No";


  public void execute(WizardBeanEvent evt)
  {
	  if (ForSnmpc.equals("Yes"))
	  {
		System.setProperty("FOR_SNMPC", "TRUE");
	  }
	  else
	  {
		System.setProperty("FOR_SNMPC", "FALSE");
	  }
  }

}
