package edu.dorvivio.ece.icom5016.util;

import edu.dorvivio.ece.icom5016.bean.Customer;

import java.util.Hashtable;

// list of active customers
//checks if user is active
public class ActiveAccounts { 

	private static Hashtable active = null;

	static {
		active = new Hashtable();
		active.put("testuser", new Customer("testuser"));
	}

	public static synchronized boolean isActive(String user) {

		return active.containsKey(user);
	}

	public static synchronized void addActiveCustomer(Customer customer) {
		active.put(customer.getId(), customer);
	}
}
