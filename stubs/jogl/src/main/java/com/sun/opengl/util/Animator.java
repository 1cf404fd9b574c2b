/*
 * Stand-in for JOGL 1.1's com.sun.opengl.util.Animator: a thread that calls display() on its
 * drawables until it is stopped.
 */
package com.sun.opengl.util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.media.opengl.GLAutoDrawable;

public class Animator {
    /** Stands in for the wait on the screen's refresh that each real frame brings. */
    private static final long FRAME_MILLIS = 16;

    private final List<GLAutoDrawable> drawables = new CopyOnWriteArrayList<GLAutoDrawable>();
    private volatile Thread thread;
    private volatile boolean runAsFastAsPossible;

    public Animator() {
    }

    public Animator(GLAutoDrawable drawable) {
        add(drawable);
    }

    public void add(GLAutoDrawable drawable) {
        drawables.add(drawable);
    }

    public void remove(GLAutoDrawable drawable) {
        drawables.remove(drawable);
    }

    public void setRunAsFastAsPossible(boolean runAsFastAsPossible) {
        this.runAsFastAsPossible = runAsFastAsPossible;
    }

    public boolean isAnimating() {
        return thread != null;
    }

    public synchronized void start() {
        if (thread == null) {
            thread = new Thread(this::animate, getClass().getSimpleName());
            thread.setDaemon(true);
            thread.start();
        }
    }

    public synchronized void stop() {
        Thread stopped = thread;
        thread = null;
        if (stopped != null && stopped != Thread.currentThread()) {
            try {
                stopped.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void animate() {
        try {
            while (thread == Thread.currentThread()) {
                for (GLAutoDrawable drawable : drawables) {
                    drawable.display();
                }
                Thread.sleep(frameMillis());
            }
        } catch (InterruptedException e) {
            thread = null;
        }
    }

    /** The pause between frames. */
    protected long frameMillis() {
        // Sleeps 16 ms between frames unless told to run as fast as possible, where JOGL's
        // Animator sets no fixed pause and only yields between frames.
        return runAsFastAsPossible ? 0 : FRAME_MILLIS;
    }
}
