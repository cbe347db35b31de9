/*
 * Builds the input grid for a square matrix of the chosen order, plus a tolerance field and an
 * order choice of 2 to 5. Only upper-triangle fields are editable, and JacobiFrame.herstart reads
 * and mirrors them. Changing the order is passed to the owning frame.
 */
package jacobi;

import java.awt.Choice;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** Paneel voor de invoering van de matrix en tolerantie
  */
class MatrixPanel extends Panel implements ItemListener
{
	TextField [][] A;
	TextField tol;
	Choice choice;
	int orde=0;
	JacobiFrame f;

/**	Stel het paneel op en leg de 'listeners' aan
  * */
  public MatrixPanel(int ordeIn, JacobiFrame f)
	{
		int i,j;
		GridBagLayout grid= new GridBagLayout();
		setLayout(grid);
		this.f=f;

		orde=ordeIn;
		A=new TextField[orde][orde];

/* Matrix */

		for (i=0; i<orde; i++){
			for (j=0; j<orde; j++){
				A[i][j]=new TextField();
				A[i][j].setColumns(6);
				A[i][j].setBackground(Color.white);
				// Fields below the diagonal are disabled because herstart fills them by mirroring
				// the upper triangle, which keeps the matrix symmetric.
				if (i>j) {
					A[i][j].setBackground(Color.gray);
					A[i][j].setEnabled(false);
				}
				// GridBagConstraints take the column (j) before the row (i), so the fields line up
				// like the matrix.
				add(A[i][j],new GridBagConstraints(j,i,1,1,0,0,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0,10,0,0),0,0));
			}
		}

/* Tolerantie en orde */

		Label lab=new Label("Tolerantie");
		Label lab2=new Label("Orde");
		choice=new Choice();
		choice.addItem("2");
		choice.addItem("3");
		choice.addItem("4");
		choice.addItem("5");
		choice.addItemListener(this);
		// The choice index is the order minus 2, so order 3 selects item "3" at index 1;
		// itemStateChanged adds the 2 back.
		choice.select(orde-2);
		tol=new TextField(String.valueOf(Math.pow(10,-8)));
		tol.setColumns(8);
		// The labels and controls go in columns orde+1 and orde+2, just right of the matrix
		// fields.
		add(lab,new GridBagConstraints(orde+1,0,1,1,0,0,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0,10,0,0),0,0));
		add(tol,new GridBagConstraints(orde+2,0,1,1,0,0,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0,5,0,0),0,0));
		add(lab2,new GridBagConstraints(orde+1,1,1,1,0,0,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets( 0,10,0,0),0,0));
		add(choice,new GridBagConstraints(orde+2,1,1,1,0,0,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0,5,0,0),0,0));

	}

/** Hoort bij het menu geïnstalleerd bij choice
  */
	public void itemStateChanged(ItemEvent e)
	{
		int i=choice.getSelectedIndex()+2;
		f.orde_wijzigen(i);
	}
}
