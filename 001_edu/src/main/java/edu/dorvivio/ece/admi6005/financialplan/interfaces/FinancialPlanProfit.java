package edu.dorvivio.ece.admi6005.financialplan.interfaces;

import edu.dorvivio.ece.admi6005.FinancialPlan;

// Abstract base class with common functionality for all profit plans
public abstract class FinancialPlanProfit implements FinancialPlan
{
	// Implements some common methods
	double durationInHours = 0;
	
	/**
	 * Every constructor call replaces the field's default of 0; any double, including negative
	 * values, is accepted.
	 */
	public FinancialPlanProfit(double durationInHours)
	{
		this.durationInHours = durationInHours;
	}
	
	// Returns the duration in hours
	@Override
	public double getDurationHours()
	{
		return this.durationInHours;
	}
}
