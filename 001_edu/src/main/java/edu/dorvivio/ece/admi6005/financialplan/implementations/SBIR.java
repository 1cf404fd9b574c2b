/*
 * Models a phase-1 grant. On a successful roll it sets the award from task length, raises
 * credibility, pays one sixth at once and registers a callback. call and reCall then pay further
 * sixths, tracked by numOfPayment, which stops paying after installment 6.
 */
package edu.dorvivio.ece.admi6005.financialplan.implementations;

import edu.dorvivio.ece.admi6005.Callback;
import edu.dorvivio.ece.admi6005.StartupFinancialPlan;
import edu.dorvivio.ece.admi6005.financialplan.interfaces.FinancialPlanScienceForHire;

public class SBIR extends FinancialPlanScienceForHire implements Callback {
	private double awardedMoney ;
	private double lastPaidHours;
	private int numOfPayment = 1;

	/**
	 * Gov given SBIR grand, paid in 6 installments.
	 */
	public SBIR(double durationInHours) {
		super(durationInHours);
	}

	@Override
	public void execute(StartupFinancialPlan plan) {
		double jobPercent = this.getDurationHours()/ (30*24*2); //2months = 1/1 percentage job
		double credPercent = (1-1/(plan.getCredibility()*plan.getCredibility()));
				
		double totalPercent = 0.1*Math.random() + 0.8*jobPercent + 0.1*(plan.getCredibility()<1?0:credPercent);
		plan.addToLog("\nYour team started working for "+this.getDurationHours()+" hours.");
		
		
		plan.addHoursSpend(this.getDurationHours());
		
		
		double rand = Math.random();
		if(rand <= totalPercent) {
			// The award scales with task length: 720 hours gives 0.5 of 250000 = 125000, paid as
			// sixths of 20833.33.
			awardedMoney = 250000*jobPercent;
			plan.addToLog("\n\tYour company was accepted to receibe the phase 1 SBIR scholarship for a net sum of: "+awardedMoney);
			// This adds the current credibility to itself, which is why the log calls it doubled.
			plan.addCredibility(plan.getCredibility());
			plan.addToLog("\n\tYour company cedibility doubled to "+plan.getCredibility());
			plan.addToLog("\n\tYou will receibe your SBIR Money in 6 months");
			double payment = awardedMoney/6;
			// The post-increment logs #1 and leaves numOfPayment at 2 for the callbacks.
			plan.addToLog("\n\tYour paiment #"+numOfPayment++ +" is of the amount "+payment); 
			plan.addCoMoney(payment);
			
			lastPaidHours = plan.getRemainingHours();
			
			plan.addCallback(this);
		}else {
			plan.addToLog("\n\tYou Did not receive the SBIR grand");
		}
	
	}



	@Override
	public boolean canCall(StartupFinancialPlan plan) {
		if(this.numOfPayment <=6)
			return true;
		return false;
	}



	@Override
	public void call(StartupFinancialPlan plan) {
		double payment = awardedMoney/6;
		System.out.println();
		// Installment n is paid only if more than n working months have passed since the last
		// call, so at 8 hours a day payment #2 needs over 480 hours. lastPaidHours resets after
		// every call.
		while(numOfPayment < (lastPaidHours - plan.getRemainingHours()) / (30*plan.getHourWorkPerDat()) && numOfPayment<=6
				&&plan.getRemainingHours() >numOfPayment*30*plan.getHourWorkPerDat()) {
			plan.addToLog("\n\tYour paiment #"+numOfPayment+" is of the amount "+payment+" from "+this.getClass().getSimpleName()); 
			plan.addCoMoney(payment);
			numOfPayment++;
		}
		lastPaidHours = plan.getRemainingHours();
	}



	@Override
	public boolean canReCall(StartupFinancialPlan plan) {
		if(this.numOfPayment <=6)
			return true;
		return false;
	}



	@Override
	public void reCall(StartupFinancialPlan plan) {
		double payment = awardedMoney/6;
		plan.addToLog("\nStarted cashing in SBIR");
		// With 1000 hours left at 8 a day (1000/240 = 4.17), installments #2, #3 and #4 are paid.
		// The loop stops at 5 because 5 is not below 4.17.
		while(numOfPayment < (plan.getRemainingHours() / (30*plan.getHourWorkPerDat())) && numOfPayment<=6
				&&plan.getRemainingHours() >numOfPayment*30*plan.getHourWorkPerDat()) {
			plan.addToLog("\n\tYour paiment #"+numOfPayment+" is of the amount "+payment+" from "+this.getClass().getSimpleName()); 
			plan.addCoMoney(payment);
			numOfPayment++;
		}
	}


}
