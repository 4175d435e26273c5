package com.elrezo.kupao;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EndlessModeTest extends RunTest {
	@Test
	public void endlessMode() throws Exception {
		play(500);
		assertEquals(3, (int) get("cur_mode"));
		assertEquals(1, Game.cur_level);
		assertEquals(3, (int) get("heart_count"));
		quiet();
		// Fire burns every enemy on stage.
		Enemy emy = add(1, 240, 300);
		phone.touch(0, 435, 380);
		phone.touch(1, 240, 700);
		painted();
		assertEquals(2, (int) get("fire_num"));
		assertEquals(Enemy.ST_FIRE, emy.curState);
		assertEquals(1, score());
		add(1, 90, 1000);
		painted();
		assertEquals(2, (int) get("heart_count"));
		// Out of waves: three levels on, hearts and score kept.
		outOfWaves();
		assertEquals(4, Game.cur_level);
		assertEquals(0, EnemyPath.waveCount);
		assertEquals(2, (int) get("heart_count"));
		assertEquals(3, (int) get("cur_mode"));
		// Leaving adds the score to the endless reward.
		int reward = get("reward5_endless_mode_score");
		phone.tap(40, 40);
		phone.tap(240, 475);
		assertEquals(Game.GST_MENU, (int) get("curState"));
		assertEquals(reward + 1, (int) get("reward5_endless_mode_score"));
	}
}
