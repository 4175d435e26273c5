package com.elrezo.kupao;

import com.cl.sms.SmsSDK;

import java.lang.reflect.Field;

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
