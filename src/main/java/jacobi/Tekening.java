package jacobi;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;

class Tekening extends Panel
{
	int orde;
/**
* @element-type double
*/
	double[][] a;

	int stap,p,q;
	String lab;

	public Tekening(int stapIn, int ordeIn, double[][] aIn,int pIn,int qIn,String labIn)
	{
	orde=ordeIn;
	a=aIn;
	stap=stapIn;
	p=pIn;
	q=qIn;
	lab=labIn;
	}

	public void paint(Graphics g)
	{
	int x=0;
	int y=15;
	int plaats=15;
	int hoogte=0;
	g.setFont(new Font("Courier",Font.PLAIN,12));
// schrijf een "A" vooraan bij initialisatie en na jacobi

	if((lab=="A") & (stap>0)){

        g.drawString("A = T  A T ",plaats,y);
	g.setFont(new Font("Courier",Font.PLAIN,8));
	g.drawString(String.valueOf(stap),plaats+7,y+5);
	g.drawString(String.valueOf(stap),plaats+34,y+5);
	g.drawString("-1",plaats+36,y-5);
	// In step 1 the middle A is the initial matrix and has no subscript.
	if(stap >1){
		g.drawString(String.valueOf(stap-1),plaats+57,y+5);
	}
	g.drawString(String.valueOf(stap),plaats+69,y+5);
	hoogte=20; //nodig om een "A" en een rij te tekenen
	}

// plaats hieronder een label naast de matrix

	    plaats=15;

	    g.setFont(new Font("Courier",Font.PLAIN,12));
            // orde*7.5 is half the matrix height at 15 pixels a row.
            g.drawString(lab+" = ",plaats,(int) Math.round(orde*7.5)+10+hoogte); //DIM=hoogte van matrix
	    g.setFont(new Font("Courier",Font.PLAIN,8));
	    plaats=plaats+7;
	    if(stap>0){
	    g.drawString(String.valueOf(stap),plaats,(int) Math.round(orde*7.5)+15+hoogte);//DIM van matrix
	    }

	y=y+hoogte;
        g.setFont(new Font("Courier",Font.PLAIN,12));

// kleur element (p,q) van A rood . e = eenheidsmatrix : diagonaalelementen kleuren

        for(int i=0;i< orde;i++){
          for(int j=0;j< orde;j++){
    	    if((i==p)&(j==q)&(lab=="A")){
               g.setColor(Color.red);
             }
	     else {
	        g.setColor(Color.black);
	     }
	     // Comes after the p,q test, so in step -1 the whole diagonal is red.
	     if((stap==-1)&(i==j)){
	        g.setColor(Color.red);
	     }
            x=x+80;
	    g.drawString(schrijven(a[i][j]),x,y);
           }
	   x=0;
	   y=y+15;
	}
	g.setColor(Color.black);

// teken de matrixhaken boven aan
	g.drawLine(75,hoogte+5,80,hoogte+5);
// teken de matrixhaken onder aan
	g.drawLine(75,y-10,80,y-10);
// teken de rechte matrixzijde links
	g.drawLine(75,hoogte+5,75,y-10);

// teken de matrixhaken boven aan
	x=(orde+1)*80-6;
	g.drawLine(x,hoogte+5,x+5,hoogte+5);
// teken de matrixhaken onder aan
	g.drawLine(x,y-10,x+5,y-10);
// teken de rechte matrixzijde rechts
	g.drawLine(x+5,hoogte+5,x+5,y-10);
	}

	public String schrijven(double x)

	  {
	  double a=x;
	  double min=1;
	  if(a<0){
	             a=-a;
	             min=-1;
	           }
	  int aantal;
	  int macht=0;
	  // Brings the magnitude between 1 and 10 and counts the power: 250 gives 2.5 with macht 2,
	  // printed "2.5E2".
	  while( a>10){
	                a=a/10;
	                macht=macht+1;
	               }
	  // Zero skips this loop because multiplying it by 10 never reaches 1.
	  if (a!=0){
	           while(a<1){
	                     a=a*10;
	                     macht=macht-1;
	                     }
	           }
	  a=a*min;

	//    stel aantal cijfers vast -> moet na komma gekozen worden

	  aantal=4;
	  // Without an exponent one more decimal is kept; powers beyond 9 keep one fewer.
	  if(macht==0){
	                aantal=5;
	               }
	  if (macht< -9)
	    aantal = 3;

	  if (macht>  9)
	    aantal = 3;

	// afgekapte getallen worden mooi na komma gerekend en afgekapt
	// dankzij round


	  a=a*Math.pow(10,aantal);
	  a=Math.round(a);
	  a=a/Math.pow(10,aantal);
	  String result;
	  if(macht==0){
	                result=String.valueOf(a);
	               }
	         else    {
	                result=String.valueOf(a)+"E"+String.valueOf(macht);
	                 }
	  return result;
	  }
	  }
