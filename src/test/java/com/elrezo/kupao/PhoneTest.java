package com.elrezo.kupao;

import static org.junit.Assert.assertEquals;

import android.media.MediaPlayer;

import com.cl.sms.SmsSDK;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import start.Phone;

/**
 * Starts the app as the phone does (start.Phone) on a 480x800 screen and leaves it on the main
 * menu. Static fields of the app's classes keep their values from one test to the next, so the
 * ones a start does not set again are reset first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class PhoneTest {
	protected Phone phone;
	protected Game game;

	@Before
	public void startApp() throws Exception {
		Game.isShop = false;
		Game.isPause = false;
		Game.isInto = false;
		SmsSDK.isInPaying = false;
		SmsSDK.baoshi = 0;
		SmsSDK.isHaveBuy = new boolean[20];
		setStatic(SmsSDK.class, "isInDialog", false);
		MusicSound.curMusic = null;
		MenuItem.isInPromptMenu = false;
		Ani.CGAnimations = new Animation[Ani.ANI_COUNTER];
		Ani.CGaniMlgs = new ContractionMLG[Ani.MLG_COUNTER];
		phone = new Phone();
		game = phone.activity.curGame;
		phone.frames(3);
	}

	protected int state() throws Exception {
		return get("curState");
	}

	/** Lets frames pass until the game is in the given state. */
	protected void await(int state) throws Exception {
		for (int i = 0; i < 100 && state() != state; i++) {
			phone.frames(1);
		}
		assertEquals(state, state());
	}

	/** Lets frames pass until the game has painted n more times (buttons slide in over 6). */
	protected void paints(int n) {
		for (int k = 0; k < n; k++) {
			int t = Game.logicTime;
			for (int i = 0; i < 50 && Game.logicTime == t; i++) {
				phone.frames(1);
			}
		}
	}

	protected void painted() {
		paints(1);
	}

	/** Taps button i of the screen once it has slid to x, y. */
	protected void press(int i, int x, int y) throws Exception {
		for (int n = 0; n < 100; n++) {
			MenuItem b = this.<MenuItem[]>get("buttons")[i];
			if (b.getX() == x && b.getY() == y) {
				break;
			}
			phone.frames(1);
		}
		phone.tap(x, y);
	}

	/** The game run in a mode (1 normal, 2 time, 3 endless) on a level, as the item shop's PLAY starts it. */
	protected void run(int mode, int level) throws Exception {
		set("cur_mode", mode);
		game.setState(Game.GST_GAMERUN);
		Method load = Game.class.getDeclaredMethod("loadLevel", int.class);
		load.setAccessible(true);
		load.invoke(game, level);
	}

	/** The page that the screen's paged list shows. */
	protected int page() throws Exception {
		return this.<CLBtList>get("listMap").pageIndex;
	}

	/** Whether the current music's MediaPlayer plays. */
	protected static boolean playing() throws Exception {
		Field mp = MusicSound.curMusic.getClass().getDeclaredField("mp");
		mp.setAccessible(true);
		return ((MediaPlayer) mp.get(MusicSound.curMusic)).isPlaying();
	}

	/** A field of the game that it keeps to itself. */
	@SuppressWarnings("unchecked")
	protected <T> T get(String name) throws Exception {
		Field field = Game.class.getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(game);
	}

	protected void set(String name, Object value) throws Exception {
		Field field = Game.class.getDeclaredField(name);
		field.setAccessible(true);
		field.set(game, value);
	}

	protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}
}
