/*
 * Answers every request on port 8080 with an HTML greeting that shows the caller's address and
 * method, then echoes the "ajax" query values after HTML-escaping them. main starts the server and
 * stops it when "exit" is typed on the console.
 */
package ece.uprm.edu.httpServer;

import java.io.IOException;
import java.util.Arrays;
import java.util.Scanner;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.handler.AbstractHandler;

public class formResponce extends AbstractHandler
{
	@Override
	public void handle(String target, Request baseRequest,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException
	{
		response.setContentType("text/html;charset=utf-8");
		response.setStatus(HttpServletResponse.SC_OK);
		// Marking the request handled tells Jetty that no later handler needs to process it.
		baseRequest.setHandled(true);
		response.getWriter().println(
				"<h1>Hello World</h1>" + "<br>" + "User" + request.getRemoteAddr()
						+ " method:" + request.getMethod() + "<br/>");

		// Reads two "ajax" values; a missing one is null and prints as "null".
		String[] ajaxValues = request.getParameterValues("ajax");
		// copyOf pads with nulls or truncates to exactly two entries, so both indexes below stay
		// in range even when there is no "ajax" parameter.
		ajaxValues = Arrays.copyOf(ajaxValues == null ? new String[0] : ajaxValues, 2);

		System.out.println(ajaxValues[0]);
		response.getWriter().println("popo".equals(ajaxValues[0]));
		// getParameter returns the first "ajax" value, so this line prints the second value and
		// then the first.
		response.getWriter().println(escapeHtml(ajaxValues[1]) + "\n"+ escapeHtml(request.getParameter("ajax")));
		
		
	}

	/**
	 * Replaces the five HTML-significant characters with entities, so a<b&c becomes a&lt;b&amp;c;
	 * every other character is copied unchanged.
	 */
	private static String escapeHtml(String s)
	{
		if (s == null)
			return "null";
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			switch (c)
			{
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '&': sb.append("&amp;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	public static void main(String[] args) throws Exception
	{
		Server server = new Server(8080);
		server.setHandler(new formResponce());
		server.start();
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
					server.stop();
					System.exit(0);
				}
				System.out.print("server>");
			}
		}

	}
}
