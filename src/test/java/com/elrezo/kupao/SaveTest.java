/*
 * Saves the game's counters, money, gems, settings, stars, reward claims and top-five tables with
 * saveGameData, then starts a new Phone and checks that the new Game read them back. restart()
 * first clears the shake flag and the gem count, so only a load can bring the saved values back.
 * The @After method turns shake on again because the flag is static.
 */
package com.elrezo.kupao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.cl.sms.SmsSDK;

import org.junit.After;
import org.junit.Test;

import start.Phone;

/** Saved progress (job 13): what saveGameData writes, the next start reads. */
public class SaveTest extends PhoneTest {
	/** The app started again; the earlier activity stays as it is. */
	private void restart() {
		Game.isShakeOn = true;
		SmsSDK.baoshi = 0;
		phone = new Phone();
		game = phone.activity.curGame;
	}

	@After
	public void shakeOnAgain() {
		Game.isShakeOn = true;
	}

	@Test
	public void firstSaveSurvivesARestart() throws Exception {
		String[] counts = {"reward0_protect_num", "reward1_killed_num", "reward3_time_mode_score",
				"reward5_endless_mode_score", "reward6_highest_combo_num", "clip_hunter_num", "boom_num",
				"fire_num", "thunder_num", "timer_num", "normal_unlock_counts"};
		// The counters get 20 to 30, a different value each, so two swapped fields would fail.
		for (int i = 0; i < counts.length; i++) {
			set(counts[i], 20 + i);
		}
		game.cur_money = 1234;
		SmsSDK.baoshi = 7;
		Game.isShakeOn = false;
		this.<int[]>get("level_stars")[59] = 3;
		this.<boolean[]>get("enemy_frist_show_flag")[8] = false;
		this.<int[][][]>get("reward_array")[6][0][0] = 1;
		set("N_highest_score", new int[] {9, 8, 7, 6, 5});
		set("T_highest_score", new int[] {19, 18, 17, 16, 15});
		set("E_highest_score", new int[] {29, 28, 27, 26, 25});
		game.saveGameData();
		restart();
		for (int i = 0; i < counts.length; i++) {
			assertEquals(counts[i], 20 + i, (int) get(counts[i]));
		}
		assertEquals(1234, game.cur_money);
		assertEquals(7, SmsSDK.baoshi);
		assertFalse(Game.isShakeOn);
		assertEquals(3, this.<int[]>get("level_stars")[59]);
		assertFalse(this.<boolean[]>get("enemy_frist_show_flag")[8]);
		assertEquals(1, this.<int[][][]>get("reward_array")[6][0][0]);
		// Slot 2 of row 6's first tier is not set here; 50 matches the coins that tier pays in
		// MenuScreensTest.
		assertEquals(50, this.<int[][][]>get("reward_array")[6][0][2]);
		assertArrayEquals(new int[] {9, 8, 7, 6, 5}, get("N_highest_score"));
		assertArrayEquals(new int[] {19, 18, 17, 16, 15}, get("T_highest_score"));
		assertArrayEquals(new int[] {29, 28, 27, 26, 25}, get("E_highest_score"));
	}

	@Test
	public void laterSaveReplacesTheEarlierOne() throws Exception {
		// The first save stores the money as the start left it; the second save, with 42, is the
		// one the restart must read.
		game.saveGameData();
		game.cur_money = 42;
		game.saveGameData();
		restart();
		assertEquals(42, game.cur_money);
		// The defaults a first start builds were saved and read back.
		assertEquals(1, (int) get("normal_unlock_counts"));
		assertEquals(10, this.<int[][][]>get("reward_array")[0].length);
	}
}
