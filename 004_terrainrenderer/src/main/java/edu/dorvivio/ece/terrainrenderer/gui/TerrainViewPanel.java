/*
 * Renders terrain models with OpenGL inside a Swing panel, acting as its own GLEventListener. The
 * constructor sets up a camera, a light and the model loaded from the file. init sets up GL state
 * and initializes each model. reshape sets a perspective projection, and display clears the
 * buffers, applies the camera and light, and draws each model. Drawing-mode, rotation and move
 * calls act only on the model built in the constructor, not on models added later.
 */
package edu.dorvivio.ece.terrainrenderer.gui;

import edu.dorvivio.ece.terrainrenderer.Angle;
import edu.dorvivio.ece.terrainrenderer.Camera;
import edu.dorvivio.ece.terrainrenderer.Light;
import edu.dorvivio.ece.terrainrenderer.TerrainModel;
import edu.dorvivio.ece.terrainrenderer.Vertex;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.media.opengl.DebugGL;
import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.GLCapabilities;
import javax.media.opengl.GLEventListener;
import javax.media.opengl.GLJPanel;

public class TerrainViewPanel extends GLJPanel implements GLEventListener {
	private static final long serialVersionUID = 5189471471871484876L;

	private TerrainView view;
	
	private List<TerrainModel> modelList = new ArrayList<TerrainModel>();
	/**
	 * First model, loaded in the constructor; every mode, rotate and move call here goes to it
	 * alone.
	 */
	private TerrainModel model;
	
	private Camera camera;
	private Light light;
	
	public TerrainViewPanel(String filename, TerrainView view) {
		// getCapabilities is static because it runs before the superclass constructor, when no
		// instance fields exist yet.
		super(getCapabilities());
		this.view = view;
		camera = new Camera(new Vertex(0, 110, 20), new Angle(0, 0, 0), 5f);
		
		light = new Light();
		light.setPosition(new Vertex(0, 70, 0));
		light.setAmbient(new Color(0.2f, 0.2f, 0.2f));
		addGLEventListener(this);
		
		// The model is built here but gets no GL resources until init runs with a live context.
		model = new TerrainModel(filename);
		modelList.add(model);
	}
	
	private static GLCapabilities getCapabilities() {
		GLCapabilities capabilities = new GLCapabilities();
		capabilities.setHardwareAccelerated(true);
		capabilities.setDoubleBuffered(true);
		return capabilities;
	}
	
	public void init(GLAutoDrawable drawable) {
		// DebugGL checks glGetError after each call and throws a GLException on error, so GL
		// faults surface at the call that caused them.
		drawable.setGL(new DebugGL(drawable.getGL()));

		GL gl = drawable.getGL(); 
		String vendor = gl.glGetString(GL.GL_VENDOR); 
		String renderer = gl.glGetString(GL.GL_RENDERER);
		System.out.println("GL Initialization: Vendor[" + vendor + "] Renderer [" + renderer + "]");
		
		// A swap interval of 1 ties buffer swaps to the display refresh.
		gl.setSwapInterval(1);

		// Counter-clockwise polygons are front faces, so back faces are culled once GL_CULL_FACE
		// is enabled.
		gl.glCullFace(GL.GL_BACK);
		gl.glFrontFace(GL.GL_CCW);
		
		light.init(GL.GL_LIGHT0);
		
	    gl.glEnable(GL.GL_LIGHTING);
	    // A local viewer computes specular highlights from the true eye position rather than an
	    // infinitely distant one.
	    gl.glLightModeli(GL.GL_LIGHT_MODEL_LOCAL_VIEWER, 1);
		
	    // Enable global ambient lighting
	    float[] global_ambient = { 0.4f, 0.4f, 0.4f, 1.0f };
	    gl.glLightModelfv(GL.GL_LIGHT_MODEL_AMBIENT, global_ambient, 0);
	    
		gl.glClearColor(0, 0, 0, 0);

		gl.glClearDepth(1.0);
		
		// Enable depth testing
		gl.glDepthFunc(GL.GL_LEQUAL);
		gl.glEnable(GL.GL_DEPTH_TEST);
		gl.glShadeModel(GL.GL_SMOOTH);
		gl.glEnable(GL.GL_CULL_FACE);
		
		gl.glEnable(GL.GL_COLOR_MATERIAL);
		gl.glColorMaterial(GL.GL_FRONT_AND_BACK, GL.GL_AMBIENT);
		
		// This second glColorMaterial replaces the first, so glColor drives only the diffuse
		// material term.
		gl.glColorMaterial(GL.GL_FRONT_AND_BACK, GL.GL_DIFFUSE);
		
		// Really nice perspective calculation.
		gl.glHint(GL.GL_PERSPECTIVE_CORRECTION_HINT, GL.GL_NICEST);   
		gl.glHint(GL.GL_LINE_SMOOTH_HINT, GL.GL_NICEST); 
		gl.glHint(GL.GL_POINT_SMOOTH_HINT, GL.GL_NICEST); 
		gl.glHint(GL.GL_POLYGON_SMOOTH_HINT, GL.GL_NICEST); 
		
	    // Polygons start drawn as points until a model's own polygon type takes over.
	    gl.glPolygonMode(GL.GL_FRONT_AND_BACK, GL.GL_POINT);
		
		for (TerrainModel model : modelList) {
			// Models are initialized here because a current GL context exists only inside init.
			model.init(gl);
		}
	}

