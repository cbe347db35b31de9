/*
 * Shows v in three editable fields and draws Ax below them, each rounded to five decimals. The
 * button parses the fields, scales a longer-than-unit vector down to length 1 and passes it to
 * Figuur3D.wijzigen, which calls back wijzigen here to refresh.
 */
package jacobi;

import java.awt.Button;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

class Gegevens extends Panel implements ActionListener {
	double[] v, Av;
	final int orde = 3;
	TextField[] vector;
	Figuur3D figuur;
	Button but;

	public Gegevens(Figuur3D figuur) {
		int i;
		v = figuur.v;
		Av = figuur.Av;
		this.figuur = figuur;

		setBackground(Color.white);
		setSize(200,100);
		setLayout(new GridBagLayout());
		vector = new TextField[orde];
		for(i=0;i<orde;i++) {
			vector[i] = new TextField( String.valueOf( this.omzetten( v[i] ) ) );
			vector[i].setColumns(5);
			// The 20-pixel left inset on the first field leaves room for the "x =" that paint
			// draws at x = 5.
			int k = 0;
			if( 0 == i ) {
				k = 20;
			}
			add(vector[i], new GridBagConstraints(i,0,1,1,0,0,GridBagConstraints.WEST,
				GridBagConstraints.BOTH,new Insets(15,k,25,0),0,0));
		}
		but = new Button("wijzigen");
		but.addActionListener(this);
		add(but, new GridBagConstraints(3,0,1,1,0,0,GridBagConstraints.WEST,
			GridBagConstraints.BOTH,new Insets(15,0,25,0),0,0));
	}

	public void paint(Graphics g) {
		g.setColor(Color.blue);
		g.drawString("x =",5,30);
		g.setColor(Color.red);
		String tekst = "Ax = ("+String.valueOf( this.omzetten( Av[0] ));
		tekst = tekst + "," + String.valueOf( this.omzetten( Av[1] ));
		tekst = tekst + "," + String.valueOf( this.omzetten( Av[2] ));
		tekst = tekst + ")";
		g.drawString(tekst,5,55);
	}

	public double omzetten(double x) {
		//Dit is de methode om 5 cijfers na de komma te hebben
		BigDecimal decimal = new BigDecimal(x);
		// Rounds the exact binary value half-even, so 0.123456 becomes 0.12346; the BigDecimal
		// constructor throws NumberFormatException for NaN or infinity.
		decimal = decimal.setScale(5,BigDecimal.ROUND_HALF_EVEN);
		return decimal.doubleValue();
	}

	public void wijzigen() {
		v = figuur.v;
		Av = figuur.Av;
		for( int i = 0; i < orde; i++ ) vector[i].setText( String.valueOf( this.omzetten( v[i] ) ) );
		repaint();
	}

	public void actionPerformed(ActionEvent e) {
		double[] result = new double[orde]; //Ingevoerde vector
		double lengte = 0.;
		for( int i = 0; i < orde; i++ ) {
			try  {
				result[i] = Double.parseDouble(vector[i].getText());
				lengte = lengte + (result[i]*result[i]);
			}
			catch( Exception exp ) {
				// A field that does not parse counts as 0 and adds nothing to the length.
				result[i] = 0.;
			}
		}
		// Only longer vectors are scaled: (3, 4, 0) has lengte 25 and becomes (0.6, 0.8, 0), while
		// (0.5, 0, 0) passes unchanged.
		if( lengte > 1.0 ) { //Normeren
			lengte = Math.sqrt(lengte);
			result[0] = result[0]/lengte;
			result[1] = result[1]/lengte;
			result[2] = result[2]/lengte;
		}
		figuur.wijzigen(result);
	}

}
