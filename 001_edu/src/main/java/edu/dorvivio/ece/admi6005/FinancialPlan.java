package edu.dorvivio.ece.admi6005;

/**
 * Simulate the effect of a financial plans in the 
 * plan class
 * 
 *
 */
public interface FinancialPlan
{ 
	/**
	 * executes the effect that have on the Plan class
	 * @param plans
	 */
	void execute(StartupFinancialPlan plans);
	/**
	 * returns the number of hours that the plan might take to execute
	 * @return hour duration of the plan
	 */
	double getDurationHours();
}
