package jacobi;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/** Weergave in 2D; waarbij je de opgegeven vector x kan wijzigen.
  * De figuur geeft zo ook de waarden van de eigenvectoren weer
  * en verschaft een sterk geometrische boodschap.
  * <br>
  *	Een methode voor de normbepaling van een matrix is ook onderdeel van deze klasse.
  *	Merk op dat het nodig blijkt de norm van de matrix te kennen om de bepaling van 'xfac' doeltreffend
  *	op te lossen.
  */
public class Schema2D extends Canvas implements MouseListener, MouseMotionListener
{
	double x;							// component van vector x
	double y;							// component van vector x
	double vx;							// component van Ax
	double vy;							// component van Ax
	int aantal_punten=100;					//aantal te tekenen punten van eenheidscirkel
	double xfac;								// schaalfactor, afhankelijk van de norm van de matrix
	int origin_x;
	int origin_y;	// coordinates of the center of the ellipse also is origin
	boolean show_range_of_unit_circle, show_eigenvectors;      // if true the ellipse and eigenvectors are painted, respectively
	Polygon range_polygon;					//after scale and translate
	double matrixnorm;
	double [][]a;							// 2x2 matrix
	double []waarden;							// array met eigenwaarden
	double [][]vector;						// array met eigenvectors of a as columns
	double [][]cirkel;						//beeld van de eenheidscirkel (x,y); eerst coords xi dan yi
	int orde=2;

	public Schema2D(double [][]aIn, double [][]waardenIn, double [][]vectorIn) {
		a=aIn;
		matrixnorm=norm(a);

		waarden=new double[orde];
		// waardenIn is the diagonalized matrix; its diagonal holds the eigenvalues.
		waarden[0]=waardenIn[0][0];
		waarden[1]=waardenIn[1][1];
		// Columns of vector are the eigenvectors, in the same order as waarden.
		vector=vectorIn;

		x=1; xfac=1;
		show_range_of_unit_circle=true; show_eigenvectors=true;
		eenheidsCirkel();	// bereken het beeld van de eenheidscirkel in `cirkel' Array
		addMouseMotionListener(this);
		addMouseListener(this);
	}

/** Bereken Ax en xfac
	 * xfac = 0.8 * (kleinste afstand tot de rand) / matrixnorm
  */
	public void calculateAxAndXfac() {
		vx=a[0][0]*x+a[0][1]*y; vy=a[1][0]*x+a[1][1]*y;
		// Scales so that Ax fits in 80% of the half-size; origin (200,180) with matrixnorm 4 gives
		// xfac = 0.8*180/4 = 36.
		xfac=0.8*Math.min(origin_y,origin_x)/matrixnorm;
	}

/** Schaal en verschuif het beeld van de eenheidscirkel naar de oorsprong van het canvas
  */
	public void scaleAndTranslate() {
		range_polygon=new Polygon();
		if (cirkel!=null)	for (int k=0; k<aantal_punten; k++)
		{
			// Screen y grows downward, hence the minus.
			int i=(int)(origin_x+xfac*cirkel[0][k]), j=(int)(origin_y-xfac*cirkel[1][k]);
			range_polygon.addPoint(i,j);
		}
	}

/**	Mouse events
  */

  public void mouseClicked(MouseEvent e){}
  public void mouseReleased(MouseEvent e){}
  public void mouseEntered(MouseEvent  e){}
  public void mouseExited(MouseEvent e){}
  public void mouseMoved(MouseEvent e){}

