package com.elrezo.kupao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.junit.Test;

public class EnemyPathTest extends PhoneTest {
	/** Every roll gives c, or the largest value below the bound. */
	private static Random rolls(int c) {
		return new Random() {
			@Override
			public int nextInt(int bound) {
				return Math.min(c, bound - 1);
			}
		};
	}

	@Test
	public void wavesFollowTheLevelTable() {
		int[][][] levels = PathInfo.pathInfo;
		Random random = Tools.randomClass;
		try {
			// 3 waves after wave 0, speed bonus 2; every rate table has the thresholds 10 and 50.
			PathInfo.pathInfo = new int[][][] {{}, {{3, 2}, {10, 50}, {2, 5}, {10, 50}, {1, 4}, {10, 50},
					{2, 3}, {10, 50}, {4, 9}}};
			Game.cur_level = 1;
			// Rolls of 1 match no threshold: one column (path 1), one enemy of type 0, speed 0 + 2,
			// row 0, and it turns left.
			Tools.randomClass = rolls(0);
			EnemyPath.init();
			assertEquals(3, EnemyPath.WAVE_NUM);
			assertEquals(1, EnemyPath.waveEnemys.size());
			assertArrayEquals(new int[] {0, 90, 10, 1, 2, 0}, (int[]) EnemyPath.waveEnemys.get(0));
			// Rolls of 50 reach the last threshold: five columns drawn without replacement, three
			// enemies of type 9 each in rows 3 to 5.
			Tools.randomClass = rolls(49);
			EnemyPath.init();
			assertEquals(15, EnemyPath.waveEnemys.size());
			Set<Integer> xs = new HashSet<Integer>();
			for (int i = 0; i < 15; i++) {
				int[] info = (int[]) EnemyPath.waveEnemys.get(i);
				xs.add(info[EnemyPath.ENEMY_X]);
				assertArrayEquals(new int[] {9, info[1], 10, 3, 4 + 2, 3 + i % 3}, info);
			}
			assertEquals(Set.of(90, 165, 240, 315, 390), xs);
			// Row 0 leaves at the first call, each later row PRODUCE_INTERVAL + 1 calls after.
			game.emylist = new ArrayList<Enemy>();
			for (int i = 0; i < 3 * (EnemyPath.PRODUCE_INTERVAL + 1); i++) {
				EnemyPath.Logic();
			}
			assertTrue(game.emylist.isEmpty());
			EnemyPath.Logic();
			assertEquals(5, game.emylist.size());
			assertEquals(9, game.emylist.get(0).animationId);
			assertEquals(5 + 6, game.emylist.get(0).Vy);
			for (int i = 0; i < EnemyPath.PRODUCE_INTERVAL + 1; i++) {
				EnemyPath.Logic();
			}
			assertEquals(10, game.emylist.size());
			// Wave 0 and then WAVE_NUM more.
			for (int i = 0; i < 3; i++) {
				assertTrue(EnemyPath.produceNextWave());
			}
			assertFalse(EnemyPath.produceNextWave());
			assertEquals(3, EnemyPath.waveCount);
		} finally {
			PathInfo.pathInfo = levels;
			Tools.randomClass = random;
		}
	}
}
