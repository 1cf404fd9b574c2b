package edu.dorvivio.ece.terrainrenderer;

/**
 * A point or direction in space, held as a Vector; w defaults to 1.
 */
public class Vertex extends Vector {

	public Vertex() {
	}

	public Vertex(float x, float y, float z) {
		super(x, y, z);
	}

	public Vertex(float x, float y, float z, float w) {
		super(x, y, z, w);
	}
}
