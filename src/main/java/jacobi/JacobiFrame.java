package jacobi;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.event.WindowEvent;

public class JacobiFrame extends Frame
{
	int orde=2;							// orde van de matrix A
	double [][] a;						// symmetrische reële matrix
	Dimension d1,d2;
	int stap=0;
	Buttons buttons;					// button panel
	PanelCenter panelc;				// matrixpaneel
	Figuur figuur;						// grafische voorstelling van het algoritme
	double tolerantie;				// geassocieerde tolerantie
	Jacobi jacobi;						// bevat Jacobi-algoritmes
	public MyFrame frame;			// voor frame met grafische voorstelling eigenvectoren
	JacobiApplet applet;				// hoofdapplet
	Menu menu;
	MenuItem menuItem;
	MenuBar menuBar;

/** Bouwt interface op
  * Vensterevents inschakelen: maakt frame 'bewust' van venster `sluit knop'
  * 	= ingedrukt.
  */
	public JacobiFrame(int orde, JacobiApplet applet)
	{
		// Without this mask processWindowEvent never sees the close button.
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		this.orde=orde;
		this.applet=applet;
		setTitle("Eigenwaarden & eigenvectoren");
		setBackground(Color.lightGray);
		Panel panel=new Panel(new BorderLayout());
		setLayout(new BorderLayout());
		panelc=new PanelCenter(this);
		buttons=new Buttons(this);
		buttons.setBackground(Color.gray);
		panel.add("Center",panelc);
		panel.add("South",buttons);
		figuur =new Figuur(orde);
		add("North", panel);
		add("Center", figuur);

		menu=new Menu("Venster");
		menuItem=new MenuItem("Sluiten");
		menuItem.addActionListener(new Actie(this,0));
		menu.add(menuItem);
		menuBar=new MenuBar();
		menuBar.add(menu);
		setMenuBar(menuBar);
	}

/* Hoort bij choice-component
   Selectie van andere orde opent nieuw frame, met onveranderde attributen (location, size)
 	maar zonder ingelezen matrix, tolerantie,....
 	We vernietigen het oude frame
*/
	public void orde_wijzigen(int i)
	{
		if (i!=orde){
			// The new frame is opened before this one is disposed, so it can copy location and
			// size.
			applet.butAction(i, getLocation(), getSize());
			sluiten();
		}
	}

/** Vernietigen venster
  */
	public void sluiten()
	{
		// The eigenvector window belongs to this frame and is closed with it.
		if (frame!=null) {
			frame.setVisible(false);
			frame.dispose();
			frame=null;
		}
		setVisible(false);
		dispose();
	}

/** Voorbereidingen van het Jacobi-algoritme
  * Opvullen van a, uitlezen tolerantie.
  */
	public void herstart()
	{
		if (frame!=null) {
			frame.setVisible(false);
			frame.dispose();
			frame=null;
		}

		int i,j;
		a=new double[orde][orde];
		// Only the upper triangle is read and mirrored into the lower one, so a is always
		// symmetric. An unreadable entry becomes 0 and is written back.
		for (i=0; i<orde; i++)
			for (j=i; j<orde; j++)
			{
				try {
					a[i][j]=Double.parseDouble(panelc.matrixA.A[i][j].getText());
				}
				catch (Exception e) { a[i][j]=0;}
				a[j][i]=a[i][j];
				panelc.matrixA.A[j][i].setText(String.valueOf(a[j][i]));
				panelc.matrixA.A[i][j].setText(String.valueOf(a[i][j]));
			}
		try {
			tolerantie = Double.parseDouble(panelc.matrixA.tol.getText());
		}
		catch (Exception exp) {
			// Unreadable tolerance falls back to 1e-8, shown in the field.
			tolerantie=Math.pow(10,-8);
			panelc.matrixA.tol.setText(String.valueOf(tolerantie));
		}
		jacobi=new Jacobi(a,orde, tolerantie);
		// If the input is already diagonal within tolerance, no steps are offered and the result
		// is shown directly.
		if (!jacobi.opgelost)
			{figuur.start(a,orde,jacobi.p, jacobi.q, tolerantie);
			buttons.stap.setEnabled(true);
			buttons.oplossen.setEnabled(true);
			// Drawing is only possible for order 2 or 3, and only after solving.
			if (orde==2 || orde==3) buttons.tekenen.setEnabled(false);
			buttons.herstart.setLabel("Herstart");
		}
		else oplossen();
	}
/** Aanmaken van een Frame dat de grafische (2D of 3D) voorstelling toelaat van de oplossing
	 *	eigenvectoren
  */
	public void tekenen()
	{
		buttons.tekenen.setEnabled(false);
		frame=new MyFrame();
		frame.setLayout(new BorderLayout());
		frame.setTitle("Eigenvectoren");

		if (orde==2) {
			// a is the input matrix; jacobi.a is the diagonalized one, whose diagonal holds the
			// eigenvalues.
			Schema2D schema = new Schema2D(a,jacobi.a,jacobi.eigenvectoren());
			frame.setSize(450,400);
			frame.add("Center",schema);
		}

		if (orde==3) {
			Figuur3D figuur3d = new Figuur3D(a,jacobi.a, jacobi.eigenvectoren());
			frame.setSize(500,500);
			frame.add("Center", figuur3d);
		}

		frame.setVisible(true);
	}

/** Voer het Jacobi-algoritme uit tot de oplossing gevonden is,
  * met hoogstens 20 stappen, en toon het resultaat
  */
	public void oplossen()
	{
		int teller=0;
		if (!jacobi.opgelost)
			{
			// stap() runs inside the condition; the loop ends on a non-zero result or once 20
			// steps are counted, manual steps included.
			while (jacobi.stap()==0 && jacobi.aantal_stappen<20)
			{
			}
		}

		double [][] result=jacobi.eigenvectoren();
		figuur.oplossing(jacobi.a, result,jacobi.aantal_stappen, tolerantie);
		buttons.stap.setEnabled(false);
		buttons.oplossen.setEnabled(false);
		if (orde==2 || orde==3) buttons.tekenen.setEnabled(true);
	}

/** Voer een enkele stap van het Jacobi-algoritme uit
  */
	public void stap()
	{
		int test=jacobi.stap();
		// Result 2 means no rotation was made, so nothing is drawn.
		if (test<2) figuur.volgende_stap(jacobi.t,jacobi.a,jacobi.p, jacobi.q);
		if (test==1) {
			buttons.stap.setEnabled(false);
			// jacobi is already solved here, so oplossen does no further steps and only shows the
			// result.
			oplossen();
		}
	}

	protected void processWindowEvent(WindowEvent e)
	{
		super.processWindowEvent(e);
		if ( e.getID()==WindowEvent.WINDOW_CLOSING)
		{
			sluiten();
		}
	}


}
