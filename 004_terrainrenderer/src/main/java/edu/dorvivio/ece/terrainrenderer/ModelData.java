package edu.dorvivio.ece.terrainrenderer;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

/**
 * The data of a terrain model in the form TerrainModel hands to OpenGL: four floats a vertex
 * (x, y, z, 1), three floats a normal, four indices a quad, and room for the four buffer ids.
 * An empty model has none of them.
 */
public class ModelData {

	private FloatBuffer vertexBuffer;
	private FloatBuffer normalBuffer;
	private int[] indices;
	private IntBuffer idBuffer = IntBuffer.allocate(4);

	public ModelData() {
		this(new float[0], new float[0], new int[0]);
	}

	public ModelData(float[] vertices, float[] normals, int[] indices) {
		vertexBuffer = FloatBuffer.wrap(vertices);
		normalBuffer = FloatBuffer.wrap(normals);
		this.indices = indices;
	}

	public FloatBuffer getVertexBuffer() {
		return vertexBuffer;
	}

	public FloatBuffer getNormalBuffer() {
		return normalBuffer;
	}

	public IntBuffer getIndexBuffer() {
		return IntBuffer.wrap(indices);
	}

	public IntBuffer getIdBuffer() {
		return idBuffer;
	}

	public int[] getIndices() {
		return indices;
	}
}
