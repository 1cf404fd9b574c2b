/*
 * Shows one terrain file in a resizable, closable internal window that holds a TerrainViewPanel
 * for drawing. The panel is registered with the shared Animator, which drives its redraws. A
 * "Surface" menu switches the panel between solid, wireframe and point drawing. The public
 * navigation methods forward to the panel's camera, except the left and right rotations, which
 * turn the model. Closing the window unregisters the panel from the Animator and removes the frame
 * from the TerrainRenderer.
 */
package edu.dorvivio.ece.terrainrenderer.gui;

import com.sun.opengl.util.Animator;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

public class TerrainView extends JInternalFrame {
	private JMenuBar jMenuBar;
	private TerrainRenderer terrainRenderer;
	
	private JMenu addModelMenu;
	private JMenu drawingModeMenu;
	
	private JRadioButtonMenuItem solidMenuItem;
	private JRadioButtonMenuItem wireframeMenuItem;
	private JRadioButtonMenuItem pointsMenuItem;
	
	/**
	 * Shared Animator from the caller: the panel is added to it while building the window and
	 * removed in runExit.
	 */
	private Animator animator;
	
	private TerrainViewPanel terrainViewPanel;
	
	private String filename;

	private static final long serialVersionUID = -7301396781655619636L;
	
	/*
	 * Constructor.
	 */
	public TerrainView(String title, String filename, Animator animator,
			TerrainRenderer terrainRenderer) {
		// The four flags make the frame resizable, closable, maximizable and iconifiable.
		super(title, true, true, true, true);
		this.terrainRenderer = terrainRenderer;
		this.filename = filename;
		this.animator = animator;
		// Components are built before the frame is made visible, so it never appears without its
		// panel and menus.
		initComponents();
		this.setVisible(true);
	}
	
	private void initComponents() {
		jMenuBar = new JMenuBar();
		addModelMenu = new JMenu();
		drawingModeMenu = new JMenu();
		
		solidMenuItem = new JRadioButtonMenuItem();
		wireframeMenuItem = new JRadioButtonMenuItem();
		pointsMenuItem = new JRadioButtonMenuItem();

		getContentPane().setLayout(new BorderLayout());
		setClosable(true);
		setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
		setIconifiable(true);
		setMaximizable(true);
		setResizable(true);
		setSize(300, 300);
		
		terrainViewPanel = new TerrainViewPanel(filename, this);
		// Adding the panel to the Animator makes it redraw on each animator tick instead of only
		// on repaint requests.
		animator.add(terrainViewPanel);
		getContentPane().add(terrainViewPanel);
	
		addModelMenu.setText("Model");
		jMenuBar.add(addModelMenu);
		
		solidMenuItem.setText("Solid");
		// Solid is marked selected at the start, but this only sets the radio state; the panel is
		// not told to change mode.
		solidMenuItem.setSelected(true);
		solidMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				terrainViewPanel.setSolidRenderingMode();
			}
		});
		
		wireframeMenuItem.setText("Wireframe");
		wireframeMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				terrainViewPanel.setWireframeRenderingMode();
			}
		});
		
		pointsMenuItem.setText("Points");
		pointsMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				terrainViewPanel.setPointsRenderingMode();
			}
		});
		
		// The ButtonGroup makes the three items mutually exclusive, so exactly one stays checked.
		ButtonGroup group = new ButtonGroup();
		group.add(solidMenuItem);
		group.add(wireframeMenuItem);
		group.add(pointsMenuItem);
		
		drawingModeMenu.add(solidMenuItem);
		drawingModeMenu.add(wireframeMenuItem);
		drawingModeMenu.add(pointsMenuItem);
		
		drawingModeMenu.setText("Surface");
		jMenuBar.add(drawingModeMenu);

		setJMenuBar(jMenuBar);
		
		this.addInternalFrameListener(new InternalFrameAdapter() {
			@Override
			public void internalFrameClosing(InternalFrameEvent e) {
				// Runs on closing, before DISPOSE_ON_CLOSE disposes the frame, so the panel is
				// detached from the Animator while it still exists.
				runExit();
			}
		});
	}
	
	public void setWindowLocation(int x, int y) {
		setLocation(x, y);
	}

	public void runExit() {
		animator.remove(terrainViewPanel);
		// Unregisters this frame from the renderer that created it.
		terrainRenderer.removeFrame(this);
	}
	
	/**
	 * Tilt, zoom and move actions change the camera, not the model.
	 */
	public void tiltDown() {
		terrainViewPanel.getCamera().rotateDown();
	}
	
	public void tiltUp() {
		terrainViewPanel.getCamera().rotateUp();
	}
	
	public void zoomIn() {
		terrainViewPanel.getCamera().moveForward();
	}
	
	public void zoomOut() {
		terrainViewPanel.getCamera().moveBackward();
	}
	
	public void rotateLeft() {
		// Left and right rotation turn the model about its Y axis; the camera stays where it is.
		terrainViewPanel.rotateMinusY();
	}
	
	public void rotateRight() {
		terrainViewPanel.rotatePlusY();
	}
	
	public void moveLeft() {
		terrainViewPanel.getCamera().moveLeft();
	}
	
	public void moveRight() {
		terrainViewPanel.getCamera().moveRight();
	}
	
	public void moveUp() {
		terrainViewPanel.getCamera().moveUp();
	}
	
	public void moveDown() {
		terrainViewPanel.getCamera().moveDown();
	}
	
}
