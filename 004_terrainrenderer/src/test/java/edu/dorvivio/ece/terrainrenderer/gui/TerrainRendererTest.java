/*
 * Runs the terrain renderer's main window in the test's own process and drives it as its file
 * opening, buttons and menus do, checking window titles, Windows menu entries, camera moves and
 * the GL calls each view sends. Each test builds a fresh window on the Swing event thread and ends
 * by closing every open view and disposing the window there too. GL output is seen through a
 * dynamic proxy that records each call as text. It is either set on a view's panel, so the
 * animator's frames land in it, or passed to one direct display or init of the panel. Waits on the
 * animator poll a condition with a timeout.
 */
package edu.dorvivio.ece.terrainrenderer.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import edu.dorvivio.ece.terrainrenderer.Camera;
import edu.dorvivio.ece.terrainrenderer.fileloader.BTFileLoaderTest;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;

import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Drives the main window as its menus and buttons do. It needs a display: run it under Xvfb.
 */
public class TerrainRendererTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private TerrainRenderer renderer;

	/**
	 * Runs the task on the Swing event thread and blocks until it ends; get() rethrows what the
	 * task threw, wrapped in an ExecutionException, so a failure there fails the test.
	 */
	private static <T> T onEdt(Callable<T> task) throws Exception {
		FutureTask<T> future = new FutureTask<T>(task);
		SwingUtilities.invokeAndWait(future);
		return future.get();
	}

	@Before
	public void open() throws Exception {
		renderer = onEdt(() -> new TerrainRenderer(new String[0]));
	}

	@After
	public void close() throws Exception {
		// Each view goes through its own close action, so its own closing steps run before the
		// main window is disposed.
		onEdt(() -> {
			for (Component view : desktop().getAllFrames())
				((TerrainView) view).doDefaultCloseAction();
			renderer.dispose();
			return null;
		});
	}

	private JDesktopPane desktop() {
		return (JDesktopPane) renderer.getContentPane().getComponent(0);
	}

	private JMenu windowMenu() {
		return renderer.getJMenuBar().getMenu(1);
	}

	/** Opens a 5 by 4 terrain as File > Open does once a file is chosen. */
	private TerrainView addTerrain(String name) throws Exception {
		// The 20 heights, one for each point of the 5 by 4 grid, are all zero.
		File file = BTFileLoaderTest.write(folder.newFile(name), "binterr1.1", 5, 4, false, 0,
				new float[20]);
		return onEdt(() -> {
			renderer.addTerrain(file);
			return (TerrainView) desktop().getAllFrames()[0];
		});
	}

	private static TerrainViewPanel panel(TerrainView view) {
		return (TerrainViewPanel) view.getContentPane().getComponent(0);
	}

	/** A GL that records each call, by name with its arguments. */
	private static GL recorder(List<String> calls) {
		return (GL) Proxy.newProxyInstance(GL.class.getClassLoader(), new Class<?>[] { GL.class },
				(proxy, method, args) -> {
					// Arrays.deepToString puts the arguments in square brackets joined by comma
					// and space, which is the form the tests build their expected strings in; a
					// call with no arguments is recorded as its bare name.
					calls.add(method.getName() + (args == null ? "" : Arrays.deepToString(args)));
					return null;
				});
	}

	/** A drawable whose GL is the given one. */
	private static GLAutoDrawable drawable(GL gl) {
		// Every method answers with the given GL; for void methods such as display the answer is
		// discarded, so in effect only getGL matters.
		return (GLAutoDrawable) Proxy.newProxyInstance(GLAutoDrawable.class.getClassLoader(),
				new Class<?>[] { GLAutoDrawable.class }, (proxy, method, args) -> gl);
	}

	/** What one display of the view's panel sends to GL. */
	private static List<String> frame(TerrainView view) {
		List<String> calls = new ArrayList<String>();
		// Calls the panel's display directly with a fresh recorder, so the list holds this one
		// frame and none of the animator's.
		panel(view).display(drawable(recorder(calls)));
		return calls;
	}

	private static void waitFor(Callable<Boolean> condition) throws Exception {
		// Up to 100 polls 50 ms apart, about five seconds in all; the last check asserts, so a
		// timeout fails the test.
		for (int i = 0; i < 100 && !condition.call(); i++)
			Thread.sleep(50);
		assertTrue(condition.call());
	}

	@Test
	public void addTerrainOpensAViewThatTheAnimatorDraws() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush makes each println from the renderer's threads reach the buffer at once.
		System.setOut(new PrintStream(printed, true));
		TerrainView view;
		try {
			view = addTerrain("hills.bt");
			waitFor(() -> printed.toString().contains("VBO Initialization: finished"));
		} finally {
			// Restored in finally so a timeout cannot leave later tests printing into the buffer.
			System.setOut(out);
		}
		// 20 vertices of 4 floats, 20 normals of 3, 12 quads of 4 indices; 4 bytes each.
		assertTrue(printed.toString().contains("Vertex Buffer Allocated Size :320"));
		assertTrue(printed.toString().contains("Normal Buffer Allocated Size :240"));
		assertTrue(printed.toString().contains("Index Buffer Allocated Size :192"));
		assertEquals("Terrain View 1 : hills.bt", view.getTitle());
		assertTrue(view.isMaximum());
		assertEquals(view.getTitle(), windowMenu().getItem(0).getText());

		List<String> calls = new CopyOnWriteArrayList<String>();
		panel(view).setGL(recorder(calls));
		String draw = "glDrawElements[" + GL.GL_QUADS + ", 48, " + GL.GL_UNSIGNED_INT + ", 0]";
		// 48 is 12 quads times 4 indices; three matching draws show the animator keeps drawing,
		// not just once.
		waitFor(() -> calls.stream().filter(draw::equals).count() >= 3);

		// The normals, three packed floats each, are drawn with the vertices.
		assertTrue(frame(view).contains("glEnableClientState[" + GL.GL_NORMAL_ARRAY + "]"));
		calls.clear();
		panel(view).init(drawable(recorder(calls)));
		// Stride 0 means the normals are tightly packed, and offset 0 is the start of the bound
		// buffer.
		assertTrue(calls.contains("glNormalPointer[" + GL.GL_FLOAT + ", 0, 0]"));
	}

	@Test
	public void zoomFollowsTheTiltedView() throws Exception {
		TerrainView view = addTerrain("hills.bt");
		Camera camera = panel(view).getCamera();
		// Each tilt is a third of a degree, so this looks 45 degrees up.
		for (int i = 0; i < 135; i++)
			view.tiltUp();
		float[] before = camera.getPosition().getValue().clone();
		view.zoomIn();
		float[] after = camera.getPosition().getValue();
		// At 45 degrees the forward direction has sqrt(0.5), about 0.7071, in both y and minus z,
		// so a zoom step of 5 moves y up and z down by about 3.536 each.
		float step = 5 * (float) Math.sqrt(0.5);
		assertEquals(before[1] + step, after[1], 1e-3);
		assertEquals(before[2] - step, after[2], 1e-3);
		// Up stands at right angles to the view.
		float[] up = camera.getAngle().getUp().getValue();
		float[] forward = camera.getAngle().getForward().getValue();
		assertEquals(0, up[0] * forward[0] + up[1] * forward[1] + up[2] * forward[2], 1e-6);
	}

	@Test
	public void buttonsRepeatTheirCommandOnTheSelectedView() throws Exception {
		TerrainView view = addTerrain("hills.bt");
		Component[] buttons = ((Container) renderer.getContentPane().getComponent(2)).getComponents();
		assertEquals(10, buttons.length);
		for (Component component : buttons) {
			JButton button = (JButton) component;
			// The renderer's handler is expected to be the last mouse listener, after those the
			// look and feel adds; calling performTask directly skips the press-and-hold timing.
			MouseListener handler = button.getMouseListeners()[button.getMouseListeners().length - 1];
			List<String> before = frame(view);
			((TerrainRenderer.ViewControlHandler) handler).performTask(button.getActionCommand(), view);
			// The action command is the failure message, so a command that leaves the frame
			// unchanged is named.
			assertNotEquals(button.getActionCommand(), before, frame(view));
		}

		// Holding a button repeats its command until it is released.
		JButton zoomIn = (JButton) buttons[0];
		// The press below is expected to act on the selected frame, so the test first checks that
		// this view is it.
		assertSame(view, desktop().getSelectedFrame());
		List<String> before = frame(view);
		for (MouseListener listener : zoomIn.getMouseListeners())
			listener.mousePressed(new MouseEvent(zoomIn, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false));
		Thread.sleep(100);
		for (MouseListener listener : zoomIn.getMouseListeners())
			listener.mouseReleased(new MouseEvent(zoomIn, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false));
		assertNotEquals(before, frame(view));
	}

	@Test
	public void surfaceMenuSetsThePolygonMode() throws Exception {
		TerrainView view = addTerrain("hills.bt");
		JMenu surface = view.getJMenuBar().getMenu(1);
		int[] modes = { GL.GL_FILL, GL.GL_LINE, GL.GL_POINT };
		for (int i = 0; i < modes.length; i++) {
			JMenuItem item = surface.getItem(i);
			onEdt(() -> {
				// doClick fires the item's action on the event thread, as a real click does.
				item.doClick();
				return null;
			});
			assertTrue(item.getText(),
					frame(view).contains("glPolygonMode[" + GL.GL_FRONT_AND_BACK + ", " + modes[i] + "]"));
		}
	}

	@Test
	public void windowsMenuBringsAViewBack() throws Exception {
		TerrainView first = addTerrain("hills.bt");
		TerrainView second = addTerrain("valley.bt");
		assertEquals(2, windowMenu().getItemCount());
		onEdt(() -> {
			// File > Open iconifies the view before it.
			first.setIcon(true);
			// Entry 0 is expected to be the first view's.
			windowMenu().getItem(0).doClick();
			return null;
		});
		assertSame(first, desktop().getSelectedFrame());
		assertTrue(!first.isIcon() && first.isMaximum());
		// In a JDesktopPane position 0 is the front of the layer, so the chosen view now sits in
		// front of the second.
		assertEquals(0, desktop().getPosition(first));
		assertEquals(1, desktop().getPosition(second));
	}

	@Test
	public void closingAViewStopsItsDrawingAndDropsItsMenuEntry() throws Exception {
		TerrainView view = addTerrain("hills.bt");
		List<String> calls = new CopyOnWriteArrayList<String>();
		panel(view).setGL(recorder(calls));
		// Waiting for a first call shows the animator is drawing this view before it closes, so
		// the empty list at the end means drawing stopped.
		waitFor(() -> !calls.isEmpty());
		onEdt(() -> {
			view.doDefaultCloseAction();
			return null;
		});
		assertEquals(0, windowMenu().getItemCount());
		assertEquals(0, desktop().getAllFrames().length);
		// The first pause lets a frame already under way finish; only calls recorded in the next
		// 200 ms count.
		Thread.sleep(100);
		calls.clear();
		Thread.sleep(200);
		assertTrue(calls.isEmpty());
	}
}
