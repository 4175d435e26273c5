package com.elrezo.kupao;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Image;

/**
 * Image loading, random numbers and hit tests. Boxes are left, top, right, bottom and their edges
 * count as inside; rects are x, y, width, height.
 */
public class Tools {

	public static Random randomClass = new Random();

	/**
	 * The image "/img/NAME.png" from the app's assets, or null (after printing the error) when it
	 * cannot be read.
	 */
	public static Image loadImage(String name) {
		try {
			return Image.createImage("/img/" + name + ".png");
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 0 to n - 1.
	 */
	public static int getRandomInt(int n) {
		return randomClass.nextInt(n);
	}

	/**
	 * True with a chance of a in b.
	 */
	public static boolean isHappened(int a, int b) {
		return getRandomInt(b) < a;
	}

	/**
	 * Whether x, y lies on img drawn centred on cx, cy.
	 */
	public static boolean isPointInImage(Image img, int cx, int cy, int x, int y) {
		int left = cx - img.getWidth() / 2;
		int top = cy - img.getHeight() / 2;
		return x >= left && x < left + img.getWidth() && y >= top && y < top + img.getHeight();
	}

	public static boolean isPointInRect(int x, int y, short[] box) {
		return x >= box[0] && x <= box[2] && y >= box[1] && y <= box[3];
	}

	public static boolean isPointInRect_XYWH(int x, int y, short[] rect) {
		return x >= rect[0] && x <= rect[0] + rect[2] && y >= rect[1] && y <= rect[1] + rect[3];
	}

	public static boolean isRectIntersect(short[] a, short[] b) {
		return !(a[0] > b[2] || b[0] > a[2] || a[1] > b[3] || b[1] > a[3]);
	}

	/**
	 * Moves box by x, y in place.
	 */
	public static void translate2MapCoordinate(short[] box, int x, int y) {
		box[0] += x;
		box[1] += y;
		box[2] += x;
		box[3] += y;
	}
}
