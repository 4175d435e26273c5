/*
 * Plays normal mode level 1 through taps and frames, using RunTest to add enemies, tap them and
 * end the waves. It checks scoring, combos, hearts, stars, unlocking, the revive dialog, the pause
 * menu and the stage skills. Most tests call start(), which empties the wave and the card flags,
 * so only the enemies a test adds are on stage.
 */
package com.elrezo.kupao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cl.sms.SmsSDK;

import org.junit.Test;

public class NormalGameTest extends RunTest {
	/** Level 1 in normal mode, its waves held back, no introduction cards. */
	private void start() throws Exception {
		run(1, 1);
		quiet();
	}

	@Test
	public void playLevelOne() throws Exception {
		// 200 is the normal-mode button, which also picks level 1 before PLAY.
		play(200);
		assertEquals(1, Game.cur_level);
		assertEquals(PathInfo.pathInfo[1][0][0], EnemyPath.WAVE_NUM);
		// The first enemy of wave 0 comes on a card; a tap dismisses it.
		until(() -> (boolean) get("is_run_pause"));
		Enemy emy = game.emylist.get(0);
		assertEquals(emy.getEnemyType(), (int) (byte) get("pause_type"));
		phone.tap(240, 790);
		assertFalse(get("is_run_pause"));
		phone.frames(10);
		tap(emy);
		assertTrue(emy.getScorePoints() > 0);
		assertEquals(emy.getScorePoints(), score());
		until(() -> !game.emylist.contains(emy));
		// Wave 0 gone: wave 1 comes and the progress marker moves on.
		EnemyPath.waveEnemys.clear();
		game.emylist.clear();
		painted();
		assertEquals(1, EnemyPath.waveCount);
		// With waveCount 1, rate must equal 1/WAVE_NUM exactly, since the delta is 0.
		assertEquals(1f / EnemyPath.WAVE_NUM, (float) get("rate"), 0f);
		outOfWaves();
		assertEquals(Game.GST_LEVEL_OVER, (int) get("curState"));
		assertEquals(2, (int) get("normal_unlock_counts"));
		// level_stars counts from 0, so level 1's stars sit at index 0.
		assertEquals(3, ((int[]) get("level_stars"))[0]);
	}

	@Test
	public void combosScoreMoreAndEndOnAMissOrAfter250Frames() throws Exception {
		start();
		Enemy a = add(1, 90, 300), b = add(1, 240, 300), c = add(1, 390, 300);
		// Each kill within a combo adds the combo count: 1, then 2 for a total of 3, then 3 for a
		// total of 6.
		tap(a);
		assertEquals(1, score());
		tap(b);
		assertEquals(1 + 2, score());
		tap(c);
		assertEquals(3 + 3, score());
		// A tap on empty ground breaks the combo, so the next kill scores 1 again.
		phone.tap(240, 700);
		assertEquals(-1, (int) get("combo_times"));
		tap(add(1, 90, 500));
		assertEquals(6 + 1, score());
		tap(add(1, 240, 500));
		assertEquals(7 + 2, score());
		// logicTime starts one short of combo_time_second: the first paint leaves the combo at 1,
		// and the second passes the limit and ends it.
		Game.logicTime = (int) get("combo_time_second") - 1;
		painted();
		assertEquals(1, (int) get("combo_times"));
		painted();
		assertEquals(-1, (int) get("combo_times"));
		// Dead enemies leave the list once their clip has played.
		until(() -> game.emylist.isEmpty());
	}

	@Test
	public void anEnemyPastTheBottomCostsAHeart() throws Exception {
		start();
		// At y 1000 both enemies are below the 800-pixel screen. Together, the type-1 enemy and
		// the type-12 girl cost one heart and raise reward0_protect_num by one.
		add(1, 90, 1000);
		add(12, 240, 1000);
		int saved = get("reward0_protect_num");
		painted();
		assertEquals(2, (int) get("heart_count"));
		assertEquals(saved + 1, (int) get("reward0_protect_num"));
		assertTrue(game.emylist.isEmpty());
		set("heart_count", 1);
		// Two misses with one heart left stop the count at 0.
		add(1, 90, 1000);
		add(1, 240, 1000);
		painted();
		assertEquals(0, (int) get("heart_count"));
	}

	@Test
	public void tappingTheGirlLosesTheLevel() throws Exception {
		start();
		add(1, 90, 300);
		Enemy girl = add(12, 240, 300);
		// The girl gives no points, and within 300 frames the level ends lost with no hearts left.
		tap(girl);
		assertEquals(0, score());
		until(() -> (int) get("curState") == Game.GST_LEVEL_OVER);
		assertFalse(get("levle_cur_state"));
		assertEquals(0, (int) get("heart_count"));
	}

