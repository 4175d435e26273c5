package com.elrezo.kupao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LifecycleTest extends PhoneTest {
	@Test
	public void theBackgroundPausesTheGameAndItsMusicUntilItReturns() throws Exception {
		set("cur_mode", 1);
		game.setState(Game.GST_GAMERUN);
		Method load = Game.class.getDeclaredMethod("loadLevel", int.class);
		load.setAccessible(true);
		load.invoke(game, 1);
		phone.frames(5);
		assertTrue(StartTest.playing());
		phone.controller.pause();
		assertTrue(Game.isPause);
		assertTrue((boolean) get("is_run_pause"));
		assertEquals(-1, (byte) get("pause_type"));
		assertFalse(StartTest.playing());
		phone.controller.resume();
		assertFalse(Game.isPause);
		assertTrue(StartTest.playing());
		// Play goes on only from the pause menu's Continue.
		assertTrue((boolean) get("is_run_pause"));
	}

	@Test
	public void backAsksToExitAndCancelKeepsTheAppPaused() throws Exception {
		phone.back();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Exit the game?", shadowOf(dialog).getMessage());
		assertTrue(Game.isPause);
		assertFalse(StartTest.playing());
		phone.answer(false);
		phone.frames(2);
		assertFalse(dialog.isShowing());
		assertFalse(phone.activity.isFinishing());
		assertTrue(Game.isPause);
	}
}
