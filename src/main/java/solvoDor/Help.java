/*
 * Builds a fixed-size help dialog whose text lines are stacked in one column. The applet's
 * help-button handler constructs it and then makes it visible.
 */
package solvoDor;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/* Class with help */
public class Help
	extends JDialog
{
	public Help( HlavniFrame parent )
	{
		// The 14 rows match the 14 labels added below. Adding a label without raising the row
		// count makes GridLayout open a second column instead.
		JPanel panel = new JPanel( new GridLayout(14,1) );
			// Empty labels act as blank spacer rows at the top, middle and bottom.
			panel.add( new JLabel("") );
			panel.add( new JLabel("   -  Posouváním táhel lze měnit hodnoty parametrů a, b v rozmezí -10 až 10 a čísla n od 5 do 80.   ") );
			panel.add( new JLabel("   -  Parametr n znázorňuje počet obdélníků použitých k výpočtu integrálního součtu.   ") );
			panel.add( new JLabel("   -  Klikáním nalevo nebo napravo od ukazatele pozice táhla lze měnit hodnoty o 0,2 daným směrem (číslo n po jednotkách).   ") );
			panel.add( new JLabel("   -  Hodnota parametru a je na ose x vyznačena zeleným bodem.   ") );
			panel.add( new JLabel("   -  Hodnota parametru b je na ose x vyznačena modrým bodem.   ") );
			panel.add( new JLabel("   -  Přičemž parametr a musí být vždy menší než parametr b.   ") );
			panel.add( new JLabel("   -  Kliknutím na jeden z přepínačů u výsledků integrálních součtů se příslušná varianta vykreslí v grafu.   ") );
			panel.add( new JLabel("") );
			panel.add( new JLabel("   Program: Integrální součet funkce sin x   ") );
			panel.add( new JLabel("   Autor: Petr Svoboda   ") );
			panel.add( new JLabel("   Kontakt: petr.svoboda@mail.example   ") );
			panel.add( new JLabel("   Vytvořeno: léto 2006   ") );
			panel.add( new JLabel("") );
		// Placing the panel at NORTH keeps it at its preferred height. pack() must follow all
		// additions so the dialog is sized to the finished content.
		getContentPane().add( panel, BorderLayout.NORTH );
		setTitle( "Nápověda" );
		setResizable( false );
		pack();
	}

}
