/*
 * Stand-in for the J2ME-on-Android layer that the game is written on: MIDP's Graphics, drawing on
 * an android.graphics.Canvas.
 */
package javax.microedition.lcdui;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

public class Graphics {
	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int BOTTOM = 32;
	public static final int BASELINE = 64;

	private final android.graphics.Canvas canvas;
	/** The canvas state before any clip of this Graphics. */
	private final int saveCount;
	private final Paint paint = new Paint(0);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint imagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private Font font;

	Graphics(android.graphics.Canvas canvas) {
		this.canvas = canvas;
		saveCount = canvas.save();
		setColor(0);
		setFont(Font.getFont(Font.FACE_SYSTEM, 0, Font.SIZE_MEDIUM));
	}

	/** Puts the canvas back as it was before this Graphics. */
	void restore() {
		canvas.restoreToCount(saveCount);
	}

	public void setColor(int rgb) {
		paint.setColor(0xff000000 | rgb);
		textPaint.setColor(0xff000000 | rgb);
	}

	public void setFont(Font f) {
		font = f;
		textPaint.setTypeface(f.paint.getTypeface());
		textPaint.setTextSize(f.paint.getTextSize());
	}

	/** Replaces the clip. */
	public void setClip(int x, int y, int w, int h) {
		canvas.restoreToCount(saveCount);
		canvas.save();
		canvas.clipRect(x, y, x + w, y + h);
	}

	public void fillRect(int x, int y, int w, int h) {
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(x, y, x + w, y + h, paint);
	}

	/** The outline covers w + 1 by h + 1 pixels, as in MIDP. */
	public void drawRect(int x, int y, int w, int h) {
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(0);
		canvas.drawRect(x + 0.5f, y + 0.5f, x + w + 0.5f, y + h + 0.5f, paint);
	}

	public void drawString(String str, int x, int y, int anchor) {
		x = anchorX(x, font.stringWidth(str), anchor);
		int baseline;
		if ((anchor & BASELINE) != 0) {
			baseline = y;
		} else if ((anchor & BOTTOM) != 0) {
			baseline = y - font.getHeight() + font.getBaselinePosition();
		} else {
			baseline = y + font.getBaselinePosition();
		}
		canvas.drawText(str, x, baseline, textPaint);
	}

	public void drawImage(Image img, int x, int y, int anchor) {
		canvas.drawBitmap(img.bitmap, anchorX(x, img.getWidth(), anchor), anchorY(y, img.getHeight(), anchor), imagePaint);
	}

	/**
	 * Draws the region (x_src, y_src, w, h) of src with one of MIDP's transforms (0 to 7; any other
	 * value draws it as it is), then zoomed and turned by degrees (clockwise) about its centre. The
	 * anchor places the transformed, zoomed region before the turn.
	 */
	public void drawRegion(Image src, int x_src, int y_src, int w, int h, int transform, int x_dest, int y_dest, int anchor, float zoom, float degrees) {
		boolean mirror = false;
		int turn = 0;
		switch (transform) {
		case 1: // MIRROR_ROT180
			mirror = true;
			turn = 180;
			break;
		case 2: // MIRROR
			mirror = true;
			break;
		case 3: // ROT180
			turn = 180;
			break;
		case 4: // MIRROR_ROT270
			mirror = true;
			turn = 270;
			break;
		case 5: // ROT90
			turn = 90;
			break;
		case 6: // ROT270
			turn = 270;
			break;
		case 7: // MIRROR_ROT90
			mirror = true;
			turn = 90;
			break;
		}
		float tw = (turn == 90 || turn == 270 ? h : w) * zoom;
		float th = (turn == 90 || turn == 270 ? w : h) * zoom;
		float left = x_dest, top = y_dest;
		if ((anchor & HCENTER) != 0) {
			left -= tw / 2;
		} else if ((anchor & RIGHT) != 0) {
			left -= tw;
		}
		if ((anchor & VCENTER) != 0) {
			top -= th / 2;
		} else if ((anchor & BOTTOM) != 0) {
			top -= th;
		}
		Matrix m = new Matrix();
		m.setTranslate(-x_src - w / 2f, -y_src - h / 2f);
		if (mirror) {
			m.postScale(-1, 1);
		}
		m.postRotate(turn);
		m.postScale(zoom, zoom);
		m.postRotate(degrees);
		m.postTranslate(left + tw / 2, top + th / 2);
		Rect region = new Rect(x_src, y_src, x_src + w, y_src + h);
		canvas.save();
		canvas.concat(m);
		canvas.drawBitmap(src.bitmap, region, region, imagePaint);
		canvas.restore();
	}

	/** The whole image scaled into the rectangle. */
	public void drawImageRect(Image img, int x, int y, int w, int h) {
		canvas.drawBitmap(img.bitmap, null, new Rect(x, y, x + w, y + h), imagePaint);
	}

	private static int anchorX(int x, int w, int anchor) {
		if ((anchor & HCENTER) != 0) {
			return x - w / 2;
		}
		if ((anchor & RIGHT) != 0) {
			return x - w;
		}
		return x;
	}

	private static int anchorY(int y, int h, int anchor) {
		if ((anchor & VCENTER) != 0) {
			return y - h / 2;
		}
		if ((anchor & BOTTOM) != 0) {
			return y - h;
		}
		return y;
	}
}
