/*
 * Holds a four-element float vector (X, Y, Z, and a W that defaults to 1) and supplies its
 * arithmetic in two styles: static methods that build a new result, and instance methods that
 * change this vector in place. Static overloads on raw float arrays mirror several of these and
 * return new arrays. Length, dot product, normalization, addition, scaling and negation all
 * include W. The cross products compute only X, Y and Z.
 */
package edu.dorvivio.ece.terrainrenderer;

public class Vector {
	public static final int X = 0;
	public static final int Y =1;
	public static final int Z = 2;
	public static final int W = 3;
	/**
	 * Every Vector starts from this four-slot array, so a vector built from fewer values keeps the
	 * missing trailing slots at 0, 0, 1. The X, Y, Z and W constants above index into it.
	 */
	protected float[] value = { 0, 0, 0, 1 };

	public Vector() {

	}

	public Vector(float[] values) {
		setValue(values);
	}

	public Vector(float x, float y, float z) {
		this();
		setValues(x, y, z);
	}

	public Vector(float x, float y, float z, float w) {
		this();
		setValues(x, y, z, w);
	}

	// //////////////////////////////////////////////
	//
	// DATA SETS
	//
	// ////////////////////////////////////////////
	public void setValues(float x, float y, float z) {
		// W is left as it was, which is 1 unless it was set earlier.
		value[X] = x;
		value[Y] = y;
		value[Z] = z;
	}

	public void setValues( float x, float y, float z, float w) {
		value[X] = x;
		value[Y] = y;
		value[Z] = z;
		value[W] = w;
	}

	/**
	 * Returns the backing array itself rather than a copy, so writes through it change this
	 * vector.
	 */
	public float[] getValue() {
		return value;
	}

	public void setValue(float[] points) {
		// Copies only as many elements as both arrays hold, into the existing array: {5, 6} gives
		// (5, 6, 0, 1), and a six-element input drops its last two. The caller's array is not
		// kept, so later changes to it don't reach this vector.
		int size = (value.length >= points.length) ? points.length
				: value.length;
		for (int i = 0; i < size; i++) {
			value[i] = points[i];
		}
	}

	public int getSize() {
		return value.length;
	}

	// ////////////////////////////////////////
	//
	// OBJECT MANIPULATION
	//
	// ///////////////////////////////////////

	public static Vector subtract(Vector a, Vector b) {
		// Returns null rather than throwing when the lengths differ; otherwise it fills a new
		// vector and leaves both inputs unchanged.
		if (a.getSize() != b.getSize()) {
			return null;
		}
		int size = a.getSize();
		float[] result = new float[size];
		for (int i = 0; i < size; i++) {
			result[i] = a.value[i] - b.value[i];
		}
		return new Vector(result);
	}

	public static float[] subtract(float[] a, float[] b) {
		if (a.length != b.length) {
			return null;
		}
		int size = a.length;
		float[] result = new float[size];
		for (int i = 0; i < size; i++) {
			result[i] = a[i] - b[i];
		}
		return result;
	}

	public static Vector add(Vector a, Vector b) {
		if (a.getSize() != b.getSize()) {
			return null;
		}
		int size = a.getSize();
		float[] result = new float[size];
		for (int i = 0; i < size; i++) {
			result[i] = a.value[i] + b.value[i];
		}
		return new Vector(result);
	}

	public static float[] add(float[] a, float[] b) {
		if (a.length != b.length) {
			return null;
		}
		int size = a.length;
		float[] result = new float[size];
		for (int i = 0; i < size; i++) {
			result[i] = a[i] + b[i];
		}
		return result;
	}

	public void substract(Vector v) {
		// On a length mismatch the vector is silently left unchanged.
		if (this.value.length == v.value.length) {
			for (int i = 0; i < value.length; i++) {
				value[i] = value[i] - v.value[i];
			}
		} else {
			return;
		}
	}

	public void add(Vector v) {
		if (this.value.length == v.value.length) {
			for (int i = 0; i < value.length; i++) {
				value[i] = value[i] + v.value[i];
			}
		} else {
			return;
		}
	}

