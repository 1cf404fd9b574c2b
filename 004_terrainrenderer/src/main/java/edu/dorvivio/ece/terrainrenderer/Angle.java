package edu.dorvivio.ece.terrainrenderer;

/**
 * This class represent a group of three angles yaw,pitch and roll. It also
 * keeps the forward, right and up direction vectors derived from them.
 * 
 * 
 */
public class Angle extends Vector {
  /**
   * Index constants into value: yaw is value[0], pitch value[1], roll value[2], the same slots
   * every method below reads and writes.
   */
  public final static int YAW = 0;
  public final static int PITCH = 1;
  public final static int ROLL = 2;
  /**
   * These objects are refilled in place by angleVectors on every angle change. A vector passed to
   * a setter below is refilled from then on.
   */
  private Vector forward = new Vertex();
  private Vector right = new Vertex();
  private Vector up = new Vertex();

  /**
   * Computes the direction vectors right away, so getForward, getRight and getUp are usable before
   * any angle is set.
   */
  public Angle() {
    super();
    this.angleVectors();
  }

  public Angle(float yaw, float pitch, float roll) {
    this();
    setAngles(yaw, pitch, roll);
    this.fixAngles();
    this.angleVectors();
  }

  public void setAngles(float y, float p, float r) {
    value[YAW] = y;
    value[PITCH] = p;
    value[ROLL] = r;
    this.fixAngles();
    this.angleVectors();
  }

  /**
   * Any write through the base-class setter still wraps the angles and refreshes the direction
   * vectors, keeping the two in step.
   */
  @Override
  public void setValue(float[] value) {
    super.setValue(value);
    this.fixAngles();
    this.angleVectors();
  }

  /**
   * This method returns the "yaw" (a rotation around the local Y-axis of the
   * rotated vector, and represented as the equivalent of euler angle reference
   * frame).
   *
   * @return Rotation around the Y axis.
   */
  public float getYaw() {
    return value[YAW];
  }

  /**
   * This method returns the "pitch" (a rotation around the local X-axis of the
   * rotated vector, and represented as the equivalent of euler angle reference
   * frame).
   *
   * @return Rotation around the X axis.
   */
  public float getPitch() {
    return value[PITCH];
  }

  /**
   * This method returns the "roll" (a rotation around the local -Z-axis of the
   * rotated vector, and represented as the equivalent of euler angle reference
   * frame).
   *
   * @return Rotation around the -Z axis.
   */
  public float getRoll() {
    return value[ROLL];
  }

  /**
   * This method sets the "yaw" (a rotation around the local Y-axis of the
   * rotated vector, and represented as the equivalent of euler angle reference
   * frame).
   *
   * @param yaw
   *          The angle to set the Yaw.
   */
  public void setYaw(float yaw) {
    value[YAW] = yaw;
    this.fixYawAngle();
    this.angleVectors();
  }

  /**
   * This method sets the "pitch" (a rotation around the local X-axis of the
   * rotated vector, and represented as the equivalent of euler angle reference
   * frame).
   *
   * @param pitch
   *          The angle to set the Pitch.
   */
  public void setPitch(float pitch) {
    value[PITCH] = pitch;
    this.fixPitchAngle();
    this.angleVectors();
  }

  /**
   * This method sets the "roll" (a rotation around the local -Z-axis of the
   * rotated vector, and represented as the equivalent of euler angle reference
   * frame).
   *
   * @param roll
   *          The angle to set the Roll.
   */
  public void setRoll(float roll) {
    value[ROLL] = roll;
    this.fixRollAngle();
    this.angleVectors();
  }

  /**
   * This method increments the "yaw" (a rotation around the local Y-axis of the
   * rotated vector, and represented as the equivalent of euler angle reference
   * frame).
   *
   * @param yaw
   *          The amount to add to the Yaw.
   */
  public void incrementYaw(float yaw) {
    value[YAW] += yaw;
    this.fixYawAngle();
    this.angleVectors();
  }

  /**
   * This method increments the "pitch" (a rotation around the local X-axis of
   * the rotated vector, and represented as the equivalent of euler angle
   * reference frame).
   *
   * @param pitch
   *          The amount to add to the Pitch.
   */
  public void incrementPitch(float pitch) {
    value[PITCH] += pitch;
    this.fixPitchAngle();
    this.angleVectors();
  }

  /**
   * This method increments the "roll" (a rotation around the local -Z-axis of
   * the rotated vector, and represented as the equivalent of euler angle
   * reference frame).
   *
   * @param roll
   *          The amount to add to the Roll.
   */
  public void incrementRoll(float roll) {
    value[ROLL] += roll;
    this.fixRollAngle();
    this.angleVectors();
  }

