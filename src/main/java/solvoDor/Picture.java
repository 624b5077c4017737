package solvoDor;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JApplet;

/* Applet that shows one image */
public class Picture
	extends JApplet
{
	private Image image;
	
	public Picture( Image image )
	{
		this.image = image;
	}
	
	public void paint( Graphics g )
	{
		// The image is drawn at the top left at its own size, with no scaling.
		super.paint( g );
		// The applet is the observer, so it repaints when the image, loaded asynchronously, arrives.
		g.drawImage( image, 0, 0, this );
	}
	
}
