/*
 * Checks MenuItem's static prompt menu in two ways: by drawing it onto an image and comparing
 * bitmaps, and by feeding it presses and releases. A second test checks that a single MenuItem
 * fires its callback during paint after being pressed and released in place.
 */
package com.elrezo.kupao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class PromptMenuTest extends PhoneTest {
	/** What drawPromptMenu draws on a white 480x800 image. */
	private static Bitmap draw(boolean prompt) throws Exception {
		// draw(false) returns the untouched image, so comparing with it shows whether the prompt
		// drew anything. The bitmap is read from Image's private field.
		Image image = Image.createImage(480, 800);
		if (prompt) {
			MenuItem.drawPromptMenu(image.getGraphics());
		}
		Field bitmap = Image.class.getDeclaredField("bitmap");
		bitmap.setAccessible(true);
		return (Bitmap) bitmap.get(image);
	}

	@Test
	public void aPromptShowsItsTextAndClosesOnAButtonRelease() throws Exception {
		MenuItem.initPromptMenu("退出游戏？", "是", "否");
		Bitmap withText = draw(true);
		// With the detail text emptied the drawing changes, so the text is drawn.
		MenuItem.prompDetailStr = "";
		assertFalse(withText.sameAs(draw(true)));
		MenuItem no = MenuItem.promptMenuItems[1];
		// A release counts only after a press on the same button.
		assertEquals(-1, MenuItem.doPromptMenuReleased(no.getX(), no.getY()));
		assertTrue(MenuItem.isInPromptMenu);
		assertEquals(1, MenuItem.doPromptMenuPressed(no.getX(), no.getY()));
		assertEquals(1, MenuItem.doPromptMenuReleased(no.getX(), no.getY()));
		assertFalse(MenuItem.isInPromptMenu);
		// Once the release has closed it, the prompt draws nothing.
		assertTrue(draw(true).sameAs(draw(false)));
		// A button without a label is left out.
		MenuItem.initPromptMenu("提示", "确定", null);
		assertNotNull(MenuItem.promptMenuItems[0]);
		assertNull(MenuItem.promptMenuItems[1]);
	}

	@Test
	public void anItemThatNeverMovedCallsBackAfterItsRelease() {
		final int[] calls = {0};
		MenuItem item = MenuItem.initWithImg(Image.createImage(40, 40), 1.0f);
		item.setPosition(100, 100);
		item.setCallBack(new MenuCallBack() {
			@Override
			public void callBack() {
				calls[0]++;
			}
		});
		// Pressed and released at its own position, the item calls back once over three paints and
		// stays at x 100.
		assertTrue(item.pointPressed(100, 100));
		assertTrue(item.pointRelease(100, 100));
		Image screen = Image.createImage(480, 800);
		for (int i = 0; i < 3; i++) {
			item.paint(screen.getGraphics());
		}
		assertEquals(1, calls[0]);
		assertEquals(100, item.getX());
	}
}
