/*
 * Models product work split between R&D and earning hours. execute spends the hours, adds
 * credibility from the R&D share, and derives a random hourly profit. It pays that profit for the
 * non-R&D hours and registers a callback whose only active part, reCall, pays the same rate again
 * over the remaining hours.
 */
package edu.dorvivio.ece.admi6005.financialplan.implementations;

import edu.dorvivio.ece.admi6005.Callback;
import edu.dorvivio.ece.admi6005.StartupFinancialPlan;
import edu.dorvivio.ece.admi6005.financialplan.interfaces.FinancialPlanProfit;

public class MakeProduct extends FinancialPlanProfit implements Callback{
	private double hourInRandD =0; 
	private double profitPerHour = 0; 
	
	/**
	 * Unlike the other plans, the R&D hours come first and the total duration second; an R&D share
	 * above the total throws.
	 */
	public MakeProduct(double hoursInRandD, double durationHours) throws IllegalAccessException {
		super(durationHours);
		if(hoursInRandD>durationHours)
			throw new IllegalAccessException("Cant research more than worked!");
		hourInRandD = hoursInRandD;
	}


	// Randomized hourly profit; with a large result relative to company money it may be cut down sharply
	private double profitPerHour(StartupFinancialPlan plan) {
		double random = Math.random();
		// With 100 R&D hours, 10000 in cash, half the plan left and a draw of 0.5:
		// 100*1.01*0.5*0.25 = 12.625 per hour.
		double result = hourInRandD*((plan.getCoMoney()+hourInRandD)/plan.getCoMoney()) * (plan.getRemainingHours() / (plan.getDurationDays()*24.)) * random*random;
		// 12.625/10000 exceeds 0.001, so on a coin flip the rate is multiplied by 0.5^15, reusing
		// the same draw.
		result = result/plan.getCoMoney() > 0.001 ? (Math.random()>=0.5)? result*Math.pow(random, 15) : result : result;
		return result;
	}

	@Override
	public void execute(StartupFinancialPlan plan) {
		plan.addToLog("\nStarting plan "+this.getClass().getSimpleName()+" which will last "+hourInRandD+" hours in R&D and in total "+this.getDurationHours());
		plan.addToLog("\n\tResearching... ");
		plan.addHoursSpend(this.getDurationHours());
		// The R&D hours add directly, plus current credibility scaled by the R&D share of the
		// plan's total hours.
		double credIncr = hourInRandD +plan.getCredibility()* (hourInRandD/(plan.getDurationDays()*24));
		plan.addToLog("\n\tDone researched, this added credibility to you company of "+credIncr);
		plan.addCredibility(credIncr);
		// This is computed after addHoursSpend, so it reads the remaining hours as they stand
		// after that call.
		profitPerHour = profitPerHour(plan);
		plan.addToLog("\n\tYour staff now makes you "+profitPerHour+" per hour on their company time.");
		plan.addToLog("\n\tYour staff is separating "+(this.getDurationHours()-hourInRandD)+ " hours to make money. In total they made "+(profitPerHour*(this.getDurationHours()-hourInRandD))+"dollars");
		plan.addCoMoney(profitPerHour*(this.getDurationHours()-hourInRandD));
		plan.addCallback(this);
	}


	@Override
	public boolean canCall(StartupFinancialPlan plan) {
		// The callback is driven only through reCall; call does nothing.
		return false;
	}


	@Override
	public void call(StartupFinancialPlan plan) {
	}


	@Override
	public boolean canReCall(StartupFinancialPlan plan) {
		if(plan.getRemainingHours()>0)
			return true;
		return false;
	}


	@Override
	public void reCall(StartupFinancialPlan plan) {
		plan.addToLog("\nYou get extra money form your product research"+this.getClass().getSimpleName()+"!"
		+"\n\tTotal: "+(profitPerHour*plan.getRemainingHours()));
		// The stored hourly rate, not a new draw, is applied to every hour still remaining.
		plan.addCoMoney(profitPerHour*plan.getRemainingHours());
	}
}
