/*
 * Stand-in for JOGL 1.1's javax.media.opengl.GLAutoDrawable: the members that this project and the
 * stand-in animators call.
 */
package javax.media.opengl;

import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public interface GLAutoDrawable {
    void display();

    GL getGL();

    void setGL(GL gl);

    void addMouseListener(MouseListener listener);

    void addMouseMotionListener(MouseMotionListener listener);
}
