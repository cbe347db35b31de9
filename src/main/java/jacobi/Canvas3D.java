/*
 * Draws an orthographic view of the unit sphere: three great circles, the outline, the axes with
 * arrowheads, the eigenvectors switched on in the shared Figuur3D, and the vectors v (blue) and Av
 * (red). Each paint recomputes scale and centre from the current size and rebuilds the axis
 * geometry before drawing. Mouse presses and drags are mapped back through originele, which undoes
 * projectie, to a point on the sphere and passed to Figuur3D.wijzigen, which updates v and Av and
 * repaints this canvas.
 */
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

class Canvas3D extends Canvas implements MouseListener, MouseMotionListener {

	final int orde = 3;
	int factor;
	Figuur3D figuur;
	int mx, my;

	int[][] assen;
	int[][][] cirkels;
	int[][] eigenvectoren;
	Polygon[] poly;
	String[] str;

	public Canvas3D(Figuur3D figuur) {
		this.figuur = figuur;
		setBackground(Color.white);
		setSize(200,200);
		addMouseListener(this);
		addMouseMotionListener(this);
	}

	public void paint(Graphics g) {
		Dimension d = getSize();
		// A 20-pixel margin is kept on every side; at the default 200 by 200 size, min = 160,
		// factor = 80 and the origin sits at (100, 100).
		int min = Math.min(d.width-40, d.height-40);
		this.factor = (int)Math.ceil(min/2.);
		mx = (d.width-40)/2 + 20;
		my = (d.height-40)/2 + 20;
		//Initialisaties
		this.assen_init();
		//Tekenen
		assen(g);
		vectoren(g);		
	}

	/**
	 * The single array is reused, so each previous unit entry is cleared before the next is set.
	 * At factor 80 and origin (100, 100) the ends land near x (43, 128), y (157, 128) and z (100,
	 * 31).
	 */
	public void assen_init() {
		double[] result = new double[orde];
		assen = new int[orde][2];
		poly = new Polygon[orde];
		str = new String[orde];
		result[0] = 1.0;
		Point punt = projectie(result); 
		assen[0][0]=punt.x;
		assen[0][1]=punt.y;
		toppen_init(punt,0,"x");
		result[0] = 0.;
		result[1] = 1.;
		punt = projectie(result); 
		assen[1][0]=punt.x;
		assen[1][1]=punt.y;
		toppen_init(punt,1,"y");
		result[1] = 0.;
		result[2] = 1.;
		punt = projectie(result); 
		assen[2][0]=punt.x;
		assen[2][1]=punt.y;
		toppen_init(punt,2,"z");
	}

	public void cirkels_init() {
	}

	public void toppen_init(Point punt, int i, String tekst) {
		poly[i] = new Polygon();
		str[i] = tekst;
		double[] result = new double[3];
		// The π correction for ends right of the origin covers the half-turn atan cannot tell
		// apart, and the added π/2 turns the angle so that (sin, -cos) points from the tip back to
		// the origin.
		double hoek = -1.*Math.atan(-1.*(punt.y-my)/(punt.x-mx));
		if( punt.x-mx >= 0 ) hoek = hoek + Math.PI;
		hoek = hoek + Math.PI/2.;
		// For the z axis hoek is pi, so the base lands at (x-4, y+10) and (x+4, y+10).
		double cos = Math.cos(hoek);
		double sin = Math.sin(hoek);
		result[0]=0.;
		result[1]=0.;
		poly[i].addPoint( (int)Math.round( result[0] + punt.x ),
			(int)Math.round( result[1] + punt.y ));
		// Base corners lie 10 pixels back along the axis and 4 pixels to either side, so the tip
		// sits on the axis end.
		result[0] = 10.*sin + 4.*cos;
		result[1] = -10.*cos + 4.*sin;
		poly[i].addPoint( (int)Math.round( result[0] + punt.x ),
			(int)Math.round( result[1] + punt.y ));
		result[0] = 10.*sin - 4.*cos;
		result[1] = -10.*cos - 4.*sin;
		poly[i].addPoint( (int)Math.round( result[0] + punt.x ),
			(int)Math.round( result[1] + punt.y ));
	}
	
	public void assen(Graphics g) {
		//Assen tekenen
		// The circles come first so the outline, axes and arrowheads are drawn over them.
		this.cirkels(g);
		g.setColor(Color.black);
		// A unit sphere projects orthographically onto a circle of radius factor around the
		// origin, which gives this outline.
		g.drawArc(mx-factor,my-factor,2*factor,2*factor,0,360);
		g.drawLine(mx,my,assen[0][0],assen[0][1]);
		g.drawLine(mx,my,assen[1][0],assen[1][1]);
		g.drawLine(mx,my,assen[2][0],assen[2][1]);
		toppen_tekenen(g);
	}

	public void toppen_tekenen(Graphics g) {
		g.setColor(Color.black);
		for( int i = 0; i < orde; i++) {
			g.fillPolygon(poly[i]);
			g.drawString(str[i], assen[i][0]-2, assen[i][1]-3);
		}
	}

	public void vectoren(Graphics g) {
		double[] hulp = new double[orde];
		g.setColor(Color.magenta);
		Point punt;
		for( int k = 0; k < orde; k++) {
			if( figuur.tekenvect[k] ) {
				for( int i = 0; i < orde; i++ ) {
					hulp[i] = figuur.vector[i][k];
				}
				punt = this.projectie( hulp );
				g.setColor(figuur.kleur[k]);
				g.drawLine(mx,my,punt.x,punt.y);
			}
		}
		punt = this.projectie( figuur.v );
		g.setColor(Color.blue);
		g.drawLine(mx,my,punt.x,punt.y);
		punt = this.projectie( figuur.Av );
		g.setColor(Color.red);
		g.drawLine(mx,my,punt.x,punt.y);
	}
	
