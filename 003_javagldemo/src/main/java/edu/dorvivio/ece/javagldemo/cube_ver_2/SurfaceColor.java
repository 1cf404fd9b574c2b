package edu.dorvivio.ece.javagldemo.cube_ver_2;

/**
 * The colors a Surface can take, each as the RGBA floats that glMaterialfv reads.
 */
public enum SurfaceColor {
	Red(1.0f, 0.0f, 0.0f),
	Green(0.0f, 1.0f, 0.0f),
	Blue(0.0f, 0.0f, 1.0f),
	White(1.0f, 1.0f, 1.0f),
	Yellow(1.0f, 1.0f, 0.0f),
	Orange(1.0f, 0.5f, 0.0f),
	Gray(0.5f, 0.5f, 0.5f);

	private final float[] components;

	private SurfaceColor(float red, float green, float blue) {
		components = new float[] { red, green, blue, 1.0f };
	}

	/**
	 * Returns red, green, blue and alpha, in that order.
	 */
	public float[] getComponents() {
		return components;
	}
}
