package edu.dorvivio.ece.admi6005.financialplan.interfaces;

import edu.dorvivio.ece.admi6005.FinancialPlan;

// Abstract base class with common functionality for all science-for-hire plans
public abstract class FinancialPlanScienceForHire implements FinancialPlan
{
	// Implements some common methods
	double durationInHours = 0;
	
	/**
	 * Accepts any double unchecked; getDurationHours returns exactly this value, whether it is
	 * zero, negative or NaN.
	 */
	public FinancialPlanScienceForHire(double durationInHours)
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
