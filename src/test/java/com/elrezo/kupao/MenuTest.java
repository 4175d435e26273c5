/*
 * Taps the main menu on a 480x800 screen and checks what each button opens: screens, an
 * information dialog, a toast, the shake, sound and music toggles and the shop overlay. It also
 * checks that the two title effects alternate. Taps only hit once the buttons have slid into
 * place, which is why most tests first let eight paints pass.
 */
package com.elrezo.kupao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.media.SoundPool;

import com.cl.sms.SmsSDK;
import com.elrezo.baohumengbao.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends PhoneTest {
	/** Taps x, y on a menu whose buttons have slid in and waits for the state it leads to. */
	private void tapAndWait(int x, int y, int state) throws Exception {
		// Each call returns to the menu first, so every tap starts from the same layout. Eight
		// paints cover the six the buttons take to slide in.
		game.setState(Game.GST_MENU);
		paints(8);
		phone.tap(x, y);
		await(state);
	}

	@Test
	public void buttonsOpenTheirScreensAndDialogs() throws Exception {
		tapAndWait(240, 475, Game.GST_SELECT_LEVEL);
		tapAndWait(140, 567, Game.GST_HELP);
		tapAndWait(340, 567, Game.GST_REWARD);
		// This button keeps the menu state and only opens a dialog, so the wait ends at once.
		tapAndWait(240, 567, Game.GST_MENU);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("游戏类型：休闲娱乐", shadowOf(dialog).getMessage());
		phone.answer(false);
		phone.tap(150, 750);
		assertEquals("More games are not available here", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shakeMusicAndSoundToggle() throws Exception {
		Field pool = MusicSound.class.getDeclaredField("soundPool");
		pool.setAccessible(true);
		// soundPool is a private static field of MusicSound, and its shadow records which
		// resources were played.
		ShadowSoundPool sounds = shadowOf((SoundPool) pool.get(null));
		paints(8);
		phone.tap(150, 653);
		assertFalse(Game.isShakeOn);
		assertTrue(sounds.wasResourcePlayed(R.raw.se001));
		phone.tap(240, 653);
		assertFalse(Game.isSoundOn);
		// With sound off, the shake toggle's click is not played again.
		sounds.clearPlayed();
		phone.tap(150, 653);
		assertFalse(sounds.wasResourcePlayed(R.raw.se001));
		phone.tap(330, 653);
		assertFalse(Game.isMusicOn);
		assertFalse(playing());
		phone.tap(330, 653);
		assertTrue(Game.isMusicOn);
		assertTrue(playing());
		phone.tap(240, 653);
		assertTrue(Game.isShakeOn && Game.isSoundOn);
	}

	@Test
	public void theTwoTitleEffectsTakeTurns() throws Exception {
		ArrayList<?> effects = get("efclist");
		Field shown = effects.get(0).getClass().getField("isShowAct");
		// Effects 1, 0 and 1 in turn: each round waits up to 200 frames for one to show, then
		// checks that the other is hidden.
		for (int turn : new int[] {1, 0, 1}) {
			int i = 0;
			while (i++ < 200 && !(boolean) shown.get(effects.get(turn))) {
				phone.frames(1);
			}
			assertTrue(shown.getBoolean(effects.get(turn)));
			assertFalse(shown.getBoolean(effects.get(1 - turn)));
		}
	}

	@Test
	public void shopOverlayPaysNothingWithTheStandIn() throws Exception {
		paints(8);
		int money = game.cur_money;
		phone.tap(360, 750);
		assertTrue(Game.isShop);
		// The overlay places its items when it is drawn.
		paints(2);
		// The 25-gem item asks for purchase id 5; the stand-in answers unpaid.
		Field type = SmsSDK.class.getDeclaredField("messageType");
		type.setAccessible(true);
		// It is -1 before the tap, so reading 5 afterwards proves the tap set it.
		type.setInt(null, -1);
		phone.tap(335, 443);
		assertEquals(5, type.getInt(null));
		assertFalse(SmsSDK.isInPaying);
		assertEquals(money, game.cur_money);
		assertEquals(0, SmsSDK.baoshi);
		phone.tap(62, 760);
		assertFalse(Game.isShop);
		assertEquals(Game.GST_MENU, (int) get("curState"));
	}
}
