/*
 * Checks the numerical rules behind the tasks directly on Jacobi, Tekening and Canvas3D objects,
 * plus one step-limit test through JacobiTest's event helpers. Frames are disposed after each
 * test.
 */
package jacobi;

import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.Point;

import org.junit.After;
import org.junit.Test;

import Jama.Matrix;

/** De regels waarop de taken steunen. */
public class RegelsTest
{
	@After
	public void opruimen() throws Exception
	{
		JacobiTest.opEdt(() -> { for (Frame fr : Frame.getFrames()) fr.dispose(); });
	}

	/** Hoek uit tan(2θ) = 2a_pq/(a_pp-a_qq), met het teken van die breuk; 45° bij gelijke diagonaal. */
	@Test
	public void rotatiehoekVanBepalenT()
	{
		// For [[3,1],[1,1]], tan 2θ = 2/(3-1) = 1, so θ = π/8. Swapping the diagonal or flipping
		// the off-diagonal sign gives -π/8, and equal diagonals give π/4. Each case checks t =
		// [[c,-s],[s,c]] and that TᵀAT has a zero off-diagonal entry.
		double c=Math.cos(Math.PI/8), s=Math.sin(Math.PI/8), w=Math.sqrt(2)/2;
		double[][][] matrices={{{3,1},{1,1}}, {{3,-1},{-1,1}}, {{1,1},{1,3}}, {{2,1},{1,2}}};
		double[][] hoeken={{c,s}, {c,-s}, {c,-s}, {w,w}};
		for (int k=0; k<matrices.length; k++) {
			Jacobi j=new Jacobi(matrices[k], 2, 1e-8);
			assertTrue(j.bepalen_T(j.a));
			assertEquals(hoeken[k][0], j.t[0][0], 1e-12);
			assertEquals(hoeken[k][1], j.t[1][0], 1e-12);
			assertEquals(-hoeken[k][1], j.t[0][1], 1e-12);
			Matrix T=new Matrix(j.t);
			assertEquals(0, T.transpose().times(new Matrix(j.a)).times(T).get(0,1), 1e-12);
		}
	}

	/** Grootste absolute niet-diagonaalelement; opgelost pas onder de tolerantie. */
	@Test
	public void bepalenMaxTegenDeTolerantie()
	{
		// The pivot is |-5| at 0-based (1,2), so the sign is ignored.
		Jacobi j=new Jacobi(new double[][]{{1,2,1},{2,1,-5},{1,-5,1}}, 3, 1e-8);
		assertEquals(1, j.p);
		assertEquals(2, j.q);
		assertFalse(j.opgelost);

		double t=1e-3;
		double[][] a={{1,t,0},{t,2,0},{0,0,3}};
		// Here the largest off-diagonal value equals the tolerance and the matrix is not solved,
		// but at twice the tolerance it is. The comparison is therefore strict.
		assertFalse(new Jacobi(a, 3, t).opgelost);
		assertTrue(new Jacobi(a, 3, 2*t).opgelost);
	}

	/** Oplossen stopt na 20 stappen, met de losse stappen meegeteld. */
	@Test
	public void oplossenStoptNa20Stappen() throws Exception
	{
		JacobiFrame f=JacobiTest.venster(3).frame;
		// With tolerance 0 the run ends only at the cap. The one manual step plus Oplossen
		// together reach exactly 20.
		JacobiTest.opEdt(() -> f.panelc.matrixA.tol.setText("0"));
		JacobiTest.invullen(f, JacobiTest.DRIE);
		JacobiTest.druk(f.buttons.stap);
		JacobiTest.druk(f.buttons.oplossen);
		assertEquals(20, f.jacobi.aantal_stappen);
		assertTrue(JacobiTest.logBevat(f, "Oplossing na 20 stappen"));
	}

	@Test
	public void schrijvenMetMachtEnAfronding()
	{
		Tekening t=new Tekening(0, 2, new double[2][2], 0, 1, "A");
		// 250 becomes 2.5E2 with trailing zeros dropped. The mantissa keeps 6 significant digits
		// at exponent 0, 5 at E1, and 4 at E12 and E-12.
		assertEquals("2.5E2", t.schrijven(250));
		assertEquals("-1.23E-3", t.schrijven(-0.00123));
		assertEquals("0.0", t.schrijven(0));
		assertEquals("1.23457", t.schrijven(1.23456789));
		assertEquals("1.2346E1", t.schrijven(12.3456789));
		assertEquals("1.235E12", t.schrijven(1.23456789e12));
		assertEquals("1.235E-12", t.schrijven(1.23456789e-12));
	}

	/** originele zet schermcoördinaten en diepte terug naar de ruimte, met behoud van lengte. */
	@Test
	public void origineleKeertProjectieOm()
	{
		double[][] e={{1,0,0},{0,1,0},{0,0,1}};
		Canvas3D c=new Figuur3D(JacobiTest.DRIE, JacobiTest.DRIE, e).canvas;
		// With factor 1000 and origin (0,0), a screen unit is 1/1000 of a space unit. The vector
		// keeps length √(0.09+0.25+0.36) = √0.7, and projecting it back returns (300,-500).
		c.factor=1000;
		c.mx=0;
		c.my=0;
		double[] x={0.3,-0.5,-0.6};
		double[] v=c.originele(x);
		assertEquals(Math.sqrt(0.7), new Matrix(v,3).normF(), 1e-12);
		assertEquals(new Point(300,-500), c.projectie(v));
	}
}
