package a;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * Display and exit helper. a_9 is the running MIDlet, set by its constructor.
 */
public class j {
	public static MIDlet a_9;

	/**
	 * The screen showing on d, or null before the first one.
	 */
	public static Displayable a(Display d) {
		return d.getCurrent();
	}

	public static void a(Display d, Displayable screen) {
		d.setCurrent(screen);
	}

	/**
	 * Tells the host that the MIDlet has finished.
	 */
	public static void c() {
		a_9.notifyDestroyed();
	}
}
