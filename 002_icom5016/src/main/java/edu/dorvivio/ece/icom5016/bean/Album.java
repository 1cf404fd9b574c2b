/*
 * Declares an empty album bean with no fields or methods.
 */
package edu.dorvivio.ece.icom5016.bean;

public class Album {
}
