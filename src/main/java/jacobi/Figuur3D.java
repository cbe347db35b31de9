/*
 * Holds the state shared by the 3D views of a 3 by 3 matrix a: the eigenvector columns, the
 * eigenvalues, the current vector v and its image Av, and the colour and visibility flag of each
 * eigenvector. It puts the sphere canvas and three Projectie components in a 2 by 2 grid above the
 * two input panels. Those panels call wijzigen, which recomputes Av and repaints the views.
 */
package jacobi;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;

public class Figuur3D extends Panel {
	double[][] a, vector;
	double[] waarden;
	final int orde = 3;
	double[] v, Av;
	double norm;
	Color[] kleur;

	Canvas3D canvas;
	Projectie projectie1, projectie2, projectie3;
	Gegevens gegevens;
	Gegevens2 gegevens2;
	boolean[] tekenvect;

	public Figuur3D(double[][] a, double[][] waardenIn, double[][] vector) {
		int i;
		this.setSize(400,450);
		this.setLayout(new BorderLayout());
		Panel panel = new Panel();
		panel.setLayout(new GridBagLayout());
		Panel panel2 = new Panel();
		panel2.setLayout(new GridBagLayout());

		kleur = new Color[orde];
		kleur[0] = new Color( 0,128,64);
		kleur[1] = new Color( 204,0,204 );
		kleur[2] = new Color( 183,183,0 );
		tekenvect = new boolean[orde];
		tekenvect[0] = false;
		tekenvect[1] = false;
		tekenvect[2] = false;
		this.vector = vector;

		this.a = a;
		waarden = new double[orde];
		// Only the diagonal of waardenIn is kept as the eigenvalues.
		for(i=0;i<orde;i++) waarden[i] = waardenIn[i][i];
		v = new double[orde];
		v[0] = 1.;
		// Since v starts as (1, 0, 0), this first Av is the first column of a.
		Av = this.matrix_vector(a,v);
		norm = this.norm_matrix(a);

		// The child components are built only after v, Av, waarden, kleur and tekenvect are set,
		// because Gegevens and Gegevens2 read them in their constructors.
		canvas = new Canvas3D(this);
		projectie1 = new Projectie(1,this);
		projectie2 = new Projectie(2,this);
		projectie3 = new Projectie(3,this);
		gegevens = new Gegevens(this);
		gegevens.setSize(200,100);
		gegevens2 = new Gegevens2(this);
		gegevens2.setSize(200,50);

		//Bovenste deel
		panel.add(canvas, new GridBagConstraints(0,0,1,1,0,0,GridBagConstraints.WEST,
			GridBagConstraints.BOTH,new Insets(0,0,0,0),0,0));
		panel.add(projectie1, new GridBagConstraints(1,0,1,1,0,0,GridBagConstraints.WEST,
			GridBagConstraints.BOTH,new Insets(0,0,0,0),0,0));
		panel.add(projectie2, new GridBagConstraints(0,1,1,1,0,0,GridBagConstraints.WEST,
			GridBagConstraints.BOTH,new Insets(0,0,0,0),0,0));
		panel.add(projectie3, new GridBagConstraints(1,1,1,1,0,0,GridBagConstraints.WEST,
			GridBagConstraints.BOTH,new Insets(0,0,0,0),0,0));

		//Onderste deel
		panel2.add(gegevens, new GridBagConstraints(0,0,1,1,0,0,GridBagConstraints.WEST,
			GridBagConstraints.BOTH,new Insets(0,0,0,0),0,0));
		panel2.add(gegevens2, new GridBagConstraints(1,0,1,1,0,0,GridBagConstraints.WEST,
			GridBagConstraints.BOTH,new Insets(0,0,0,0),0,0));

		add("Center",panel);
		add("South",panel2);
	}

	/**
	 * Gives the largest absolute row sum; rows (1, -2, 0), (3, 1, 1) and (0, 0, 2) sum to 3, 5 and
	 * 2, so the result is 5.
	 */
	public double norm_matrix(double[][] x) {
		double result = 0.;
		for( int i = 0; i < orde; i++ ) {
			double rijsom = 0.;
			for( int j = 0; j < orde; j++ ) {
				rijsom = rijsom + Math.abs(x[i][j]);
			}
			if( rijsom > result ) {
				result = rijsom;
			}
		}
		return result;
	}

	public double[] matrix_vector(double[][] x, double[] y) {
		double[] result = new double[orde];
		result[0] = x[0][0]*y[0] + x[0][1]*y[1] + x[0][2]*y[2];
		result[1] = x[1][0]*y[0] + x[1][1]*y[1] + x[1][2]*y[2];
		result[2] = x[2][0]*y[0] + x[2][1]*y[1] + x[2][2]*y[2];
		return result;
	}

	public void wijzigen(double[] vIn) {
		// v is overwritten in place, so holders of the same array see the change; Av is a new
		// array each time, which is why Gegevens re-reads it.
		for( int i = 0; i < orde; i++ ) v[i] = vIn[i];
		Av = this.matrix_vector(a,v);
		canvas.repaint();
		projectie1.repaint();
		projectie2.repaint();
		projectie3.repaint();
		gegevens.wijzigen();
	}

	/**
	 * Repaints only the drawings, for changes that leave v alone, such as toggling eigenvectors.
	 */
	public void wijzigen() {
		canvas.repaint();
		projectie1.repaint();
		projectie2.repaint();
		projectie3.repaint();
	}

}
