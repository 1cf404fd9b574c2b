/*
 * Runs the store web application in an embedded Jetty server, once for the whole class, and shops
 * in it over HTTP. It checks where each servlet or page redirects and what the pages show. A new
 * default CookieManager before each test keeps the session cookie across one test's requests but
 * not between tests. Each test therefore starts logged out with an empty cart. get never follows
 * redirects and records the Location header, which assertSentTo then checks.
 */
package edu.dorvivio.ece.icom5016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.servlet.jsp.JspFactory;

import org.apache.jasper.runtime.JspFactoryImpl;
import org.apache.tomcat.InstanceManager;
import org.apache.tomcat.SimpleInstanceManager;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Serves src/main/webapp at /icom5016 as jetty:run does, and shops in it with one cookie jar.
 */
public class StoreTest {

	private static Server server;
	private static String store;
	private String location;

	@BeforeClass
	public static void start() throws Exception {
		// JSP pages compiled by Jasper get their page contexts from the default JspFactory, so it
		// must be set before the first page is served.
		JspFactory.setDefaultFactory(new JspFactoryImpl());
		server = new Server(0);
		WebAppContext webapp = new WebAppContext("src/main/webapp", "/icom5016");
		// Lets the web application load classes from the test's own class path first, where the
		// project's servlets and beans are built.
		webapp.setParentLoaderPriority(true);
		// Jasper reads an InstanceManager from this context attribute when it creates servlets and
		// tag handlers.
		webapp.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
		server.setHandler(webapp);
		server.start();
		// The port is only known after start, and the context path /icom5016 is part of every URL.
		store = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/icom5016";
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	@Before
	public void newShopper() {
		// CookieHandler.setDefault applies to the whole JVM, so HttpURLConnection in get stores
		// and sends the session cookie through this manager.
		CookieHandler.setDefault(new CookieManager());
	}

	/** Gets a page; a redirect leaves its target in location. */
	private String get(String path) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(store + path).openConnection();
		connection.setInstanceFollowRedirects(false);
		// Reading a header sends the request; location is null when the answer is not a redirect.
		location = connection.getHeaderField("Location");
		try (InputStream in = connection.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private void assertSentTo(String page) {
		assertTrue(location, location.endsWith("/icom5016/" + page));
	}

	@Test
	public void loginSendsEachCallerOnItsWay() throws Exception {
		get("/servlet/LoginServlet?user=nobody&pass=x");
		// An unknown user, a missing password and a wrong one each send the caller back to
		// login.jsp, and the index still offers Login.
		assertSentTo("login.jsp");
		get("/servlet/LoginServlet?user=testuser");
		assertSentTo("login.jsp");
		get("/servlet/LoginServlet?user=testuser&pass=x");
		assertSentTo("login.jsp");
		assertTrue(get("/index.jsp").contains("/icom5016/login.jsp\">Login</A>"));

		get("/servlet/LoginServlet?user=testuser&pass=testpass");
		assertSentTo("index.jsp");
		assertTrue(get("/index.jsp").contains("/icom5016/servlet/LogoutServlet\">Logout</A>"));
	}

	@Test
	public void logoutEndsTheLogin() throws Exception {
		get("/servlet/LoginServlet?user=testuser&pass=testpass");
		get("/servlet/LogoutServlet");
		assertSentTo("index.jsp");
		assertTrue(get("/index.jsp").contains("/icom5016/login.jsp\">Login</A>"));
		get("/checkout.jsp");
		assertSentTo("login.jsp");
	}

	@Test
	public void checkoutSendsToLoginAndLoginBringsBack() throws Exception {
		get("/index.jsp?add=guns1");
		get("/checkout.jsp");
		assertSentTo("login.jsp");
		get("/servlet/LoginServlet?user=testuser&pass=testpass");
		// The cart filled before login survives it, and LoginServlet sends the caller on to
		// checkout.jsp, the page that asked for the login.
		assertSentTo("checkout.jsp");
		assertTrue(get("/checkout.jsp").contains("<td>Guns N Roses</td><td>1</td><td>$2.99</td>"));
		// "checkout" was removed, so the next login goes to the store.
		get("/servlet/LoginServlet?user=testuser&pass=testpass");
		assertSentTo("index.jsp");
	}

	@Test
	public void cartCountsAddsAgainAndRemoves() throws Exception {
		String index = get("/index.jsp");
		assertTrue(index.contains("El Gran Combo") && index.contains("Celia Cruz") && index.contains("Guns N Roses"));
		get("/index.jsp?add=grancombo1");
		get("/index.jsp?add=celia1");
		get("/index.jsp?add=grancombo1");
		get("/servlet/LoginServlet?user=testuser&pass=testpass");

		String checkout = get("/checkout.jsp");
		// grancombo1 was added twice, so 2 * 2.99 = 5.98; with Celia Cruz added, 5.98 + 2.99 =
		// 8.97.
		assertTrue(checkout.contains("<td>El Gran Combo</td><td>2</td><td>$5.98</td>"));
		assertTrue(checkout.contains("<td>Celia Cruz</td><td>1</td><td>$2.99</td>"));
		assertTrue(checkout.contains("Grand total: $8.97"));

		checkout = get("/checkout.jsp?remove=celia1");
		assertFalse(checkout.contains("Celia Cruz"));
		assertTrue(checkout.contains("Grand total: $5.98"));
		// Removing the last album leaves the cart empty.
		assertTrue(get("/checkout.jsp?remove=grancombo1").contains("Your cart is empty."));
	}
}