	public static float dotProduct(float[] a, float[] b) {
		float result = 0;
		if (a.length == b.length) {
			for (int i = 0; i < a.length; i++) {
				result += a[i] * b[i];
			}
		} else {
			// On a length mismatch it prints a message and returns 0.
			System.out.println("Error: Cannot calculate dot product of vectors with different sizes");
		}
		return result;
	}

	public static float dotProduct(Vector a, Vector b) {
		// W takes part: the points (1, 0, 0, 1) and (0, 1, 0, 1) give 1, not 0.
		return dotProduct(a.value, b.value);
	}

	public static Vector crossProduct(Vector a, Vector b) {
		// r starts as (0, 0, 0, 1), so the result's W is 1 whatever the inputs: (1, 0, 0) × (0, 1,
		// 0) gives (0, 0, 1, 1).
		Vector r = new Vector();
		r.value[X] = a.value[Y] * b.value[Z] - a.value[Z] * b.value[Y];
		r.value[Y] = a.value[Z] * b.value[X] - a.value[X] * b.value[Z];
		r.value[Z] = a.value[X] * b.value[Y] - a.value[Y] * b.value[X];

		return r;
	}

	public static float[] crossProduct(float[] a, float[] b) {
		// The result has a's length, and entries past Z stay 0. Both arrays need at least three
		// elements.
		float[] r = new float[a.length];
		r[X] = a[Y] * b[Z] - a[Z] * b[Y];
		r[Y] = a[Z] * b[X] - a[X] * b[Z];
		r[Z] = a[X] * b[Y] - a[Y] * b[X];
		return r;
	}

	public static Vector inverse(Vector v) {
		Vector r = new Vector();

		// All four components are negated, so a point's W of 1 becomes -1.
		r.value[X] = -v.value[X];
		r.value[Y] = -v.value[Y];
		r.value[Z] = -v.value[Z];
		r.value[W] = -v.value[W];

		return r;
	}

	public void invert() {
		value[X] *= -1.0;
		value[Y] *= -1.0;
		value[Z] *= -1.0;
		value[W] *= -1.0;
	}

	public static Vector scale(Vector v, float scale) {
		Vector r = new Vector();

		r.value[X] = v.value[X] * scale;
		r.value[Y] = v.value[Y] * scale;
		r.value[Z] = v.value[Z] * scale;
		r.value[W] = v.value[W] * scale;

		return r;
	}

	public void scale(float scale) {
		value[X] *= scale;
		value[Y] *= scale;
		value[Z] *= scale;
		value[W] *= scale;
	}

	public Vector scaled(float scale) {
		Vector r = new Vector();

		r.value[X] = value[X] * scale;
		r.value[Y] = value[Y] * scale;
		r.value[Z] = value[Z] * scale;
		r.value[W] = value[W] * scale;

		return r;
	}

	public float length() {
		// W is included: (3, 4, 0, 1) has length √26 ≈ 5.10, not 5.
		return (float) Math.sqrt(value[X] * value[X] + value[Y] * value[Y]
				+ value[Z] * value[Z] + value[W] * value[W]);
	}

	/**
	 * Uses the same formula as crossProduct and returns a new vector whose W is 1.
	 */
	public static Vector perpendicular(Vector a, Vector b) {
		Vector r = new Vector();
		r.value[X] = a.value[Y] * b.value[Z] - a.value[Z] * b.value[Y];
		r.value[Y] = a.value[Z] * b.value[X] - a.value[X] * b.value[Z];
		r.value[Z] = a.value[X] * b.value[Y] - a.value[Y] * b.value[X];
		return r;
	}

