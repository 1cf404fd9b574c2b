package edu.dorvivio.ece.icom5016.util;

import edu.dorvivio.ece.icom5016.bean.ItemOrdered;
import edu.dorvivio.ece.icom5016.bean.ShoppingCart;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;

/**
 * breaks up a cart into its components and organizes the information
 */
public class CartInspector {

	private BigDecimal cartTotal;
	private ShoppingCart cart;
	private ItemOrdered[] items;

	public CartInspector(ShoppingCart aCart) {
	// do inspection
		inspect(aCart);
	}


	private void inspect(ShoppingCart aCart) {
	// break up the inventory of the cart

		this.cart = aCart;
		Collection cartItems = aCart.getItems();
		Iterator iterator;

	// re-Instantiate our fields
	// so that they don't retain old info
		cartTotal = new BigDecimal(0.0);
		items = new ItemOrdered[cartItems.size()];
		int n =0;

	// figure out the data
		for(iterator = cartItems.iterator(); iterator.hasNext(); n++) {
		// get the items in a array
			items[n] = (ItemOrdered) iterator.next();

		// calcular el gran total
			cartTotal = cartTotal.add(items[n].getTotal());
		}
	}

	public BigDecimal getGran_total() {
		return cartTotal;
	}

	public ItemOrdered[] getItems() {
		return items;
	}	
}
