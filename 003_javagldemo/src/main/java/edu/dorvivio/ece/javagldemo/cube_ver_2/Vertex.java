/*
 * Stores an x, y, z triple in a three-float array indexed by X, Y and Z; CubeVersion2 uses it for
 * both face corners and face normals.
 */
package edu.dorvivio.ece.javagldemo.cube_ver_2;

public class Vertex {

	public static final int X = 0;
	public static final int Y = 1;
	public static final int Z = 2;
	
	private float[] points;
	
	public Vertex() {
		points = new float[3];
		points[X] = 1f;
		points[Y] = 1f;
		points[Z] = 1f;
	}
	
	public Vertex(float x, float y, float z) {
		this();
		setPoints(x, y, z);
	}
	
	public void setPoints(float x, float y, float z) {
		points[X] = x;
		points[Y] = y;
		points[Z] = z;
	}
	
	/**
	 * Returns the live array, from which glVertex3fv and glNormal3fv read three floats starting at
	 * offset 0.
	 */
	public float[] getPoints() {
		return this.points;
	}
	
	public void setPoints(float[] points) {
		this.points = points;
	}
	
	public float getX() {
		return points[X];
	}
	
	public void setX(float x) {
		points[X]= x;
	}

	public float getY() {
		return points[Y];
	}
	
	public void setY(float y) {
		points[Y] = y;
	}
	
	public float getZ() {
		return points[Z];
	}
	
	public void setZ(float z) {
		points[Z] = z;
	}
	
	public void incrementX(float dx) {
		points[X] = points[X] + dx;
	}
	
	public void incrementY(float dy) {
		points[Y] = points[Y] + dy;
	}
	
	public void incrementZ(float dz) {
		points[Z] = points[Z] + dz;
	}
	
	
}
