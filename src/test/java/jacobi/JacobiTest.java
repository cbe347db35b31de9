/*
 * Drives the eigenvalue program through its own AWT listeners and asserts on what they leave
 * behind: buttons, text fields, the log panel and the Jacobi object's arrays. Every event is built
 * by hand and dispatched on the event thread through opEdt, which waits for it to finish, so each
 * assertion sees the finished result. Helpers chain into the user's path: venster opens a window,
 * kiesOrde changes the order, invullen fills the matrix and presses Start, and getekend goes on
 * through Oplossen and Tekenen. Every frame is disposed after each test, so no window carries over
 * into the next one.
 */
package jacobi;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Point;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;

import Jama.Matrix;

/** Een test per taak van het programma, bediend via de eigen listeners en vensters. */
public class JacobiTest
{
	/**
	 * Tridiagonal matrix with eigenvalues 2-√2, 2 and 2+√2, which the solve test checks.
	 */
	static final double[][] DRIE = {{2,-1,0},{-1,2,-1},{0,-1,2}};
	static final double[][] TWEE = {{3,1},{1,1}};

	@After
	public void opruimen() throws Exception
	{
		// Disposed frames no longer show, so the main test's search for a showing JacobiFrame
		// cannot find one left over from another test.
		opEdt(() -> { for (Frame fr : Frame.getFrames()) fr.dispose(); });
	}

	static void opEdt(Runnable r) throws Exception
	{
		// invokeAndWait blocks until the runnable has run on the event thread, and an exception it
		// throws reaches the caller wrapped in InvocationTargetException.
		EventQueue.invokeAndWait(r);
	}

	static void wachtTot(BooleanSupplier b) throws Exception
	{
		// Polls at most 200 times, about 5 seconds. Each round first empties the event queue, so
		// layout and paint work can set the awaited value. The final assertTrue fails the test if
		// the value never appears.
		for (int i=0; i<200 && !b.getAsBoolean(); i++) {
			opEdt(() -> {});
			Thread.sleep(25);
		}
		assertTrue(b.getAsBoolean());
	}

	/** Een nieuw venster zoals main het opent; een andere orde via de keuzelijst Orde. */
	static JacobiApplet venster(int orde) throws Exception
	{
		JacobiApplet applet=new JacobiApplet();
		opEdt(() -> { applet.init(); applet.showFrame(); });
		// A new window already has order 2, so only other orders go through the choice list.
		if (orde!=2) kiesOrde(applet.frame, orde);
		return applet;
	}

	static void kiesOrde(JacobiFrame f, int orde) throws Exception
	{
		opEdt(() -> {
			// Index orde-2 means the list starts at order 2. select() alone fires no ItemEvent, so
			// the event is dispatched by hand to reach the listener.
			f.panelc.matrixA.choice.select(orde-2);
			f.panelc.matrixA.choice.dispatchEvent(new ItemEvent(f.panelc.matrixA.choice,
				ItemEvent.ITEM_STATE_CHANGED, String.valueOf(orde), ItemEvent.SELECTED));
		});
	}

