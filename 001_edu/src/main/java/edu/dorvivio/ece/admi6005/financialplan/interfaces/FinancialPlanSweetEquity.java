package edu.dorvivio.ece.admi6005.financialplan.interfaces;

import edu.dorvivio.ece.admi6005.FinancialPlan;

// Abstract base class with common functionality for all sweet equity plans
public abstract class FinancialPlanSweetEquity implements FinancialPlan
{
	// Implements some common methods
	
	double durationInHours = 0;
	
	/**
	 * Subclasses outside this package cannot see the field, so getDurationHours is their only way
	 * to read it.
	 */
	public FinancialPlanSweetEquity(double durationInHours)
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
