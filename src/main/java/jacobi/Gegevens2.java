/*
 * Offers one checkbox per eigenvalue, labelled with the value rounded to five decimals and
 * coloured like its eigenvector line; any change copies all three states into the shared tekenvect
 * flags and repaints the drawings.
 */
package jacobi;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;

class Gegevens2 extends Panel implements ItemListener {
	Figuur3D figuur;
	final int orde = 3; 
	Checkbox[] radio;

	public Gegevens2(Figuur3D figuur) {
		int i;
		this.setLayout(new GridBagLayout());
		this.setBackground(Color.white);
		String[] str = new String[orde];
		this.figuur = figuur;
		str[0] = "Eigw. 1 = "+String.valueOf( this.omzetten( figuur.waarden[0] ));
		str[1] = "Eigw. 2 = "+String.valueOf( this.omzetten( figuur.waarden[1] ));
		str[2] = "Eigw. 3 = "+String.valueOf( this.omzetten( figuur.waarden[2] ));
		radio = new Checkbox[orde];
		for(i=0;i<orde;i++) {
			// Without a CheckboxGroup these boxes are independent, so any mix of eigenvectors can
			// be shown.
			radio[i] = new Checkbox(str[i],false);
			radio[i].setForeground(figuur.kleur[i]);
			radio[i].addItemListener(this);
			this.add(radio[i], new GridBagConstraints(0,i,1,1,0,0,GridBagConstraints.WEST,
				GridBagConstraints.BOTH,new Insets(0,30,0,0),0,0));
		}
	}

	public double omzetten(double x) {
		//Dit is de methode om 5 cijfers na de komma te hebben
		BigDecimal decimal = new BigDecimal(x);
		decimal = decimal.setScale(5,BigDecimal.ROUND_HALF_EVEN);
		return decimal.doubleValue();
	}

	public void itemStateChanged(ItemEvent e) {
		// All three flags are re-read, not only the changed one, so the flags always match the
		// boxes.
		for( int i = 0; i < orde; i++) {
			figuur.tekenvect[i] = radio[i].getState();
		}
		figuur.wijzigen();
	}
}