	public void normalize() {
		float sum = 0;
		float length = 0;
		float ilength = 0;
		for (int i = 0; i < value.length; i++) {
			sum = sum + value[i] * value[i];
		}
		length = (float) Math.sqrt(sum);
		// A zero-length vector is left as it is instead of being divided by zero. Otherwise the
		// full four-component length is the divisor, so (3, 4, 0, 1) becomes about (0.59, 0.78, 0,
		// 0.20).
		if (length != 0) {
			ilength = 1.f / length;
			for (int i = 0; i < value.length; i++) {
				value[i] = value[i] * ilength;
			}
		} else {
			return;
		}
	}

	public Vector normalized() {
		// The constructor copies the elements into a fresh array, so normalizing r leaves this
		// vector untouched.
		Vector r = new Vector(this.value);
		r.normalize();
		return r;
	}

	public static float[] normalize(float[] v) {
		// r starts as zeros, so a zero-length input returns an all-zero array of the same size
		// instead of NaNs.
		float[] r = new float[v.length];
		float sum = 0;
		float length = 0;
		float ilength = 0;
		for (int i = 0; i < v.length; i++) {
			sum = sum + v[i] * v[i];
		}
		length = (float) Math.sqrt(sum);
		if (length != 0) {
			ilength = 1.f / length;
			for (int i = 0; i < v.length; i++) {
				r[i] = v[i] * ilength;
			}
		} else {
			return r;
		}
		return r;
	}
	// ////////////////////////////////////////////////////
	//
	// ACCESS TO X-Y-Z
	//
	// ////////////////////////////////////////////////////

	public float getX() {
		return value[X];
	}

	public void setX(float x) {
		value[X] = x;
	}

	public float getY() {
		return value[Y];
	}

	public void setY(float y) {
		value[Y] = y;
	}

	public float getZ() {
		return value[Z];
	}

	public void setZ(float z) {
		value[Z] = z;
	}

	// ////////////////////////////////////////
	//
	// INCREMENT COMPONENTS
	//
	// ////////////////////////////////////////

	public void incrementX(float delta) {
		value[X] += delta;
	}

	public void incrementY(float delta) {
		value[Y] += delta;
	}

	public void incrementZ(float delta) {
		value[Z] += delta;
	}

	public void increment(int axis, float delta) {
		// axis is an array index, one of X, Y, Z or W; any other value throws
		// ArrayIndexOutOfBoundsException.
		value[axis] += delta;
	}

	// /////////////////////////////////////////////////////
	//
	// MULTIPLY AND ADD OPERATIONS
	//
	// /////////////////////////////////////////////////////

	public static Vector multiplyAndAdd(Vector a, float scale, Vector b) {
		Vector c = new Vector();

		// Computes a + scale·b into a new vector: a = (1, 1, 1, 1), scale 2 and b = (0, 1, 0, 0)
		// give (1, 3, 1, 1).
		c.value[X] = a.value[X] + scale * b.value[X];
		c.value[Y] = a.value[Y] + scale * b.value[Y];
		c.value[Z] = a.value[Z] + scale * b.value[Z];
		c.value[W] = a.value[W] + scale * b.value[W];

		return c;
	}

	public static Vector multiplyAndAdd(Vector a, Vector scale, Vector b) {
		Vector c = new Vector();
		// Here scale is applied per slot, so each component is a + scale·b for that slot alone.
		c.value[X] = a.value[X] + scale.value[X] * b.value[X];
		c.value[Y] = a.value[Y] + scale.value[Y] * b.value[Y];
		c.value[Z] = a.value[Z] + scale.value[Z] * b.value[Z];
		c.value[W] = a.value[W] + scale.value[W] * b.value[W];

		return c;
	}

	public void multiplyAndAdd(Vector a, float scale) {
		// In-place form: this += scale·a, with W included.
		value[X] += scale * a.value[X];
		value[Y] += scale * a.value[Y];
		value[Z] += scale * a.value[Z];
		value[W] += scale * a.value[W];
	}

	public void multiplyAndAdd(Vector a, Vector scale) {
		value[X] += scale.value[X] * a.value[X];
		value[Y] += scale.value[Y] * a.value[Y];
		value[Z] += scale.value[Z] * a.value[Z];
		value[W] += scale.value[W] * a.value[W];
	}
	
}
