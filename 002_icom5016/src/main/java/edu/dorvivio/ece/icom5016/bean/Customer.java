package edu.dorvivio.ece.icom5016.bean;

/**
 * a customer of the store, known by its user id
 */
public class Customer {

	private String id;

	public Customer(String anId) {
		id = anId;
	}

	public String getId() {
		return id;
	}
}
