/*
 * Stand-in for the J2ME-on-Android layer that the game is written on: the MIDlet is the Activity,
 * and the Activity's lifecycle drives startApp, pauseApp and destroyApp as MIDP does.
 */
package javax.microedition.midlet;

import android.app.Activity;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Display;

public abstract class MIDlet extends Activity {
	/** The running MIDlet. */
	public static MIDlet context;

	public void initMIDlet(MIDlet m, String packageName) {
		context = m;
	}

	/** One of the app's assets, for example "bin/res.bin". */
	public static DataInputStream getFileStreamFormAssets(String path) throws IOException {
		return new DataInputStream(context.getAssets().open(path));
	}

	protected abstract void startApp();

	protected abstract void pauseApp();

	protected abstract void destroyApp(boolean unconditional);

	@Override
	protected void onResume() {
		super.onResume();
		startApp();
		Display.getDisplay(this).setShown(true);
	}

	@Override
	protected void onPause() {
		super.onPause();
		pauseApp();
		Display.getDisplay(this).setShown(false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		destroyApp(true);
	}
}
