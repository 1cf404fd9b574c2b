/*
 * Serves a plain-text financial-plan simulation over HTTP. Each GET builds a fresh
 * StartupFinancialPlan with fixed starting values, turns each request parameter into a plan
 * through myPlanFactory, and writes each parsed parameter followed by the plan's final report.
 * main puts the servlet behind a static-file handler on port 2000 and keeps running until "exit"
 * is typed on the console.
 */
package ece.uprm.edu.httpServer;

import edu.dorvivio.ece.admi6005.StartupFinancialPlan;
import edu.dorvivio.ece.admi6005.financialplan.implementations.myPlanFactory;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Handler;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.handler.HandlerList;
import org.eclipse.jetty.server.handler.ResourceHandler;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

public class MyJettyServer extends HttpServlet
{

	@Override
	protected void doGet(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException
	{
		System.out
				.println("\nclient>doGet called with IP: "
						+ request.getRemoteAddr());
		response.setContentType("text/plain");
		response.setHeader("X-Content-Type-Options", "nosniff");
		try
		{

			// Starting state: no debt, 100000 company money, 200000 founders' money and 365 days,
			// so addPlan checks each plan against 365*8 = 2920 working hours.
			double timeworkedPerDay = 8;
			StartupFinancialPlan myPlan = new StartupFinancialPlan(0, 100000,
					timeworkedPerDay, 0, 200000, 0, 365, 0, 0);
			myPlan.setGoal(500000);

			Map parameters = request.getParameterMap();
			Set<String> names = parameters.keySet();
			List<String> numbers = new LinkedList<String>();

			for (String type : names)
			{
				String value1 = request.getParameter(type);
				String value2 = value1;
				// plans with two values share the suffix after '?' with their partner parameter
				String number = type
						.substring(type.lastIndexOf('?') + 1);

				// A name without '?' gives the whole name as its suffix, since lastIndexOf returns
				// -1. A suffix already claimed by a two-value pair is skipped, so the partner
				// parameter does not become a second plan.
				if (numbers.contains(number))
					continue;
				if (type.contains("BankLoan") || type.contains("DedicateMoney")
						|| type.contains("Kickstarter")
						|| type.contains("MakeProduct"))
				{
					numbers.add(number);

					for (String types : names)
					{
						// The first other name whose text contains the suffix supplies value2; if
						// none matches, value2 stays equal to value1.
						if (types.contains(number))
						{
							if (types.equals(type))
								continue;
							value2 = request.getParameter(types);
							break;
						}

					}
				}

				// The partner's value goes first. For suffix 7 with 100000 on this name and 240 on
				// its partner, the factory gets {240.0, 100000.0}. A non-numeric value throws here
				// and ends in the 400 reply.
				Object[] parametr = new Object[] { Double.parseDouble(value2),
						Double.parseDouble(value1) };

				response.getWriter().println(
						"type: " + type + " values " + value1 + " / " + value2);

				try
				{

					 // addPlan throws IllegalArgumentException when the plan needs more hours than
					 // remain, and the outer catch turns that into a 400.
					 myPlan.addPlan(myPlanFactory.creatPlan(type,parametr));
				} catch (IllegalAccessException e)
				{
					e.printStackTrace();
					System.out.println("ERROR!!");
				}
			}
			response.getWriter().println(myPlan.executePlans());
		} catch (Exception e)
		{
			e.printStackTrace();
			response.sendError(HttpServletResponse.SC_BAD_REQUEST, e.getMessage());
		}
	}

	@Override
	protected void doPost(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException
	{
		System.out.print("\nclient>doPost called with IP: "
				+ request.getRemoteAddr());
	}

	public static void main(String... args)
	{
		Server server = new Server(2000);
		ServletContextHandler myContext = new ServletContextHandler(
				ServletContextHandler.SESSIONS);
		myContext.setContextPath("/");
		myContext.addServlet(new ServletHolder(new MyJettyServer()), "/*");

		ResourceHandler rh = new ResourceHandler();
		File serverLoc = new File("C:\\public");
		try
		{
			rh.setResourceBase(serverLoc.getCanonicalPath());
		} catch (IOException e1)
		{
			rh.setResourceBase("C:\\public");
			System.out.println("System failed to detect dirrectory");
		}

		HandlerList hl = new HandlerList();
		// HandlerList tries the ResourceHandler first, so a request that matches a file under the
		// resource base is answered from disk and does not reach the servlet.
		hl.setHandlers(new Handler[] { rh, myContext });
		server.setHandler(hl);

		try
		{
			server.start();
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		System.out.print("server>");
		boolean notDone = true;
		Scanner in = new Scanner(System.in);
		String buffer = "";

		while (notDone)
		{
			if (in.hasNext())
			{
				buffer = in.nextLine();
				if (buffer.equals("exit"))
				{
					try
					{
						server.stop();
					} catch (Exception e)
					{
						e.printStackTrace();
					}
					System.exit(0);
				}
				System.out.print("server>");
			}
		}
	}
}
