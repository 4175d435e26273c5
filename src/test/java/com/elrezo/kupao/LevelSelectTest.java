/*
 * Drives level select and the item shop by touch on the 480x800 screen: opening the normal grid,
 * paging by drag, locks and stars read from screen pixels, picking a level into the shop, and
 * buying per mode, with caps, coin checks and the refusal sound read from MusicSound's SoundPool.
 */
package com.elrezo.kupao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.media.SoundPool;

import com.elrezo.baohumengbao.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;

/** Level select (job 7) and the item shop (job 8). */
public class LevelSelectTest extends PhoneTest {

	private int mode() throws Exception {
		// 1 is the normal mode; leaving the grid sets it back to 0.
		return get("cur_mode");
	}

	/** From the menu (or the picker) to the normal mode's grid. */
	private void openGrid() throws Exception {
		if (state() == Game.GST_MENU) {
			press(0, 240, 475);
		}
		press(0, 240, 200);
		// The mode changes only after the press's transition, so this waits up to 100 frames and
		// fails by assert rather than by hanging.
		for (int i = 0; i < 100 && mode() != 1; i++) {
			phone.frames(1);
		}
		assertEquals(Game.GST_SELECT_LEVEL, state());
		assertEquals(1, mode());
	}

	@Test
	public void levelSelectLeadsToTheShopAndBack() throws Exception {
		openGrid();
		phone.tap(80, 765);
		assertEquals(0, mode());
		openGrid();
		// The first cell of page 0 is level 1.
		phone.tap(100, 173);
		assertEquals(Game.GST_SHOP, state());
		assertEquals(1, Game.cur_level);
		painted();
		// Row 3 sells nothing in normal mode.
		phone.tap(360, 500);
		assertEquals(5000, game.cur_money);
		// Back from the shop returns to the grid; the grid's back button leads to the menu only
		// after a transition.
		phone.tap(169, 648);
		assertEquals(Game.GST_SELECT_LEVEL, state());
		press(3, 80, 765);
		for (int i = 0; i < 100 && state() != Game.GST_MENU; i++) {
			phone.frames(1);
		}
		assertEquals(Game.GST_MENU, state());
	}

	private int pixel(int x, int y) {
		return phone.screen().getPixel(x, y);
	}

	@Test
	public void gridPagesWithLocksAndStars() throws Exception {
		set("normal_unlock_counts", 14);
		// Index 12 is level 13.
		this.<int[]>get("level_stars")[12] = 2;
		openGrid();
		// One drag turns one page, from page 0 to page 4 of the 60 levels.
		phone.drag(100, 400, 400, 400);
		assertEquals(0, page());
		for (int i = 0; i < 5; i++) {
			phone.drag(400, 400, 100, 400);
		}
		assertEquals(4, page());
		for (int i = 0; i < 3; i++) {
			phone.drag(100, 400, 400, 400);
		}
		assertEquals(1, page());
		painted();
		// Level 13, the first cell of page 2, has two gold stars of three; level 15 is locked.
		assertTrue(Color.blue(pixel(60, 216)) < 100 && Color.red(pixel(60, 216)) > 200);
		assertTrue(Color.blue(pixel(100, 216)) < 100);
		assertTrue(Color.blue(pixel(140, 216)) > 150);
		// Level 15's cell is darker than level 13's, and the tap on it below is ignored.
		assertTrue(Color.red(pixel(340, 135)) < 200);
		assertTrue(Color.red(pixel(60, 135)) > 200);
		phone.tap(380, 173);
		assertEquals(Game.GST_SELECT_LEVEL, state());
		phone.tap(100, 173);
		assertEquals(Game.GST_SHOP, state());
		assertEquals(13, Game.cur_level);
	}

	@Test
	public void shopBuysItemsForPlay() throws Exception {
		press(0, 240, 475);
		press(1, 240, 350);
		assertEquals(Game.GST_SHOP, state());
		phone.tap(360, 243);
		// Row 1 sells clip hunters at 299 coins each.
		assertEquals(5000 - 299, game.cur_money);
		assertEquals(4, (int) get("clip_hunter_num"));
		// Row 3 sells the timer in time mode.
		phone.tap(360, 500);
		assertEquals(5000 - 299 - 199, game.cur_money);
		assertEquals(4, (int) get("timer_num"));
		phone.tap(308, 648);
		assertEquals(Game.GST_GAMERUN, state());
	}

	private ShadowSoundPool sounds() throws Exception {
		Field pool = MusicSound.class.getDeclaredField("soundPool");
		pool.setAccessible(true);
		return shadowOf((SoundPool) pool.get(null));
	}

	@Test
	public void shopRefusesPastTheCapOrWithoutCoins() throws Exception {
		press(0, 240, 475);
		press(2, 240, 500);
		assertEquals(3, mode());
		// Mode 3's rows 2 to 4 sell bombs, thunder and fire at 799, 499 and 899; a successful buy
		// plays no se018.
		phone.tap(360, 330);
		phone.tap(360, 415);
		phone.tap(360, 500);
		assertEquals(5000 - 799 - 499 - 899, game.cur_money);
		assertEquals(4, (int) get("boom_num"));
		assertEquals(4, (int) get("thunder_num"));
		assertEquals(4, (int) get("fire_num"));
		assertFalse(sounds().wasResourcePlayed(R.raw.se018));
		set("clip_hunter_num", 99);
		// At 99 the buy is refused: no coins are taken and se018 plays.
		phone.tap(360, 243);
		assertEquals(99, (int) get("clip_hunter_num"));
		assertEquals(5000 - 799 - 499 - 899, game.cur_money);
		assertTrue(sounds().wasResourcePlayed(R.raw.se018));
		sounds().clearPlayed();
		game.cur_money = 898;
		// 898 is one short of fire's 899, so the buy is refused with the same sound.
		phone.tap(360, 500);
		assertEquals(898, game.cur_money);
		assertEquals(4, (int) get("fire_num"));
		assertTrue(sounds().wasResourcePlayed(R.raw.se018));
	}
}
