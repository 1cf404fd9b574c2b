<%@ page import="edu.dorvivio.ece.icom5016.bean.*, edu.dorvivio.ece.icom5016.util.*" %>
<jsp:useBean id="cart" class="edu.dorvivio.ece.icom5016.bean.ShoppingCart" scope="session"/>
<%
	// adds the album named by "add" to the cart, or raises its count if it is there already
	String add = request.getParameter("add");
	CatalogItem added = add == null ? null : Catalog.getItem(add);
	if (added != null) {
		if (cart.itemExists(add))
			((ItemOrdered) cart.getItem(add)).addItems(1);
		else
			cart.addItem(new ItemOrdered(added, 1));
	}
%>
<html>
<head><title>Music Store</title></head>
<body>
<h1>Music Store</h1>
<%= LogInChecker.getLoginLink(request) %> | <a href="/icom5016/checkout.jsp">Checkout</a>
<table>
<%
	String[] ids = { "grancombo1", "celia1", "guns1" };
	for (String id : ids) {
		CatalogItem item = Catalog.getItem(id);
%>
<tr><td><%= item.getTitle() %></td><td><%= item.getDescription() %></td><td>$<%= item.getPrice() %></td>
<td><a href="/icom5016/index.jsp?add=<%= id %>">Add to cart</a></td></tr>
<%
	}
%>
</table>
</body>
</html>
