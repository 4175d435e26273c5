/*
 * Stand-in for the J2ME-on-Android layer that the game is written on: a Canvas is a View. paint
 * runs from onDraw on the UI thread; repaint only asks for a redraw, so any thread may call it.
 */
package javax.microedition.lcdui;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import javax.microedition.midlet.MIDlet;

public abstract class Canvas extends View {
	/** The view's size, once it is laid out. */
	public static int screenWidth = 480, screenHeight = 800;

	public Canvas() {
		super(MIDlet.context);
	}

	protected abstract void paint(Graphics g);

	public void repaint() {
		postInvalidate();
	}

	/** Hides the status bar (true) or shows it again. */
	public void setFullScreenMode(boolean mode) {
		if (mode) {
			MIDlet.context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			MIDlet.context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	protected void pointerPressed(int x, int y) {
	}

	protected void pointerReleased(int x, int y) {
	}

	protected void pointerMove(int x, int y) {
	}

	protected void hideNotify() {
	}

	protected void showNotify() {
	}

	@Override
	protected void onDraw(android.graphics.Canvas canvas) {
		Graphics g = new Graphics(canvas);
		paint(g);
		g.restore();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		screenWidth = w;
		screenHeight = h;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			pointerPressed(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			pointerMove(x, y);
			break;
		case MotionEvent.ACTION_UP:
			pointerReleased(x, y);
			break;
		}
		return true;
	}
}
