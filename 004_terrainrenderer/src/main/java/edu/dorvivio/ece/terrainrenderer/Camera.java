package edu.dorvivio.ece.terrainrenderer;

import java.awt.Color;

import javax.media.opengl.GL;

/**
 * This class represents an opengl Camera.
 * 
 * 
 */
public class Camera {
  /**
   * Holds references, not copies: changes made to the objects from getPosition or getAngle move
   * the camera directly.
   */
  private Vertex position;
  private Angle angle;
  private Light light;
  /**
   * Degrees per rotate call; pitch steps use a third of it.
   */
  private float deltaAngle = 1.0f;
  private float movementOffset = 5.0f;

  public Camera() {
    this(new Vertex(), new Angle(), 5.0f);

  }

  public Camera(Vertex pos, Angle angle, float movementOffset) {
    position = pos;
    this.angle = angle;
    light = new Light();
    light.setAmbient(Color.BLACK);
    light.setDiffuse(new Color(224, 224, 155));
    light.setExponent(10);
    this.movementOffset = movementOffset;
  }

  /**
   * @return the angle
   */
  public Angle getAngle() {
    return angle;
  }

  /**
   * @param angle
   *          the angle to set
   */
  public void setAngle(Angle angle) {
    this.angle = angle;
  }

  /**
   * @return the position
   */
  public Vertex getPosition() {
    return position;
  }

  /**
   * @param position
   *          the position to set
   */
  public void setPosition(Vertex position) {
    this.position = position;
  }

  /**
   * This method is a handy helper in which movement and rotation will toggle
   * either in positive or negative axis by just one call.
   * 
   * @param axis
   *          The value of the movement or rotation axis.
   * @param positive
   *          If true then the axis will be modified in positive direction else
   *          the axis will be modified in negative direction.
   */
  public void cameraDisplacement(int axis, boolean positive) {
     // Fixed 0.5 step along a raw axis index of position, independent of movementOffset and of the
     // current orientation.
     float value = (positive ? 0.5f : -0.5f);
     position.increment(axis, value);
  }

  /**
   * This method is used to set the camera state.
   * 
   * @param gl
   */
  public void set(GL gl) {
    // The light is sent before the view rotation and translation are applied, so its position is
    // taken in eye space and the light stays fixed relative to the viewer. Attenuation and id are
    // reapplied on every call.
    light.init(GL.GL_LIGHT0);
    light.setConstantAttenuation(0.8f);
    light.draw(gl);
    // Negated angles and position invert the camera placement: pitch, then yaw, then roll, and
    // translation last.
    gl.glRotatef(-angle.getPitch(), 1.0f, 0.0f, 0.0f);
    gl.glRotatef(-angle.getYaw(), 0.0f, 1.0f, 0.0f);
    gl.glRotatef(-angle.getRoll(), 0.0f, 0.0f, 1.0f);
    gl.glTranslatef(-position.getX(), -position.getY(), -position.getZ());
  }

  /**
   * This method returns a unit transformation matrix that defines the camera
   * state in it.
   * 
   * @return The unit transformation matrix.
   */
  public float[] getCameraMatrix() {
    // Column-major layout as OpenGL expects: m[0], m[4], m[8] form the first row. Each translation
    // entry is -dot(pos, axis); for pos (0,0,10) and forward (0,0,-1), m[14] is 10.
    float[] m = new float[16];
    float[] forward = angle.getForward().getValue();
    float[] right = angle.getRight().getValue();
    float[] up = angle.getUp().getValue();
    float[] pos = position.getValue();

    // assign right vector to the first row, up vector to the second one.
    m[0] = right[0];
    m[4] = right[1];
    m[8] = right[2];
    m[12] = -Vertex.dotProduct(pos, right);
    m[1] = up[0];
    m[5] = up[1];
    m[9] = up[2];
    m[13] = -Vertex.dotProduct(pos, up);
    // assign forward to the third row.
    m[2] = forward[0];
    m[6] = forward[1];
    m[10] = forward[2];
    m[14] = -Vertex.dotProduct(pos, forward);

    m[3] = 0.0f;
    m[7] = 0.0f;
    m[11] = 0.0f;
    m[15] = 1.0f;

    return m;

  }

  /**
   * Handy method to move the camera in the defined direction.
   */
  public void moveForward() {
    // Steps along the current direction vectors scaled by movementOffset. moveLeft adds "right"
    // because that vector points along -X at zero angles.
    position.multiplyAndAdd(angle.getForward(), movementOffset);
  }

  public void moveBackward() {
    position.multiplyAndAdd(angle.getForward(), -movementOffset);
  }

  public void moveLeft() {
    position.multiplyAndAdd(angle.getRight(), movementOffset);
  }

  public void moveRight() {
    position.multiplyAndAdd(angle.getRight(), -movementOffset);
  }

  public void moveUp() {
    position.multiplyAndAdd(angle.getUp(), movementOffset);
  }

  public void moveDown() {
    position.multiplyAndAdd(angle.getUp(), -movementOffset);
  }

  /**
   * Handy method to rotate the camera in the defined direction.
   */
  public void rotateUp() {
    // Pitch moves a third as fast as yaw: 1/3 degree per call with the default deltaAngle.
    angle.incrementPitch(deltaAngle / 3);
  }

  public void rotateDown() {
    angle.incrementPitch(-deltaAngle / 3);
  }

  public void rotateLeft() {
    angle.incrementYaw(-deltaAngle);
  }

  public void rotateRight() {
    angle.incrementYaw(deltaAngle);
  }

  public void rollLeft() {
    angle.incrementRoll(-deltaAngle);
  }

  public void rollRight() {
    angle.incrementRoll(deltaAngle);
  }
}
