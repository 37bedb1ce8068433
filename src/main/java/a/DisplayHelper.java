package a;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * Display and exit helper. midlet is the running MIDlet, set by its constructor.
 */
public class DisplayHelper {
	public static MIDlet midlet;

	/**
	 * The screen showing on d, or null before the first one.
	 */
	public static Displayable getCurrent(Display d) {
		return d.getCurrent();
	}

	public static void setCurrent(Display d, Displayable screen) {
		d.setCurrent(screen);
	}

	/**
	 * Tells the host that the MIDlet has finished.
	 */
	public static void notifyDestroyed() {
		midlet.notifyDestroyed();
	}
}
