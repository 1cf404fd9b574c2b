/*
 * Stand-in for JOGL 1.1's GL implementation. It draws nothing: it only hands out display list
 * and buffer ids, keeps the size that glBufferData gave each buffer, and names itself.
 */
package com.sun.opengl.impl;

import java.nio.Buffer;
import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.Map;

import javax.media.opengl.GL;

/**
 * Keeps only buffer bindings and sizes and draws nothing, unlike JOGL's GLImpl, which passes calls
 * to the native OpenGL driver.
 */
public class GLImpl implements GL {
    private int nextId = 1;
    /** the buffer bound to each target */
    private final Map<Integer, Integer> boundBuffers = new HashMap<Integer, Integer>();
    /** the size in bytes that glBufferData gave each buffer */
    private final Map<Integer, Integer> bufferSizes = new HashMap<Integer, Integer>();

    public synchronized int glGenLists(int range) {
        int first = nextId;
        nextId += range;
        return first;
    }

    public synchronized void glGenBuffers(int n, IntBuffer buffers) {
        for (int i = 0; i < n; i++) {
            buffers.put(buffers.position() + i, nextId++);
        }
    }

    public synchronized void glBindBuffer(int target, int buffer) {
        boundBuffers.put(target, buffer);
    }

    /**
     * Records only the size; the data is neither copied nor uploaded, unlike real glBufferData.
     */
    public synchronized void glBufferData(int target, int size, Buffer data, int usage) {
        bufferSizes.put(boundBuffers.get(target), size);
    }

    public synchronized void glGetBufferParameteriv(int target, int pname, int[] params, int params_offset) {
        if (pname == GL_BUFFER_SIZE) {
            Integer size = bufferSizes.get(boundBuffers.get(target));
            params[params_offset] = size == null ? 0 : size;
        }
    }

    /**
     * Returns the same text for every name, where real GL gives different strings for GL_VENDOR,
     * GL_RENDERER, GL_VERSION and GL_EXTENSIONS.
     */
    public String glGetString(int name) {
        return "JOGL 1.1 stand-in (draws nothing)";
    }

    // Drawing and state calls: nothing is drawn.
    public void setSwapInterval(int interval) { }
    public void glBegin(int mode) { }
    public void glCallList(int list) { }
    public void glClear(int mask) { }
    public void glClearColor(float red, float green, float blue, float alpha) { }
    public void glClearDepth(double depth) { }
    public void glColorMaterial(int face, int mode) { }
    public void glCullFace(int mode) { }
    public void glDepthFunc(int func) { }
    public void glDisableClientState(int array) { }
    public void glDrawElements(int mode, int count, int type, long indices_buffer_offset) { }
    public void glEnable(int cap) { }
    public void glEnableClientState(int array) { }
    public void glEnd() { }
    public void glEndList() { }
    public void glFrontFace(int mode) { }
    public void glFrustum(double left, double right, double bottom, double top, double zNear, double zFar) { }
    public void glHint(int target, int mode) { }
    public void glLightModelfv(int pname, float[] params, int params_offset) { }
    public void glLightModeli(int pname, int param) { }
    public void glLightf(int light, int pname, float param) { }
    public void glLightfv(int light, int pname, float[] params, int params_offset) { }
    public void glLoadIdentity() { }
    public void glMaterialfv(int face, int pname, float[] params, int params_offset) { }
    public void glMatrixMode(int mode) { }
    public void glNewList(int list, int mode) { }
    public void glNormal3fv(float[] v, int v_offset) { }
    public void glNormalPointer(int type, int stride, long pointer_buffer_offset) { }
    public void glPolygonMode(int face, int mode) { }
    public void glPopMatrix() { }
    public void glPushMatrix() { }
    public void glRotatef(float angle, float x, float y, float z) { }
    public void glShadeModel(int mode) { }
    public void glTranslatef(float x, float y, float z) { }
    public void glVertex3fv(float[] v, int v_offset) { }
    public void glVertexPointer(int size, int type, int stride, long pointer_buffer_offset) { }
    public void glViewport(int x, int y, int width, int height) { }
}