	@Test
	public void clearingTheHighestLevelUnlocksTheNextAndStarsKeepTheBest() throws Exception {
		start();
		int[] stars = get("level_stars");
		stars[0] = 3;
		set("heart_count", 2);
		outOfWaves();
		assertEquals(Game.GST_LEVEL_OVER, (int) get("curState"));
		assertTrue(get("levle_cur_state"));
		assertEquals(2, (int) get("normal_unlock_counts"));
		assertEquals(3, stars[0]);
		// Replayed with three hearts: the stars rise, no further level opens.
		phone.tap(240, 583);
		assertEquals(Game.GST_GAMERUN, (int) get("curState"));
		stars[0] = 1;
		outOfWaves();
		assertEquals(3, stars[0]);
		assertEquals(2, (int) get("normal_unlock_counts"));
	}

	@Test
	public void reviveDialog() throws Exception {
		start();
		phone.news();
		Enemy emy = add(1, 240, 300);
		// With one gem, yes spends it, refills the hearts to 3 and kills the enemy on stage.
		SmsSDK.baoshi = 1;
		set("heart_count", 0);
		painted();
		assertTrue(phone.news().contains("是否花费1宝石购买复活？"));
		phone.answer(true);
		assertTrue(phone.news().contains("满血复活"));
		assertEquals(0, SmsSDK.baoshi);
		assertEquals(3, (int) get("heart_count"));
		assertEquals(Enemy.ST_DIE, emy.curState);
		// No: the level is over.
		add(1, 240, 300);
		set("heart_count", 0);
		painted();
		phone.answer(false);
		assertEquals(Game.GST_LEVEL_OVER, (int) get("curState"));
		// Yes without a gem: back to the menu.
		phone.tap(240, 583);
		add(1, 240, 300);
		set("heart_count", 0);
		painted();
		phone.answer(true);
		assertEquals(Game.GST_MENU, (int) get("curState"));
		assertTrue(phone.news().contains("宝石不足"));
	}

	@Test
	public void pauseMenu() throws Exception {
		start();
		Enemy emy = add(1, 240, 300);
		// The top-left pause button sets is_run_pause, and for five frames neither logicTime nor
		// the enemy moves.
		phone.tap(40, 40);
		assertTrue(get("is_run_pause"));
		int t = Game.logicTime, y = emy.posY;
		phone.frames(5);
		assertEquals(t, Game.logicTime);
		assertEquals(y, emy.posY);
		boolean shake = Game.isShakeOn, sound = Game.isSoundOn, music = Game.isMusicOn;
		// The pause menu's row at y 560 holds the shake, sound and music toggles; two rounds of
		// taps restore them.
		phone.tap(130, 560);
		phone.tap(240, 560);
		phone.tap(350, 560);
		assertEquals(!shake, Game.isShakeOn);
		assertEquals(!sound, Game.isSoundOn);
		assertEquals(!music, Game.isMusicOn);
		phone.tap(130, 560);
		phone.tap(240, 560);
		phone.tap(350, 560);
		assertEquals(music, Game.isMusicOn);
		phone.tap(240, 315);
		assertFalse(get("is_run_pause"));
		painted();
		assertTrue(emy.posY > y);
		// Replay starts the level afresh, with no skill still running: thunder strikes no more.
		set("game_score", 5);
		// A drag from the thunder button at 435, 220 to y 400 uses thunder just before the replay
		// at 240, 395.
		phone.touch(0, 435, 220);
		phone.touch(1, 240, 400);
		phone.tap(40, 40);
		phone.tap(240, 395);
		assertFalse(get("is_run_pause"));
		assertEquals(0, score());
		assertFalse(game.emylist.contains(emy));
		Enemy next = add(1, 240, 430);
		painted();
		assertEquals(Enemy.ST_MOVE, next.curState);
		phone.tap(40, 40);
		phone.tap(240, 475);
		assertEquals(Game.GST_MENU, (int) get("curState"));
	}

	@Test
	public void skills() throws Exception {
		start();
		Enemy a = add(1, 90, 300), b = add(1, 240, 500);
		// Clip: every enemy on stage stands still.
		phone.touch(0, 435, 140);
		phone.touch(1, 240, 700);
		painted();
		assertEquals(2, (int) get("clip_hunter_num"));
		assertEquals(Enemy.ST_STAND, a.curState);
		assertEquals(Enemy.ST_STAND, b.curState);
		// Thunder strikes the enemies across the line where it is released.
		phone.touch(0, 435, 220);
		// Released at b's tap height, thunder strikes b at 500 but not a at 300, and b's kill
		// scores 1.
		phone.touch(1, 240, b.posY - 35);
		painted();
		assertEquals(2, (int) get("thunder_num"));
		assertEquals(Enemy.ST_THUNDER, b.curState);
		assertEquals(Enemy.ST_STAND, a.curState);
		assertEquals(1, score());
		// Boom blows up every enemy on stage.
		Enemy c = add(1, 390, 300);
		phone.touch(0, 435, 300);
		phone.touch(1, 240, 700);
		painted();
		assertEquals(2, (int) get("boom_num"));
		assertTrue(c.isBoom && c.curState == Enemy.ST_FIRE);
	}
}
