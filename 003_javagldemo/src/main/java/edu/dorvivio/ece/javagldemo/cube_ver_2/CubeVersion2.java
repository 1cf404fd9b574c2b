/*
 * Draws a cube with six differently coloured, lit faces that the user turns by dragging the mouse.
 * The constructor builds the faces as Surface objects, init compiles them once into a display list
 * whose id goes in the inherited cube field, and each display call clears the buffers and draws
 * that list under three rotations read from rotationAngle. mouseDragged adds to rotationAngle, so
 * the next frame shows the new orientation.
 */
package edu.dorvivio.ece.javagldemo.cube_ver_2;

import edu.dorvivio.ece.javagldemo.cube_ver_1.CubeVersion1;

import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;

public class CubeVersion2 extends CubeVersion1 {

    /**
     * Indexed by the TOP to BOTTOM constants; init reads all six entries, so each must be filled
     * in.
     */
    Surface[] faces;
    protected static final int TOP = 0;
    protected static final int LEFT = 1;
    protected static final int FRONT = 2;
    protected static final int RIGHT = 3;
    protected static final int BACK = 4;
    protected static final int BOTTOM = 5;
    /**
     * Running rotation in degrees, starting at 20 about x and 30 about y; display reads it each
     * frame and mouseDragged adds to it.
     */
    private Angle rotationAngle= new Angle(20, 30, 0);
    

    public CubeVersion2() {
        super();

        faces = new Surface[6];
        
        faces[TOP] = new Surface();
        faces[TOP].setSurfaceColor(SurfaceColor.Red);
        faces[TOP].setSurfaceNormal(new Vertex(0.0f, 1.0f, 0.0f));
        // Each face lists its corners counterclockwise as seen from outside: here the first edge
        // (0,0,2) crossed with the second (2,0,0) gives (0,4,0), along the normal; with
        // GL_CULL_FACE on, this winding decides which side is kept.
        faces[TOP].addVertex(new Vertex(-1.0f, 1.0f, -1.0f));
        faces[TOP].addVertex(new Vertex(-1.0f, 1.0f, 1.0f));
        faces[TOP].addVertex(new Vertex(1.0f, 1.0f, 1.0f));
        faces[TOP].addVertex(new Vertex(1.0f, 1.0f, -1.0f));

        faces[LEFT] = new Surface();
        faces[LEFT].setSurfaceColor(SurfaceColor.Green);
        faces[LEFT].setSurfaceNormal(new Vertex(-1.0f, 0.0f, 0.0f));
        faces[LEFT].addVertex(new Vertex(-1.0f, 1.0f, 1.0f));
        faces[LEFT].addVertex(new Vertex(-1.0f, 1.0f, -1.0f));
        faces[LEFT].addVertex(new Vertex(-1.0f, -1.0f, -1.0f));
        faces[LEFT].addVertex(new Vertex(-1.0f, -1.0f, 1.0f));

        faces[FRONT] = new Surface();
        faces[FRONT].setSurfaceColor(SurfaceColor.Blue);
        faces[FRONT].setSurfaceNormal(new Vertex(0.0f, 0.0f, 1.0f));
        faces[FRONT].addVertex(new Vertex(1.0f, 1.0f, 1.0f));
        faces[FRONT].addVertex(new Vertex(-1.0f, 1.0f, 1.0f));
        faces[FRONT].addVertex(new Vertex(-1.0f, -1.0f, 1.0f));
        faces[FRONT].addVertex(new Vertex(1.0f, -1.0f, 1.0f));

        faces[RIGHT] = new Surface();
        faces[RIGHT].setSurfaceColor(SurfaceColor.White);
        faces[RIGHT].setSurfaceNormal(new Vertex(1.0f, 0.0f, 0.0f));
        faces[RIGHT].addVertex(new Vertex(1.0f, 1.0f, -1.0f));
        faces[RIGHT].addVertex(new Vertex(1.0f, 1.0f, 1.0f));
        faces[RIGHT].addVertex(new Vertex(1.0f, -1.0f, 1.0f));
        faces[RIGHT].addVertex(new Vertex(1.0f, -1.0f, -1.0f));

        faces[BACK] = new Surface();
        faces[BACK].setSurfaceColor(SurfaceColor.Yellow);
        faces[BACK].setSurfaceNormal(new Vertex(0.0f, 0.0f, -1.0f));
        faces[BACK].addVertex(new Vertex(-1.0f, 1.0f, -1.0f));
        faces[BACK].addVertex(new Vertex(1.0f, 1.0f, -1.0f));
        faces[BACK].addVertex(new Vertex(1.0f, -1.0f, -1.0f));
        faces[BACK].addVertex(new Vertex(-1.0f, -1.0f, -1.0f));

        faces[BOTTOM] = new Surface();
        faces[BOTTOM].setSurfaceColor(SurfaceColor.Orange);
        faces[BOTTOM].setSurfaceNormal(new Vertex(0.0f, -1.0f, 0.0f));
        faces[BOTTOM].addVertex(new Vertex(1.0f, -1.0f, -1.0f));
        faces[BOTTOM].addVertex(new Vertex(1.0f, -1.0f, 1.0f));
        faces[BOTTOM].addVertex(new Vertex(-1.0f, -1.0f, 1.0f));
        faces[BOTTOM].addVertex(new Vertex(-1.0f, -1.0f, -1.0f));
    }

