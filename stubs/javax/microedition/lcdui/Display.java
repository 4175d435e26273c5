/*
 * Stand-in for the J2ME-on-Android layer that the game is written on: the Display of a MIDlet,
 * whose current Canvas is the activity's content view.
 */
package javax.microedition.lcdui;

import javax.microedition.midlet.MIDlet;

public class Display {
	private static Display display;

	private final MIDlet midlet;
	private Canvas current;
	private boolean shown;

	private Display(MIDlet midlet) {
		this.midlet = midlet;
	}

	public static Display getDisplay(MIDlet m) {
		if (display == null || display.midlet != m) {
			display = new Display(m);
		}
		return display;
	}

	/** Makes c the activity's content and tells it that it is shown. */
	public void setCurrent(Canvas c) {
		if (c != current) {
			if (current != null && shown) {
				current.hideNotify();
			}
			current = c;
			shown = false;
			midlet.setContentView(c);
		}
		setShown(true);
	}

	/** Called by the MIDlet on resume (true) and pause (false): showNotify or hideNotify of the current Canvas. */
	public void setShown(boolean show) {
		if (current == null || show == shown) {
			return;
		}
		shown = show;
		if (show) {
			current.showNotify();
		} else {
			current.hideNotify();
		}
	}
}
