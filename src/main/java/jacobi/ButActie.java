/*
 * Sends a button press to one of four JacobiFrame calls, picked by the code set at construction (0
 * herstart, 1 stap, 2 oplossen, 3 tekenen); any other code does nothing.
 */
package jacobi;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButActie implements ActionListener {
	JacobiFrame f;
	int actie;
	public ButActie(Frame fIn, int actieIn) { //Constructor
		actie = actieIn;
		f = (JacobiFrame)fIn;
	}
	public void actionPerformed(ActionEvent e) {
		if( actie ==0 ) f.herstart();
		if( actie == 1 ) f.stap();
		if( actie == 2 ) f.oplossen();
		if( actie == 3 ) f.tekenen();
	}
}
