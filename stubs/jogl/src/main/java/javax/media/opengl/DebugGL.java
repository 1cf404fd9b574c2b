/*
 * Stand-in for JOGL 1.1's javax.media.opengl.DebugGL: it hands every call on to the GL that it
 * wraps. The stand-in GL raises no errors, so there is nothing to check.
 */
package javax.media.opengl;

import java.nio.Buffer;
import java.nio.IntBuffer;

/**
 * Only forwards each call to the wrapped GL; JOGL's DebugGL also checks glGetError after each call
 * and throws a GLException when an error is set, so no GL error is reported through this stub.
 */
public class DebugGL implements GL {
    private final GL downstreamGL;

    public DebugGL(GL downstreamGL) {
        this.downstreamGL = downstreamGL;
    }

    public void setSwapInterval(int interval) { downstreamGL.setSwapInterval(interval); }
    public void glBegin(int mode) { downstreamGL.glBegin(mode); }
    public void glBindBuffer(int target, int buffer) { downstreamGL.glBindBuffer(target, buffer); }
    public void glBufferData(int target, int size, Buffer data, int usage) { downstreamGL.glBufferData(target, size, data, usage); }
    public void glCallList(int list) { downstreamGL.glCallList(list); }
    public void glClear(int mask) { downstreamGL.glClear(mask); }
    public void glClearColor(float red, float green, float blue, float alpha) { downstreamGL.glClearColor(red, green, blue, alpha); }
    public void glClearDepth(double depth) { downstreamGL.glClearDepth(depth); }
    public void glColorMaterial(int face, int mode) { downstreamGL.glColorMaterial(face, mode); }
    public void glCullFace(int mode) { downstreamGL.glCullFace(mode); }
    public void glDepthFunc(int func) { downstreamGL.glDepthFunc(func); }
    public void glDisableClientState(int array) { downstreamGL.glDisableClientState(array); }
    public void glDrawElements(int mode, int count, int type, long indices_buffer_offset) { downstreamGL.glDrawElements(mode, count, type, indices_buffer_offset); }
    public void glEnable(int cap) { downstreamGL.glEnable(cap); }
    public void glEnableClientState(int array) { downstreamGL.glEnableClientState(array); }
    public void glEnd() { downstreamGL.glEnd(); }
    public void glEndList() { downstreamGL.glEndList(); }
    public void glFrontFace(int mode) { downstreamGL.glFrontFace(mode); }
    public void glFrustum(double left, double right, double bottom, double top, double zNear, double zFar) { downstreamGL.glFrustum(left, right, bottom, top, zNear, zFar); }
    public void glGenBuffers(int n, IntBuffer buffers) { downstreamGL.glGenBuffers(n, buffers); }
    public int glGenLists(int range) { return downstreamGL.glGenLists(range); }
    public void glGetBufferParameteriv(int target, int pname, int[] params, int params_offset) { downstreamGL.glGetBufferParameteriv(target, pname, params, params_offset); }
    public String glGetString(int name) { return downstreamGL.glGetString(name); }
    public void glHint(int target, int mode) { downstreamGL.glHint(target, mode); }
    public void glLightModelfv(int pname, float[] params, int params_offset) { downstreamGL.glLightModelfv(pname, params, params_offset); }
    public void glLightModeli(int pname, int param) { downstreamGL.glLightModeli(pname, param); }
    public void glLightf(int light, int pname, float param) { downstreamGL.glLightf(light, pname, param); }
    public void glLightfv(int light, int pname, float[] params, int params_offset) { downstreamGL.glLightfv(light, pname, params, params_offset); }
    public void glLoadIdentity() { downstreamGL.glLoadIdentity(); }
    public void glMaterialfv(int face, int pname, float[] params, int params_offset) { downstreamGL.glMaterialfv(face, pname, params, params_offset); }
    public void glMatrixMode(int mode) { downstreamGL.glMatrixMode(mode); }
    public void glNewList(int list, int mode) { downstreamGL.glNewList(list, mode); }
    public void glNormal3fv(float[] v, int v_offset) { downstreamGL.glNormal3fv(v, v_offset); }
    public void glNormalPointer(int type, int stride, long pointer_buffer_offset) { downstreamGL.glNormalPointer(type, stride, pointer_buffer_offset); }
    public void glPolygonMode(int face, int mode) { downstreamGL.glPolygonMode(face, mode); }
    public void glPopMatrix() { downstreamGL.glPopMatrix(); }
    public void glPushMatrix() { downstreamGL.glPushMatrix(); }
    public void glRotatef(float angle, float x, float y, float z) { downstreamGL.glRotatef(angle, x, y, z); }
    public void glShadeModel(int mode) { downstreamGL.glShadeModel(mode); }
    public void glTranslatef(float x, float y, float z) { downstreamGL.glTranslatef(x, y, z); }
    public void glVertex3fv(float[] v, int v_offset) { downstreamGL.glVertex3fv(v, v_offset); }
    public void glVertexPointer(int size, int type, int stride, long pointer_buffer_offset) { downstreamGL.glVertexPointer(size, type, stride, pointer_buffer_offset); }
    public void glViewport(int x, int y, int width, int height) { downstreamGL.glViewport(x, y, width, height); }
}
