/*
 * Drives a running level through the controller's pause and resume and through the back key. It
 * checks the static pause flag, the game's private pause fields and whether the current music
 * plays, all through the PhoneTest helpers.
 */
package com.elrezo.kupao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LifecycleTest extends PhoneTest {
	@Test
	public void theBackgroundPausesTheGameAndItsMusicUntilItReturns() throws Exception {
		run(1, 1);
		phone.frames(5);
		assertTrue(playing());
		phone.controller.pause();
		assertTrue(Game.isPause);
		assertTrue((boolean) get("is_run_pause"));
		// pause_type is a byte field. The controller's pause leaves -1 in it, where an enemy's
		// introduction card stores that enemy's type.
		assertEquals(-1, (byte) get("pause_type"));
		assertFalse(playing());
		phone.controller.resume();
		assertFalse(Game.isPause);
		assertTrue(playing());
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
		assertFalse(playing());
		// Two frames let the cancelled dialog close before it and the activity are checked.
		phone.answer(false);
		phone.frames(2);
		assertFalse(dialog.isShowing());
		assertFalse(phone.activity.isFinishing());
		assertTrue(Game.isPause);
	}
}
