package edu.dorvivio.ece.admi6005;

import edu.dorvivio.ece.admi6005.financialplan.implementations.BankLoan;
import edu.dorvivio.ece.admi6005.financialplan.implementations.DedicateMoney;
import edu.dorvivio.ece.admi6005.financialplan.implementations.DedicateTime;
import edu.dorvivio.ece.admi6005.financialplan.implementations.ElevatorPitchCompetition;
import edu.dorvivio.ece.admi6005.financialplan.implementations.GatherInvestorForEquity;
import edu.dorvivio.ece.admi6005.financialplan.implementations.Kickstarter;
import edu.dorvivio.ece.admi6005.financialplan.implementations.MakeProduct;
import edu.dorvivio.ece.admi6005.financialplan.implementations.SBIR;

import java.util.LinkedList;
import java.util.List;

/**
 * This class simulates the financial plans of a startup.
 * All the financial plans are organized in a list which executes them sequentially.
 * Callback are like events that affect the plans and are executed before or after
 * all the plans finish executing.
 * 
 *
 */
public class StartupFinancialPlan
{

	/**
	 * Variables that represent the current state of the company:
	 * <ul>
	 * <li> debt
	 * <li> money
	 * <li> equity
	 * </ul>
	 */
	private double coDebt = 0;
	private double coMoney = 0;
	private double coEquity = 0;

	/**
	 * Required for the plans
	 * <ul>
	 * <li> hours worked per day
	 * <li> total time spend  for the Founders
	 * <li> money that the Founders have in total
	 * </ul>
	 */
	private double hourWorkPerDat = 8;
	private double foundersTime = 0;
	private double foundersMoney = 0;
	
	/**
	 * Present how long the plans will take to execute
	 * <ul>
	 * <li> Plan duration in days
	 * <li> hours already spent
	 * </ul>
	 */ 
	private double durationDays = 0;
	private double hoursSpend = 0;
	
	/**
	 * <ul>
	 * <li> current credibility
	 * <li> goal the player is trying to achieve
	 * </ul>
	 */ 
	private double credibility = 0;
	private double goal = 0;
	private boolean setGoal = false;

	/**
	 * Lists of financial plans and callbacks
	 * <ul>
	 * <li> list of callbacks
	 * <li> list of financial plans
	 * <li> log
	 * </ul>
	 */
	private List<Callback> callbacks;
	private List<FinancialPlan> plans;
	private String log = "";

	/**
	 * 
	 * @param coDebt
	 * @param coMoney
	 * @param hourWorkPerDat
	 * @param foundersTime
	 * @param foundersMoney
	 * @param credibility
	 * @param durationDays
	 * @param hoursSpend
	 * @param coEquity
	 * @param callbacks
	 * @param plans
	 */
	public StartupFinancialPlan(double coDebt,
			double coMoney, double hourWorkPerDat,
			double foundersTime, double foundersMoney, double credibility,
			double durationDays,double hoursSpend, double coEquity,
			List<Callback> callbacks, List<FinancialPlan> plans)
	{
		// The lists are kept as given. getCallbacks and getPlans return them, and addPlan and
		// addCallback change the caller's lists.
		this.coDebt = coDebt;
		this.coMoney = coMoney;
		this.hourWorkPerDat = hourWorkPerDat;
		this.foundersTime = foundersTime;
		this.foundersMoney = foundersMoney;
		this.credibility = credibility;
		this.durationDays = durationDays;
		this.hoursSpend = hoursSpend;
		this.callbacks = callbacks;
		this.plans = plans;
		this.coEquity = coEquity;
	}
	
	public StartupFinancialPlan(double coDebt,
			double coMoney, double hourWorkPerDat,
			double foundersTime, double foundersMoney, double credibility,
			double durationDays,double hoursSpend, double coEquity)
	{
		// Starts with empty mutable lists so plans and callbacks can be appended.
		this(coDebt,coMoney,hourWorkPerDat,foundersTime,foundersMoney,
				credibility,durationDays,hoursSpend,coEquity,new LinkedList<Callback>(),
				new LinkedList<FinancialPlan>());
	}
	
	
	public double getCoEquity()
	{
		return coEquity;
	}

