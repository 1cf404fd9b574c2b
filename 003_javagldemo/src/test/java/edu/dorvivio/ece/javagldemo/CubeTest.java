/*
 * Checks the cube renderers without an OpenGL context. GL and GLAutoDrawable are dynamic proxies
 * that record every call, and the tests assert on that log. start runs init and then reshape at
 * 800 by 600, as a GL canvas would. frame clears the log and captures the calls of one display.
 */
package edu.dorvivio.ece.javagldemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import edu.dorvivio.ece.javagldemo.cube_ver_1.CubeVersion1;
import edu.dorvivio.ece.javagldemo.cube_ver_2.CubeVersion2;

import java.awt.event.MouseEvent;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;
import javax.swing.JPanel;

import org.junit.Test;

public class CubeTest {

	/** Each GL and drawable call, by name with its arguments; glGenLists hands out list 1. */
	private final List<String> calls = new ArrayList<String>();

	private final GL gl = (GL) Proxy.newProxyInstance(GL.class.getClassLoader(),
			new Class<?>[] { GL.class }, (proxy, method, args) -> {
				// Arrays.deepToString spells out array arguments, so a normal reads
				// "glNormal3fv[[0.0, 0.0, 1.0], 0]".
				calls.add(method.getName() + (args == null ? "" : Arrays.deepToString(args)));
				// glGenLists and any other int-returning method get 1, so the compiled display
				// list is list 1. Every other method returns null, which only works where the code
				// under test ignores the result or expects an object.
				return method.getReturnType() == int.class ? 1 : null;
			});

	private final GLAutoDrawable drawable = (GLAutoDrawable) Proxy.newProxyInstance(
			GLAutoDrawable.class.getClassLoader(), new Class<?>[] { GLAutoDrawable.class },
			(proxy, method, args) -> {
				calls.add(method.getName());
				// getGL hands back the recording GL; the drawable also logs calls such as
				// addMouseMotionListener.
				return method.getName().equals("getGL") ? gl : null;
			});

	/**
	 * The source of the mouse events, sized 800 wide, the width a horizontal drag is measured
	 * against.
	 */
	private final JPanel panel = new JPanel();

	private void start(Cube cube) {
		panel.setSize(800, 600);
		cube.init(drawable);
		cube.reshape(drawable, 0, 0, 800, 600);
	}

	private List<String> frame(Cube cube) {
		calls.clear();
		cube.display(drawable);
		// A copy, because the next frame clears calls.
		return new ArrayList<String>(calls);
	}

	private int count(String call) {
		int n = 0;
		for (String c : calls)
			if (c.equals(call))
				n++;
		return n;
	}

	private MouseEvent mouse(int id, int x, int y) {
		// Time 0, no modifiers, one click, not a popup trigger.
		return new MouseEvent(panel, id, 0, 0, x, y, 1, false);
	}

	@Test
	public void cubeVersion1TurnsFurtherEachFrame() {
		CubeVersion1 cube = new CubeVersion1();
		start(cube);
		assertTrue(calls.contains("glNewList[1, " + GL.GL_COMPILE + "]"));
		assertEquals(6, count("glBegin[" + GL.GL_QUADS + "]"));
		// Six quads of four corners each make 24 vertices.
		assertEquals(24, calls.stream().filter(c -> c.startsWith("glVertex3fv")).count());
		assertTrue(calls.contains("glViewport[0, 0, 800, 600]"));
		// reshape computes h = 600 / 800 = 0.75.
		assertTrue(calls.contains("glFrustum[-1.0, 1.0, -0.75, 0.75, 5.0, 60.0]"));
		assertTrue(calls.contains("glTranslatef[0.0, 0.0, -15.0]"));

		// angle starts at 0 and display adds 2 before rotating, so the first two frames rotate by
		// 2 and then 4 degrees.
		assertTrue(frame(cube).contains("glRotatef[2.0, 0.0, 1.0, 0.0]"));
		List<String> second = frame(cube);
		assertTrue(second.contains("glRotatef[4.0, 0.0, 1.0, 0.0]"));
		assertTrue(second.contains("glCallList[1]"));
	}

	@Test
	public void cubeVersion2CompilesSixFacesAndTurnsWithTheMouse() {
		CubeVersion2 cube = new CubeVersion2();
		start(cube);
		assertEquals(6, count("glBegin[" + GL.GL_POLYGON + "]"));
		assertTrue(calls.contains("glMaterialfv[" + GL.GL_FRONT + ", " + GL.GL_AMBIENT_AND_DIFFUSE
				+ ", [1.0, 0.0, 0.0, 1.0], 0]"));
		assertTrue(calls.contains("addMouseMotionListener"));
		// The front face lies at z = 1 and the back face at z = -1; their normals point outward.
		List<String> normals = new ArrayList<String>();
		for (String c : calls)
			if (c.startsWith("glNormal3fv"))
				normals.add(c);
		assertEquals("glNormal3fv[[0.0, 0.0, 1.0], 0]", normals.get(2));
		assertEquals("glNormal3fv[[0.0, 0.0, -1.0], 0]", normals.get(4));
		assertTrue(frame(cube).contains("glRotatef[20.0, 1.0, 0.0, 0.0]"));

		// A quarter of the panel's width turns the cube by 90 degrees about y.
		cube.mousePressed(mouse(MouseEvent.MOUSE_PRESSED, 100, 300));
		cube.mouseDragged(mouse(MouseEvent.MOUSE_DRAGGED, 300, 300));
		List<String> turned = frame(cube);
		assertTrue(turned.contains("glRotatef[20.0, 1.0, 0.0, 0.0]"));
		assertTrue(turned.contains("glRotatef[120.0, 0.0, 1.0, 0.0]"));
	}
}
