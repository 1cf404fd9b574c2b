package edu.dorvivio.ece.javagldemo.cube_ver_1;

import edu.dorvivio.ece.javagldemo.Cube;
import edu.dorvivio.ece.javagldemo.cube_ver_2.SurfaceColor;

import java.awt.event.MouseEvent;

import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;

/**
 * A lit cube with colored faces, compiled once into a display list and turned a little further
 * each frame.
 */
public class CubeVersion1 implements Cube {

    /**
     * The light position, as passed to glLightfv.
     */
    protected float[] pos = { 5.0f, 5.0f, 10.0f, 0.0f };
    /**
     * The display list id of the compiled cube.
     */
    protected int cube;
    /**
     * Degrees turned so far; display adds 2 each frame.
     */
    protected float angle = 0.0f;
    protected int prevMouseX;
    protected int prevMouseY;

    /**
     * The eight corners of the cube.
     */
    private static final float[][] CORNERS = { { -1, -1, -1 }, { 1, -1, -1 }, { 1, 1, -1 },
            { -1, 1, -1 }, { -1, -1, 1 }, { 1, -1, 1 }, { 1, 1, 1 }, { -1, 1, 1 } };
    /**
     * Top, left, front, right, back and bottom: the corners of each face counter-clockwise as
     * seen from outside, and its normal and color.
     */
    private static final int[][] FACES = { { 3, 7, 6, 2 }, { 0, 4, 7, 3 }, { 4, 5, 6, 7 },
            { 1, 2, 6, 5 }, { 0, 3, 2, 1 }, { 0, 1, 5, 4 } };
    private static final float[][] NORMALS = { { 0, 1, 0 }, { -1, 0, 0 }, { 0, 0, 1 },
            { 1, 0, 0 }, { 0, 0, -1 }, { 0, -1, 0 } };
    private static final SurfaceColor[] COLORS = { SurfaceColor.Red, SurfaceColor.Green,
            SurfaceColor.Blue, SurfaceColor.White, SurfaceColor.Yellow, SurfaceColor.Orange };

    public void init(GLAutoDrawable drawable) {
        GL gl = drawable.getGL();

        gl.glLightfv(GL.GL_LIGHT0, GL.GL_POSITION, pos, 0);
        gl.glEnable(GL.GL_CULL_FACE);
        gl.glEnable(GL.GL_LIGHTING);
        gl.glEnable(GL.GL_LIGHT0);
        gl.glEnable(GL.GL_DEPTH_TEST);

        cube = gl.glGenLists(1);
        gl.glNewList(cube, GL.GL_COMPILE);
        for (int i = 0; i < FACES.length; i++) {
            gl.glMaterialfv(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, COLORS[i].getComponents(), 0);
            gl.glNormal3fv(NORMALS[i], 0);
            gl.glBegin(GL.GL_QUADS);
            for (int corner : FACES[i]) {
                gl.glVertex3fv(CORNERS[corner], 0);
            }
            gl.glEnd();
        }
        gl.glEndList();

        gl.glEnable(GL.GL_NORMALIZE);
    }

    public void display(GLAutoDrawable drawable) {
        angle += 2.0f;
        GL gl = drawable.getGL();
        gl.glClear(GL.GL_COLOR_BUFFER_BIT | GL.GL_DEPTH_BUFFER_BIT);

        gl.glPushMatrix();
        gl.glRotatef(20.0f, 1.0f, 0.0f, 0.0f);
        gl.glRotatef(angle, 0.0f, 1.0f, 0.0f);
        gl.glCallList(cube);
        gl.glPopMatrix();
    }

    /**
     * Sets the viewport and the perspective, and moves the camera back so that the cube is in
     * view.
     */
    public void reshape(GLAutoDrawable drawable, int x, int y, int width, int height) {
        GL gl = drawable.getGL();
        float h = (float) height / width;

        gl.glViewport(x, y, width, height);
        gl.glMatrixMode(GL.GL_PROJECTION);
        gl.glLoadIdentity();
        gl.glFrustum(-1.0, 1.0, -h, h, 5.0, 60.0);

        gl.glMatrixMode(GL.GL_MODELVIEW);
        gl.glLoadIdentity();
        gl.glTranslatef(0.0f, 0.0f, -15.0f);
    }

    public void displayChanged(GLAutoDrawable drawable, boolean modeChanged, boolean deviceChanged) {
    }

    public void mousePressed(MouseEvent event) {
        prevMouseX = event.getX();
        prevMouseY = event.getY();
    }

    public void mouseClicked(MouseEvent event) {
    }

    public void mouseEntered(MouseEvent event) {
    }

    public void mouseExited(MouseEvent event) {
    }

    public void mouseReleased(MouseEvent event) {
    }

    public void mouseDragged(MouseEvent event) {
    }

    public void mouseMoved(MouseEvent event) {
    }
}
