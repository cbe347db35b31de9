package jacobi;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

class Projectie extends Canvas implements MouseListener, MouseMotionListener
{
	final int orde=3;
	int factor;
	int type;
	Figuur3D figuur;
	int mx, my;			// middelpunt van elke projectie

/** Initialiseer
  * @param type 1, 2 of 3; bepaalt het projectievlak
	 *	@param figuur de parent component
  */
	public Projectie(int type, Figuur3D figuur)
	{
		this.figuur=figuur;
		this.type=type;
		setBackground(Color.white);
		setSize(200,200);
		addMouseListener(this);
		addMouseMotionListener(this);
	}
/** Plaatsen van de componenten
  */
	public void paint(Graphics g)
	{
		Dimension d=getSize();
		int min=Math.min(d.width-40,d.height-40);  // kleinste afmeting binnen de marges
		// Circle radius is half the smaller size inside 20 px margins; a 200x200 canvas gives
		// factor 80 and centre (100,100).
		factor=(int) Math.ceil(min/2.);				  // de radius van de cirkel
		mx=(d.width-40)/2+20;
		my=(d.height-40)/2+20;
		g.setColor(Color.black);
		g.drawArc(mx-factor,my-factor,2*factor,2*factor,0,360);
		assen(g);
		vectoren(g);
	}

	public void assen(Graphics g)
	{
		Polygon poly;
		g.setColor(Color.black);

/* assen
*/
		g.drawLine(5,my,195,my);
		g.drawLine(mx,5,mx,195);

/* pijl op de horizontale as
*/
		if (type==2) {
			Polygon poly1=new Polygon();
			poly1.addPoint(5,my);
			poly1.addPoint(15,my-5);
			poly1.addPoint(15,my+5);
			g.fillPolygon(poly1);
			g.drawString("y",10,my-7);
		}
		else {
			poly=new Polygon();
			poly.addPoint(195,my);
			poly.addPoint(185,my-5);
			poly.addPoint(185,my+5);
			g.fillPolygon(poly);
			g.drawString("x",185,my-7);
		}

/* pijl op de verticale as
*/
		if (type==1) {
			poly=new Polygon();
			poly.addPoint(mx,5);
			poly.addPoint(mx-5,15);
			poly.addPoint(mx+5,15);
			g.fillPolygon(poly);
			g.drawString("y",mx+7,15);
		}
		else {
			poly=new Polygon();
			poly.addPoint(mx,195);
			poly.addPoint(mx-5,185);
			poly.addPoint(mx+5,185);
			g.fillPolygon(poly);
			g.drawString("z",mx+7,195);
		}
	}
/** Uitvoeren van de projectie
  * @param x de te projecteren vector
  * @return de projectie als een `Point`
	*	Aan de hand van de waarde van #type# kiezen we het projectievlak.
  */
	public Point projectie(double [] x)
	{
		Point result= new Point();
		// Type 1 shows the xy-plane with y up, type 2 shows -y horizontally and z down, type 3
		// shows x and z down.
		if (type==1) {
			result.x=(int) Math.round(x[0]*factor+mx);
			result.y=(int) Math.round(-1*x[1]*factor+my);
		}
		if (type==2) {
			result.x=(int)Math.round(-1*x[1]*factor+mx);
			result.y=(int)Math.round(x[2]*factor+my);
		}
		if (type==3) {
			result.x=(int)Math.round(x[0]*factor+mx);
			result.y=(int)Math.round(x[2]*factor+my);
		}
		return result;
	}
/** Gebruik de projectie van #Figuur3D# om de vectoren in de geassocieerde projectievlakken
  * weer te geven
  */
	public void vectoren(Graphics g)
	{
		g.setColor(Color.magenta);
		double [] hulp={0,0,0};

/* eigenvectoren
*/
		for (int k=0; k<orde; k++) {
			// Column k of figuur.vector is eigenvector k, drawn only if tekenvect[k] is set.
			if (figuur.tekenvect[k]) {
				for (int i=0; i<orde; i++)
					hulp[i]=figuur.vector[i][k];
				Point punt=projectie(hulp);
				g.setColor(figuur.kleur[k]);
				g.drawLine(mx, my, punt.x,punt.y);
			}
		}

/* gekozen vector v
*/
		Point punt=projectie(figuur.v);
		g.setColor(Color.blue);
		g.drawLine(mx,my, punt.x, punt.y);

/* beeldvector v na transformatie met A
*/
		punt=projectie(figuur.Av);
		g.setColor(Color.red);
		g.drawLine(mx,my,punt.x,punt.y);
	}


/* niet gebruikte muisgebeurtenissen
*/
	public void mouseClicked(MouseEvent e) {}
	public void mouseEntered(MouseEvent e) {}
	public void mouseExited(MouseEvent e) {}

	public void mousePressed(MouseEvent e)
{
/* coordinaten x,y van het punt in de schijf
	 *	lengte van de positievector v wordt hoogstens 1.
*/
		double [] result={0,0,0};
		int i=e.getX();
		int j=e.getY();
		// Inverse of projectie for the same type, in units of the circle radius.
		double x=(double)(i-mx)/factor;
		double y=(double)(j-my)/factor;
		double lengte;
		lengte=x*x+y*y;
		// A click outside the disc is pulled onto its rim; lengte then becomes 1, so the missing
		// coordinate is 0.
		if ( lengte>1 ) {
			lengte=Math.sqrt(lengte);
			x/=lengte;
			y/=lengte;
			lengte=1;
		}

/* Punt op de eenheidsbol, met de ontbrekende coordinaat positief
	 *	naargelang het projectievlak (type).
*/

		if (type==1){
			result[0]=x;
			result[1]=(-1)*y;
			// The missing coordinate is sqrt(1 - x² - y²) >= 0, so the result lies on the unit
			// sphere.
			result[2]=Math.sqrt(1-lengte);
		}
		if (type==2){
			result[0]=Math.sqrt(1-lengte);
			result[1]=(-1)*x;
			result[2]=y;
		}
		if (type==3) {
			result[0]=x;
			result[1]=Math.sqrt(1-lengte);
			result[2]=y;
		}
		figuur.wijzigen(result);
	}

	public void mouseReleased(MouseEvent e){}
	public void mouseDragged(MouseEvent e)
	{
		// Dragging keeps updating v like repeated clicks.
		mousePressed(e);
	}
	public void mouseMoved(MouseEvent e){}

}
