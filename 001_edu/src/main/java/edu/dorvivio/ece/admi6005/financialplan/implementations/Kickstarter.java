/*
 * Crowdfunding task: execute gathers pledge times a chance score and credits money and equity only
 * if the pledge is reached. It always registers a callback, and the later calls recompute the
 * gathered sum from the stored score, scaled by how much of the plan's time has passed.
 */
package edu.dorvivio.ece.admi6005.financialplan.implementations;

import edu.dorvivio.ece.admi6005.Callback;
import edu.dorvivio.ece.admi6005.StartupFinancialPlan;
import edu.dorvivio.ece.admi6005.financialplan.interfaces.FinancialPlanScienceForHire;

public class Kickstarter extends FinancialPlanScienceForHire implements Callback{

	private double pledge = 0;
	private double gathered = 0;
	/**
	 * Kept from execute so call and reCall reuse the same score instead of rolling again.
	 */
	private double totalPercent;
	public Kickstarter(double durationInHours, double pledge) {
		super(durationInHours);
		this.pledge = pledge;
	}

	/*
	 *  Equity based crowdfunding like strategy.
	 */
	@Override
	public void execute(StartupFinancialPlan plan) {
		// The unit here is 20 days of round-the-clock hours, 960 hours, so 480 hours gives 0.5.
		double jobPercent = this.getDurationHours()/ (20*24*2);
		double credPercent = (1-1/(plan.getCredibility()*plan.getCredibility()));
		
		totalPercent = 0.2*Math.random() + 0.5*jobPercent + 0.3*(plan.getCredibility()<1?0:credPercent);
		plan.addToLog("\nYour team started working for "+this.getDurationHours()+" hours. On "+this.getClass().getSimpleName());
		
		plan.addHoursSpend(this.getDurationHours());
		
		gathered = pledge * totalPercent;
		plan.addToLog("\n\tYour company received "+gathered+" dollars to kickstarter! Checking pledge was meet.");
		
		// The pledge is met only when totalPercent reaches 1 or more.
		if(gathered>=pledge) {
			plan.addToLog("\n\tThe pledge was meet so the money is added to you Company!");

			plan.addCoMoney(gathered);
			plan.addCoEquity(gathered);
		}else {
			plan.addToLog("\n\tThe pledge has not been met.");
		}
		
		plan.addCallback(this);
	}

	@Override
	public boolean canCall(StartupFinancialPlan plan) {
		return true;
	}

	@Override
	public void call(StartupFinancialPlan plan) {
		// This compounds on the previous gathered value, and the factor grows as hours run out.
		// With gathered 8000, score 0.8, a 365-day plan and 4380 hours left: 8000*0.8*2 = 12800,
		// which exceeds a 10000 pledge.
		gathered = (gathered*totalPercent * ( (plan.getDurationDays()*24)  / plan.getRemainingHours()));
		plan.addToLog("\n\tYour company received "+gathered+" dollars to kickstarter! Checking pledge was meet.");

		// Strictly greater here, while execute also accepts equality.
		if(gathered>pledge) {
			plan.addToLog("\n\tThe pledge was meet so the money is added to you Company!");

			plan.addCoMoney(gathered);
			plan.addCoEquity(gathered);
		}else {
			plan.addToLog("\n\tThe pledge has not been met.");
		}
	}

	@Override
	public boolean canReCall(StartupFinancialPlan plan) {
		return this.canCall(plan);
	}

	@Override
	public void reCall(StartupFinancialPlan plan) {
		// Starts from the pledge rather than the previous gathered value, so earlier rounds do not
		// compound into it.
		gathered = (pledge * totalPercent * ( (plan.getDurationDays()*24)  / plan.getRemainingHours()));

		plan.addToLog("\n\tYour company received "+gathered+" dollars to kickstarter! Checking pledge was meet.");
		if(gathered>pledge) {
			plan.addToLog("\n\tThe pledge was meet so the money is added to you Company!");

			plan.addCoMoney(gathered);
			plan.addCoEquity(gathered);
		}else {
			plan.addToLog("\n\tThe pledge has not been met.");
		}
	}
	


}
