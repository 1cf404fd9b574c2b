package edu.dorvivio.ece.icom5016.bean;

/**
 * a customer of the store, known by its user id
 */
public class Customer {

	private String id;
	private String password;

	public Customer(String anId) {
		id = anId;
	}

	public Customer(String anId, String aPassword) {
		id = anId;
		password = aPassword;
	}

	public boolean hasPassword(String aPassword) {
		return aPassword != null && aPassword.equals(password);
	}

	public String getId() {
		return id;
	}
}
