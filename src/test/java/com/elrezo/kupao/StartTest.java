package com.elrezo.kupao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.media.MediaPlayer;

import com.cl.sms.SmsSDK;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.annotation.Config;

import start.Phone;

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
		paints(phone, 8);
		Object buffer = get("imgBuffer");
		Field bitmap = buffer.getClass().getDeclaredField("bitmap");
		bitmap.setAccessible(true);
		// The green of the PLAY button (480x800 frame) lies at half its coordinates on the screen.
		assertEquals(((Bitmap) bitmap.get(buffer)).getPixel(160, 500), phone.screen().getPixel(80, 250));
		phone.tap(70, 283);
		for (int i = 0; i < 60 && (int) get("curState") != Game.GST_HELP; i++) {
			phone.frames(1);
		}
		assertEquals(Game.GST_HELP, (int) get("curState"));
	}

	/** Lets frames pass until the game has painted n more times (buttons slide in over 6). */
	static void paints(Phone phone, int n) {
		int end = Game.logicTime + n;
		for (int i = 0; i < 10 * n && Game.logicTime < end; i++) {
			phone.frames(1);
		}
	}

	/** Whether the current music's MediaPlayer plays. */
	static boolean playing() throws Exception {
		Field mp = MusicSound.curMusic.getClass().getDeclaredField("mp");
		mp.setAccessible(true);
		return ((MediaPlayer) mp.get(MusicSound.curMusic)).isPlaying();
	}
}
