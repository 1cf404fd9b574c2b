/*
 * Credits the task's hours to the founders' time and passes the same hours negated to
 * addHoursSpend, logging the change, with no random roll.
 */
package edu.dorvivio.ece.admi6005.financialplan.implementations;

import edu.dorvivio.ece.admi6005.StartupFinancialPlan;
import edu.dorvivio.ece.admi6005.financialplan.interfaces.FinancialPlanSweetEquity;

public class DedicateTime extends FinancialPlanSweetEquity{

	public DedicateTime(double durationInHours) {
		super(durationInHours);
	}


	@Override
	public void execute(StartupFinancialPlan plan) {
		
		plan.addToLog("\nAdding "+this.getDurationHours()+" hours of work to the company !");
		plan.addFoundersTime(this.getDurationHours());
		plan.addHoursSpend(-this.getDurationHours());
	}


}
