package edu.dorvivio.ece.icom5016.servlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * servlet ends the login and goes back to the store
 */
public class LogoutServlet extends HttpServlet {

/**
 * @param req the request
 * @param resp the response
 */
public void doGet(HttpServletRequest req, HttpServletResponse resp)
	throws ServletException, IOException {

	HttpSession session = req.getSession(false);

	if(session != null)
		session.removeAttribute("customer");

	resp.sendRedirect("/icom5016/index.jsp");
}

/**
 * @param req the request
 * @param resp the response
 */
public void doPost(HttpServletRequest req, HttpServletResponse resp)
	throws ServletException, IOException {
		doGet(req,resp);
	}

}