	public void cirkels(Graphics g) {
		g.setColor(Color.black);
		double[] result = new double[orde];
		int n = 100; //Aantal intervallen
		result[0] = Math.cos(-Math.PI/4.); //1ste punt
		result[1] = Math.sin(-Math.PI/4.);
		result[2] = 0;
		Point prev1 = projectie(result); //Resultaat van de projektie
		result[0] = 0.;
		result[1] = Math.cos(-Math.PI/4.);
		result[2] = Math.sin(-Math.PI/4.);
		Point prev2 = projectie(result);
		result[0] = Math.cos(-Math.PI/4.);
		result[1] = 0.;
		result[2] = Math.sin(-Math.PI/4.);
		Point prev3 = projectie(result);
		// Each circle gets 99 segments of 2π/99, from -π/4 round to -π/4 + 2π, so it closes on its
		// start point.
		double stap = 2*Math.PI/(n-1); //Stapgrootte
		for(int i=1;i<n;i++) { //Tekent de drie bollijnen
			// From i = 50 on, the colour is light gray: each circle is black from -π/4 to about
			// 3π/4 and gray for the rest.
			if( i == n/2 ) {
				g.setColor(Color.lightGray);
			}
			double hoek = stap*i-Math.PI/4.;
			result[0] = Math.cos(hoek);
			result[1] = Math.sin(hoek);
			result[2] = 0;
			Point punt = projectie(result); //Resultaat van de projektie
			g.drawLine(punt.x, punt.y, prev1.x, prev1.y);
			prev1 = punt;
			result[0] = 0.;
			result[1] = Math.cos(hoek);
			result[2] = Math.sin(hoek);
			punt = projectie(result);
			g.drawLine(punt.x, punt.y, prev2.x, prev2.y);
			prev2 = punt;
			result[0] = Math.cos(hoek);
			result[1] = 0.;
			result[2] = Math.sin(hoek);
			punt = projectie(result);
			g.drawLine(punt.x, punt.y, prev3.x, prev3.y);
			prev3 = punt;
		}
	}

	/**
	 * Rotates by the fixed angles π/4 and π/6 and keeps two coordinates; screen y grows downward,
	 * so +z points up. Example: (0, 0, 1) gives y = -cos(π/6) ≈ -0.866, which is (100, 31) at
	 * factor 80.
	 */
	public Point projectie(double[] v) { //Projectie van een punt
		Point result = new Point(); //Resultaat van de projektie
		double hoek1 = Math.PI/4.;
		double hoek2 = Math.PI/6.;
		double cos1 = Math.cos(hoek1);
		double cos2 = Math.cos(hoek2);
		double sin1 = Math.sin(hoek1);
		double sin2 = Math.sin(hoek2);
		double x = -1.*sin1*v[0] + cos1*v[1];
		double y = cos1*sin2*v[0] + sin1*sin2*v[1] - 1.*cos2*v[2];
		result.x = (int)Math.round(factor*x + mx);
		result.y = (int)Math.round(factor*y + my);
		return result;
	}

	/**
	 * Applies the transpose of the orthonormal rotation behind projectie, so it inverts it
	 * exactly; x[2] is the depth along (-cos1·cos2, -sin1·cos2, -sin2), the row projectie drops.
	 */
	public double[] originele(double[] x) { //Terugrekenen naar de originele coordinaten
		double[] result = new double[orde];
		double hoek1 = Math.PI/4.;
		double hoek2 = Math.PI/6.;
		double cos1 = Math.cos(hoek1);
		double cos2 = Math.cos(hoek2);
		double sin1 = Math.sin(hoek1);
		double sin2 = Math.sin(hoek2);
		result[0] = -1.*sin1*x[0] + cos1*sin2*x[1] - 1.*cos1*cos2*x[2];
		result[1] = cos1*x[0] + sin1*sin2*x[1] - 1.*sin1*cos2*x[2];
		result[2] = -1.*cos2*x[1] - 1.*sin2*x[2];
		return result;
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) { 

		double[] result = new double[orde]; //Resultaat van de projektie
		int i = e.getX();
		int j = e.getY();
		//Verschuiven en deling door factor
		result[0] = (double)(i-mx)/factor;
		result[1] = (double)(j-my)/factor;
		// Inside the outline the point gets depth -√(1 - lengte) and lands on the sphere; outside
		// it is pulled onto the outline with depth 0. A click at the origin gives (0, 0, -1),
		// which originele turns into about (0.612, 0.612, 0.5).
		double lengte = result[0]*result[0]+result[1]*result[1];
		if( lengte > 1.0 ) { //Normeren
			lengte = Math.sqrt(lengte);
			result[0] = result[0]/lengte;
			result[1] = result[1]/lengte;
			result[2] = 0.;
		}
		else {
			result[2] = -1.*Math.sqrt(1.-lengte);
		}
		figuur.wijzigen(this.originele(result));
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void	mouseDragged(MouseEvent e) {
		// Repeating the press handling makes v follow the pointer while dragging.
		this.mousePressed(e);
	}

	public void	mouseMoved(MouseEvent e) {
	}

}
