package jacobi;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;

/** Paneel voor de ingave van de symmetrische matrix en de tolerantie
  */
class PanelCenter extends Panel
{
	JacobiFrame j;
	public MatrixPanel matrixA;
	Dimension d1;

/**	Stel het paneel op
  */
  public PanelCenter(JacobiFrame jIn)
	{
		j=jIn;
		setBackground(Color.lightGray);
		// With a null layout every size and position is set explicitly.
		setLayout(null);

		matrixA=new MatrixPanel(j.orde,j);
		// 80 px per matrix column plus 170 for the tolerance and order fields; orde 3 gives 410 by
		// 90.
		matrixA.setSize(80*j.orde+170,30*j.orde);
		matrixA.setLocation(40,20);
		add(matrixA);
		d1=new Dimension(5,20+15*j.orde);
		setSize(80*j.orde+150,40+30*j.orde);
	}

/** Plaatsen van de tekstcomponenten
  */
	public void paint(Graphics g)
	{
		g.setColor(Color.black);
		g.setFont(new Font("courier",0,12));
		// The label is centred on the matrix height: y = 20+15*orde.
		g.drawString("  A = ",d1.width,d1.height);
	}
}
