package solvoDor;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Random;

import javax.swing.JApplet;

/* Applet with the graph of sin x and the rectangles of the integral sum */
public class ISoucetSinus
	extends JApplet
{
	// The x axis spans the range of the sliders for a and b
	
		final static double X_MIN = -10;
		final static double X_MAX = 10;
	
	// Parameters, starting as the sliders in HlavniFrame do
	
		private double a = -3.2;
		private double b = 3.2;
		private int n = 10;
		
		/**
		 * Variant drawn: 1 left endpoint, 2 right endpoint, 3 midpoint, 4 random point.
		 */
		private int xi = 3;
	
	// Parameters of the last computation; n = 0 forces the first one
	
		private double lastA;
		private double lastB;
		private int lastN;
	
	// Random points of the fourth variant, as fractions of each subinterval, and the four sums
	
		private double[] randomPoints;
		private double[] sums = new double[4];
		private Random random = new Random();
	
	
	public ISoucetSinus()
	{
		// The fields start with lastN = 0, which differs from n = 10, so this call always computes
		// the starting sums and random points.
		nastavNahodnou();
	}
	
	public void setA( double a )
	{
		this.a = a;
	}
	
	public void setB( double b )
	{
		this.b = b;
	}
	
	public void setN( double n )
	{
		// Truncates toward zero. The value must not be negative, because new double[n] in
		// nastavNahodnou throws for a negative length.
		this.n = (int) n;
	}
	
	public double getA()
	{
		return a;
	}
	
	public double getB()
	{
		return b;
	}
	
	/**
	 * Selects the variant drawn; returns true only when it changed.
	 */
	public boolean setXi( int xi )
	{
		if ( this.xi == xi )
			return false;
		this.xi = xi;
		return true;
	}
	
	/**
	 * When a, b or n changed since the last computation, draws new random points and recomputes
	 * the four sums; returns whether it did.
	 */
	public boolean nastavNahodnou()
	{
		// Exact comparison. Setting the same values again keeps the random points, so the fourth
		// sum and its rectangles stay put across repaints.
		if ( a == lastA && b == lastB && n == lastN )
			return false;
		lastA = a;
		lastB = b;
		lastN = n;
		randomPoints = new double[n];
		for ( int i = 0; i < n; i++ )
			randomPoints[i] = random.nextDouble();
		for ( int variant = 1; variant <= 4; variant++ )
			{
				sums[variant - 1] = 0;
				for ( int i = 0; i < n; i++ )
					sums[variant - 1] += Math.sin( point( variant, i ) ) * width();
			}
		return true;
	}
	
	// The sums are shown rounded to 5 decimal places
	
		public double getIntSoucet1()
		{
			return rounded( 1 );
		}
		
		public double getIntSoucet2()
		{
			return rounded( 2 );
		}
		
		public double getIntSoucet3()
		{
			return rounded( 3 );
		}
		
		public double getIntSoucet4()
		{
			return rounded( 4 );
		}
	
	private double rounded( int variant )
	{
		// Example: a sum of 0.0373649 becomes 3736.49, rounds to 3736, and is returned as 0.03736.
		return Math.round( sums[variant - 1] * 100000 ) / 100000.0;
	}
	
	private double width()
	{
		// Uses the last computed parameters rather than a, b and n, so painting matches the sums
		// even after the setters are called. Example: (3.2 - -3.2) / 10 = 0.64.
		return ( lastB - lastA ) / lastN;
	}
	
	/**
	 * The point xi of the i-th subinterval in the given variant, for the last computation.
	 */
	private double point( int variant, int i )
	{
		double fraction;
		if ( variant == 1 )
			fraction = 0;
		else if ( variant == 2 )
			fraction = 1;
		else if ( variant == 3 )
			fraction = 0.5;
		else
			fraction = randomPoints[i];
		// Example for the defaults with the midpoint and i = 0: -3.2 + 0.5 * 0.64 = -2.88.
		return lastA + ( i + fraction ) * width();
	}
	
	/* Painting: axes, sin x, the rectangles of the selected variant and the points a, b */
	
		public void paint( Graphics g )
		{
			super.paint( g );
			
			int axis = toY( 0 );
			
			// Axes with a tick at each whole x
			
				g.setColor( Color.black );
				g.drawLine( 0, axis, getWidth(), axis );
				g.drawLine( toX( 0 ), 0, toX( 0 ), getHeight() );
				for ( int x = (int) X_MIN; x <= X_MAX; x++ )
					g.drawLine( toX( x ), axis - 3, toX( x ), axis + 3 );
			
			// Rectangles from the axis up or down to sin xi
			
				for ( int i = 0; i < lastN; i++ )
					{
						// An xi outside 1 to 3 is drawn with the random points.
						double height = Math.sin( point( xi, i ) );
						int left = toX( lastA + i * width() );
						// Screen y grows downward, so the top edge is the larger of 0 and the
						// height. This keeps both sizes below non-negative for negative sines too.
						int top = toY( Math.max( 0, height ) );
						int bottom = toY( Math.min( 0, height ) );
						// Both edges are rounded from the same formula, so neighbouring rectangles
						// share an edge with no gap.
						int right = toX( lastA + ( i + 1 ) * width() );
						g.setColor( Color.orange );
						g.fillRect( left, top, right - left, bottom - top );
						g.setColor( Color.darkGray );
						g.drawRect( left, top, right - left, bottom - top );
					}
			
			// Graph of sin x, one segment per pixel column
			
				g.setColor( Color.red );
				for ( int px = 0; px < getWidth(); px++ )
					g.drawLine( px, toY( Math.sin( toValue( px ) ) ), px + 1, toY( Math.sin( toValue( px + 1 ) ) ) );
			
			// a as a green point and b as a blue point on the x axis
			
				g.setColor( Color.green );
				g.fillOval( toX( lastA ) - 4, axis - 4, 9, 9 );
				g.setColor( Color.blue );
				g.fillOval( toX( lastB ) - 4, axis - 4, 9, 9 );
		}
	
	private int toX( double x )
	{
		// Example for a width of 400: x = -10 maps to 0 and x = 0 maps to 200.
		return (int) Math.round( ( x - X_MIN ) / ( X_MAX - X_MIN ) * getWidth() );
	}
	
	private double toValue( int px )
	{
		return X_MIN + px * ( X_MAX - X_MIN ) / getWidth();
	}
	
	// sin x of 1 reaches a third of the height above the axis
	
		private int toY( double y )
		{
			// getHeight() / 2 is integer division. Example for a height of 300: y = 1 maps to 150
			// - 100 = 50.
			return (int) Math.round( getHeight() / 2 - y * getHeight() / 3 );
		}
	
}
