/*
 * Models a bank loan as a timed task. execute spends the hours and rolls against a chance built
 * from task length and credibility. On acceptance it books the loan as debt and registers itself
 * as a callback; the cash arrives later through call or reCall, which share numOfPayment and
 * lastPaidHours with execute.
 */
package edu.dorvivio.ece.admi6005.financialplan.implementations;

import edu.dorvivio.ece.admi6005.Callback;
import edu.dorvivio.ece.admi6005.StartupFinancialPlan;
import edu.dorvivio.ece.admi6005.financialplan.interfaces.FinancialPlanScienceForHire;

public class BankLoan extends FinancialPlanScienceForHire implements Callback {
	private double awardedMoney;
	/**
	 * Remaining hours at acceptance or at the last call; call measures elapsed time from it.
	 */
	private double lastPaidHours;
	/**
	 * Index of the next installment; only installment 1 is ever paid, since every loop also
	 * requires a value of at most 1.
	 */
	private int numOfPayment = 1;

	public BankLoan(double durationInHours,double loanAmount) {
		super(durationInHours);
		awardedMoney = loanAmount;
	}

	@Override
	public void execute(StartupFinancialPlan plan) {
		double jobPercent = this.getDurationHours()/ (30*24*2); //2months = 1/1 percentage job
		double credPercent = (1-1/(plan.getCredibility()*plan.getCredibility())); 
			
		// With 720 hours (720/1440 = 0.5) and credibility 2 (1 - 1/4 = 0.75), the chance is
		// 0.5*0.5 + 0.5*0.75 = 0.625. Credibility below 1 adds nothing.
		double totalPercent = 0.5*jobPercent + 0.5*(plan.getCredibility()<1?0:credPercent);
		plan.addToLog("\nYour team started working for "+this.getDurationHours()+" hours.");
		
		plan.addHoursSpend(this.getDurationHours());
		
		
		double rand = Math.random();
		if(rand <= totalPercent) {
			plan.addToLog("\n\tYour company was accepted to receice a loan for the net sum of: "+awardedMoney);
			plan.addCoDebt(awardedMoney);
			plan.addToLog("\n\tYou will receibe your loan 1 month");
			lastPaidHours = plan.getRemainingHours();
			plan.addCallback(this);
		}else {
			plan.addToLog("\n\tYou Did not receive the loan.");
		}
	
	}



	@Override
	public boolean canCall(StartupFinancialPlan plan) {
		if(this.numOfPayment <=1)
			return true;
		return false;
	}



	@Override
	public void call(StartupFinancialPlan plan) {
		// Pays when more than one working month has passed since lastPaidHours and more than a
		// month remains. At 8 hours a day, going from 1000 to 700 remaining gives 300/240 = 1.25 >
		// 1, so payment #1 goes out.
		while(numOfPayment < (lastPaidHours - plan.getRemainingHours()) / (30*plan.getHourWorkPerDat()) && numOfPayment<=1
				&&plan.getRemainingHours() >numOfPayment*30*plan.getHourWorkPerDat()) {
			plan.addToLog("\n\tYour paiment #"+numOfPayment+" is of the amount "+awardedMoney+" from "+this.getClass().getSimpleName()); 
			plan.addCoMoney(awardedMoney);
			numOfPayment++;
		}
		lastPaidHours = plan.getRemainingHours();
	}



	@Override
	public boolean canReCall(StartupFinancialPlan plan) {
		return this.canCall(plan);
	}



	@Override
	public void reCall(StartupFinancialPlan plan) {
		// Unlike call, this counts only the remaining hours, so it pays whenever more than one
		// working month is left.
		while(numOfPayment < (plan.getRemainingHours() / (30*plan.getHourWorkPerDat())) && numOfPayment<=1
				&&plan.getRemainingHours() >numOfPayment*30*plan.getHourWorkPerDat()) {
			plan.addToLog("\n\tYour paiment #"+numOfPayment+" is of the amount "+awardedMoney+" from "+this.getClass().getSimpleName()); 
			plan.addCoMoney(awardedMoney);
			numOfPayment++;
		}
	}


}
