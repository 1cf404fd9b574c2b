/*
 * Drives StartupFinancialPlan and myPlanFactory directly, without a server. Each test builds a
 * state with the nine-argument constructor, queues plans with addPlan and runs executePlans. It
 * then checks both the report string that executePlans returns and the getters. Plans have to be
 * queued before executePlans, and the report lists them in the order they were added.
 * exampleMainPrintsTheWholeReport swaps System.out for a buffer so it can read what main prints.
 */
package edu.dorvivio.ece.admi6005;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import edu.dorvivio.ece.admi6005.financialplan.implementations.BankLoan;
import edu.dorvivio.ece.admi6005.financialplan.implementations.DedicateMoney;
import edu.dorvivio.ece.admi6005.financialplan.implementations.DedicateTime;
import edu.dorvivio.ece.admi6005.financialplan.implementations.ElevatorPitchCompetition;
import edu.dorvivio.ece.admi6005.financialplan.implementations.GatherInvestorForDebt;
import edu.dorvivio.ece.admi6005.financialplan.implementations.GatherInvestorForEquity;
import edu.dorvivio.ece.admi6005.financialplan.implementations.Kickstarter;
import edu.dorvivio.ece.admi6005.financialplan.implementations.MakeProduct;
import edu.dorvivio.ece.admi6005.financialplan.implementations.SBIR;
import edu.dorvivio.ece.admi6005.financialplan.implementations.myPlanFactory;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class StartupFinancialPlanTest
{
	/** The state each MyJettyServer request starts from: 365 days at 8 hours. */
	private static StartupFinancialPlan fresh()
	{
		// 365 days at 8 hours gives 2920 working hours, the limit
		// addPlanAndFoundersTimeKeepToTheirLimits tests. dedicateMoneyNeedsTheFoundersToHaveIt
		// shows the second argument as company money (100000) and the fifth as founders' money
		// (200000).
		return new StartupFinancialPlan(0, 100000, 8, 0, 200000, 0, 365, 0, 0);
	}

	private static Object[] values(double first, double second)
	{
		// The factory takes its values as an Object array, so the doubles are boxed here.
		return new Object[] { first, second };
	}

	@Test
	public void exampleMainPrintsTheWholeReport()
	{
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Restored in finally, so a failing main cannot leave later tests printing into the
		// buffer.
		System.setOut(new PrintStream(buffer));
		try
		{
			StartupFinancialPlan.main();
		} finally
		{
			System.setOut(out);
		}
		String report = buffer.toString();
		assertTrue(report.contains("Starting plan MakeProduct which will last 240.0 hours"));
		assertTrue(report.contains("Adding 100000.0 dollars of founders money to the company !"));
		assertTrue(report.contains("Founders Money 100000.0"));
		assertTrue(report.contains("You Total Score is:"));
	}

	@Test
	public void factoryMatchesEveryPlanByClassName() throws IllegalAccessException
	{
		Class<?>[] classes = { BankLoan.class, DedicateMoney.class, DedicateTime.class,
				ElevatorPitchCompetition.class, GatherInvestorForDebt.class,
				GatherInvestorForEquity.class, Kickstarter.class, MakeProduct.class, SBIR.class };
		for (Class<?> type : classes)
			assertSame(type, myPlanFactory.creatPlan(type.getSimpleName() + "?1", values(10, 20)).getClass());
		assertNull(myPlanFactory.creatPlan("hours?1", values(10, 20)));
		// The first value is the duration of every plan.
		assertEquals(10, myPlanFactory.creatPlan("DedicateMoney", values(10, 20)).getDurationHours(), 0);
		try
		{
			// IllegalAccessException is a checked exception, which is why the test method declares
			// it; reaching fail means the factory accepted the values.
			myPlanFactory.creatPlan("MakeProduct", values(30, 20));
			fail("more R&D hours than worked");
		} catch (IllegalAccessException expected)
		{
		}
	}

	@Test
	public void addPlanAndFoundersTimeKeepToTheirLimits()
	{
		StartupFinancialPlan plan = fresh();
		// 2920 is exactly 365 * 8 and is accepted; 2921 must be refused with
		// IllegalArgumentException.
		plan.addPlan(new SBIR(2920));
		try
		{
			plan.addPlan(new SBIR(2921));
			fail("longer than the remaining hours");
		} catch (IllegalArgumentException expected)
		{
		}
		// 24 * 365 - 1 = 8759 hours stays under 24 hours a day. Adding 8760 more does not, and the
		// getter still reads 8759, so the refused call changed nothing.
		plan.addFoundersTime(24 * 365 - 1);
		try
		{
			plan.addFoundersTime(24 * 365);
			fail("more than 24 hours a day");
		} catch (IllegalArgumentException expected)
		{
		}
		assertEquals(24 * 365 - 1, plan.getFoundersTime(), 0);
	}

	@Test
	public void queuedPlanIsSkippedForWantOfTime()
	{
		StartupFinancialPlan plan = fresh();
		// The first plan leaves 2920 - 2000 = 920 hours, too few for the second 2000-hour plan,
		// which is skipped with a message and adds no equity.
		plan.addPlan(new GatherInvestorForDebt(2000));
		plan.addPlan(new GatherInvestorForEquity(2000));
		String report = plan.executePlans();
		assertTrue(report.contains("The Plan GatherInvestorForDebt left the company"));
		assertTrue(report.contains("There wont be enought time for GatherInvestorForEquity"));
		assertEquals(920, plan.getRemainingHours(), 0);
		assertEquals(0, plan.getCoEquity(), 0);
	}

	@Test
	public void dedicateMoneyNeedsTheFoundersToHaveIt()
	{
		StartupFinancialPlan plan = fresh();
		// 200001 is one more than the founders hold, so it is refused. 200000 then moves
		// everything: company money 100000 + 200000 = 300000, founders' money 0.
		plan.addPlan(new DedicateMoney(0, 200001));
		plan.addPlan(new DedicateMoney(0, 200000));
		String report = plan.executePlans();
		assertTrue(report.contains("Founder does Not have the kind of money, so he could not donate!"));
		assertEquals(300000, plan.getCoMoney(), 0);
		assertEquals(0, plan.getFoundersMoney(), 0);
	}

	@Test
	public void loanAndGrantArePaidByTheMonthsThatPass()
	{
		// 730 days at 8 hours. A job share of 2 always grants the loan; it is paid once more than
		// a month has passed since, before the plan that follows.
		StartupFinancialPlan plan = new StartupFinancialPlan(0, 0, 8, 0, 0, 0, 730, 0, 0);
		plan.addPlan(new BankLoan(2880, 1000));
		plan.addPlan(new GatherInvestorForDebt(480));
		plan.addPlan(new DedicateTime(0));
		String report = plan.executePlans();
		// Order is checked by position in the report: the payment line must fall after the debt
		// plan's line and before DedicateTime's.
		int paid = report.indexOf("Your paiment #1 is of the amount 1000.0 from BankLoan");
		assertTrue(paid > report.indexOf("The Plan GatherInvestorForDebt left the company"));
		assertTrue(paid < report.indexOf("Adding 0.0 hours of work"));

		// Credibility 10 always grants SBIR. Five whole months are left: the grant is paid while
		// more months remain than payments made, so up to payment #4.
		plan = new StartupFinancialPlan(0, 0, 8, 0, 0, 10, 365, 0, 0);
		plan.addPlan(new SBIR(1720));
		report = plan.executePlans();
		assertTrue(report.contains("Your paiment #4 is of the amount"));
		assertFalse(report.contains("Your paiment #5"));
	}

	@Test
	public void bonusAndScoreFollowMoneyGoalDebtAndEquity()
	{
		StartupFinancialPlan plan = new StartupFinancialPlan(100000, 250000, 8, 100, 1000, 2, 365, 0, 20000);
		assertTrue(plan.toString().contains("Bonus 0"));
		// With goal 0 the bonus is 0, so the score sums to -10000 - 10000 + 100 + 250000 + 100 +
		// 1000 = 231200.
		assertTrue(plan.toString().contains("*231200.0 "));
		// toString shows the new goal on the very next call, so the bonus and score are worked out
		// from the current state each time.
		plan.setGoal(500000);
		// 250000 * 250000 / 500000
		assertTrue(plan.toString().contains("Bonus 125000.0"));
		// -10000 debt share - 10000 equity share + 100 + 250000 + 100 + 1000 + 125000
		assertTrue(plan.toString().contains("*356200.0 "));
	}
}
