package com.elrezo.kupao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Helpers for the tests of a running game (normal, time and endless mode). */
public abstract class RunTest extends PhoneTest {
	protected interface Cond {
		boolean holds() throws Exception;
	}

	/** From the menu by taps: PLAY, the mode's button (for normal mode level 1), PLAY in the item shop. */
	protected void play(int modeY) throws Exception {
		phone.frames(15);
		phone.tap(240, 475);
		phone.frames(15);
		phone.tap(240, modeY);
		phone.frames(15);
		if (modeY == 200) {
			phone.tap(100, 173);
			phone.frames(5);
		}
		// The rolls that build the level's first wave are the same from run to run.
		Tools.randomClass.setSeed(3);
		phone.tap(308, 648);
		assertEquals(Game.GST_GAMERUN, (int) get("curState"));
	}

	protected void until(Cond cond) throws Exception {
		for (int i = 0; i < 300 && !cond.holds(); i++) {
			phone.frames(1);
		}
		assertTrue(cond.holds());
	}

	/** Holds back the rest of the wave and the introduction cards. */
	protected void quiet() throws Exception {
		EnemyPath.waveEnemys.clear();
		set("enemy_frist_show_flag", new boolean[9]);
	}

	/** The level's waves are used up; the next frame acts on it. */
	protected void outOfWaves() {
		EnemyPath.waveCount = EnemyPath.WAVE_NUM;
		EnemyPath.waveEnemys.clear();
		game.emylist.clear();
		painted();
	}

	/** An enemy walking straight down from x, y (its foot point). */
	protected Enemy add(int type, int x, int y) {
		Enemy emy = new Enemy(type, x, y, 0, Enemy.MOVE_DIR_TYPE0);
		game.emylist.add(emy);
		return emy;
	}

	protected void tap(Enemy emy) {
		phone.tap(emy.posX, emy.posY - 35);
	}

	protected int score() throws Exception {
		return get("game_score");
	}
}
