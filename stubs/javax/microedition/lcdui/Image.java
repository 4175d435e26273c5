/*
 * Stand-in for the J2ME-on-Android layer that the game is written on: MIDP's Image, wrapping an
 * android.graphics.Bitmap.
 */
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.midlet.MIDlet;

public class Image {
	final Bitmap bitmap;

	private Image(Bitmap bitmap) {
		// Drawn pixel for pixel, whatever the screen density.
		bitmap.setDensity(Bitmap.DENSITY_NONE);
		this.bitmap = bitmap;
	}

	/** A mutable image, opaque white. */
	public static Image createImage(int width, int height) {
		Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.WHITE);
		return new Image(b);
	}

	/** The region of src with one of MIDP's transforms (0 to 7; any other value keeps it as it is). */
	public static Image createImage(Image src, int x, int y, int width, int height, int transform) {
		boolean turned = transform >= 4 && transform <= 7;
		Image img = new Image(Bitmap.createBitmap(turned ? height : width, turned ? width : height, Bitmap.Config.ARGB_8888));
		img.getGraphics().drawRegion(src, x, y, width, height, transform, 0, 0, 0, 1f, 0f);
		return img;
	}

	/** A PNG from the app's assets: "/img/logo.png" is the asset "img/logo.png". */
	public static Image createImage(String name) throws IOException {
		InputStream in = MIDlet.context.getAssets().open(name.startsWith("/") ? name.substring(1) : name);
		try {
			Bitmap b = BitmapFactory.decodeStream(in);
			if (b == null) {
				throw new IOException("not an image: " + name);
			}
			return new Image(b);
		} finally {
			in.close();
		}
	}

	public Graphics getGraphics() {
		return new Graphics(new android.graphics.Canvas(bitmap));
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}
}
