package edu.dorvivio.ece.icom5016.bean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * class that represents the shoppingcart
 * allows you to add remove items
 * and list the items
 */


public class ShoppingCart {

	private HashMap theCart = new HashMap();

	public synchronized void addItem(ItemOrdered item) {
		theCart.put(item.getItem().getId(), item);
	}

	public synchronized Collection getItems() {
		//returna coleccion que tiene los items del carrito
		return new ArrayList(theCart.values());
	}

	public synchronized Object getItem(String id) {
		return theCart.get(id);
	}

	public synchronized boolean itemExists(String id) {
	// returna true si un item existe en un carrito
		return theCart.containsKey(id);

	}

	public synchronized boolean hasItems() {
		return !theCart.isEmpty();
	}

	public synchronized void removeItem(String id) {
		// do remove
		theCart.remove(id);

	}
}
