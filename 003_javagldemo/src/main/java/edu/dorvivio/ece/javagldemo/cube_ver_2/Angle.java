/*
 * Holds three rotation angles, in the degrees that CubeVersion2 passes to glRotatef, in one float
 * array indexed by YAW, PITCH and ROLL, with setters and incrementers that add a change to the
 * running total.
 */
package edu.dorvivio.ece.javagldemo.cube_ver_2;

public class Angle {
	
	public static final int YAW = 0;
	public static final int PITCH = 1;
	public static final int ROLL = 2;
	
	private float[] angles;
	
	public Angle() {
		angles = new float[3];
		angles[YAW] = 0f;
		angles[PITCH] = 0f;
		angles[ROLL]   = 0f;
	}
	
	public Angle(float yaw, float pitch, float roll) {
		this();
		setAngles(yaw, pitch, roll);
	}
	
	public void setAngles(float yaw, float pitch, float roll) {
		angles[YAW] = yaw;
		angles[PITCH] = pitch;
		angles[ROLL] = roll;
	}
	
	/**
	 * Returns the live array, not a copy, so writes through it change this angle.
	 */
	public float[] getAngles() {
		return this.angles;
	}
	
	/**
	 * Replaces the backing array with the caller's; it needs at least three elements or the
	 * getters throw.
	 */
	public void setAngles(float[] angles) {
		this.angles = angles;
	}
	
	public float getYaw() {
		return angles[YAW];
	}
	
	public float getPitch() {
		return angles[PITCH];
	}
	
	public float getRoll() {
		return angles[ROLL];
	}
	
	public void setYaw(float x) {
		angles[YAW]= x;
	}

	public void setPitch(float y) {
		angles[PITCH] = y;
	}
	
	public void setRoll(float z) {
		angles[ROLL] = z;
	}
	
	public void incrementYaw(float dx) {
		angles[YAW] = angles[YAW] + dx;
	}
	
	public void incrementPitch(float dy) {
		angles[PITCH] = angles[PITCH] + dy;
	}
	
	public void incrementRoll(float dz) {
		angles[ROLL] = angles[ROLL] + dz;
	}
    
	
}
