package com.elrezo.kupao;

import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A group of image modules. In the stream: a short module count, then per module a short width,
 * a short height and an int colour (0xRRGGBB); each module is a filled rectangle of that colour.
 */
public class ContractionMLG {
	/**
	 * The MIDP transform of each flip code: 0 as drawn, 4 mirrored left-right, 2 flipped up-down,
	 * 5 turned by half, 1 and 3 turned by a quarter (90 and 270 degrees clockwise), 6 and 7 the
	 * left-right mirrors of 1 and 3.
	 */
	private static final int[] TRANSFORMS = { 0, 5, 1, 6, 2, 3, 4, 7 };

	private short[] widths;
	private short[] heights;
	private int[] colors;
	private Image[] images;

	public static ContractionMLG read(DataInputStream dis) throws Exception {
		ContractionMLG mlg = new ContractionMLG();
		int count = dis.readShort();
		mlg.widths = new short[count];
		mlg.heights = new short[count];
		mlg.colors = new int[count];
		for (int i = 0; i < count; i++) {
			mlg.widths[i] = dis.readShort();
			mlg.heights[i] = dis.readShort();
			mlg.colors[i] = dis.readInt();
		}
		return mlg;
	}

	/**
	 * Builds the module images; every call builds them anew, whatever the flag.
	 */
	public void getAllModuleImage(boolean create) {
		images = new Image[colors.length];
		for (int i = 0; i < colors.length; i++) {
			images[i] = Image.createImage(widths[i], heights[i]);
			Graphics g = images[i].getGraphics();
			g.setColor(colors[i]);
			g.fillRect(0, 0, widths[i], heights[i]);
		}
	}

	/**
	 * Draws with the module images of mlg from now on; the index is not used. Animation.drawFrame
	 * passes the group itself when no mapping is chosen, which changes nothing.
	 */
	public void setMapping(ContractionMLG mlg, int index) {
		images = mlg.images;
	}

	public int getModuleWidth(int id) {
		return images[id].getWidth();
	}

	public int getModuleHeight(int id) {
		return images[id].getHeight();
	}

	public void drawModule(Graphics g, int id, int x, int y, int anchor, int flip) {
		Image img = images[id];
		g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), TRANSFORMS[flip], x, y, anchor, 1f, 0f);
	}
}