	public void addCoEquity(double coEquity)
	{
		this.coEquity += coEquity;
	}

	public double getCoDebt()
	{
		return coDebt;
	}

	public void addCoDebt(double coDebt)
	{
		this.coDebt += coDebt;
	}

	public double getCoMoney()
	{
		return coMoney;
	}

	public void addCoMoney(double coMoney)
	{
		this.coMoney += coMoney;
	}

	public double getHourWorkPerDat()
	{
		return hourWorkPerDat;
	}

	public double getFoundersTime()
	{
		return foundersTime;
	}
	
	public void addFoundersTime(double foundersTimeHours)
	{
		// The limit is strict. With 365 days each call must stay under 8760 hours, and with zero
		// days every non-negative amount is rejected.
		if(foundersTimeHours < 24* durationDays)
			this.foundersTime += foundersTimeHours;
		else throw new IllegalArgumentException("Founder can't spend more than 24 hours a day!!");
	}

	public double getGoal()
	{
		return goal;
	}

	public double getFoundersMoney()
	{
		return foundersMoney;
	}

	public void addFoundersMoney(double foundersMoney)
	{
		this.foundersMoney += foundersMoney;
	}

	public double getCredibility()
	{
		return credibility;
	}

	public void addCredibility(double credibility)
	{
		this.credibility += credibility;
	}

	public double getDurationDays()
	{
		return durationDays;
	}

	public double getHoursSpend()
	{
		return hoursSpend;
	}
	
	public void addHoursSpend(double hoursSpend)
	{
		this.hoursSpend += hoursSpend;
	}

	public List<Callback> getCallbacks()
	{
		return callbacks;
	}

	public List<FinancialPlan> getPlans()
	{
		return plans;
	}
	
	public double getRemainingHours()
	{
		// Counts working hours, not clock hours: 365 days at 8 hours with 100 spent leaves 2820.
		return durationDays*hourWorkPerDat-hoursSpend;
	}

	public String addToLog(String s)
	{
		this.log+=s;
		return this.log;
	}
	
	
	/**
	 * this will excute all the call backs 
	 * that need to be called after the plans
	 * are executed. The effect needs to be 
	 * logged
	 */
	private void excuteAfterCallBacks()
	{
		for(Callback callback : callbacks)
		{
			if(callback.canReCall(this))
			{
				callback.reCall(this);
				addToLog("\nThe Effect of "+callback.getClass().getSimpleName()+" left the company with: "+
						"\nTotalMoney:"+coMoney+" TotalDebt "+coDebt+" credibility "+credibility+"\n\n" );
			}
		}
	}
	
	/**
	 * this will excute all the callbacks that need to execute before a plan
	 * runs. the effects of the callbacks need to be logged in the result
	 */
	private void executePlanCallBacks()
	{
		for(Callback callback : callbacks)
		{
			if(callback.canCall(this))
			{
				callback.call(this);
				addToLog("\nThe Effect of "+callback.getClass().getSimpleName()+" left the company with: "+
						"\nTotalMoney:"+coMoney+" TotalDebt "+coDebt+" credibility "+credibility+"\n\n" );
			}
		}
	}

	/**
	 * executes the plans sequentially
	 * @return the report of all the plans and effects
	 * @see #executePlanCallBacks()
	 * @see #excuteAfterCallBacks()
	 */
	public String executePlans()
	{
		for(FinancialPlan plan : plans)
		{
			// Callbacks are checked before every plan, not once, so an eligible callback can apply
			// repeatedly. Each application is logged with the state it leaves.
			executePlanCallBacks();
			// Checked again because remaining hours can change after addPlan accepted the plan. A
			// plan that no longer fits is skipped and only logged.
			if(plan.getDurationHours() <= getRemainingHours())
			{	
				plan.execute(this);
				this.addToLog("\nThe Plan "+plan.getClass().getSimpleName()+" left the company with: "+
						"\nTotalMoney:"+coMoney+" TotalDebt "+coDebt+" credibility "+credibility+"\n\n" );
			} else this.addToLog("\nThere wont be enought time for "+plan.getClass().getSimpleName()+"\n\n");

			this.addToLog("\nTime left in hours "+getRemainingHours()+"\n\n");
		}
		// Post-run callbacks see the state left by the last plan.
		excuteAfterCallBacks();
		// The report contains the whole log. Calling this again reruns the plans and appends to
		// the same log.
		return this.toString();
	}

