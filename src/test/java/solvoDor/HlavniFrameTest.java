/*
 * Drives the whole program through its Swing interface on the event thread. Before each test,
 * start runs main and keeps three shared fields: the showing host frame, the main panel as the
 * frame's first content child, and the graph applet inside that panel. Tests then move sliders,
 * click buttons and read labels, text fields and sums, while close disposes the frame after each
 * test. One test plays the browser with a proxy, so that init fetches its two images from a
 * codebase.
 */
package solvoDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/* Runs the program as main starts it; needs a display (xvfb-run) */
public class HlavniFrameTest
{
	private HostFrame frame;
	private HlavniFrame hl;
	private ISoucetSinus graf;
	
	@Before
	public void start() throws Exception
	{
		// invokeAndWait returns only after main has run, so the frame already exists when it is
		// searched for.
		edt( () -> HlavniFrame.main( new String[0] ) );
		// Frames disposed by earlier tests can still be listed but are no longer displayable, so
		// only the current one is picked.
		for ( Frame f : Frame.getFrames() )
			if ( f instanceof HostFrame && f.isDisplayable() )
				frame = (HostFrame) f;
		hl = (HlavniFrame) frame.getContentPane().getComponent( 0 );
		graf = find( hl, ISoucetSinus.class ).get( 0 );
	}
	
	@After
	public void close()
	{
		frame.dispose();
	}
	
	@Test
	public void startShowsAllParts()
	{
		assertTrue( frame.isShowing() );
		assertEquals( "Integrální součet", frame.getTitle() );
		assertEquals( 2, find( hl, Picture.class ).size() );
		assertEquals( 3, find( hl, JSlider.class ).size() );
		assertEquals( 4, find( hl, JTextField.class ).size() );
		assertEquals( 4, find( hl, JRadioButton.class ).size() );
		assertEquals( "Nápověda", find( hl, JButton.class ).get( 0 ).getText() );
	}
	
	@Test
	public void slidersChangeLabelsAndSums() throws Exception
	{
		// Each change waits on the event thread, so its listeners finish before the next slider
		// moves.
		edt( () -> hl.jSlider1.setValue( -25 ) );
		edt( () -> hl.jSlider2.setValue( 20 ) );
		edt( () -> hl.jSlider3.setValue( 20 ) );
		// The expected labels show a and b as a fifth of the slider value (-25 gives -5.0, 20
		// gives 4.0) and n as the value itself.
		assertEquals( "a = -5.0", hl.sliderLabel1.getText() );
		assertEquals( "b = 4.0", hl.sliderLabel2.getText() );
		assertEquals( "n = 20", hl.sliderLabel3.getText() );
		assertEquals( "1.30747", hl.tf1.getText() );
		assertEquals( "0.5354", hl.tf2.getText() );
		assertEquals( "0.94526", hl.tf3.getText() );
	}
	
	@Test
	public void slidersRollBackWhenAIsNotBelowB() throws Exception
	{
		// With b starting at slider 16 (3.2), a = 16 is not below b and b = -20 is not above a, so
		// the test expects both moves to be undone.
		edt( () -> hl.jSlider1.setValue( 16 ) );
		edt( () -> hl.jSlider2.setValue( -20 ) );
		assertEquals( -16, hl.jSlider1.getValue() );
		assertEquals( 16, hl.jSlider2.getValue() );
		assertEquals( "a = -3.2", hl.sliderLabel1.getText() );
		assertEquals( "b = 3.2", hl.sliderLabel2.getText() );
		assertEquals( 3.2, graf.getB(), 0 );
	}
	
	@Test
	public void radioButtonDrawsItsVariant() throws Exception
	{
		// The starting variant is the midpoint one, so clicking the left-endpoint button must
		// change the painted pixels.
		int[] before = drawn( graf );
		edt( () -> hl.rb1.doClick() );
		assertFalse( Arrays.equals( before, drawn( graf ) ) );
		// false shows that the click had already selected variant 1.
		assertFalse( graf.setXi( 1 ) );
	}
	
	@Test
	public void helpButtonOpensHelp() throws Exception
	{
		edt( () -> hl.btHelp.doClick() );
		Help help = null;
		for ( Window w : Window.getWindows() )
			if ( w instanceof Help && w.isShowing() )
				help = (Help) w;
		assertEquals( "Nápověda", help.getTitle() );
		assertEquals( 14, find( help, JLabel.class ).size() );
		help.dispose();
	}
	
