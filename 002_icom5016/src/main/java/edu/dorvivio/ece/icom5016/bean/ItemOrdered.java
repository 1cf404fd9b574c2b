/*
 * Pairs a catalog item with a quantity and keeps a running price total. The two-argument
 * constructor and setNumItems set the total to price times count, and addItems adds to it.
 */
package edu.dorvivio.ece.icom5016.bean;

import java.math.BigDecimal;

/**
 * represents an item 
 *
 */
public class ItemOrdered {

	private CatalogItem item;
	private int numItems;
	private BigDecimal total;

	public ItemOrdered() {
	}

	public ItemOrdered(CatalogItem anItem, int aCount) {
		item = anItem;
		numItems = aCount;

		total = item.getPrice();
		// The count goes through its decimal string, so the product keeps the price's scale: 2.99
		// times 3 gives 8.97.
		total = total.multiply(new BigDecimal(Integer.toString(aCount)));
	}

	public CatalogItem getItem() {
		return item;
	}	

	public int getNumItems() {
		return numItems;
	}

	public void setItem(CatalogItem anItem) {
		item = anItem;
	}
	
	public void setNumItems(int aCount) {
		numItems = aCount;
		if (item != null)
			total = item.getPrice().multiply(new BigDecimal(Integer.toString(aCount)));
	}

	/**
	 * Expects item and total to be set already, as the two-argument constructor does.
	 */
	public void addItems(int aCount) {
		//cambiar el numero de items
		numItems += aCount;
		// calcular total
		total = total.add(item.getPrice().multiply(new BigDecimal(Integer.toString(aCount))));
	}

	public BigDecimal getTotal() {
		// return el total 
		return total;
	}

}
