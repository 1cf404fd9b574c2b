/*
 * Moves a fixed sum from the founder's money into the company, only when the founder holds at
 * least that sum; otherwise it just logs the refusal.
 */
package edu.dorvivio.ece.admi6005.financialplan.implementations;

import edu.dorvivio.ece.admi6005.StartupFinancialPlan;
import edu.dorvivio.ece.admi6005.financialplan.interfaces.FinancialPlanSweetEquity;

public class DedicateMoney extends FinancialPlanSweetEquity{

	double money = 0; 

	public DedicateMoney(double durationInHours, double money) {
		super(durationInHours);
		this.money = money;
	}


	@Override
	public void execute(StartupFinancialPlan plan) {
		
		// A founder balance exactly equal to the sum is enough.
		if(plan.getFoundersMoney()<money) {
			plan.addToLog("Founder does Not have the kind of money, so he could not donate!");
		}else {
			plan.addToLog("\nAdding "+money+" dollars of founders money to the company !");
			plan.addCoMoney(money);
			plan.addFoundersMoney(-money);
		}
	}


}
