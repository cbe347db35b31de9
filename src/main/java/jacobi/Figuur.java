/*
 * Lists an iterative matrix computation top to bottom in a scrolling panel with no layout manager.
 * start clears the panel and shows the first A with its p and q, each volgende_stap appends a
 * matrix T and the new A, and oplossing appends the final A, its diagonal as eigenvalues and the
 * columns of op as eigenvectors. The field y is the vertical cursor that each call places at and
 * advances.
 */
package jacobi;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.ScrollPane;

class Figuur extends ScrollPane {
	int orde, stap;
	public Panel panel;
	Tekening t, d;
	int y;
	double[][] astart;
	public Figuur(int ordeIn) {
		orde = 0;
		stap = 0;
		y = 20;
		panel = new Panel();
		this.panel.setLayout(null);
		this.panel.setBackground(Color.white);
		// Rows sit at absolute positions inside this fixed 500 by 4000 area, which the ScrollPane
		// scrolls over.
		this.panel.setSize(500,4000);
		orde = ordeIn;
		this.add(panel);
	}
	public void start(double[][] a, int ordeIn, int p, int q, double tol) {
		int x;
		panel.removeAll();
		stap = 0;
		x = 0;
		y = 20;
		orde = ordeIn;
		astart = a;
		t = new Tekening(stap,orde,a,p,q,"A");
		t.setSize(80*(orde+1),20*orde);
		t.setLocation(x,y);
		this.panel.add(t);
		Label lab = new Label("p = "+String.valueOf(p+1)+" en q = "+String.valueOf(q+1));
		lab.setSize(100,25);
		// For orde 3 the matrix sits at y = 20, this label at 80, and the next row starts at 130.
		y += 20*orde;
		lab.setLocation(10,y);
		this.panel.add(lab);
		y += 50;
		stap++;
	}
	public void volgende_stap(double[][] T, double[][] a, int p, int q) {
		int x = 0;
		d = new Tekening(stap,orde,T,p,q,"T");
		d.setSize(80*(orde+1),20*orde);
		d.setLocation(x,y);
		this.panel.add(d);
		y += 20*(orde+1);
		t = new Tekening(stap,orde,a,p,q,"A");
		t.setSize(80*(orde+1),20*(orde+1));
		t.setLocation(x,y);
		this.panel.add(t);
		y += 20*(orde+1);
		Label lab = new Label("p = "+String.valueOf(p+1)+" en q = "+String.valueOf(q+1));
		lab.setSize(100,25);
		lab.setLocation(10,y);
		this.panel.add(lab);
		y += 50;
		stap++;
	}
	public void oplossing(double[][] a, double[][] op, int na, double tol) {
		int x = 0;
		// With na == 0 the earlier rows are cleared and the listing starts at the top.
		if( na == 0 ) {
			panel.removeAll();
			y = 0;
		}
		Label lab = new Label("Oplossing na "+String.valueOf(na)+" stappen met tolerantie "
			+String.valueOf(tol)+" .");
		lab.setForeground(Color.blue);
		lab.setSize(300,25);
		y += 10;
		lab.setLocation(10,y);
		this.panel.add(lab);
		y += 25;
		d = new Tekening(-1,orde,a,-1,-1,"A");
		d.setSize(80*(orde+1),20*orde);
		d.setLocation(x,y);
		this.panel.add(d);
		y += 20*(orde+1);
		y += 5;
		Label lab2 = new Label("De eigenwaarden zijn :");
		lab2.setSize(150,25);
		lab2.setLocation(10,y);
		this.panel.add(lab2);
		String waarde = " ";
		for(int i=0;i<orde;i++) {
			// For orde 3 this yields " a00, a11 en a22" with the three diagonal values.
			if( (i>0) && (i<orde-1) ) waarde = waarde + ", ";
			if( i == orde-1 ) waarde = waarde + " en ";
			waarde = waarde + String.valueOf( a[i][i] );
		}
		y += 25;
		Label lab3 = new Label(waarde);
		lab3.setSize(800,25);
		lab3.setLocation(50,y);
		this.panel.add(lab3);
		Label[] tekst = new Label[orde];
		Label[] vector = new Label[orde];
		for(int i=0;i<orde;i++) {
			int j;
			String v;
			tekst[i] = new Label("Eigenvector bij "+String.valueOf( a[i][i] )+" is :");
			y += 25;
			tekst[i].setSize(400,25);
			tekst[i].setLocation(10,y);
			this.panel.add(tekst[i]);
			v = "(";
			for(j=0;j<orde;j++) {
				if( j != 0 ) {
					v = v + ",";
				}
				// Eigenvector i is column i of op, paired with eigenvalue a[i][i].
				v = v + String.valueOf( op[j][i] );
			}
			v = v + ")";
			y += 25;
			vector[i] = new Label(v);
			vector[i].setSize(800,25);
			vector[i].setLocation(50,y);
			this.panel.add(vector[i]);
		}
		y += 25;
	}
	public void paint(Graphics g) {
	}
}
