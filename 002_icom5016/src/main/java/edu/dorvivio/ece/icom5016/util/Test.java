/*
 * Adds a BigDecimal one built from a double to zero and prints the result, 1.
 */
package edu.dorvivio.ece.icom5016.util;

import java.math.BigDecimal;

/**
 * test class
 */
public class Test {
/**
 * @param args arguments
 */

	public static void main(String args[]) {

		 BigDecimal total = new BigDecimal(0.0);
		 BigDecimal big = new BigDecimal(1.0);

		 total = total.add(big);
		System.out.println(total);

	}
}