	static void druk(Button b) throws Exception
	{
		// A user cannot press a disabled button, so the test fails here instead of sending the
		// event.
		assertTrue(b.getLabel()+" is uitgeschakeld", b.isEnabled());
		opEdt(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel())));
	}

	static void muis(Component c, int x, int y) throws Exception
	{
		// Only a button-1 press is sent, at coordinates relative to the component.
		opEdt(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0,
			InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1)));
	}

	/** Vult de bovendriehoek in en drukt op Start. */
	static void invullen(JacobiFrame f, double[][] a) throws Exception
	{
		opEdt(() -> {
			// Fills only cells with j >= i; Start copies them into the lower triangle, as the next
			// test checks.
			for (int i=0; i<a.length; i++)
				for (int j=i; j<a.length; j++) f.panelc.matrixA.A[i][j].setText(String.valueOf(a[i][j]));
		});
		// herstart is the Start button; its label becomes "Herstart" after the first press.
		druk(f.buttons.herstart);
	}

	/** Start, Oplossen en Tekenen; geeft het venster Eigenvectoren. */
	static MyFrame getekend(JacobiFrame f, double[][] a) throws Exception
	{
		invullen(f, a);
		druk(f.buttons.oplossen);
		druk(f.buttons.tekenen);
		// f.frame is the Eigenvectoren window that Tekenen opened.
		return f.frame;
	}

	static String laatsteLabel(JacobiFrame f)
	{
		// Returns the text of the last Label in the log, or null if the log has no Label.
		String tekst=null;
		for (Component c : f.figuur.panel.getComponents())
			if (c instanceof Label) tekst=((Label)c).getText();
		return tekst;
	}

	static boolean logBevat(JacobiFrame f, String begin)
	{
		for (Component c : f.figuur.panel.getComponents())
			if (c instanceof Label && ((Label)c).getText().startsWith(begin)) return true;
		return false;
	}

	static double[] gesorteerd(double[] x)
	{
		// Sorts a copy because Jama and the Jacobi diagonal give the eigenvalues in different
		// orders.
		double[] y=x.clone();
		Arrays.sort(y);
		return y;
	}

	@Test
	public void mainToontVensterVanOrde2MetAlleenStart() throws Exception
	{
		opEdt(() -> JacobiApplet.main(new String[0]));
		JacobiFrame f=null;
		// If more than one JacobiFrame were showing, the last one in getFrames() order would win.
		for (Frame fr : Frame.getFrames()) if (fr instanceof JacobiFrame && fr.isShowing()) f=(JacobiFrame)fr;
		assertNotNull(f);
		assertEquals("Eigenwaarden & eigenvectoren", f.getTitle());
		assertEquals(2, f.panelc.matrixA.A.length);
		assertTrue(f.buttons.herstart.isEnabled());
		assertFalse(f.buttons.stap.isEnabled());
		assertFalse(f.buttons.oplossen.isEnabled());
		assertFalse(f.buttons.tekenen.isEnabled());
	}

	@Test
	public void startSpiegeltBovendriehoekEnToontPenQ() throws Exception
	{
		JacobiFrame f=venster(2).frame;
		invullen(f, TWEE);
		// The 1 from A[0][1] has been mirrored and shown as a double.
		assertEquals("1.0", f.panelc.matrixA.A[1][0].getText());
		assertTrue(f.buttons.stap.isEnabled());
		assertTrue(f.buttons.oplossen.isEnabled());
		assertEquals("Herstart", f.buttons.herstart.getLabel());
		// Pivot indices are shown 1-based; a 2×2 matrix has only the pair (0,1).
		assertEquals("p = 1 en q = 2", laatsteLabel(f));
	}

	@Test
	public void startMetFoutieveInvoerEnDiagonaleMatrix() throws Exception
	{
		JacobiFrame f=venster(2).frame;
		opEdt(() -> {
			// Blank and non-numeric cells are read as 0, and an unreadable tolerance falls back to
			// 1.0E-8. That leaves a diagonal matrix, so Start already reports a solution after 0
			// steps.
			f.panelc.matrixA.A[0][0].setText("");
			f.panelc.matrixA.A[0][1].setText("abc");
			f.panelc.matrixA.A[1][1].setText("5");
			f.panelc.matrixA.tol.setText("x");
		});
		druk(f.buttons.herstart);
		TextField[][] A=f.panelc.matrixA.A;
		assertEquals("0.0", A[0][0].getText());
		assertEquals("0.0", A[0][1].getText());
		assertEquals("0.0", A[1][0].getText());
		assertEquals("1.0E-8", f.panelc.matrixA.tol.getText());
		assertTrue(logBevat(f, "Oplossing na 0 stappen"));
		assertFalse(f.buttons.stap.isEnabled());
		assertTrue(f.buttons.tekenen.isEnabled());
	}

	@Test
	public void stapRoteertEnLogtTenA() throws Exception
	{
		JacobiFrame f=venster(3).frame;
		double[][] a={{4,1,2},{1,3,0.5},{2,0.5,6}};
		invullen(f, a);
		// The largest off-diagonal value is 2, at (0,2), shown as p = 1 and q = 3.
		assertEquals("p = 1 en q = 3", laatsteLabel(f));
		druk(f.buttons.stap);
		Jacobi j=f.jacobi;
		assertEquals(0, j.a[0][2], 1e-12);
		// A rotation is a similarity transform, so the eigenvalues stay the same.
		assertArrayEquals(gesorteerd(new Matrix(a).eig().getRealEigenvalues()),
			gesorteerd(new Matrix(j.a).eig().getRealEigenvalues()), 1e-12);
		Component[] log=f.figuur.panel.getComponents();
		// Start left two entries; Step appends the T drawing, the new A drawing and the next pivot
		// label.
		assertEquals(5, log.length);
		assertEquals("T", ((Tekening)log[2]).lab);
		// assertSame shows the drawings hold the Jacobi object's own arrays.
		assertSame(j.t, ((Tekening)log[2]).a);
		assertSame(j.a, ((Tekening)log[3]).a);
		assertEquals("p = "+(j.p+1)+" en q = "+(j.q+1), ((Label)log[4]).getText());
		assertTrue(f.buttons.stap.isEnabled());

		JacobiFrame f2=venster(2).frame;
		invullen(f2, TWEE);
		// One rotation clears the only off-diagonal pair of a 2×2 matrix, so a single step solves
		// it.
		druk(f2.buttons.stap);
		assertTrue(f2.jacobi.opgelost);
		assertTrue(logBevat(f2, "Oplossing na 1 stappen"));
		assertFalse(f2.buttons.stap.isEnabled());
		assertFalse(f2.buttons.oplossen.isEnabled());
		assertTrue(f2.buttons.tekenen.isEnabled());
	}

	@Test
	public void oplossenGeeftEigenwaardenEnEigenvectoren() throws Exception
	{
		JacobiApplet applet=venster(3);
		JacobiFrame f=applet.frame;
		invullen(f, DRIE);
		druk(f.buttons.oplossen);
		double[][] d=f.jacobi.a;
		double w=Math.sqrt(2);
		assertArrayEquals(new double[]{2-w,2,2+w}, gesorteerd(new double[]{d[0][0],d[1][1],d[2][2]}), 1e-9);
		Matrix V=new Matrix(f.jacobi.eigenvectoren());
		for (int k=0; k<3; k++) {
			Matrix v=V.getMatrix(0,2,k,k);
			// Checks A·v = λ·v for column k and diagonal entry k, so column k of eigenvectoren()
			// belongs to d[k][k].
			assertArrayEquals(v.times(d[k][k]).getColumnPackedCopy(),
				new Matrix(DRIE).times(v).getColumnPackedCopy(), 1e-8);
		}
		assertTrue(f.buttons.tekenen.isEnabled());

		kiesOrde(f, 4);
		// Changing the order replaces applet.frame with a new window.
		JacobiFrame f4=applet.frame;
		assertEquals(4, f4.orde);
		invullen(f4, new double[][]{{2,-1,0,0},{-1,2,-1,0},{0,-1,2,-1},{0,0,-1,2}});
		druk(f4.buttons.oplossen);
		// After solving an order-4 matrix, Tekenen stays disabled.
		assertFalse(f4.buttons.tekenen.isEnabled());
	}

	@Test
	public void tekenenOrde2MuisZetXEnAx() throws Exception
	{
		JacobiFrame f=venster(2).frame;
		getekend(f, TWEE);
		assertEquals("Eigenvectoren", f.frame.getTitle());
		assertFalse(f.buttons.tekenen.isEnabled());
		Schema2D s=(Schema2D)f.frame.getComponent(0);
		// origin_x is only set once the canvas has been laid out.
		wachtTot(() -> s.origin_x>0);
		// Screen y grows downward, so this is (30, 40) from the origin; it normalizes to (0.6,
		// 0.8). Then A·v = (3·0.6+0.8, 0.6+0.8) = (2.6, 1.4).
		muis(s, s.origin_x+30, s.origin_y-40);
		assertEquals(0.6, s.x, 1e-12);
		assertEquals(0.8, s.y, 1e-12);
		wachtTot(() -> Math.abs(s.vx-2.6)<1e-12 && Math.abs(s.vy-1.4)<1e-12);
	}

	@Test
	public void tekenenOrde3WijzigenMuisEnEigenvectoren() throws Exception
	{
		JacobiFrame f=venster(3).frame;
		getekend(f, DRIE);
		Figuur3D fig=(Figuur3D)f.frame.getComponent(0);
		Gegevens g=fig.gegevens;
		// (3,4,0) normalizes to (0.6,0.8,0), and DRIE times it gives (1.2-0.8, -0.6+1.6, -0.8) =
		// (0.4, 1.0, -0.8).
		opEdt(() -> { g.vector[0].setText("3"); g.vector[1].setText("4"); g.vector[2].setText("0"); });
		for (Component c : g.getComponents()) if (c instanceof Button) druk((Button)c);
		assertArrayEquals(new double[]{0.6,0.8,0}, fig.v, 1e-12);
		assertArrayEquals(new double[]{0.4,1.0,-0.8}, fig.Av, 1e-12);
		assertEquals("0.6", g.vector[0].getText());

		Canvas3D c=fig.canvas;
		wachtTot(() -> c.factor>0);
		// A click on the 3D canvas gives a unit vector with a non-zero third component.
		muis(c, c.mx+10, c.my+20);
		assertEquals(1, new Matrix(fig.v,3).normF(), 1e-12);
		assertTrue(fig.v[2]!=0);

		Projectie p=fig.projectie1;
		wachtTot(() -> p.factor>0);
		muis(p, p.mx+20, p.my-30);
		// Screen offsets divided by factor give x and y, with upward positive. The third component
		// is the positive root that makes the vector unit length.
		double x=20.0/p.factor, y=30.0/p.factor;
		assertArrayEquals(new double[]{x,y,Math.sqrt(1-x*x-y*y)}, fig.v, 1e-12);
		assertArrayEquals(fig.matrix_vector(DRIE, fig.v), g.Av, 1e-12);

		opEdt(() -> {
			fig.gegevens2.radio[1].setState(true);
			fig.gegevens2.radio[1].dispatchEvent(new ItemEvent(fig.gegevens2.radio[1],
				ItemEvent.ITEM_STATE_CHANGED, "Eigw. 2", ItemEvent.SELECTED));
		});
		// Selecting the second radio button leaves only the second eigenvector marked for drawing.
		assertArrayEquals(new boolean[]{false,true,false}, fig.tekenvect);
	}

	@Test
	public void ordeOpentNieuwVensterOpDezelfdePlaats() throws Exception
	{
		JacobiApplet applet=new JacobiApplet();
		opEdt(() -> {
			applet.init();
			// Location and size are set before showing, to check that the new window takes them
			// over.
			applet.frame.setLocation(30,40);
			applet.frame.setSize(520,480);
			applet.showFrame();
		});
		JacobiFrame f=applet.frame;
		MyFrame eig=getekend(f, TWEE);
		kiesOrde(f, 2);
		// Choosing the current order again keeps the same window.
		assertSame(f, applet.frame);
		assertTrue(f.isDisplayable());

		kiesOrde(f, 3);
		JacobiFrame nieuw=applet.frame;
		assertEquals(3, nieuw.orde);
		assertEquals(3, nieuw.panelc.matrixA.A.length);
		assertTrue(nieuw.isShowing());
		assertEquals(new Point(30,40), nieuw.getLocation());
		assertEquals(new Dimension(520,480), nieuw.getSize());
		assertFalse(f.isDisplayable());
		// Changing to another order disposes the old window and its Eigenvectoren window.
		assertFalse(eig.isDisplayable());
	}

	@Test
	public void sluitenMetMenuEnSluitknoppen() throws Exception
	{
		JacobiFrame f=venster(2).frame;
		MyFrame eig=getekend(f, TWEE);
		opEdt(() -> eig.dispatchEvent(new WindowEvent(eig, WindowEvent.WINDOW_CLOSING)));
		// Closing the drawing window leaves the main window open.
		assertFalse(eig.isDisplayable());
		assertTrue(f.isShowing());

		MyFrame eig2=getekend(f, TWEE);
		// The Sluiten menu item disposes the main window and its drawing window.
		opEdt(() -> f.menuItem.dispatchEvent(new ActionEvent(f.menuItem, ActionEvent.ACTION_PERFORMED, "Sluiten")));
		assertFalse(f.isDisplayable());
		assertFalse(eig2.isDisplayable());

		JacobiFrame f2=venster(2).frame;
		MyFrame eig3=getekend(f2, TWEE);
		opEdt(() -> f2.dispatchEvent(new WindowEvent(f2, WindowEvent.WINDOW_CLOSING)));
		assertFalse(f2.isDisplayable());
		assertFalse(eig3.isDisplayable());
	}
}