  /**
   * Wraps each angle by at most one turn, and only when its magnitude exceeds 360. For example,
   * 370 becomes 10 and -365 becomes -5, while 800 only reaches 440. Small increments therefore
   * stay within [-360, 360].
   */
  private void fixAngles() {
    if (value[PITCH] > 360.0) {
      value[PITCH] -= 360.0;
    } else if (value[PITCH] < -360.0) {
      value[PITCH] += 360.0;
    }
    if (value[YAW] > 360.0) {
      value[YAW] -= 360.0;
    } else if (value[YAW] < -360.0) {
      value[YAW] += 360.0;
    }
    if (value[ROLL] > 360.0) {
      value[ROLL] -= 360.0;
    } else if (value[ROLL] < -360.0) {
      value[ROLL] += 360.0;
    }

  }

  /**
   * Single-axis form of fixAngles; only the pitch slot is touched.
   */
  private void fixPitchAngle() {
    if (value[PITCH] > 360.0) {
      value[PITCH] -= 360.0;
    } else if (value[PITCH] < -360.0) {
      value[PITCH] += 360.0;
    }

  }

  /**
   * Single-axis form of fixAngles; only the yaw slot is touched.
   */
  private void fixYawAngle() {
    if (value[YAW] > 360.0) {
      value[YAW] -= 360.0;
    } else if (value[YAW] < -360.0) {
      value[YAW] += 360.0;
    }
  }

  /**
   * Single-axis form of fixAngles; only the roll slot is touched.
   */
  private void fixRollAngle() {
    if (value[ROLL] > 360.0) {
      value[ROLL] -= 360.0;
    } else if (value[ROLL] < -360.0) {
      value[ROLL] += 360.0;
    }
  }

  /**
   * @return the forward
   */
  public Vector getForward() {
    return forward;
  }

  /**
   * @param forward
   *          the forward to set
   */
  public void setForward(Vector forward) {
    this.forward = forward;
  }

  /**
   * @return the right
   */
  public Vector getRight() {
    return right;
  }

  /**
   * @param right
   *          the right to set
   */
  public void setRight(Vector right) {
    this.right = right;
  }

  /**
   * @return the up
   */
  public Vector getUp() {
    return up;
  }

  /**
   * @param up
   *          the up to set
   */
  public void setUp(Vector up) {
    this.up = up;
  }

  /**
   * Converts Euler angles to direction vectors
   * 
   */
  private void angleVectors() {
    // Angles are stored in degrees and converted to radians here. With all three angles at 0 the
    // results are forward (0,0,-1), up (0,1,0) and right (-1,0,0), so "right" points along -X at
    // rest.
    double cy, sy, cp, sp, cr, sr;
    float[] forwardValue = { 0, 0, 0 };
    float[] rightValue = { 0, 0, 0 };
    float[] upValue = { 0, 0, 0 };

    double r;

    r = Math.toRadians(value[YAW]);
    sy = Math.sin(r);
    cy = Math.cos(r);
    r = Math.toRadians(value[PITCH]);
    sp = Math.sin(r);
    cp = Math.cos(r);
    r = Math.toRadians(value[ROLL]);
    sr = Math.sin(r);
    cr = Math.cos(r);

    forwardValue[X] = (float) (cp * sy * (-1));
    forwardValue[Y] = (float) sp;
    forwardValue[Z] = (float) (cp * cy * (-1));

    upValue[X] = (float) (cr * sp * sy + -sr * cy);
    upValue[Y] = (float) -(cr * -cp);
    upValue[Z] = (float) (cr * sp * cy + -sr * -sy);

    rightValue[X] = (float) -(sr * sp * sy + cr * cy);
    rightValue[Y] = (float) -(sr * cp);
    rightValue[Z] = (float) -(sr * sp * cy + cr * -sy);

    // The new values go into the existing vector objects instead of replacing them, so references
    // already handed out by the getters are the ones updated.
    forward.setValue(forwardValue);
    up.setValue(upValue);
    right.setValue(rightValue);

    /*
     * 1 right,up and forward vector must be 3 perpendicular vectors 2
     * vector/angle relation should match the following diagram
     *
     * y | x____ z
     *
     * ^^ Front Pitch On X,Right Yaw On Y, Roll Z in this case 0
     */

  }

  /**
   * (non-Javadoc)
   * 
   * @see edu.dorvivio.ece.terrainrenderer.Vector#toString()
   */
  @Override
  public String toString() {
    return "Angles YAW[" + value[YAW] + "] PITCH[" + value[PITCH] + "] ROLL["
        + value[ROLL] + "]";
  }

}
