/*
 * Starts an embedded Jetty server on a free port for each test, then sends real HTTP requests to
 * it and checks the text that comes back. The server holds either MyJettyServer, mounted under a
 * context with sessions, or the formResponce handler set on it directly. start keeps the server in
 * a field that the @After method stops, so each test has to start a server before it ends. request
 * insists on status 200 and returns the body decoded as UTF-8.
 */
package ece.uprm.edu.httpServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.eclipse.jetty.server.Handler;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.After;
import org.junit.Test;

public class HttpServersTest
{
	private Server server;

	@After
	public void stop() throws Exception
	{
		server.stop();
	}

	private String start(Handler handler) throws Exception
	{
		// Port 0 lets the operating system choose a free port; the port actually bound is read
		// from the first connector, which is only possible after start.
		server = new Server(0);
		server.setHandler(handler);
		server.start();
		return "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
	}

	private String simulation() throws Exception
	{
		ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
		context.setContextPath("/");
		context.addServlet(new ServletHolder(new MyJettyServer()), "/*");
		return start(context);
	}

	static String request(String url, String method) throws Exception
	{
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setRequestMethod(method);
		// Checked before reading, because getInputStream throws on an error status and would hide
		// the code the test expected.
		assertEquals(200, connection.getResponseCode());
		try (InputStream in = connection.getInputStream())
		{
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void getRunsEveryPlanTypeAndReportsTheResults() throws Exception
	{
		// "%3F" is an encoded "?", so the servlet sees names such as "BankLoan?1"; the number
		// after the "?" ties a plan to the "hours?N" value that goes with it.
		String report = request(simulation() + "/?BankLoan%3F1=100000&hours%3F1=240"
				+ "&DedicateMoney%3F2=5000&hours%3F2=10&DedicateTime=100"
				+ "&ElevatorPitchCompetition=240&SBIR=480&Kickstarter%3F3=10000&hours%3F3=240"
				+ "&MakeProduct%3F4=480&hours%3F4=240&GatherInvestorForDebt=100"
				+ "&GatherInvestorForEquity=100", "GET");
		for (String plan : new String[] { "BankLoan", "DedicateMoney", "DedicateTime",
				"ElevatorPitchCompetition", "SBIR", "Kickstarter", "MakeProduct",
				"GatherInvestorForDebt", "GatherInvestorForEquity" })
			assertTrue(plan, report.contains("The Plan " + plan + " left the company"));
		assertTrue(report.contains("Your team started working for 240.0 hours."));
		// Each request starts with 200000 of founders' money, and DedicateMoney takes 5000 of it:
		// 200000 - 5000 = 195000.
		assertTrue(report.contains("Founders Money 195000.0"));
		assertTrue(report.contains("FoundersTotalTimeSpend: 100.0"));
		assertTrue(report.contains("Starting plan MakeProduct which will last 240.0 hours in R&D and in total 480.0"));
		assertTrue(report.contains("You Total Score is:"));
	}

	@Test
	public void pairedValuesReachTheFactoryPartnerFirst() throws Exception
	{
		String url = simulation();
		String report = request(url + "/?DedicateMoney%3F7=150000&hours%3F7=8&DedicateTime=16", "GET");
		assertTrue(report.contains("type: DedicateMoney?7 values 150000 / 8"));
		// hours?7 is used up as DedicateMoney?7's second value, so it never shows as a plan of its
		// own.
		assertFalse(report.contains("type: hours?7"));
		assertTrue(report.contains("Founders Money 50000.0"));
		// DedicateTime is single-valued: its own value gives back 16 hours.
		assertTrue(report.contains("Time left in hours 2936.0"));

		// A plan longer than the 2920 working hours ends the request with an error.
		assertEquals(400, ((HttpURLConnection) new URL(url + "/?SBIR=3000").openConnection())
				.getResponseCode());
	}

	@Test
	public void postOnlyLogsTheCaller() throws Exception
	{
		// POST still answers 200, but with an empty body.
		assertEquals("", request(simulation() + "/?SBIR=480", "POST"));
	}

	@Test
	public void formEchoesTheAjaxValuesEscaped() throws Exception
	{
		String url = start(new formResponce());
		String page = request(url + "/?ajax=popo&ajax=%3Cb%3E%26%22", "GET");
		assertTrue(page.startsWith("<h1>Hello World</h1><br>User127.0.0.1 method:GET<br/>"));
		// The second ajax value decodes to <b>&" and must come back HTML-escaped, ahead of the
		// first; "true" or "false" follows whether any ajax value was sent.
		assertTrue(page.contains("\ntrue\n&lt;b&gt;&amp;&quot;\npopo"));
		// A missing value prints as "null".
		assertTrue(request(url + "/?ajax=popo", "GET").contains("\ntrue\nnull\npopo"));
		assertTrue(request(url + "/", "GET").contains("\nfalse\nnull\nnull"));
	}
}
