/*
 * Stand-in for JOGL 1.1's javax.media.opengl.GLJPanel: a Swing panel that runs its listeners on a
 * GL that draws nothing. Each display, and each time Swing paints it, calls every listener's init
 * once, reshape when the panel's size is new, then display.
 */
package javax.media.opengl;

import com.sun.opengl.impl.GLImpl;

import java.awt.Graphics;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

public class GLJPanel extends JPanel implements GLAutoDrawable {
    private static final long serialVersionUID = 1L;

    private final List<GLEventListener> listeners = new CopyOnWriteArrayList<GLEventListener>();
    private final Set<GLEventListener> initialized = new HashSet<GLEventListener>();
    private GL gl = new GLImpl();
    private int width = -1;
    private int height = -1;

    public GLJPanel(GLCapabilities capabilities) {
    }

    public void addGLEventListener(GLEventListener listener) {
        listeners.add(listener);
    }

    public GL getGL() {
        return gl;
    }

    public void setGL(GL gl) {
        this.gl = gl;
    }

    public synchronized void display() {
        boolean resized = getWidth() != width || getHeight() != height;
        width = getWidth();
        height = getHeight();
        for (GLEventListener listener : listeners) {
            boolean fresh = initialized.add(listener);
            if (fresh) {
                listener.init(this);
            }
            if (fresh || resized) {
                listener.reshape(this, 0, 0, width, height);
            }
            listener.display(this);
        }
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        display();
    }
}
