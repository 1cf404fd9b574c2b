package edu.dorvivio.ece.admi6005.financialplan.interfaces;

import edu.dorvivio.ece.admi6005.FinancialPlan;

// Abstract base class with common functionality for all debt plans
public abstract class FinancialPlanDebt implements FinancialPlan
{
	// Implements some common methods
	
	double durationInHours = 0;
	
	/**
	 * No range check here; zero, negative or NaN hours are kept and returned unchanged by
	 * getDurationHours.
	 */
	public FinancialPlanDebt(double durationInHours)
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
