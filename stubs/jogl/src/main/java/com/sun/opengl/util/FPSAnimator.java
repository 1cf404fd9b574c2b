/*
 * Stand-in for JOGL 1.1's com.sun.opengl.util.FPSAnimator: an Animator that draws at most the
 * given number of frames a second.
 */
package com.sun.opengl.util;

public class FPSAnimator extends Animator {
    private final int fps;

    public FPSAnimator(int fps) {
        this.fps = fps;
    }

    @Override
    protected long frameMillis() {
        return 1000 / fps;
    }
}
