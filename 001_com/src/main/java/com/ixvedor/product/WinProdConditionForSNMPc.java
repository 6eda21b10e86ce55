/*
 * Makes an installer condition hold only when the FOR_SNMPC system property is exactly "TRUE", and
 * gives it a default name and a description text.
 */
package com.ixvedor.product;

import com.installshield.product.ProductBeanCondition;

/**
 * Condition for the custom actions for installing into SNMPc
 */
public class WinProdConditionForSNMPc extends ProductBeanCondition
{

	public String defaultName()
	{
		return( "Module for SNMPc" );
	}

	public String describe()
	{
		String strRet;
		if( getEvaluate() == 1 )
	 		strRet = "For SNMPC";
		else
    			strRet = "Not For SNMPC";

		return( strRet );
	}

	/** Conditioning the true condition
	*/
	protected boolean evaluateTrueCondition(  )
	{
		boolean bRet = false;

		String strTemp = System.getProperty( "FOR_SNMPC" );
   		// The match is case-sensitive, so a value such as "true" or "True" makes the condition
   		// false.
   		if( strTemp.equals( "TRUE" ) )
			bRet = true;
		else
			bRet = false;

		return bRet;
	}
}
