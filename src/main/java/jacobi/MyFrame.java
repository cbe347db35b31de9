package jacobi;

import java.awt.AWTEvent;
import java.awt.Frame;
import java.awt.event.WindowEvent;

/** Venster voor de grafische voorstelling van de eigenvectoren;
  * de sluit knop van het venster sluit het.
  */
class MyFrame extends Frame
{
	public MyFrame()
	{
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
	}

	protected void processWindowEvent(WindowEvent e)
	{
		super.processWindowEvent(e);
		if ( e.getID()==WindowEvent.WINDOW_CLOSING)
		{
			setVisible(false);
			dispose();
		}
	}
}
