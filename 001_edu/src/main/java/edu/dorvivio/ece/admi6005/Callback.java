package edu.dorvivio.ece.admi6005;

/**
 * Callbacks are like events that affect the financial plans, but are 
 * not characteristics or the start up only.
 * 
 *
 */
public interface Callback
{
	/**
	 * tells you if the plan requires callback
	 * @param plan
	 * @return true if require call back
	 */
	boolean canCall(StartupFinancialPlan plan);
	/**
	 * executes the callback effect
	 * @param plan
	 */
	void call(StartupFinancialPlan plan);
	
	/**
	 * this is to tell if the callback is required to be executed ones the plan are done running
	 * @param plan
	 * @return true if the callback needs to be executed after the plans are executed
	 */
	boolean canReCall(StartupFinancialPlan plan);
	/**
	 * executes the call back after the plans are done executing
	 * @param plan
	 */
	void reCall(StartupFinancialPlan plan);
}
