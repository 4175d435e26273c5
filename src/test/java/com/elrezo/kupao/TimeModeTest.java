package com.elrezo.kupao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TimeModeTest extends RunTest {
	@Test
	public void timeMode() throws Exception {
		set("normal_unlock_counts", 3);
		play(350);
		assertEquals(2, (int) get("cur_mode"));
		assertEquals(3, Game.cur_level);
		quiet();
		// No hearts to lose.
		add(1, 240, 300);
		add(1, 90, 1000);
		painted();
		assertEquals(3, (int) get("heart_count"));
		// The timer adds 10 s to the clock.
		phone.touch(0, 435, 380);
		phone.touch(1, 240, 700);
		painted();
		assertEquals(2, (int) get("timer_num"));
		assertEquals(100f, (float) get("Time_Mode_time"), 0f);
		// Out of waves, the level starts again and the score stays.
		set("game_score", 42);
		outOfWaves();
		assertEquals(0, EnemyPath.waveCount);
		assertEquals(3, Game.cur_level);
		assertEquals(2, (int) get("cur_mode"));
		assertEquals(42, (int) get("game_score"));
		// At 0 s the level is over, without a next button; the score goes to the time reward.
		int reward = get("reward3_time_mode_score");
		Game.logicTime = 2500;
		painted();
		assertEquals(Game.GST_LEVEL_OVER, (int) get("curState"));
		assertTrue(((MenuItem[]) get("buttons"))[2].isHiding);
		assertEquals(reward + 42, (int) get("reward3_time_mode_score"));
	}
}
