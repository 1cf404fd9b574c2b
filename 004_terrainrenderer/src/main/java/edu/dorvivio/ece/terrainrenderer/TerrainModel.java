package edu.dorvivio.ece.terrainrenderer;

import edu.dorvivio.ece.javagldemo.cube_ver_2.Surface;
import edu.dorvivio.ece.terrainrenderer.fileloader.BTFileLoader;
import edu.dorvivio.ece.terrainrenderer.fileloader.TerrainFileLoader;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.List;

import javax.media.opengl.GL;

/**
 * This class is used to attach a terrain model data
 * to the renderer.
 * 
 * 
 */
public class TerrainModel {
  //Controls
  private Angle angle;
  private Vertex position;
  private float resolution = 1f;
  private float scale = 0.05f;
  List<Surface> surfaceList;
  private boolean recompileList = false;
  //Actual terrain model data
  private int model;
  private ModelData data;
  private TerrainFileLoader loader;
  /*This value controls how the polygons of the plane are drawn; this doesn't
  affect the point and lines of the plane, just the polygon surface*/
  private int polygonType = GL.GL_POINT;

  /**
   * The file is read at construction. init and draw dereference data without a null check.
   */
  public TerrainModel(String filename) {
    angle = new Angle();
    position = new Vertex();
    loader = new BTFileLoader();
    data = loadTerrainFile(filename, loader);
    
  }

  /**
   * This method initializes all the vertex buffer objects to
   * hold the terrain model data allowing much faster rendering.
   * @param gl 
   */
  public void init(GL gl) {
    // Needs a current GL context and must run before draw. The buffers must be array-backed, since
    // array() throws otherwise. Sizes are element counts times 4 bytes: 1000 floats give 4000
    // bytes.
    System.out.println("VBO Initialization: started");
    FloatBuffer vertexBuffer = data.getVertexBuffer();
    FloatBuffer normalBuffer = data.getNormalBuffer();
    IntBuffer indexBuffer = data.getIndexBuffer();
    IntBuffer idBuffer = data.getIdBuffer();
    int vertexBufferSize = vertexBuffer.array().length;
    int indexBufferSize = indexBuffer.array().length;
    int normalBufferSize = normalBuffer.array().length;
    //Create the ids
    gl.glGenBuffers(4, idBuffer);//VERTEX 0, COLOR 1, NORMAL 2, INDEX 3
    int vertexBufferID = idBuffer.get(0);
    int normalBufferID = idBuffer.get(2);
    int indexBufferID = idBuffer.get(3);
      //Vertices
    int[] bufSize = new int[1];
    gl.glBindBuffer(GL.GL_ARRAY_BUFFER, vertexBufferID);//Make the newly created
    //vertex buffer object the active one
    gl.glBufferData(GL.GL_ARRAY_BUFFER, vertexBufferSize * 4, vertexBuffer,
                    GL.GL_STATIC_DRAW);//Send the array with the vertices
    // Queries the allocated size only to report failures; initialization continues either way.
    gl.glGetBufferParameteriv(GL.GL_ARRAY_BUFFER, GL.GL_BUFFER_SIZE, bufSize, 0);
    if(bufSize[0] <= 0){
      System.out.println("glBufferData failed to allocate any memory!");
    }
    else{
      System.out.println("Vertex Buffer Allocated Size :" + bufSize[0]);
      System.out.println("Original vertex array was: " + vertexBufferSize * 4);
    }
    // Captured while the vertex buffer is bound, so it must follow that bind. Each vertex has four
    // floats, starting at offset 0 in the buffer.
    gl.glVertexPointer(4, GL.GL_FLOAT, 0, 0L);//Setup the pointer
    //Normals
    gl.glBindBuffer(GL.GL_ARRAY_BUFFER, normalBufferID);
    gl.glBufferData(GL.GL_ARRAY_BUFFER, normalBufferSize * 4, normalBuffer, GL
        .GL_STATIC_DRAW);
    gl.glGetBufferParameteriv(GL.GL_ARRAY_BUFFER, GL.GL_BUFFER_SIZE, bufSize, 0);
    if(bufSize[0] <= 0){
      System.out.println("glBufferData failed to allocate any memory!");
    }
    else{
      System.out.println("Normal Buffer Allocated Size :" + bufSize[0]);
      System.out.println("Original vertex array was: " + normalBufferSize * 4);
    }
    // Captured while the normal buffer is bound.
    gl.glNormalPointer(GL.GL_FLOAT, 0, 0L);
    //Indices
    gl.glBindBuffer(GL.GL_ELEMENT_ARRAY_BUFFER,indexBufferID);
    gl.glBufferData(GL.GL_ELEMENT_ARRAY_BUFFER,indexBufferSize*4,indexBuffer,
                    GL.GL_STATIC_DRAW);
    gl.glGetBufferParameteriv(GL.GL_ELEMENT_ARRAY_BUFFER, GL.GL_BUFFER_SIZE, bufSize, 0);
    if(bufSize[0] <= 0){
      System.out.println("glBufferData failed to allocate any memory!");
    }
    else{
      System.out.println("Index Buffer Allocated Size :" + bufSize[0]);
      System.out.println("Original index array was: " + indexBufferSize * 4);
    }
    System.out.println("VBO Initialization: finished");
  }

