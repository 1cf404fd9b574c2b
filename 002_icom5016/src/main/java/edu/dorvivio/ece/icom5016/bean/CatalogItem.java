package edu.dorvivio.ece.icom5016.bean;

import java.math.BigDecimal;

/**
 * an album that the catalog sells
 */
public class CatalogItem {

	private String id;
	private String title;
	private String description;
	private BigDecimal price;

	// the views show no album images, so the image path is not kept
	public CatalogItem(String anId, String aTitle, String aDescription, String anImagePath,
			BigDecimal aPrice) {
		id = anId;
		title = aTitle;
		description = aDescription;
		price = aPrice;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public BigDecimal getPrice() {
		return price;
	}
}
