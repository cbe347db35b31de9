package jacobi;

import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JApplet;

public class JacobiApplet extends JApplet
{
/* we laten er een venster uitspringen */
	JacobiFrame frame;

	public void init()
	{
		frame=new JacobiFrame(2,this);
		frame.setSize(new Dimension(500,500));
	}

/* Opent een nieuw venster met de gegeven orde,
 * op de plaats en met de grootte van het oude venster.
 */
	public void butAction(int orde, Point pos, Dimension grootte)
	{
		// The new frame takes the old window's place; the caller disposes the old one afterwards.
		frame=new JacobiFrame(orde, this);
		frame.setLocation(pos);
		frame.setSize(grootte);
		frame.setVisible(true);
	}

	public void showFrame()
	{
		frame.setVisible(true);
	}

/* main om het programma ook als zelfstandige toepassing te starten
 */
	public static void main(String [] args)
	{
		JacobiApplet j;
		j=new JacobiApplet();
		// init only builds the frame; it stays hidden until showFrame.
		j.init();
		j.showFrame();
   }
}
