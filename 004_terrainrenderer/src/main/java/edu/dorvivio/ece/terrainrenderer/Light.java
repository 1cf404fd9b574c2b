package edu.dorvivio.ece.terrainrenderer;

import java.awt.Color;

import javax.media.opengl.GL;

/*
 * This class is used to create all light source elements.
 * It is important to note this class is capable of all
 * the light type of light (ambient,diffuse, specular)
 * created by appropriately setting the light parameters
 * in OpenGL.
 * 
 * 
 */
public class Light {
  public static int AMBIENT = 0;
  public static int DIFFUSE = 1;
  public static int SPECULAR = 2;
  public static int POSITION = 3;
  public static int DIRECTION = 4;
  public static int EXPONENT = 5;
  public static int CUTOFF = 6;
  public static int CONST_ATTENUATION = 7;
  public static int LINEAR_ATTENUATION = 8;
  public static int QUADRATIC_ATTENUATION = 9;
  /**
   * Package-private state. draw never reads angle, right or up; only the fields it passes to
   * OpenGL affect rendering.
   */
  Color ambient;
  Color diffuse;
  Color specular;
  Vertex position;
  Angle angle;
  Vector direction;
  Vector right, up;
  float exponent = 0.0f;
  /**
   * 180 is the OpenGL cutoff for a non-spot light. The attenuation defaults 1, 0, 0 mean no
   * falloff with distance.
   */
  float cutoff = 180f;
  float constantAttenuation = 1.0f;
  float linearAttenuation = 0.0f;
  float quadraticAttenuation = 0.0f;
  int id;

  public Light() {
    // Default ambient is a half-intensity red. Camera overrides it with black.
    ambient = new Color(0.5f, 0.0f, 0.0f, 1.0f);
    diffuse = new Color(1f, 1f, 1f, 1.0f);
    specular = new Color(1f, 1f, 1f, 1.0f);
    position = new Vertex(0f, 0.0f, 0f);
    angle = new Angle(0, 0, -1);
    direction = new Vertex(0f, 0.0f, 0f, 1.0f);
  }
  
  public Light(Vertex position){
    this();
    this.position = position;
  }

  /**
   * @return the ambient
   */
  public Color getAmbient() {
    return ambient;
  }

  /**
   * @param id
   *          the OpenGL light id to use
   */
  public void init(int id) {
    // Only stores the id, which draw needs. The field starts at 0, which is none of the GL_LIGHTi
    // constants, so init or setId must come before draw.
    this.id = id;
    
  }
  
  /**
   * Resends every parameter and enables the light on each call. getRGBComponents(null) yields
   * fresh RGBA arrays in 0..1. GL_POSITION and GL_SPOT_DIRECTION are transformed by the modelview
   * matrix current at this call, so call order relative to the view transform decides where the
   * light sits.
   */
  public void draw(GL gl){
    gl.glLightfv(id, GL.GL_AMBIENT, ambient.getRGBComponents(null), 0);
    gl.glLightfv(id, GL.GL_DIFFUSE, diffuse.getRGBComponents(null), 0);
    gl.glLightfv(id, GL.GL_SPECULAR, specular.getRGBComponents(null), 0);
    gl.glLightfv(id, GL.GL_POSITION, position.getValue(), 0);
    gl.glLightfv(id, GL.GL_SPOT_DIRECTION, direction.getValue(), 0);
    gl.glLightf(id, GL.GL_SPOT_CUTOFF, cutoff);
    gl.glLightf(id, GL.GL_SPOT_EXPONENT, exponent);
    gl.glLightf(id, GL.GL_CONSTANT_ATTENUATION, constantAttenuation);
    gl.glLightf(id, GL.GL_LINEAR_ATTENUATION, linearAttenuation);
    gl.glLightf(id, GL.GL_QUADRATIC_ATTENUATION, quadraticAttenuation);
    // Turns on this one light only; GL_LIGHTING itself is not enabled here.
    gl.glEnable(id);
  }

  /**
   * @param ambient
   *          the ambient to set
   */
  public void setAmbient(Color ambient) {
    this.ambient = ambient;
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
   * @return the constantAttenuation
   */
  public float getConstantAttenuation() {
    return constantAttenuation;
  }

  /**
   * @param constAttenuation
   *          the constantAttenuation to set
   */
  public void setConstantAttenuation(float constAttenuation) {
    this.constantAttenuation = constAttenuation;
  }

  /**
   * @return the cutoff
   */
  public float getCutoff() {
    return cutoff;
  }

  /**
   * @param cutoff
   *          the cutoff to set
   */
  public void setCutoff(float cutoff) {
    this.cutoff = cutoff;
  }

  /**
   * @return the diffuse
   */
  public Color getDiffuse() {
    return diffuse;
  }

  /**
   * @param diffuse
   *          the diffuse to set
   */
  public void setDiffuse(Color diffuse) {
    this.diffuse = diffuse;
  }

  /**
   * @return the direction
   */
  public Vector getDirection() {
    return direction;
  }

  /**
   * @param direction
   *          the direction to set
   */
  public void setDirection(Vector direction) {
    this.direction = direction;
  }

  /**
   * @return the exponent
   */
  public float getExponent() {
    return exponent;
  }

  /**
   * @param exponent
   *          the exponent to set
   */
  public void setExponent(float exponent) {
    this.exponent = exponent;
  }

  /**
   * @return the id
   */
  public int getId() {
    return id;
  }

  /**
   * @param id
   *          the id to set
   */
  public void setId(int id) {
    this.id = id;
  }

  /**
   * @return the linearAttenuation
   */
  public float getLinearAttenuation() {
    return linearAttenuation;
  }

  /**
   * @param linearAttenuation
   *          the linearAttenuation to set
   */
  public void setLinearAttenuation(float linearAttenuation) {
    this.linearAttenuation = linearAttenuation;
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
   * @return the quadraticAttenuation
   */
  public float getQuadraticAttenuation() {
    return quadraticAttenuation;
  }

  /**
   * @param quadraticAttenuation
   *          the quadraticAttenuation to set
   */
  public void setQuadraticAttenuation(float quadraticAttenuation) {
    this.quadraticAttenuation = quadraticAttenuation;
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
   * @return the specular
   */
  public Color getSpecular() {
    return specular;
  }

  /**
   * @param specular
   *          the specular to set
   */
  public void setSpecular(Color specular) {
    this.specular = specular;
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

}
