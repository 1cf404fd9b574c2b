/*
 * Opens a window holding a double-buffered GL panel that draws the chosen Cube, and starts an
 * Animator that keeps calling the panel's display callback until the window closes, when the
 * animator is stopped and the process exits.
 */
package edu.dorvivio.ece.javagldemo;

import com.sun.opengl.util.Animator;

import edu.dorvivio.ece.javagldemo.cube_ver_1.CubeVersion1;
import edu.dorvivio.ece.javagldemo.cube_ver_2.CubeVersion2;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.media.opengl.GLCapabilities;
import javax.media.opengl.GLJPanel;
import javax.swing.JFrame;

public class JavaGLDemo {

   /**
    * Kept as a field so the window-closing handler can stop the same animator the constructor
    * started.
    */
   private Animator animator;

   public JavaGLDemo(Cube cube, int x, int y) {
      JFrame frame = new JFrame("Java OpenGL Demo");
      GLCapabilities capabilities = new GLCapabilities();
      capabilities.setHardwareAccelerated(true);
      capabilities.setDoubleBuffered(true);
      GLJPanel glDrawablePanel = new GLJPanel(capabilities);
      glDrawablePanel.addGLEventListener(cube);
      frame.getContentPane().setLayout(new BorderLayout());
      frame.getContentPane().add(glDrawablePanel, BorderLayout.CENTER);
      frame.setSize(x, y);
      animator = new Animator(glDrawablePanel);
      frame.addWindowListener(new WindowAdapter() {
         @Override
         public void windowClosing(WindowEvent e) {
            animator.stop();
            System.exit(0);
         }
      });
      frame.setVisible(true);
      // Started only after the frame is made visible, so the panel is already on screen when
      // frames are first requested.
      animator.start();
   }

   /**
    * @param args the command line arguments
    */
   public static void main(String[] args) {
      // Prints the native library search path, which helps when the OpenGL native libraries fail
      // to load.
      System.out.println(System.getProperty("java.library.path"));
      // The argument 2 shows the cube that the mouse turns.
      Cube gDemo = args.length > 0 && args[0].equals("2") ? new CubeVersion2() : new CubeVersion1();
      new JavaGLDemo(gDemo, 800, 600);
   }



}
