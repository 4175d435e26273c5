/*
 * Stand-in for the J2ME-on-Android layer that the game is written on: MIDP's Font, measured with
 * an android.graphics.Paint.
 */
package javax.microedition.lcdui;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {
	public static final int FACE_SYSTEM = 0;
	public static final int FACE_PROPORTIONAL = 64;
	public static final int STYLE_BOLD = 1;
	public static final int SIZE_SMALL = 8;
	public static final int SIZE_MEDIUM = 0;
	public static final int SIZE_LARGE = 16;

	final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private Font(int face, int style, int size) {
		Typeface base = face == FACE_PROPORTIONAL ? Typeface.SANS_SERIF : Typeface.DEFAULT;
		paint.setTypeface(Typeface.create(base, (style & STYLE_BOLD) != 0 ? Typeface.BOLD : Typeface.NORMAL));
		paint.setTextSize(size == SIZE_SMALL ? 16 : size == SIZE_LARGE ? 28 : 22);
	}

	public static Font getFont(int face, int style, int size) {
		return new Font(face, style, size);
	}

	public int getHeight() {
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		return fm.descent - fm.ascent;
	}

	public int stringWidth(String str) {
		return Math.round(paint.measureText(str));
	}

	/** The distance from the top of the text to its baseline. */
	public int getBaselinePosition() {
		return -paint.getFontMetricsInt().ascent;
	}
}
