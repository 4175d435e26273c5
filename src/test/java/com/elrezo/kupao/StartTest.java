/*
 * Checks that the game opens on its menu with music playing, and that on a 240x400 screen the
 * 480x800 frame is drawn at half size while taps are doubled back into frame coordinates.
 */
package com.elrezo.kupao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.cl.sms.SmsSDK;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class StartTest extends PhoneTest {
	@Test
	public void startShowsTheMenuWithItsMusic() throws Exception {
		assertEquals(Game.GST_MENU, (int) get("curState"));
		assertSame(phone.activity, SmsSDK.smsActivity);
		assertTrue(Game.isMusicOn);
		assertTrue(playing());
	}

	@Test
	@Config(qualifiers = "w240dp-h400dp-mdpi")
	public void aSmallerScreenShowsTheFrameScaledAndScalesTouchesBack() throws Exception {
		paints(8);
		Object buffer = get("imgBuffer");
		// The frame's pixels sit in the image's package-private bitmap field, so reflection opens
		// it for the comparison below.
		Field bitmap = buffer.getClass().getDeclaredField("bitmap");
		bitmap.setAccessible(true);
		// The green of the PLAY button (480x800 frame) lies at half its coordinates on the screen.
		assertEquals(((Bitmap) bitmap.get(buffer)).getPixel(160, 500), phone.screen().getPixel(80, 250));
		// Doubled, (70, 283) becomes (140, 566) in the frame, a point whose tap leads to the help
		// state.
		phone.tap(70, 283);
		await(Game.GST_HELP);
	}
}
