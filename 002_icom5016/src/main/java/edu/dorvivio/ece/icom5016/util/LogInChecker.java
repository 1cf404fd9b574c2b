package edu.dorvivio.ece.icom5016.util;

import edu.dorvivio.ece.icom5016.bean.Customer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * checks if the user is logged in or not
 * and acts accordingly
 */


public class LogInChecker {
/**
 * 
 * @param request the request
 * @return the html code for the login link
 */
	public static String getLoginLink(HttpServletRequest request) {

		HttpSession session = request.getSession(false);

		String display = "<A HREF=\"/icom5016/login.jsp\">Login</A>";

		if(checkLogin(session))
			display = "<A HREF=\"/icom5016/servlet/LogoutServlet\">Logout</A>";

			return display;

	}

	public static synchronized boolean checkLogin(HttpSession session) {
		if(session != null) {
			Customer customer = (Customer) session.getAttribute("customer");

			if(customer != null )
				return true;

		}

		return false;

	}


}