	/**
	 * adds  a callback to the general callbacks
	 * @param callback needs to be executed
	 */
	public void addCallback(Callback callback)
	{
		callbacks.add(callback);
	}

	/**
	 * Used to add a plan to the list of plans
	 * @param plan used
	 */
	public void addPlan(FinancialPlan plan)
	{
		// Compares only this plan with the hours remaining now. Durations of plans already queued
		// are not summed, so queued plans together can exceed the remaining hours.
		if(plan.getDurationHours() <= getRemainingHours())
			plans.add(plan);
		else throw new IllegalArgumentException("the plan last longer than the remaining hours!!");
	}

	/**
	 * returns the log and important results at the end of plans running.
	 */
	@Override
	public String toString()
	{
		String result = log;
		result+= "\n\n********** Printing Results **************\n\n";
		// The bonus grows with the square of money relative to the goal: 250000 money against a
		// 500000 goal gives 125000. Without setGoal it is 0, and a goal of 0 gives a non-finite
		// value.
		result+="\nCompany Money: "+ coMoney+" \nCompany Debt "+coDebt+
				"\nCompany Credibility "+credibility+"\nFounders Money "+foundersMoney+
				"\nFoundersTotalTimeSpend: "+foundersTime+"\nEquity "+coEquity+
				" \nBonus "+(setGoal?coMoney*(coMoney/goal):0) ;
		result+= getCurrentScore();
		return result;
	}
	
	private String getCurrentScore()
	{
		String result = "\n****************************\n*You Total Score is:       *";
			result+= "\n*";
			// Score is money plus founders money, founders time, 50 per credibility point and the
			// bonus, minus 10% of debt and half of equity. For example, 100000 debt costs 10000
			// points.
			result += -this.coDebt*0.1+(-this.coEquity*0.5)+this.foundersTime+coMoney+(credibility*50)+foundersMoney+(setGoal?coMoney*(coMoney/goal):0 );
			result+= "         *\n****************************";
		return result;
	}
	
	/**
	 * sets the goal that the player try to get his company
	 * used to give a grade to the player.
	 * @param goal Valuation 
	 */
	public void setGoal(double goal)
	{
		// Once set, the flag enables the bonus in the report and the score, and nothing turns it
		// off.
		this.setGoal = true;
		this.goal = goal;
	}

	/**
	 * used as an example of how to run a plan
	 * @param args
	 */
	public static void main(String... args)
	{
		double timeworkedPerDay = 8;
		StartupFinancialPlan myPlan = new StartupFinancialPlan(0, 100000,
				timeworkedPerDay, 100, 200000, 0, 365,0, 0);
		myPlan.setGoal(500000);
		FinancialPlan plan1 = null;
		try
		{
			// Durations are in hours: 30 and 60 working days at 8 hours give 240 and 480.
			plan1 = new MakeProduct(30 * timeworkedPerDay,
					60 * timeworkedPerDay);
		} catch (IllegalAccessException e)
		{
			e.printStackTrace();
		}
		myPlan.addPlan(plan1);

		FinancialPlan plan2 = new SBIR(120 * timeworkedPerDay);
		myPlan.addPlan(plan2);

		FinancialPlan plan3 = new DedicateMoney(0,100000);
		myPlan.addPlan(plan3);

		FinancialPlan plan4 = new DedicateTime(100);
		myPlan.addPlan(plan4);

		FinancialPlan plan5 = new ElevatorPitchCompetition(2 * timeworkedPerDay
				* 30);

		myPlan.addPlan(plan5);

		FinancialPlan plan6 = new BankLoan(1 * timeworkedPerDay * 30 , 100000);

		myPlan.addPlan(plan6);
		
		FinancialPlan plan7 = new GatherInvestorForEquity(2 * timeworkedPerDay * 30);
		myPlan.addPlan(plan7);
		
		FinancialPlan plan8 = new Kickstarter(1 * timeworkedPerDay * 30, 10000);
		myPlan.addPlan(plan8);
		
		System.out.println(myPlan.executePlans());
	}
}
