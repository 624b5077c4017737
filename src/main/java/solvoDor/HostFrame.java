package solvoDor;

import javax.swing.JApplet;
import javax.swing.JFrame;

/* Creates JFrame for running applet as applications */

class HostFrame 
	extends JFrame
{

	/**
	 * Wraps the applet so it can run as a standalone program.
	 */
	HostFrame( JApplet applet )
	{
		setTitle( "Integrální součet" );
		setResizable( false );
		// Closing the window ends the whole JVM.
		setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE  );
		getContentPane().add( applet );
		// pack sizes the frame from the applet's preferred layout, and the frame then stays fixed.
		pack();
		setVisible( true );
	
	}

}
