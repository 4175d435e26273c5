package com.elrezo.kupao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

/** Help (job 4), rewards (job 5) and high scores (job 6). */
public class MenuScreensTest extends PhoneTest {

	@Test
	public void helpPagesCardByCard() throws Exception {
		press(1, 140, 567);
		await(Game.GST_HELP);
		assertEquals(2, this.<ArrayList<?>>get("efclist").size());
		// One drag turns one page, whatever its length; page 0 and page 8 are the ends.
		phone.drag(400, 400, 100, 400);
		assertEquals(1, page());
		phone.drag(100, 400, 400, 400);
		phone.drag(100, 400, 400, 400);
		assertEquals(0, page());
		for (int i = 0; i < 9; i++) {
			phone.drag(300, 400, 250, 400);
		}
		assertEquals(8, page());
		assertEquals(8, this.<CLBtList>get("listMap").getIndex());
		painted();
		// The hand and circle hints are gone once the last card was seen.
		assertTrue(this.<ArrayList<?>>get("efclist").isEmpty());
		phone.tap(80, 765);
		assertEquals(Game.GST_MENU, (int) get("curState"));
	}

	@Test
	public void pagedListsKeepTheSelectionOnAFullLastPageAndShortListsStartAtTheTop() {
		short[] rect = {0, 0, 200, 200};
		// Four items, two a page, paged upwards: the last page is full.
		CLBtList paged = CLBtList.initBtList(CLBtList.TYPE_LIST_V_MAP, rect, 4, 2, 1);
		paged.pointPressed(50, 150);
		paged.pointReleased(50, 50);
		assertEquals(1, paged.pageIndex);
		assertEquals(2, paged.getIndex());
		// Three items in a list of five places: nothing to scroll, item 0 stays in slot 0.
		CLBtList list = CLBtList.initBtList(CLBtList.TYPE_LIST_VCENTER, rect, 3, 5, 1);
		list.setFistItemPosition(0, 0);
		list.setIndex(2);
		assertEquals(2, list.getIndex());
		assertEquals(0, ((int[]) list.getPaintItems().elementAt(0))[1]);
		list.pointPressed(30, 30);
		assertEquals(0, list.pointReleased(30, 30));
	}

	private int[] claimed(int row) throws Exception {
		int[][] tiers = this.<int[][][]>get("reward_array")[row];
		int[] out = new int[tiers.length];
		for (int i = 0; i < out.length; i++) {
			out[i] = tiers[i][0];
		}
		return out;
	}

	@Test
	public void rewardPaysAReachedTierOnce() throws Exception {
		press(6, 340, 567);
		await(Game.GST_REWARD);
		// Row 2 counts unlocked levels: 1 reaches its first tier (100 coins).
		press(3, 357, 393);
		assertEquals(5100, game.cur_money);
		painted();
		press(3, 357, 393);
		assertEquals(5100, game.cur_money);
		phone.tap(169, 648);
		assertEquals(Game.GST_MENU, (int) get("curState"));
	}

	@Test
	public void rewardTiersFollowTheCounterAfterScrolling() throws Exception {
		set("reward6_highest_combo_num", 2);
		press(6, 340, 567);
		await(Game.GST_REWARD);
		// Row 0's counter is 0, under its first tier: its button is locked.
		press(1, 357, 221);
		assertEquals(5000, game.cur_money);
		assertEquals(0, claimed(0)[0]);
		// Dragging the list up by more than it holds stops at the last row (6) at y 565.
		phone.drag(240, 600, 240, 300);
		press(7, 357, 565);
		assertEquals(5050, game.cur_money);
		painted();
		press(7, 357, 565);
		assertEquals(5150, game.cur_money);
		painted();
		// 2 is short of the third tier (4).
		press(7, 357, 565);
		assertEquals(5150, game.cur_money);
		assertArrayEquals(new int[] {1, 1, 0, 0, 0, 0, 0, 0, 0}, claimed(6));
	}

	/** A sum over the score column, to tell one table's drawing from another's. */
	private long scores() {
		long sum = 0;
		for (int y = 200; y < 600; y += 2) {
			for (int x = 140; x < 400; x += 2) {
				sum = sum * 31 + phone.screen().getPixel(x, y);
			}
		}
		return sum;
	}

	@Test
	public void highScoresShowEachModesTopFive() throws Exception {
		set("N_highest_score", new int[] {10, 50, 30, 0, 20});
		set("T_highest_score", new int[] {7, 8, 9, 0, 0});
		game.setState(Game.GST_HIGHEST);
		painted();
		assertArrayEquals(new int[] {50, 30, 20, 10, 0}, get("N_highest_score"));
		long normal = scores();
		phone.tap(238, 172);
		painted();
		assertEquals(1, (int) get("select_index"));
		assertNotEquals(normal, scores());
		phone.tap(169, 648);
		assertEquals(Game.GST_MENU, (int) get("curState"));
	}

	@Test
	public void levelOverInsertsTheScoreInItsModesTopFive() throws Exception {
		set("N_highest_score", new int[] {5, 4, 3, 2, 1});
		set("T_highest_score", new int[] {10, 20, 30, 40, 50});
		set("cur_mode", 2);
		Game.cur_level = 1;
		set("game_score", 35);
		game.setState(Game.GST_LEVEL_OVER);
		// A score under the fifth changes nothing.
		set("game_score", 15);
		game.setState(Game.GST_LEVEL_OVER);
		game.setState(Game.GST_HIGHEST);
		assertArrayEquals(new int[] {50, 40, 35, 30, 20}, get("T_highest_score"));
		assertArrayEquals(new int[] {5, 4, 3, 2, 1}, get("N_highest_score"));
	}
}
