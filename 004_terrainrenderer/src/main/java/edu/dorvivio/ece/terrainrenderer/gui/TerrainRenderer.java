/*
 * Builds a fixed-layout main window with three bands: a desktop pane that holds TerrainView
 * internal frames, a time slider, and a panel of view-control buttons. Open shows a file chooser
 * and iconifies the selected view. It then adds a new TerrainView that shares one FPSAnimator,
 * along with a matching radio item in the Windows menu, and the view title links frame and item.
 * Pressing a control button starts a timer that repeatedly calls, by reflection, the selected
 * view's method named by the button's action command; releasing the button cancels it. Exit calls
 * runExit on every frame, stops the animator and ends the JVM.
 */
package edu.dorvivio.ece.terrainrenderer.gui;

import com.sun.opengl.util.Animator;
import com.sun.opengl.util.FPSAnimator;

import edu.dorvivio.ece.terrainrenderer.fileloader.BTFileLoader;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyVetoException;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSlider;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.BevelBorder;

public class TerrainRenderer extends JFrame {
	private JMenuItem openMenuItem;
	private JMenuItem exitMenuItem;
	private JSlider zoomSlider;
	private JSlider tiltSlider;
	private JDesktopPane desktopPane;
	private JMenu fileMenu;
	private JMenu windowMenu;
	private JMenuBar jMenuBar;
	private JPanel controlsPanel;
	private JSlider timeSlider;
	private JButton moveLeftButton;
	private JButton moveRightButton;
	private JButton moveUpButton;
	private JButton moveDownButton;
	private JButton rotateRightButton;
	private JButton rotateLeftButton;
	private JButton tiltDownButton;
	private JButton tiltUpButton;
	private JButton zoomInButton;
	private JButton zoomOutButton;

	private static final long serialVersionUID = 3403379845432499718L;
	/**
	 * Counts views ever opened, not those open now. It numbers the titles and staggers window
	 * positions, and nothing here decrements it when a view closes.
	 */
	private int terrainCounter = 0;
	private ButtonGroup windowGroup;
	private ViewControlHandler viewControlHandler;
	/**
	 * This single animator is shared by every TerrainView. It is started by the first addTerrain.
	 */
	private Animator animator;
	private WindowMenuHandler windowMenuHandler;


