/*
 * Holds a fixed catalog of three albums, built once when the class loads and keyed by each item's
 * own id. getItem looks items up by that id.
 */
package edu.dorvivio.ece.icom5016.util;

import edu.dorvivio.ece.icom5016.bean.CatalogItem;

import java.math.BigDecimal;
import java.util.Hashtable;

/**
 * represents a catalog
 * supports search for items
 */
public class Catalog {

	private static Hashtable items;
	private static String sep = "/";

	static {
		items = new Hashtable();
		// Image paths join segments with sep, giving /icom5016/images/elgrancombo.jpeg.
		items.put("grancombo1", new CatalogItem("grancombo1", "El Gran Combo", 
			"Gran Combo's greatest album", sep + "icom5016" + sep + "images" + sep + "elgrancombo.jpeg",
			new BigDecimal("2.99")));
		items.put("celia1", new CatalogItem("celia1", "Celia Cruz", 
			"Celia Cruz debut", sep + "icom5016" + sep + "images" + sep + "celia.jpg",
			new BigDecimal("2.99")));
		items.put("guns1", new CatalogItem("guns1", "Guns N Roses", 
			"Apettite for Destruction", sep + "icom5016" + sep + "images" + sep + "guns.jpg",
			new BigDecimal("2.99")));
	}

	public static CatalogItem getItem(String id) {
		// returnas un item basado en el id
		if( items.containsKey(id) ) {
			return(CatalogItem) items.get(id);
		}
		// Unknown ids yield null, so callers must check the result.
		return null;
	}
}
