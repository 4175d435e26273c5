package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Toast;

import com.elrezo.kupao.MyMIDlet;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The phone's part under Robolectric: launches MyMIDlet (the manifest's Application first), lets
 * frames of 40 ms pass, draws the screen when the game asked for a repaint, and passes on
 * touches, the BACK key and a dialog's buttons. Robolectric never draws a view by itself.
 */
public class Phone {
	public static final int FRAME_MS = 40;

	public final ActivityController<MyMIDlet> controller;
	public final MyMIDlet activity;
	private final Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
	private int dialogsSeen;
	private int toastsSeen;
	private boolean inBackground;

	public Phone() {
		// The game's music plays through MediaPlayer, which Robolectric plays only for known media.
		// Each track lasts an hour: Robolectric's MediaPlayer queues more events at every wrap of a
		// looping track, until the main looper can no longer keep up.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
		controller = Robolectric.buildActivity(MyMIDlet.class).setup();
		activity = controller.get();
		idle();
	}

	/** Runs one command of the start's input and tells what it showed. */
	public String run(String command) throws IOException {
		String[] w = command.trim().split("\\s+");
		switch (w[0]) {
		case "tap":
			tap(num(w[1]), num(w[2]));
			break;
		case "drag":
			drag(num(w[1]), num(w[2]), num(w[3]), num(w[4]));
			break;
		case "back":
			back();
			break;
		case "yes":
		case "no":
			answer(w[0].equals("yes"));
			break;
		case "background":
			background();
			break;
		case "foreground":
			foreground();
			break;
		case "wait":
			frames(num(w[1]));
			break;
		case "shot":
			shot(w[1]);
			break;
		default:
			return command + " | unknown command";
		}
		return command + news();
	}

	private static int num(String s) {
		return Integer.parseInt(s);
	}

	/** Lets n frames pass: what is due on the main looper runs, and a requested repaint is drawn. */
	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			try {
				// The game's own thread asks for repaints in real time.
				Thread.sleep(FRAME_MS);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
			if (activity.curGame != null && activity.curGame.isDirty()) {
				activity.getWindow().getDecorView().draw(new Canvas(screen));
			}
		}
	}

	public void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void drag(int x1, int y1, int x2, int y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 5; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
	}

	public void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
		idle();
	}

	public void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
	}

	/** The home button: the app goes to the background (pause, stop). */
	public void background() {
		controller.pause().stop();
		inBackground = true;
		idle();
	}

	/** The app comes back from the background (restart, resume). */
	public void foreground() {
		controller.restart().resume();
		inBackground = false;
		idle();
	}

	/** Closes the app as Android does when it removes it: pause, stop and destroy. */
	public void close() {
		if (!inBackground) {
			controller.pause().stop();
		}
		controller.destroy();
		idle();
	}

	/** Presses the positive or the negative button of the dialog on screen. */
	public void answer(boolean positive) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog instanceof AlertDialog && dialog.isShowing()) {
			((AlertDialog) dialog).getButton(positive ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE)
					.performClick();
			idle();
		}
	}

	/** The screen as last drawn. */
	public Bitmap screen() {
		return screen;
	}

	public void shot(String file) throws IOException {
		try (FileOutputStream out = new FileOutputStream(file)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The text of each dialog and toast shown since the last call. */
	public String news() {
		StringBuilder out = new StringBuilder();
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		for (; dialogsSeen < dialogs.size(); dialogsSeen++) {
			Dialog dialog = dialogs.get(dialogsSeen);
			if (dialog instanceof AlertDialog) {
				out.append(" | dialog: ").append(shadowOf((AlertDialog) dialog).getMessage());
			}
		}
		List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		if (toasts.size() > toastsSeen) {
			toastsSeen = toasts.size();
			out.append(" | toast: ").append(ShadowToast.getTextOfLatestToast());
		}
		return out.toString();
	}
}
