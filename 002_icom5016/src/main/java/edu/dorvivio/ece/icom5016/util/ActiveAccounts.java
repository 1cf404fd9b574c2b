package edu.dorvivio.ece.icom5016.util;

import edu.dorvivio.ece.icom5016.bean.Customer;

import java.util.Hashtable;

// list of active customers
//checks if user is active
public class ActiveAccounts { 

	private static Hashtable active = null;

	static {
		active = new Hashtable();
		active.put("testuser", new Customer("testuser",
			System.getProperty("icom5016.testuser.password", "testpass")));
	}

	public static synchronized boolean isActive(String user) {

		return active.containsKey(user);
	}

	// true if the user is active and the password is the one it was registered with
	public static synchronized boolean isActive(String user, String pass) {
		Customer customer = (Customer) active.get(user);
		return customer != null && customer.hasPassword(pass);
	}

	public static synchronized void addActiveCustomer(Customer customer) {
		active.put(customer.getId(), customer);
	}
}