	public TerrainRenderer(String[] args) {
		initComponents();
		this.setVisible(true);
		// The constructor runs on the event thread, so no Open action can reach addTerrain before
		// this assignment.
		animator=new FPSAnimator(60);
		animator.setRunAsFastAsPossible(true);

	}	
	private void initComponents() {
		controlsPanel = new JPanel();
		moveUpButton = new JButton();
		moveDownButton = new JButton();
		moveRightButton = new JButton();
		moveLeftButton = new JButton();
		zoomSlider = new JSlider();
		zoomInButton = new JButton();
		zoomOutButton = new JButton();
		rotateLeftButton = new JButton();
		rotateRightButton = new JButton();
		tiltUpButton = new JButton();
		tiltDownButton = new JButton();
		tiltSlider = new JSlider();
		desktopPane = new JDesktopPane();
		timeSlider = new JSlider();
		jMenuBar = new JMenuBar();
		fileMenu = new JMenu();
		windowMenu = new JMenu();
		openMenuItem = new JMenuItem();
		exitMenuItem = new JMenuItem();
		windowGroup = new ButtonGroup();

		// With a null layout every component is placed by its setBounds. The bands stack at y 0,
		// 460 and 500 inside the 1024 by 700 frame sized at the end.
		getContentPane().setLayout(null);

		setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		setTitle("Terrain Renderer");

		// Both handlers keep the desktop pane so they can find the selected or named view when an
		// event arrives.
		viewControlHandler = new ViewControlHandler(desktopPane);
		windowMenuHandler = new WindowMenuHandler(desktopPane);
		
		desktopPane.setBackground(new java.awt.Color(204, 204, 204));
		desktopPane.setBorder(new javax.swing.border.SoftBevelBorder(BevelBorder.LOWERED));
		desktopPane.setBounds(0, 0, 1014, 460);
		getContentPane().add(desktopPane);

		timeSlider.setBorder(new javax.swing.border.SoftBevelBorder(BevelBorder.LOWERED, null, new java.awt.Color(255, 255, 51), null, null));
		timeSlider.setBounds(0, 460, 1014, 40);
		getContentPane().add(timeSlider);


		controlsPanel.setBounds(0, 500, 1014, 150);
		controlsPanel.setLayout(null);	

		// Icons load from a relative buttons directory, so the working directory decides whether
		// they appear.
		zoomInButton.setIcon(new ImageIcon("buttons/zoomIn.gif")); 
		// The action command doubles as the name of the public no-argument TerrainView method the
		// handler calls, so renaming either one breaks the button.
		zoomInButton.setActionCommand("zoomIn");
		// A mouse listener is used so the handler sees press and release separately and can repeat
		// the command while the button is held.
		zoomInButton.addMouseListener(viewControlHandler);
		zoomInButton.setBounds(307, 6, 34, 34);
		controlsPanel.add(zoomInButton);

		zoomOutButton.setIcon(new ImageIcon("buttons/zoomOut.gif")); 
		zoomOutButton.setActionCommand("zoomOut");
		zoomOutButton.addMouseListener(viewControlHandler);
		zoomOutButton.setBounds(307, 110, 34, 34);
		controlsPanel.add(zoomOutButton);

		tiltUpButton.setIcon(new ImageIcon("buttons/tiltUp.gif")); 
		tiltUpButton.setActionCommand("tiltUp");
		tiltUpButton.addMouseListener(viewControlHandler);
		tiltUpButton.setBounds(657, 6, 34, 34);
		controlsPanel.add(tiltUpButton);

		tiltDownButton.setIcon(new ImageIcon("buttons/tiltDown.gif")); 
		tiltDownButton.setActionCommand("tiltDown");
		tiltDownButton.addMouseListener(viewControlHandler);
		tiltDownButton.setBounds(657, 110, 34, 34);
		controlsPanel.add(tiltDownButton);

		moveUpButton.setIcon(new ImageIcon("buttons/moveUp.gif")); 
		moveUpButton.setActionCommand("moveUp");
		moveUpButton.addMouseListener(viewControlHandler);
		moveUpButton.setBounds(497, 50, 20, 20);
		controlsPanel.add(moveUpButton);

		moveDownButton.setIcon(new ImageIcon("buttons/moveDown.gif")); 
		moveDownButton.setActionCommand("moveDown");
		moveDownButton.addMouseListener(viewControlHandler);
		moveDownButton.setBounds(497, 90, 20, 20);
		controlsPanel.add(moveDownButton);

		moveRightButton.setIcon(new ImageIcon("buttons/moveRight.gif")); 
		moveRightButton.setActionCommand("moveRight");
		moveRightButton.addMouseListener(viewControlHandler);
		moveRightButton.setBounds(517, 70, 20, 20);
		controlsPanel.add(moveRightButton);

		moveLeftButton.setIcon(new ImageIcon("buttons/moveLeft.gif")); 
		moveLeftButton.setActionCommand("moveLeft");
		moveLeftButton.addMouseListener(viewControlHandler);
		moveLeftButton.setBounds(477, 70, 20, 20);
		controlsPanel.add(moveLeftButton);

		rotateLeftButton.setIcon(new ImageIcon("buttons/rotateLeft.gif"));
		rotateLeftButton.setActionCommand("rotateLeft");
		rotateLeftButton.addMouseListener(viewControlHandler);
		rotateLeftButton.setBounds(387, 50, 50, 50);
		controlsPanel.add(rotateLeftButton);

		rotateRightButton.setIcon(new ImageIcon("buttons/rotateRight.gif")); 
		rotateRightButton.setActionCommand("rotateRight");
		rotateRightButton.addMouseListener(viewControlHandler);
		rotateRightButton.setBounds(577, 50, 50, 50);
		controlsPanel.add(rotateRightButton);

		getContentPane().add(controlsPanel);

		fileMenu.setText("File");
		// These menu listeners forward to methods further down whose bodies are empty.
		fileMenu.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				fileMenuActionPerformed(evt);
			}
		});

		windowMenu.setText("Windows");
		windowMenu.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				windowMenuActionPerformed(evt);
			}
		});

		openMenuItem.setText("Open");
		openMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				openActionPerformed(evt);
			}
		});

		exitMenuItem.setText("Exit");
		exitMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				exitActionPerformed();
			}
		});

		fileMenu.add(openMenuItem);
		fileMenu.add(exitMenuItem);

		jMenuBar.add(fileMenu);
		jMenuBar.add(windowMenu);

		setJMenuBar(jMenuBar);

		// A fixed size with resizing off keeps the pixel bounds above valid.
		setSize(1024, 700);
		setResizable(false);
	}

	private void openActionPerformed(java.awt.event.ActionEvent evt) {
		final JFileChooser fileChooser = new JFileChooser();

		//TODO: Implement file filters so we can filter based on the viewer.
		fileChooser.setFileFilter(BTFileLoader.getFileFilter());
		// Cancelling the dialog does nothing.
		fileChooser.setMultiSelectionEnabled(false);
		if (fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			File selectedFile = fileChooser.getSelectedFile();
			// Iconifies the current view before the new one opens; a veto is ignored.
			if(desktopPane.getSelectedFrame()!=null){
				try {
					desktopPane.getSelectedFrame().setIcon(true);
				} catch (PropertyVetoException e) {}
			}
			addTerrain(selectedFile);
		}
	}

	public void addTerrain(final File file){
		// The third file opened is titled "Terrain View 3 : name" and placed at (60, 60). The
		// title is also the menu item's text and action command, which is how WindowMenuHandler
		// and removeFrame find the view again.
		String title = "Terrain View " + (terrainCounter + 1)
		+ " : " + file.getName();

		TerrainView view = new TerrainView(title, file.getAbsolutePath(), animator, this);
		view.setWindowLocation(30 * terrainCounter, 30 * terrainCounter);

		// Starts the shared animator only once, on the first view.
		if(!animator.isAnimating())
			animator.start();

		// Incremented after the title and position have used the old value, so the first view is
		// numbered 1 and placed at (0, 0).
		terrainCounter++;

		desktopPane.add(view);
		view.moveToFront();

		try {
			// A veto of maximizing is ignored and the view keeps its size.
			view.setMaximum(true);
		} catch (PropertyVetoException e) {
		}

		JRadioButtonMenuItem menuItem = new JRadioButtonMenuItem(title);
		windowGroup.add(menuItem);
		menuItem.setActionCommand(title);
		// Selecting the item in the ButtonGroup deselects the previous view's item.
		menuItem.setSelected(true);
		menuItem.addActionListener(windowMenuHandler);
		windowMenu.add(menuItem);		
	}

	public void removeFrame(TerrainView view) {
		// Removes each Windows menu entry whose text equals the view's title. Every entry comes
		// from addTerrain, so the JMenuItem cast holds, and the counter in each title normally
		// makes only one entry match.
		for (Component c : windowMenu.getMenuComponents()) {
			if(((JMenuItem) c).getText().equals(view.getTitle())) {
				windowMenu.remove(c);
			}

		}

	}


	private void exitActionPerformed() {
		JInternalFrame[] frames = desktopPane.getAllFrames();

		// Every internal frame is cast to TerrainView, and runExit is called on each before the
		// animator stops and the JVM exits with status 0.
		for (JInternalFrame frame : frames) {
			((TerrainView)frame).runExit();
		}
		animator.stop();
		System.exit(0);
	}

	protected void windowMenuActionPerformed(java.awt.event.ActionEvent evt) {                                             
	}

	private void fileMenuActionPerformed(java.awt.event.ActionEvent evt) {                                         
	}

	private void zoomSliderMoved(java.awt.event.MouseEvent evt) {                                 
	}

	private void zoomSliderFocusGained(java.awt.event.FocusEvent evt) {                                       
	}

	private void zoomSliderReleased(java.awt.event.MouseEvent evt) {                                    
	}

	private void zoomSliderDragged(java.awt.event.MouseEvent evt) {                                   
	}

	private void zoomSliderPressed(MouseEvent evt) {    
	}


	public static void main(String args[]) {
		// A look-and-feel failure is ignored, and the default Swing look stays.
		try {
			javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getSystemLookAndFeelClassName());
		} catch (ClassNotFoundException | InstantiationException | IllegalAccessException | UnsupportedLookAndFeelException ex) {
		}

		// The window is built on the event dispatch thread.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				new TerrainRenderer(args);
			}
		});
	}



	/**
	 * Turns a held button into repeated view commands: a press starts a timer on the selected view
	 * and a release cancels it. The two delays are periods in milliseconds.
	 */
	class ViewControlHandler implements MouseListener {
		private int movementDelay = 50;
		private int rotationDelay = 10;
		
		private Timer motionTimer;
		
		private JDesktopPane desktopPane;
		
		public ViewControlHandler(JDesktopPane desktopPane) {
			this.desktopPane = desktopPane;
		}
		
		// Invokes the no-argument method of the view named by the button's action command.
		public void performTask(String actionCommand, TerrainView view) {
			java.lang.reflect.Method command;
			try {
				// getMethod finds only public methods, here the one with no parameters.
				command = view.getClass().getMethod(actionCommand);
				// Errors thrown inside the view method arrive as InvocationTargetException and are
				// only printed, so the timer keeps firing.
				command.invoke(view);
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
		
		public void mousePressed(MouseEvent event) {
			// The target view is fixed at press time, so switching views while the button is held
			// keeps driving the first view.
			TerrainView view = (TerrainView)desktopPane.getSelectedFrame();
			
			if(view != null) {
				
				final String actionCommand = ((JButton) event.getComponent()).getActionCommand();
				TimerTask task = new TimerTask() {
					@Override
					public void run() {
						performTask(actionCommand, view);
					}
				};
				
				int delay;
				// Commands starting with "move" repeat every 50 ms, while zoom, tilt and rotate
				// repeat every 10 ms, five times as often.
				if(actionCommand.startsWith("move")) 		delay = movementDelay;
				else									delay = rotationDelay;
	
				if(task != null) {
					// Each press gets a fresh Timer with its own thread, and only the latest one
					// is kept in the field. The first run is immediate, and later runs come at a
					// fixed rate.
					motionTimer = new Timer();
					motionTimer.scheduleAtFixedRate(task, 0, delay);
				}
			}
		}
		
		public void mouseReleased(MouseEvent event) {
			if(motionTimer != null) {
				// If a press found no view, this cancels the previous timer again, which Timer
				// permits without effect.
				motionTimer.cancel();
				motionTimer.purge();
			}		
		}
		
		public void mouseClicked(MouseEvent event) { }
		public void mouseEntered(MouseEvent event) { }
		public void mouseExited(MouseEvent event) { }
	}
	
	/**
	 * Brings back the view whose title equals the chosen menu item's action command.
	 */
	class WindowMenuHandler implements ActionListener{
		private JDesktopPane desktopPane;
		
		public WindowMenuHandler(JDesktopPane desktopPane) {
			this.desktopPane = desktopPane;
		}
		
		@Override
		public void actionPerformed(ActionEvent event) {
			for(JInternalFrame frame : desktopPane.getAllFrames()) {
				if(frame.getTitle().equals(event.getActionCommand())) {
					try {
						// Opening a view iconifies the one before it, so it is restored first.
						frame.setIcon(false);
						frame.setSelected(true);
						frame.setMaximum(true);
					} catch (PropertyVetoException e1) {
						e1.printStackTrace();
					}
					// A veto only prints a stack trace; the frame is still made visible and moved
					// to the front.
					frame.setVisible(true);
					frame.moveToFront();
				}
			}
		}
	}
}