	@Test
	public void unchangedParametersChangeNothing()
	{
		// The starting state is computed at construction.
		assertFalse( graf.nastavNahodnou() );
		// On the symmetric interval [-3.2, 3.2] with n = 10, the right points are the left points
		// negated, and sin is odd, so the two sums are opposite.
		assertEquals( 0.03736, graf.getIntSoucet1(), 0 );
		assertEquals( -0.03736, graf.getIntSoucet2(), 0 );
		double random = graf.getIntSoucet4();
		// Setting a to its current value is not a change, so the random points and their sum stay.
		graf.setA( -3.2 );
		assertFalse( graf.nastavNahodnou() );
		assertEquals( random, graf.getIntSoucet4(), 0 );
		assertFalse( graf.setXi( 3 ) );
	}
	
	@Test
	public void sumsOfTheFourVariants()
	{
		graf.setA( 0 );
		graf.setB( Math.PI / 2 );
		graf.setN( 2 );
		assertTrue( graf.nastavNahodnou() );
		// Width pi/4: left (0 + 0.70711) * 0.7854 = 0.55536, right (0.70711 + 1) * 0.7854 =
		// 1.34076, midpoint (0.38268 + 0.92388) * 0.7854 = 1.02617.
		assertEquals( 0.55536, graf.getIntSoucet1(), 0 );
		assertEquals( 1.34076, graf.getIntSoucet2(), 0 );
		assertEquals( 1.02617, graf.getIntSoucet3(), 0 );
		// sin x grows on [0, pi/2], so the random sum lies between the left and the right one.
		assertTrue( graf.getIntSoucet4() >= 0.55536 && graf.getIntSoucet4() <= 1.34076 );
	}
	
	@Test
	public void appletHostInitLoadsImagesFromCodebase() throws Exception
	{
		URL codebase = new File( "target" ).toURI().toURL();
		List<Image> images = new ArrayList<>();
		List<URL> asked = new ArrayList<>();
		// The host's part: stub and context in one, answering what init asks.
		Object host = Proxy.newProxyInstance( getClass().getClassLoader(),
			new Class<?>[] { AppletStub.class, AppletContext.class },
			( proxy, method, args ) -> {
				// Stub and context are the same proxy, and every other call is taken as an image
				// request with the URL as its first argument.
				if ( method.getName().equals( "getCodeBase" ) )
					return codebase;
				if ( method.getName().equals( "getAppletContext" ) )
					return proxy;
				asked.add( (URL) args[0] );
				images.add( Toolkit.getDefaultToolkit().getImage( (URL) args[0] ) );
				return images.get( images.size() - 1 );
			} );
		HlavniFrame.fInBrowser = true;
		HlavniFrame applet = new HlavniFrame();
		applet.setStub( (AppletStub) host );
		edt( applet::init );
		assertEquals( Arrays.asList( new URL( codebase, "fce.jpg" ), new URL( codebase, "text.jpg" ) ), asked );
		// Waits until both images have loaded, so their widths can be checked.
		MediaTracker tracker = new MediaTracker( applet );
		tracker.addImage( images.get( 0 ), 0 );
		tracker.addImage( images.get( 1 ), 1 );
		tracker.waitForAll();
		assertFalse( tracker.isErrorAny() );
		assertEquals( 300, images.get( 0 ).getWidth( null ) );
		assertEquals( 561, images.get( 1 ).getWidth( null ) );
		assertEquals( 2, find( applet, Picture.class ).size() );
	}
	
	private static void edt( Runnable action ) throws Exception
	{
		SwingUtilities.invokeAndWait( action );
	}
	
	private static <T> List<T> find( Container container, Class<T> type )
	{
		// Searches depth first and collects matches at every depth, each parent before its
		// children.
		List<T> found = new ArrayList<>();
		for ( Component child : container.getComponents() )
			{
				if ( type.isInstance( child ) )
					found.add( type.cast( child ) );
				if ( child instanceof Container )
					found.addAll( find( (Container) child, type ) );
			}
		return found;
	}
	
	private static int[] drawn( ISoucetSinus graf ) throws Exception
	{
		// The image takes the applet's current size, and the returned array is the image's own
		// pixel buffer, one int per pixel.
		BufferedImage image = new BufferedImage( graf.getWidth(), graf.getHeight(), BufferedImage.TYPE_INT_RGB );
		edt( () -> graf.paint( image.getGraphics() ) );
		return ( (DataBufferInt) image.getRaster().getDataBuffer() ).getData();
	}
	
}
