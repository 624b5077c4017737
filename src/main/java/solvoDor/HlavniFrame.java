package solvoDor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class HlavniFrame 
	extends JApplet 
	implements ActionListener,ChangeListener
{
	// true if we are run under Applet container
	
		static boolean fInBrowser = true;
		
	// Create buttons
	
		JButton btHelp = new JButton( "Nápověda" );		// button with help
	
	// Create JSLiders
		
		final static int MIN = -50;
		final static int MAX = 50;
		final static int INIT = 0;
		
		/**
		 * Slider units are fifths: the value shown is getValue() / 5.0, so -50..50 maps to -10..10
		 * and one step is 0.2. The start value -16 gives a = -3.2, matching sliderLabel1.
		 */
		JSlider jSlider1  = new JSlider(JSlider.HORIZONTAL, MIN, MAX, -16);
		JSlider jSlider2  = new JSlider(JSlider.HORIZONTAL, MIN, MAX, 16);
		/**
		 * n is used unscaled, 5 to 80 rectangles.
		 */
		JSlider jSlider3  = new JSlider(JSlider.HORIZONTAL, 5, 80, 10);
	
	// Create labels
	
		JLabel sliderLabel1 = new JLabel( "a = -3.2" );
		JLabel sliderLabel2 = new JLabel( "b = 3.2" );
		JLabel sliderLabel3 = new JLabel( "n = 10" );
	
	// Create radio buttons
	
		JRadioButton  rb1 = new JRadioButton( "" );
		JRadioButton  rb2 = new JRadioButton( "" );
		/**
		 * rb3 starts selected, so the third sum variant is the one drawn initially.
		 */
		JRadioButton  rb3 = new JRadioButton( "", true );
		JRadioButton  rb4 = new JRadioButton( "" );
	
	// Create text fileds
	
		JTextField tf1 = new JTextField( "0.03736", 10 );
		JTextField tf2 = new JTextField( "-0.03736", 10 );
		JTextField tf3 = new JTextField( "-0.00081", 10 );
		JTextField tf4 = new JTextField( "0.03428", 10 );
		
		JLabel tfLabel1 = new JLabel( "=" );
		JLabel tfLabel2 = new JLabel( "=" );
		JLabel  tfLabel3 = new JLabel( "=" );
		JLabel  tfLabel4 = new JLabel( "=" );
	
	
	// Create image
	
		private JApplet  picture;
		private JApplet textPicture;
	
	// Create applet panel with sine
		
		private ISoucetSinus  applet = new ISoucetSinus();
	
	
	
	public void init()
	{
		// Sets layout of basic panel to BoderLayout
		
			getContentPane().setLayout( new BorderLayout() );
		
		// Create top panel
		
	    JPanel pnNorth = new JPanel( new BorderLayout() );
	    
	    // Create graph panel
	    
	    JPanel pnGraf = new JPanel( new BorderLayout() );
	        // The BorderLayout passed to the constructor is replaced here; GridBagLayout is what
	        // the panel actually uses.
	        pnGraf.setLayout( new GridBagLayout() );
	        
	        pnGraf.setBorder( BorderFactory.createTitledBorder(
	        					BorderFactory.createEtchedBorder(), "Graf funkce" )
	        			);
	
	    // Создаем панель Sliders
	    
	    JPanel pnSliders = new JPanel( new BorderLayout() );
	        pnSliders.setLayout( new GridBagLayout() );
	        
	        	pnSliders.setBorder( BorderFactory.createTitledBorder(
	        					BorderFactory.createEtchedBorder(), "Změna parametrů" )
	        			);
	        
	        // создаем третью панель с изображением
	    
	    JPanel pnText = new JPanel( new BorderLayout() );
	        pnText.setLayout( new GridBagLayout() );
	        	pnText.setBorder( BorderFactory.createTitledBorder(
	        					BorderFactory.createEtchedBorder(), "" )
	        			);
	
		// One constraints object is reused for every add; each field keeps its last value, so
		// every block below must reset what it depends on.
		GridBagConstraints format = new GridBagConstraints();
		
		// Создаем ButtonGroup и привязываем к ней кнопки
		
			ButtonGroup bg = new ButtonGroup();
			bg.add( rb1 );
			bg.add( rb2 );
			bg.add( rb3 );
			bg.add( rb4 );
		
		// Настраиваем цвет текста меток
			
			sliderLabel1.setForeground( Color.green );
			sliderLabel2.setForeground( Color.blue );
		
	    	// Фиксируем расположение радиокнопок с текстом
			
				format.anchor = GridBagConstraints.WEST ;
				
				// Размещаем в четвертом столбце
					
					format.gridx = 3;
				
				// Размещаем радиокнопки и задаем отступ
					
					format.gridy = 0;
					// The first row gets a larger top inset than rows 1 to 3, which use 7.
					format.insets = new Insets( 56, 10, 0, 0 );
					pnText.add( rb1, format );
					
					format.insets = new Insets( 7, 10, 0, 0 );
					format.gridy = 1;
					pnText.add( rb2, format );
					format.gridy = 2;
					pnText.add( rb3, format );
					format.gridy = 3;
					pnText.add( rb4, format );
				
				// Размещаем текстовые панели и задаем отступ
					
					format.gridx = 2;
					
					format.gridy = 0;
					format.insets = new Insets( 56, 10, 0, 0 );
					pnText.add( tf1, format );
					
					format.insets = new Insets( 7, 10, 0, 0 );
					format.gridy = 1;
					pnText.add( tf2, format );
					format.gridy = 2;
					pnText.add( tf3, format );
					format.gridy = 3;
					pnText.add( tf4, format );
					
				// Размещаем метки
					
					format.gridx = 1;
					
					format.gridy = 0;
					format.insets = new Insets( 56, 0, 0, 0 );
					pnText.add( tfLabel1, format );
					
					format.insets = new Insets( 7, 0, 0, 0 );
					format.gridy = 1;
					pnText.add( tfLabel2, format );
					format.gridy = 2;
					pnText.add( tfLabel3, format );
					format.gridy = 3;
					pnText.add( tfLabel4, format );
				
		
		// Фиксируем расположение Sliders на панели Sliders
		// Устанавливаем размеры Sliders
		
			format.insets = new Insets( 0, 10, 0, 10 );
			
			// размещаем x согласно постоянной номера столбца
			
			format.gridx =1;
			
			// размещаем первый jSlider и задаем отступ
			
			format.gridy = 1;
			jSlider1.setPreferredSize(new Dimension(200, 45));
			pnSliders.add( jSlider1, format );
			
			// размещаем второй jSlider и задаем отступ
			
			format.gridy = 2;
			jSlider2.setPreferredSize(new Dimension(200, 45));
			pnSliders.add( jSlider2, format );
			
			// размещаем третий jSider и задаем отступ
			
			format.gridy = 3;
			jSlider3.setPreferredSize( new Dimension(200, 45) );
			pnSliders.add( jSlider3, format );
	    
		// Фиксируем расположение меток оз Sliders на панели Sliders
		
			// размещаем x согласно постоянной номера столбца
			
			format.gridx = 0;
			
			// Размещаем метки и задаем отступ
			
			format.gridy = 1;
			sliderLabel1.setPreferredSize(new Dimension(51, 20));
			pnSliders.add( sliderLabel1, format );
			format.gridy = 2;
			pnSliders.add( sliderLabel2, format );
			format.gridy = 3;
			pnSliders.add( sliderLabel3, format );
		
		// Настраиваем кнопку с надписью помощи, 
			// что ее разместить под ползунками в панели ручек
		
			format.insets = new Insets( 15, 0, 0, 60 );
			// gridwidth lets the help button span the slider and label columns.
			format.gridwidth = 2;
	    	format.anchor = GridBagConstraints.CENTER  ;
	    	format.gridx = 1;
	    	format.gridy = 5;
	    	btHelp.setPreferredSize( new Dimension( 120, 25 ) );
	    	pnSliders.add( btHelp, format );
	    	
	    // Возвращаем первоначальные параметры в gbc
	    
	    	format.anchor = GridBagConstraints.EAST  ;
	    	format.gridwidth = 1;
	    	format.insets = new Insets( 0, 10, 0, 0 );
	    	
	    // Задаем надписи-комментарии для каждой ползунки по разным параметрам
		
    		Hashtable labelTable = new Hashtable();
            	// Keys are raw slider values: -50, 0 and 50 divide by 5 to -10, 0 and 10, which
            	// are the captions shown.
            	labelTable.put(new Integer(MIN), new JLabel("-10"));
            	labelTable.put(new Integer(0), new JLabel("0"));
           	labelTable.put(new Integer(MAX), new JLabel("10"));
            	
    	    // Both a and b sliders share one label table since they use the same scale.
    	    jSlider1.setLabelTable(labelTable);
    	    jSlider2.setLabelTable(labelTable);

    	    Hashtable labelTable1 = new Hashtable();
    	    	labelTable1.put(new Integer(5), new JLabel("5"));
    	    	labelTable1.put(new Integer(20), new JLabel("20"));
    	    	labelTable1.put(new Integer(35), new JLabel("35"));
    	    	labelTable1.put(new Integer(50), new JLabel("50"));
    	    	labelTable1.put(new Integer(65), new JLabel("65"));
    	    	labelTable1.put(new Integer(80), new JLabel("80"));
    	    jSlider3.setLabelTable(labelTable1);
	    	
    	    // Five raw units equal 1.0 in parameter terms, so minor ticks fall on whole numbers.
    	    jSlider1.setMinorTickSpacing( 5 );
    	    jSlider1.setPaintTicks(true);
    	    jSlider1.setPaintLabels(true);
    	    
    	    jSlider2.setMinorTickSpacing(5);
    	    jSlider2.setPaintTicks(true);
    	    jSlider2.setPaintLabels(true);
    	    
    	    jSlider3.setMinorTickSpacing(5);
	    	jSlider3.setPaintTicks(true);
	    	jSlider3.setPaintLabels(true);
    	    
    	// Регистрируем обработчиков событий для jSlider1-3, 
			// радиобатонов и кнопки помощи
    	    
    	    jSlider1.addChangeListener( this );
    	    jSlider2.addChangeListener( this );
    	    jSlider3.addChangeListener( this );
    	    
    	    // Each radio button gets its own listener instance; the listener tells them apart by
    	    // comparing the event source.
    	    rb1.addItemListener( new SelectItemListener() );
    	    rb2.addItemListener( new SelectItemListener() );
    	    rb3.addItemListener( new SelectItemListener() );
    	    rb4.addItemListener( new SelectItemListener() );
    	    
    	    btHelp.addActionListener( this );
    	
    	// Задаем размеры аплета с графиком
	    	
	    	format.gridx = 0;
	    	format.gridy = 0;
	    	// The graph applet is added to a GridBagLayout, which honours preferred and minimum
	    	// sizes; below 245x245 it stops shrinking.
	    	applet.setPreferredSize(new Dimension( 490, 400 ) );
	    	applet.setMaximumSize(new Dimension( 490, 400 ) );
	    	applet.setMinimumSize(new Dimension( 245, 245 ) );
	    
    	// Загружаем изображения
			
    		Image img;
			
    		// getCodeBase needs an applet context, available only under a browser; standalone runs
    		// load the image from the class path instead.
    		if (fInBrowser)
    			img = getImage(getCodeBase(), "fce.jpg");
    		else    	    		
    			img = Toolkit.getDefaultToolkit().getImage( ClassLoader.getSystemResource( "fce.jpg" ) );
    		picture = new Picture( img );
    		picture.setPreferredSize(new Dimension( 300, 152 ) );
    		picture.setMaximumSize(new Dimension( 300, 152 ) );
    		picture.setMinimumSize(new Dimension( 150, 83 ) );
    		
    		if (fInBrowser)
                img = getImage(getCodeBase(), "text.jpg");
            else                    
            	img = Toolkit.getDefaultToolkit().getImage( ClassLoader.getSystemResource( "text.jpg" ) );
    		
    		textPicture = new Picture( img );
    		textPicture.setPreferredSize(new Dimension( 561, 165 ) );
    		textPicture.setMaximumSize(new Dimension( 561, 165 ) );
    		textPicture.setMinimumSize(new Dimension( 231, 83 ) );
    		
    		
    	
    	// Вносим аплет с графиком на панель графа, изображение на панель Sliders и задаем отступ
	    	
	    	pnGraf.add( applet, format );
	    	// picture goes in at gridx 0, gridy 0 of the slider panel, spanning two columns above
	    	// the sliders, with 50 px below it.
	    	format.insets = new Insets( 0, 10, 50, 0 );
	    	format.gridwidth = 2;
	    	pnSliders.add( picture, format );
	    
	    // Вносим изображение с текстом на текстовую панель и задаем отступ
    	
	    	format.anchor = GridBagConstraints.WEST  ;
	    	format.insets = new Insets( 0, 0, 0, 0 );
	    	format.gridwidth = 1;
	    	// The text image spans five rows so it sits beside all four result rows in column 0.
	    	format.gridheight = 5;
	    	pnText.add( textPicture, format );
		
	    // Размещаем три позиции на верхней панели
	    	
	    	pnNorth.add( pnGraf, BorderLayout.WEST );
	    	pnNorth.add( pnSliders, BorderLayout.EAST );
	    	pnNorth.add( pnText, BorderLayout.SOUTH );
		    
	    // Вносим верхнюю панель на базу
	    	
		    getContentPane().add( pnNorth, BorderLayout.NORTH );
		
	}
	
	// Class for creating listeners of radio buttons
	
		class SelectItemListener
			implements ItemListener
		{
			/**
			 * Only SELECTED events are handled; the DESELECTED event fired for the previously
			 * chosen button is ignored.
			 */
			public void itemStateChanged( ItemEvent e )
			{
				JRadioButton source = (JRadioButton) e.getSource();
				if (e.getStateChange() == ItemEvent.SELECTED)
					{
					if (source == rb1)
							{
								// setXi returns whether the variant changed; repaint happens only
								// then.
								if ( applet.setXi( 1 ) )  applet.repaint();
							}
						else if (source == rb2)
									{
										if ( applet.setXi( 2 ) )  applet.repaint();
									}
								else if (source == rb3)
											{
												if( applet.setXi( 3 ) )  applet.repaint();
											}
										else if (source == rb4)
													{
														if ( applet.setXi( 4 ) ) applet.repaint();
													}
					
					}
				
			} 
		
		}
	
	
	/* Handl event for slider */

		public void stateChanged(ChangeEvent e)
		{
			// Handles all three sliders; values are applied only once the knob is released,
			// because getValueIsAdjusting is true while dragging.
			double value;
		
			JSlider source = (JSlider)e.getSource();
			
			if ( source == jSlider1 )
				{
					if (!source.getValueIsAdjusting())
						{
							value = source.getValue() / 5.0;
							
							// a must stay strictly below b; a move that breaks this is rejected.
							if ( value < applet.getB() )
									{
										applet.setA( value );
										sliderLabel1.setText("a = " + Double.toString( value ) );
										
										// if the parameters have changed then after nastavNahodnou
										//	value is true then make painting
										
										if ( applet.nastavNahodnou() )
												{
													// The four result fields are refreshed only when
													// nastavNahodnou reports a change, so they always
													// match the last drawn state.
													applet.repaint();
													tf1.setText(Double.toString( applet.getIntSoucet1() ) );
													tf2.setText(Double.toString( applet.getIntSoucet2() ) );
													tf3.setText(Double.toString( applet.getIntSoucet3() ) );
													tf4.setText(Double.toString( applet.getIntSoucet4() ) );
												}
									}
							else	{
										// Rejected move: the slider is put back to the current a,
										// multiplied by 5 back to raw units, e.g. a = -3.2 gives
										// -16. This setValue fires stateChanged again with a valid
										// value.
										jSlider1.setValue( (int) Math.round( applet.getA() * 5 ) );
										jSlider1.updateUI();
									}
						}
				}
			else if ( source == jSlider2 )
					{
						if ( !source.getValueIsAdjusting() )
								{
									value = (source.getValue() / 5.0);
									// b must stay strictly above a, the mirror of the check for a.
									if (value > applet.getA() )
										{
											applet.setB( value );
											sliderLabel2.setText("b = " + Double.toString( value ) );
											
											// if the parameters have changed then after nastavNahodnou
											//	value is true then make painting
											
											if ( applet.nastavNahodnou() )
													{
														applet.repaint();
														tf1.setText(Double.toString( applet.getIntSoucet1() ) );
														tf2.setText(Double.toString( applet.getIntSoucet2() ) );
														tf3.setText(Double.toString( applet.getIntSoucet3() ) );
														tf4.setText(Double.toString( applet.getIntSoucet4() ) );
													}
										}
									else	{
												// Same rollback for b, e.g. b = 3.2 gives raw 16.
												jSlider2.setValue( (int) Math.round( applet.getB() * 5 ) );
												jSlider2.updateUI();
											}
								}
					}
				else if ( source == jSlider3 )
							{
								if ( !source.getValueIsAdjusting() )
									{
										// n has no scale and no ordering rule, so every released
										// value is accepted.
										value = (source.getValue());
										applet.setN( value );
										sliderLabel3.setText("n = " + Integer.toString( (int) value ) );
										
										// if the parameters have changed then after nastavNahodnou
										//	value is true then make painting
										
										if ( applet.nastavNahodnou() )
												{
													applet.repaint();
													tf1.setText(Double.toString( applet.getIntSoucet1() ) );
													tf2.setText(Double.toString( applet.getIntSoucet2() ) );
													tf3.setText(Double.toString( applet.getIntSoucet3() ) );
													tf4.setText(Double.toString( applet.getIntSoucet4() ) );												
												}
									}
							
							}
		}
	
	
	/** Обрабатываем событие для кнопки Help */
	
		public void actionPerformed(ActionEvent e)
		{
			// При нажатии на кнопку Help открывается окно с помощью и данными о программе.
			
				if( e.getSource() == btHelp )
							new Help( this ).setVisible( true );
		
		}
	
	/* 
	 	Two main methods:
	 	- main2 only creates the applet and makes it visible
	 	- main runs the applet as a standalone application inside a HostFrame
	 */
	
	public static void main2( String[] args )
	{
			
		try 
		{
								
			// main2 does not call init, so the content pane stays empty and fInBrowser keeps its
			// default.
			HlavniFrame hl = new HlavniFrame();
			
				hl.setVisible( true );
						
		}
		
		catch( Exception e )
		{
			System.out.println( "Exception: " + e.getMessage() );
			e.printStackTrace();
		}
		
	}
			
	/* main method running HlavniFrame as an application */
	
		public static void main( java.lang.String[] args )
		{
			// Must be set before init so images load from the class path; getCodeBase would fail
			// without a browser context.
			fInBrowser = false;
			try
				{
								
								
						HlavniFrame hl = new HlavniFrame();
							// No browser calls init here, so it is called by hand before the
							// applet is placed in a frame.
							hl.init();
							
							new HostFrame( hl );
								
				}
			catch( Exception e )
					{
						System.out.println( "Exception: " + e.getMessage() );
						e.printStackTrace();
					}
		
		}
	
	
}
