package edu.dorvivio.ece.icom5016.servlet;

import edu.dorvivio.ece.icom5016.bean.Customer;
import edu.dorvivio.ece.icom5016.bean.ShoppingCart;
import edu.dorvivio.ece.icom5016.util.ActiveAccounts;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * servlet takes user and password parameters in to login
 */
public class LoginServlet extends HttpServlet {

/**
 * Destruction of servlet
 */
public void destroy() {
		super.destroy();
}

/**
 * iniciar el servlet
 */
public void init() throws ServletException {
	super.init();
}

/**
 * @param req the request
 * @param resp the response
 */
public void doGet(HttpServletRequest req, HttpServletResponse resp)
	throws ServletException, IOException {

	String red_url;

	String user, pass;

	HttpSession session = req.getSession(true);

	user = req.getParameter("user");
	pass = req.getParameter("pass");

	red_url = "/icom5016/login.jsp";

	// validate user
	if(user != null ) {

		if(pass != null) {
			if( ActiveAccounts.isActive(user, pass) ) {
				session.setAttribute("customer", new Customer(user));

				if(session.getAttribute("checkout") != null) {
					session.removeAttribute("checkout");
					red_url = "/icom5016/checkout.jsp";
				}

				else {

					ShoppingCart cart = (ShoppingCart) session.getAttribute("cart");

					if( cart == null )
						session.setAttribute("cart", new ShoppingCart());

					red_url = "/icom5016/index.jsp";

				}
			}

		}
	}

	// redirect to protected location
	resp.sendRedirect(red_url);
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
