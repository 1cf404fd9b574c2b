/*
 * Combines the OpenGL rendering callbacks with the mouse and mouse-motion callbacks in one type,
 * so one object can be given to JavaGLDemo as the panel's GL listener and also register itself for
 * mouse input, as CubeVersion2 does at the end of its init.
 */
package edu.dorvivio.ece.javagldemo;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.GLEventListener;

public interface Cube  extends GLEventListener, MouseListener, MouseMotionListener {
    
    public void init(GLAutoDrawable drawable);

    public void display(GLAutoDrawable drawable);

    public void reshape(GLAutoDrawable drawable, int x, int y, int width, int height);

    public void displayChanged(GLAutoDrawable drawable, boolean modeChanged, boolean deviceChanged);

    public void mouseClicked(MouseEvent event);
    public void mouseEntered(MouseEvent event);
    public void mouseExited(MouseEvent event);
    public void mousePressed(MouseEvent event);
    public void mouseReleased(MouseEvent event);

    public void mouseDragged(MouseEvent event);
    public void mouseMoved(MouseEvent event);
}
