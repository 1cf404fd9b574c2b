<%@ page import="edu.dorvivio.ece.icom5016.bean.*, edu.dorvivio.ece.icom5016.util.*" %>
<jsp:useBean id="cart" class="edu.dorvivio.ece.icom5016.bean.ShoppingCart" scope="session"/>
<%
	// a shopper who is not logged in logs in first, and LoginServlet brings them back here
	if (!LogInChecker.checkLogin(session)) {
		session.setAttribute("checkout", "true");
		response.sendRedirect("/icom5016/login.jsp");
		return;
	}
	String remove = request.getParameter("remove");
	if (remove != null)
		cart.removeItem(remove);
	CartInspector inspector = new CartInspector(cart);
%>
<html>
<head><title>Checkout</title></head>
<body>
<h1>Checkout</h1>
<%= LogInChecker.getLoginLink(request) %> | <a href="/icom5016/index.jsp">Back to the store</a>
<% if (!cart.hasItems()) { %>
<p>Your cart is empty.</p>
<% } else { %>
<table>
<tr><th>Album</th><th>Count</th><th>Total</th><th></th></tr>
<% for (ItemOrdered item : inspector.getItems()) { %>
<tr><td><%= item.getItem().getTitle() %></td><td><%= item.getNumItems() %></td><td>$<%= item.getTotal() %></td>
<td><a href="/icom5016/checkout.jsp?remove=<%= item.getItem().getId() %>">Remove</a></td></tr>
<% } %>
</table>
<p>Grand total: $<%= inspector.getGran_total() %></p>
<% } %>
</body>
</html>