    @Override
    public void init(GLAutoDrawable drawable) {
        GL gl = drawable.getGL();
        
        // A swap interval of 1 waits for one display refresh per buffer swap, capping the frame
        // rate at the monitor's.
        gl.setSwapInterval(1);

        gl.glLightfv(GL.GL_LIGHT0, GL.GL_POSITION, pos, 0);
        gl.glEnable(GL.GL_CULL_FACE);
        gl.glEnable(GL.GL_LIGHTING);
        gl.glEnable(GL.GL_LIGHT0);
        gl.glEnable(GL.GL_DEPTH_TEST);

        // The id from glGenLists goes into the inherited cube field, which display later passes to
        // glCallList.
        cube = gl.glGenLists(1);
        gl.glNewList(cube, GL.GL_COMPILE);

        for (int i = 0; i < 6; i++) {
            // Colour and normal are set once per face before glBegin, so all four corners share
            // them and each face lights evenly.
            gl.glMaterialfv(GL.GL_FRONT, GL.GL_AMBIENT_AND_DIFFUSE, faces[i].getSurfaceColor().getComponents(), 0);
            gl.glNormal3fv(faces[i].getSurfaceNormal().getPoints(), 0);
            gl.glBegin(GL.GL_POLYGON);
            List vl = faces[i].getVertexList();

            for(int j=0; j< vl.size(); j++) {
                Vertex v = (Vertex)vl.get(j);
                gl.glVertex3fv(v.getPoints(), 0);
            }
           
            gl.glEnd();
        }

        gl.glEndList();


        gl.glShadeModel(GL.GL_SMOOTH);
        gl.glEnable(GL.GL_NORMALIZE);
        // Mouse listeners are attached here because the constructor has no drawable to attach them
        // to.
        drawable.addMouseListener(this);
        drawable.addMouseMotionListener(this);
    }
    


    @Override
    public void display(GLAutoDrawable drawable) {
        angle += 2.0f;
        GL gl = drawable.getGL();
        gl.glClear(GL.GL_COLOR_BUFFER_BIT | GL.GL_DEPTH_BUFFER_BIT);

        // Push and pop restore the matrix after drawing, so rotations never pile up across frames;
        // rotationAngle already holds the totals.
        gl.glPushMatrix();
        // Called first, the x rotation acts last on the vertices, after the z and y turns.
        gl.glRotatef(rotationAngle.getAngles()[Angle.YAW], 1.0f, 0.0f, 0.0f);
        gl.glRotatef(rotationAngle.getAngles()[Angle.PITCH], 0.0f, 1.0f, 0.0f);
        gl.glRotatef(rotationAngle.getAngles()[Angle.ROLL], 0.0f, 0.0f, 1.0f);
        gl.glCallList(cube);
        gl.glPopMatrix();
    }
    
    @Override
    public void mouseDragged(MouseEvent me) {
    	// The user is dragging the mouse to rotate the model
        int x = me.getX();
        int y = me.getY();
        Dimension size = me.getComponent().getSize();
        
        // A drag across the full width turns 360 degrees: on an 800-pixel panel, 100 pixels right
        // adds 45 degrees about y.
        float thetaY = 360.0f * ( (float)(x-prevMouseX)/size.width);
        // Reversed subtraction makes an upward drag positive, since screen y grows downward; 150
        // pixels up on a 600-pixel panel gives 90.
        float thetaX = 360.0f * ( (float)(prevMouseY-y)/size.height);
        
        // Saving the position makes the next event add only the movement since this one.
        prevMouseX = x;
            prevMouseY = y;
        
        // Yaw turns about x and pitch about y, as display applies them.
        rotationAngle.incrementYaw(thetaX);
        rotationAngle.incrementPitch(thetaY);
    }
    
}
