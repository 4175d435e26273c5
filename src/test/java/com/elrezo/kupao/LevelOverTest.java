package com.elrezo.kupao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import java.lang.reflect.Method;

import org.junit.Test;

/** Level over (job 12). */
public class LevelOverTest extends PhoneTest {

	/** The level's waves are used up, so the next frame ends it. */
	private void clearLevel() throws Exception {
		EnemyPath.waveCount = EnemyPath.WAVE_NUM;
		EnemyPath.waveEnemys.clear();
		game.emylist.clear();
		await(Game.GST_LEVEL_OVER);
		painted();
	}

	/** The picture's colour below the buttons: cream for a win, grey-blue for a loss. */
	private boolean winPicture() {
		int p = phone.screen().getPixel(60, 650);
		return Color.red(p) > Color.blue(p);
	}

	/** The level over screen of a normal-mode level, won or lost. */
	private void over(int level, boolean win) throws Exception {
		Game.cur_level = level;
		set("cur_mode", 1);
		game.setState(Game.GST_LEVEL_OVER);
		Method result = Game.class.getDeclaredMethod("setResultType", boolean.class);
		result.setAccessible(true);
		result.invoke(game, win);
		painted();
	}

	@Test
	public void clearedLevelPaysAndGoesOn() throws Exception {
		Game.cur_level = 1;
		set("cur_mode", 1);
		game.setState(Game.GST_SHOP);
		phone.tap(308, 648);
		assertEquals(Game.GST_GAMERUN, state());
		clearLevel();
		assertTrue(winPicture());
		// Level 1 with three stars pays 1 * 3 * 10 coins.
		assertEquals(5030, game.cur_money);
		phone.tap(350, 583);
		assertEquals(Game.GST_GAMERUN, state());
		assertEquals(2, Game.cur_level);
	}

	@Test
	public void lostLevelRestartsButHasNoNext() throws Exception {
		set("heart_count", 0);
		over(3, false);
		assertFalse(winPicture());
		// No stars on level 3 yet: no coins.
		assertEquals(5000, game.cur_money);
		// Next is hidden; restart, moved to x 307, reaches to x 355.
		phone.tap(380, 583);
		assertEquals(Game.GST_LEVEL_OVER, state());
		phone.tap(307, 583);
		assertEquals(Game.GST_GAMERUN, state());
		assertEquals(3, Game.cur_level);
		assertEquals(3, (int) get("heart_count"));
		clearLevel();
		assertEquals(5090, game.cur_money);
		phone.tap(130, 583);
		assertEquals(Game.GST_MENU, state());
	}

	@Test
	public void nextAfterTheLastLevelGoesBackToTheMenu() throws Exception {
		over(60, true);
		phone.tap(350, 583);
		await(Game.GST_MENU);
		assertEquals(60, Game.cur_level);
	}
}
