/*
 * Builds a plan from a type string by checking it against each plan name in turn. The first name
 * contained in the string wins, and its constructor receives elements of parameters cast to
 * Double.
 */
package edu.dorvivio.ece.admi6005.financialplan.implementations;

import edu.dorvivio.ece.admi6005.FinancialPlan;

public class myPlanFactory {
	
	
	/**
	 * Creates the plan whose name is contained in type, or null if none matches.
	 */
	public static FinancialPlan creatPlan(String type,Object[] parameters) throws IllegalAccessException {
		if(type.contains("BankLoan")) {
			return new BankLoan((Double)parameters[0],(Double)parameters[1]);
		}else if(type.contains("DedicateMoney")) {
			return new DedicateMoney((Double)parameters[0],(Double)parameters[1]);
		}else if(type.contains("DedicateTime")) {
			return new DedicateTime((Double)parameters[0]);
		}else if(type.contains("ElevatorPitchCompetition")) {
			return new ElevatorPitchCompetition((Double)parameters[0]);
		}else if(type.contains("GatherInvestorForDebt")) {
			return new GatherInvestorForDebt((Double)parameters[0]);
		}else if(type.contains("GatherInvestorForEquity")) {
			return new GatherInvestorForEquity((Double)parameters[0]);
		}else if(type.contains("Kickstarter")) {
			return new Kickstarter((Double)parameters[0],(Double)parameters[1]);
		}else if(type.contains("MakeProduct")) {
			// parameters[0] is the R&D hours and parameters[1] the total duration;
			// IllegalAccessException from that check propagates to the caller.
			return new MakeProduct((Double)parameters[0],(Double)parameters[1]);
		}else if(type.contains("SBIR")) {
			return new SBIR((Double)parameters[0]);
		}
		return null;
	}
}
