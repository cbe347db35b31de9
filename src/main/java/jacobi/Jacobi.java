package jacobi;

import Jama.Matrix;

/**  Klasse tot volledige oplossing van een
  *  symmetrisch eigenwaardenprobleem met de
  *  Jacobi-methode
  */
class Jacobi
{
	public double [][] a;   //  te transformeren matrix
	public int p=-1, q=-1;
	public double [][] t;   // transformatiematrix
	int aantal_stappen=0;
	public boolean opgelost=false;
	int orde;
	public double tol=Math.pow(10,-8);  // T<=>0 : tolerantie
	final int max_stappen=100;
	Matrix D, EEN;

/** Constructor: Initialisatie
  */
  public Jacobi(double [][] aIn, int ordeIn, double tolIn)
	{
		int i,j;
/* Kopie van a, om er de Jacobi operaties op uit te voeren */

		tol=tolIn;
		opgelost=false;
		orde=ordeIn;
		a=new double[orde][orde];
		t=new double [orde][orde];
		for (i=0; i<orde; i++)
      {
			t[i][i]=1.0;
			for (j=0; j<orde; j++)
				a[i][j]=aIn[i][j];
		}

		double [][]een= new double[orde][orde];

/* identiteitsmatrix */

		for (i=0; i<orde; i++){
			een[i][i]=1.0;
		}
		EEN=new Matrix(een);

/* bepaal indices p en q van max.waarde */

		opgelost=bepalen_max();
		// bepalen_max reports whether work remains, so its result is inverted; opgelost is true at
		// once when every off-diagonal element is already below tol.
		if (opgelost) opgelost=false; else opgelost=true;
	}
/** Eigenvectoren
  */
  public double [][] eigenvectoren()
	{
		double [][] result;
		if (aantal_stappen>0) {
			// D holds the product of all rotations so far, with the eigenvectors as columns;
			// before any step the identity is returned.
			D=D.times(EEN);
			result=D.getArray();
		}
		else  result=EEN.getArray();
		return result;
	}
/** Enkele stap bij de oplossing
  */
	public int stap() 		//	Naar transformatie $a\longrightarrow T^{-1}AT$. 	Waarde 1 wijst op de optimale oplossing.
	{
		boolean gelukt=false;

/* bepaal de transformatiematrix T */
		gelukt= bepalen_T(a);
		if (!gelukt) {
			return 2;
		}

		Matrix A=new Matrix(a);
		Matrix T=new Matrix(t);

		// A' = T^-1 A T keeps the eigenvalues and makes a[p][q] zero.
		A=(T.inverse()).times(A);
		A=A.times(T);

		a=A.getArray();

		// D accumulates T1*T2*...*Tk in step order.
		if (aantal_stappen==0) { D=T.times(EEN); }
		else D=D.times(T);

		gelukt=bepalen_max();
		// Also counted for the step that finishes the solution.
		aantal_stappen++;

		if (!gelukt) {
			opgelost=true;
			return 1;	// eigenwaarden = elementen op hoofddiagonaal
		}
		return 0;	//  "optimale" oplossing niet gevonden
	}
/** Bepaal de matrix T
  */
	public boolean bepalen_T(double [][] m)
	{
		boolean neg=true;
		double cos=0d,sin=0d;
		// Angle from tan(2θ) = 2a_pq/(a_pp-a_qq). Example a_pp=3, a_qq=1, a_pq=1: tussen=1, then
		// 0.7071, cos≈0.9239, sin≈0.3827 (θ=22.5°).
		if (m[p][p]!=m[q][q]) {
			double tussen=2*m[p][q]/(m[p][p]-m[q][q]);
			if (tussen>0) neg=false;
			tussen=Math.pow(tussen,2);
			tussen=1/(Math.sqrt(1+tussen));
			cos=Math.sqrt(0.5*(1+tussen));
			sin=Math.sqrt(0.5*(1-tussen));
			if (neg) sin*=-1;
		}
		else {
			// Equal diagonal elements give θ = 45°.
			cos=Math.sqrt(2)/2;
			sin=cos;
		}
		t=new double [orde][orde];
		for (int i=0; i<orde; i++) t[i][i]=1;

		t[p][p]=cos;
		t[p][q]=-1*sin;
		t[q][p]=sin;
		t[q][q]=cos;
		return true;
	}

/** Bepaal coordinaten van grootste non-diagonaal element
  */
	public boolean bepalen_max()
	{
		// Needs orde >= 2; scans only the upper triangle, relying on symmetry.
		double max=Math.abs(a[0][1]);
		p=0; q=1;
		for (int i=0; i<orde; i++) {
			for (int j=i+1; j<orde; j++) {
				if (Math.abs(a[i][j])>max) {
					max=Math.abs(a[i][j]);
					p=i; q=j;
				}
			}
		}
		if (max<tol) {
			return false;
		}
		return true;
	}

}   // Jacobi.java
