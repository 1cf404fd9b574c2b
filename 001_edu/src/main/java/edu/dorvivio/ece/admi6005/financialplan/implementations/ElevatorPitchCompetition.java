/*
 * Runs a pitch competition: the hours are spent, then a random roll against a score mixing chance,
 * task length and credibility decides a fixed 50000 award. Win or lose, credibility then gets a
 * flat 50.
 */
package edu.dorvivio.ece.admi6005.financialplan.implementations;

import edu.dorvivio.ece.admi6005.StartupFinancialPlan;
import edu.dorvivio.ece.admi6005.financialplan.interfaces.FinancialPlanScienceForHire;

public class ElevatorPitchCompetition extends FinancialPlanScienceForHire {
	public ElevatorPitchCompetition(double durationInHours) {
		super(durationInHours);
	}

	@Override
	public void execute(StartupFinancialPlan plan) {
		// Here one month of round-the-clock hours (720) scores 1, half the span the loan and
		// investor tasks use.
		double jobPercent = this.getDurationHours()/ (30*24); //1 month = 1/1 percentage job
		double credPercent = (1-1/(plan.getCredibility()*plan.getCredibility()));
				
		double totalPercent = 0.2*Math.random() + 0.5*jobPercent + 0.3*(plan.getCredibility()<1?0:credPercent);
		plan.addToLog("\nYour team started working for "+this.getDurationHours()+" hours.");
		
		
		plan.addHoursSpend(this.getDurationHours());
		
		
		double rand = Math.random();
		if(rand <= totalPercent) {
			double awardedMoney = 50000;
			plan.addToLog("\n\tYour company was accepted to receive the grand for a net sum of: "+awardedMoney);
			// This adds 1.5 times the current credibility, and the logged value is read before the
			// flat 50 below is added.
			plan.addCredibility(plan.getCredibility()*1.5);
			plan.addToLog("\n\tYour company incresed cedibility  to "+plan.getCredibility());
			plan.addToLog("\n\tYou will receibe an award of"+awardedMoney);
			plan.addCoMoney(awardedMoney);
		}else {
			plan.addToLog("\n\tYou did not win "+this.getClass().getSimpleName()+" .");
		}
		// A competition adds for sure some credibility
		plan.addCredibility(50);
	}

}
