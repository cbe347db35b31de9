/*
 * Builds one row of four buttons, each wired through its own ButActie code to the matching
 * JacobiFrame action.
 */
package jacobi;

import java.awt.Button;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;

class Buttons extends Panel {
	Button herstart, stap, oplossen, tekenen;
	JacobiFrame f;
	public Buttons(JacobiFrame fIn) { //Constructor
		f = fIn;
		GridBagLayout grid = new GridBagLayout(); //Layout
		this.setLayout(grid);
		herstart = new Button("   Start   ");
		stap = new Button(" Stap ");
		oplossen = new Button("Oplossen");
		tekenen = new Button("Tekenen");
		// These codes must match the branches in ButActie.actionPerformed: 0 herstart, 1 stap, 2
		// oplossen, 3 tekenen.
		oplossen.addActionListener(new ButActie(f, 2));
		stap.addActionListener(new ButActie(f, 1));
		herstart.addActionListener(new ButActie(f, 0));
		tekenen.addActionListener(new ButActie(f, 3));
		// Only the start button can be pressed at first; the other three stay disabled until
		// something enables them.
		stap.setEnabled(false);
		oplossen.setEnabled(false);
		tekenen.setEnabled(false);
		// Columns 0 to 3 of row 0, each with a 10-pixel right inset as the gap to the next button.
		this.add(herstart, new GridBagConstraints(0,0,1,1,0,0,GridBagConstraints.WEST,
			GridBagConstraints.BOTH,new Insets(0,0,0,10),0,0));
		this.add(stap, new GridBagConstraints(1,0,1,1,0,0,GridBagConstraints.WEST,
			GridBagConstraints.BOTH,new Insets(0,0,0,10),0,0));
		this.add(oplossen, new GridBagConstraints(2,0,1,1,0,0,GridBagConstraints.WEST,
			GridBagConstraints.BOTH,new Insets(0,0,0,10),0,0));
		this.add(tekenen, new GridBagConstraints(3,0,1,1,0,0,GridBagConstraints.WEST,
			GridBagConstraints.BOTH,new Insets(0,0,0,10),0,0));
	}
}
