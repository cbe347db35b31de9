package jacobi;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Actie implements ActionListener {
	JacobiFrame f;
	int actie;
	public Actie(JacobiFrame f, int actie) {
		//Constructor
		this.f = f;
		this.actie = actie;
	}
	public void actionPerformed(ActionEvent e) { //Luistert naar acties
		// Only code 0 does anything; every other code is ignored.
		if(actie == 0) f.sluiten(); //Als actie == 0 -> sluiten, anders niets.
	}
}