  /**
   * Draw the plane
   * @param gl OpenGl Handler to draw the plane
   */
  public void draw(GL gl) {
    // Vertices are translated by position first and then rotated, so position is swung around the
    // origin by the angles.
    gl.glPushMatrix();
    gl.glRotatef(angle.getYaw(), 0, 1, 0);
    gl.glRotatef(angle.getPitch(), 1, 0, 0);
    gl.glRotatef(angle.getRoll(), 0, 0, 1);
    gl.glTranslatef(position.getX(), position.getY(), position.getZ());
    gl.glPolygonMode(GL.GL_FRONT_AND_BACK, polygonType);
    int indexBufferID = data.getIdBuffer().get(3);
    //Draw the quads
    gl.glEnableClientState(GL.GL_VERTEX_ARRAY);
    gl.glEnableClientState(GL.GL_NORMAL_ARRAY);
    gl.glBindBuffer(GL.GL_ELEMENT_ARRAY_BUFFER,indexBufferID);
    // Index count comes from the indices array, read as quads: four indices per quad, starting at
    // offset 0 of the bound element buffer.
    gl.glDrawElements(GL.GL_QUADS, data.getIndices().length, 
                         GL.GL_UNSIGNED_INT, 0L);
    gl.glDisableClientState(GL.GL_VERTEX_ARRAY);
    gl.glDisableClientState(GL.GL_NORMAL_ARRAY);
    gl.glPopMatrix();
  }
  
  /**
   * Side effect: also assigns the data field. With a null loader, the current data is returned
   * unchanged.
   */
  private ModelData loadTerrainFile(String filename, TerrainFileLoader loader) {
    if(loader != null){
      data = loader.readFile(filename);
    }
    return data;
  }

  /**
   * @return the resolution
   */
  public float getResolution() {
    return resolution;
  }

  /**
   * @param resolution
   *          the resolution to set
   */
  public void setResolution(float resolution) {
    this.resolution = resolution;
  }

  /**
   * @return the scale
   */
  public float getScale() {
    return scale;
  }

  /**
   * @param scale
   *          the scale to set
   */
  public void setScale(float scale) {
    this.scale = scale;
  }

  /**
   * Resolution doubles up to 1; decreaseResolution halves it down to 1/64. From 1 that floor is
   * six halvings away.
   */
  public void increaseResolution() {
    resolution *= 2;
    if (resolution > 1.0f) {
      resolution = 1.0f;
    }
    recompileList = true;
  }

  public void decreaseResolution() {
    resolution /= 2;
    if (resolution <= 0.015625f) {
      resolution = 0.015625f;
    }
    recompileList = true;
  }

  /**
   * Scale doubles up to 1; decreaseScale halves it down to 2^-11. The default 0.05 goes to 0.1,
   * then 0.2, and so on.
   */
  public void increaseScale() {
    scale *= 2;
    if (scale >= 1.0f) {
      scale = 1.0f;
    }
    System.out.println("Scale = " + scale);
    recompileList = true;
  }

  public void decreaseScale() {
    scale /= 2;
    if (scale <= 0.00048828125f) {
      scale = 0.00048828125f;
    }
    System.out.println("Scale = " + scale);
    recompileList = true;
  }

  // Angle methods
  public void rotatePlusX() {
    // Each rotate step is 0.7 degree; each move step is one unit along a world axis.
    angle.incrementPitch(0.7f);
  }

  public void rotatePlusY() {
    angle.incrementYaw(0.7f);
  }

  public void rotatePlusZ() {
    angle.incrementRoll(0.7f);
  }

  public void rotateMinusX() {
    angle.incrementPitch(-0.7f);
  }

  public void rotateMinusY() {
    angle.incrementYaw(-0.7f);
  }

  public void rotateMinusZ() {
    angle.incrementRoll(-0.7f);
  }

  public void movePlusX() {
    position.incrementX(1);
  }

  public void moveMinusX() {
    position.incrementX(-1);
  }

  public void movePlusY() {
    position.incrementY(1);
  }

  public void moveMinusY() {
    position.incrementY(-1);
  }

  public void movePlusZ() {
    position.incrementZ(1);
  }

  public void moveMinusZ() {
    position.incrementZ(-1);
  }

  /**
   * @return the polygonType
   */
  public int getPolygonType() {
    return polygonType;
  }

  /**
   * @param polygonType
   *          the polygonType to set
   */
  public void setPolygonType(int polygonType) {
    this.polygonType = polygonType;
  }  
}
