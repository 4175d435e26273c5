/*
 * Checks that an enemy past the bottom of the screen makes the phone vibrate only while
 * Game.isShakeOn is set, reading the vibration through Robolectric's ShadowVibrator.
 */
package com.elrezo.kupao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import org.junit.Test;
import org.robolectric.shadows.ShadowVibrator;

public class SoundTest extends PhoneTest {
	@Test
	public void anEnemyPastTheBottomVibratesOnlyWithShakeOn() throws Exception {
		run(1, 1);
		ShadowVibrator vibrator = shadowOf((Vibrator) phone.activity.getSystemService(Context.VIBRATOR_SERVICE));
		Game.isShakeOn = false;
		try {
			loseAHeart(2);
			assertEquals(0, vibrator.getMilliseconds());
		} finally {
			Game.isShakeOn = true;
		}
		loseAHeart(1);
		assertEquals(150, vibrator.getMilliseconds());
	}

	private void loseAHeart(int left) throws Exception {
		// At y 1000 the enemy is past the 800-pixel screen; up to 40 frames pass while waiting for
		// the heart count to reach left.
		game.emylist.add(new Enemy(1, 240, 1000, 5, 0));
		for (int i = 0; i < 40 && (int) get("heart_count") != left; i++) {
			phone.frames(1);
		}
		assertEquals(left, (int) get("heart_count"));
	}
}
