<html>
<head><title>Login</title></head>
<body>
<h1>Login</h1>
<form action="/icom5016/servlet/LoginServlet" method="post">
User: <input type="text" name="user"><br>
Password: <input type="password" name="pass"><br>
<input type="submit" value="Login">
</form>
<a href="/icom5016/index.jsp">Back to the store</a>
</body>
</html>