  public void mousePressed(MouseEvent e){
	// The click direction is normalized to a unit vector x; a click exactly on the origin divides
	// 0 by 0 and gives NaN.
	int i=(e.getX())-origin_x, j=-(e.getY()-origin_y);
	x=i/Math.sqrt(i*i+j*j);
	y=j/Math.sqrt(i*i+j*j);
	repaint();
	}
  public void mouseDragged(MouseEvent e){
	int i=(e.getX())-origin_x, j=-(e.getY()-origin_y);
	x=i/Math.sqrt(i*i+j*j);
	y=j/Math.sqrt(i*i+j*j);
	repaint(); }

/** Tekenen van de componenten op het canvas
  */
	public void paint(Graphics g)  {
		Rectangle rectangle=getBounds();
		// Origin 20 px above centre leaves room for the three text lines at the bottom.
		origin_x=rectangle.width/2; origin_y=rectangle.height/2-20;
		// Must follow the origin update, since xfac depends on it.
		calculateAxAndXfac();
		g.setColor(Color.darkGray);
		g.drawLine(origin_x-(int)(1.2*xfac),origin_y,origin_x+(int)(1.2*xfac),origin_y);
		g.drawLine(origin_x,origin_y-(int)(1.2*xfac),origin_x,origin_y+(int)(1.2*xfac));
		g.setColor( Color.gray);
		// Unit circle; the orange polygon is its image under A.
		g.drawOval(origin_x-(int) (xfac),origin_y-(int)(xfac),2*(int)xfac,2*(int)xfac);
		int x1=10, y1=rectangle.height-34, y2=y1+15;
		g.setColor(Color.blue);
		g.drawString("x     = ( "+(float)x+" ;  "+(float)y+" )",x1,y1);
		g.setColor(Color.red);
		g.drawString("Ax  = ( "+(float)(vx)+" ;  "+(float)(vy)+" )",x1,y2);
		g.drawString("| Ax |  = "+(float)normAx(),x1+300,y2);
		g.setColor( new Color(92,157,79));
		g.drawString("Eigw. 1 =  "+(float)(waarden[0]),x1,y2+15);			// 1ste eigenwaarde
		g.setColor(Color.magenta);
		g.drawString("Eigw. 2 =  "+(float)(waarden[1]),x1+200,y2+15);	// 2de eigenwaarde

		try {
			if( show_range_of_unit_circle ) {
				scaleAndTranslate();
				g.setColor(new Color(255,128,0));
				g.drawPolygon(range_polygon);
			}
		}
		catch (Exception ex) {}
		try {
			if( show_eigenvectors) {
				g.setColor( new Color(92,157,79));
				g.drawLine(origin_x,origin_y,origin_x+(int)Math.round(vector[0][0]*xfac),origin_y+(int)Math.round(-vector[1][0]*xfac));
				g.setColor( Color.magenta );
				g.drawLine(origin_x,origin_y,origin_x+(int)Math.round(vector[0][1]*xfac),origin_y+(int)Math.round(-vector[1][1]*xfac));
			}
		}
		catch (Exception ex) {}
		g.setColor(Color.blue);
		g.drawLine(origin_x,origin_y,origin_x+(int)Math.round( x*xfac),origin_y + (int)Math.round(-y*xfac) );
		g.setColor(Color.red);
		g.drawLine(origin_x,origin_y,origin_x+(int)Math.round(vx*xfac),origin_y + (int)Math.round(-vy*xfac) );
	}

/** Grootste absolute waarde van de elementen van de matrix
  */
	public double norm(double [][]aIn) {
		// Reads field a, which the constructor sets before calling this.
		double result=Math.abs(a[0][0]);
		for (int i=0; i<orde; i++) {
			for (int j=0; j<orde; j++) {
				if (Math.abs(a[i][j])>result) {
					result=Math.abs(a[i][j]);
				}
			}
		}
		return result;
	}

/** $\| A\;x\|=\|v\|$
	 * @return norm van de beeldvector $A\;x $
  */
	public double normAx(){
		return Math.sqrt(vx*vx+vy*vy);
	}

/** Berekenen van de ellips
	 * Realiseren we door de parametrisering van de eenheidscirkel in aantal_punten punten;
	 * het beeld onder A is de gevraagde ellips.
  */

public void eenheidsCirkel()
{
	cirkel=new double[2][aantal_punten];
	for (int i=0; i<aantal_punten; i++) {
		// 100 samples with step 6.283/99, so the last point nearly meets the first and the polygon
		// closes.
		double cosinus=Math.cos((6.283/(aantal_punten-1))*i);
		double sinus=Math.sin((6.283/(aantal_punten-1))*i);
		// Image of (cos, sin) under A; for a symmetric A this is an ellipse with the eigenvectors
		// as axes.
		cirkel[0][i]= a[0][0]*cosinus+a[0][1]*sinus; // x_i
		cirkel[1][i]= a[1][0]*cosinus+a[1][1]*sinus; // y_i
	}
}

}  // end class Schema2D
