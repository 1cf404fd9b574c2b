/*
 * Raises debt funding after spending the task's hours. The amount comes from a chance score
 * without a random part, reshaped by a random exponent on the company's money. The same amount is
 * booked as both debt and cash.
 */
package edu.dorvivio.ece.admi6005.financialplan.implementations;

import edu.dorvivio.ece.admi6005.StartupFinancialPlan;
import edu.dorvivio.ece.admi6005.financialplan.interfaces.FinancialPlanScienceForHire;

public class GatherInvestorForDebt  extends FinancialPlanScienceForHire {

	public GatherInvestorForDebt(double durationInHours) {
		super(durationInHours);
	}

	@Override
	public void execute(StartupFinancialPlan plan) {
		double jobPercent = this.getDurationHours()/(30*24*2); //2months = 1/1 percentage job		
		double credPercent = (1-1/(plan.getCredibility()*plan.getCredibility()));

		double totalPercent = 0.6*jobPercent + 0.4*(plan.getCredibility()<1?0:credPercent);
		plan.addToLog("\nYour team started working for "+this.getDurationHours()+" hours.");


		plan.addHoursSpend(this.getDurationHours());


		// This product of two uniform draws and totalPercent can exceed 0.5 only when totalPercent
		// does.
		double rand = Math.random()*(totalPercent)*Math.random();
		// The exponent is 5*rand, negated when rand > 0.5. With 10000 in cash, totalPercent 0.5
		// and rand 0.2, the result is 0.5 * 10000^1 = 5000.
		double totalAmount = totalPercent* Math.pow(plan.getCoMoney() , (rand>0.5?-1:1)*rand*5) ;
		
		plan.addCoDebt(totalAmount);
		plan.addCoMoney(totalAmount);
		plan.addToLog("\n\t You received "+totalAmount+" Dollars from "+this.getClass().getSimpleName()+".");
	}

}
