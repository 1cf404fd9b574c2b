/*
 * Stand-in for JOGL 1.1's javax.media.opengl.GLCapabilities. The stand-in draws nothing, so it
 * keeps none of the settings.
 */
package javax.media.opengl;

public class GLCapabilities {
    public void setHardwareAccelerated(boolean hardwareAccelerated) {
    }

    public void setDoubleBuffered(boolean doubleBuffered) {
    }
}
