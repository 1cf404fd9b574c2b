package edu.dorvivio.ece.admi6005.financialplan.interfaces;

import edu.dorvivio.ece.admi6005.FinancialPlan;

// Abstract base class with common functionality for all equity plans
public abstract class FinancialPlanEquity implements FinancialPlan
{
	// Implements some common methods
	double durationInHours = 0;
	
	/**
	 * The field is package-private, so subclasses in other packages can read the duration only
	 * through getDurationHours.
	 */
	public FinancialPlanEquity(double durationInHours)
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