	/**
	 * @see javax.media.opengl.GLEventListener#display(javax.media.opengl.GLAutoDrawable)
	 */
	public void display(GLAutoDrawable drawable) {
		GL gl = drawable.getGL();
		
	    // Begin using the modelview matrix
	    gl.glClear(GL.GL_COLOR_BUFFER_BIT | GL.GL_DEPTH_BUFFER_BIT);

		// Push and pop bracket the camera transform so it is applied fresh each frame instead of
		// piling onto the previous one.
		gl.glPushMatrix();
		
		camera.set(gl);
		
		light.draw(gl);
		
		for (TerrainModel model: modelList) {
			model.draw(gl);
		}
		
		gl.glPopMatrix();
	}

	/**
	 * @see javax.media.opengl.GLEventListener#reshape(javax.media.opengl.GLAutoDrawable, int, int, int, int)
	 */
	public void reshape(GLAutoDrawable drawable, int x, int y, int width, int height) {

		GL gl = drawable.getGL();

		// h is the height-to-width ratio; Math.max keeps a zero size from dividing by zero. For a
		// 400x200 panel, h = 200/400 = 0.5.
		float h = (float) Math.max(height, 1) / Math.max(width, 1);

		gl.glMatrixMode(GL.GL_PROJECTION);
		gl.glLoadIdentity();

		// The near plane is at 1 and the x range is -1 to 1, so the horizontal field of view is 90
		// degrees and the vertical range scales with h. Depth runs from 1 to 10000.
		gl.glFrustum(-1.0, 1.0, -h, h, 1.0, 10000.0);

		gl.glMatrixMode(GL.GL_MODELVIEW);
		// The modelview is reset so display starts from identity before the camera is applied.
		gl.glLoadIdentity();

	}

	/**
	 * @see javax.media.opengl.GLEventListener#displayChanged(javax.media.opengl.GLAutoDrawable, boolean, boolean)
	 */
	public void displayChanged(GLAutoDrawable drawable, boolean modeChanged, boolean deviceChanged) {
	}
	
	public Camera getCamera() {
		return camera;
	}

	public void setCamera(Camera camera) {
		this.camera = camera;
	}

	public TerrainView getView() {
		return view;
	}

	public void setView(TerrainView view) {
		this.view = view;
	}

	public List getModelList() {
		// Returns the live list, so changes made by callers change what display draws.
		return modelList;
	}

	public void setModelList(List<TerrainModel> modelList) {
		this.modelList = modelList;
	}
	
	public void addModel(TerrainModel model) {
		modelList.add(model);
	}
	
	public void setSolidRenderingMode() {
		model.setPolygonType(GL.GL_FILL);
	}
	
	public void setWireframeRenderingMode() {
		model.setPolygonType(GL.GL_LINE);
	}
	
	public void setPointsRenderingMode() {
		model.setPolygonType(GL.GL_POINT);
	}
		
	public void rotatePlusX() {
		model.rotatePlusX();
	}
	
	public void rotateMinusX() {
		model.rotateMinusX();
	}

	public void rotatePlusY() {
		model.rotatePlusY();
	}
	
	public void rotateMinusY() {
		model.rotateMinusY();
	}

	public void rotatePlusZ() {
		model.rotatePlusZ();
	}
	
	public void rotateMinusZ() {
		model.rotateMinusZ();
	}

	public void movePlusX() {
		model.movePlusX();
	}
	
	public void moveMinusX() {
		model.moveMinusX();
	}

	public void movePlusY() {
		model.movePlusY();
	}
	
	public void moveMinusY() {
		model.moveMinusY();
	}

	public void movePlusZ() {
		model.movePlusZ();
	}
	
	public void moveMinusZ() {
		model.moveMinusZ();
	}

}
