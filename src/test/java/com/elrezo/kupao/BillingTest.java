/*
 * Tests SmsSDK's billing facade over the CMSms backend: refusal while a payment runs or for ids
 * already bought, the confirmation dialog, a paid result granting by id and being saved, and
 * facade calls reaching the backend. Each test counts the requests CMSms posts by swapping its
 * static handler, which is put back afterwards.
 */
package com.elrezo.kupao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cl.sms.SmsSDK;
import com.cl.sms.cm.CMSms;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BillingTest extends PhoneTest {
	private Handler handler;
	/** Requests that CMSms posted to GameInterface. */
	private int posts;

	@Before
	public void countPosts() {
		handler = CMSms.handler;
		// sendMessage and post, delayed or not, all end in sendMessageAtTime, so each request is
		// counted once.
		CMSms.handler = new Handler(Looper.getMainLooper()) {
			@Override
			public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
				posts++;
				return super.sendMessageAtTime(msg, uptimeMillis);
			}
		};
	}

	@After
	public void restoreHandler() {
		// The field is static and outlives the test.
		CMSms.handler = handler;
	}

	@Test
	public void refusesWhilePayingAndOwnedIdsUnlessRepeatable() {
		assertTrue(SmsSDK.into_Message(2, false));
		assertTrue(SmsSDK.isInPaying);
		// Refused while the first payment is open, and without a post: the count below is still 1.
		assertFalse(SmsSDK.into_Message(4, true));
		phone.frames(1);
		// The stand-in answered unpaid.
		assertFalse(SmsSDK.isInPaying);
		SmsSDK.isHaveBuy[4] = true;
		assertFalse(SmsSDK.into_Message(4, false));
		assertEquals(1, posts);
		assertTrue(SmsSDK.into_Message(4, true));
		assertEquals(2, posts);
	}

	@Test
	public void theDialogAsksAndPaysOnlyOnYes() {
		assertFalse(SmsSDK.into_MessageDialog(4, false));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("购买2000金币，您仅需花费3元", shadowOf(dialog).getMessage());
		// A second request while the dialog shows leaves that same dialog on screen.
		SmsSDK.into_MessageDialog(5, false);
		assertSame(dialog, ShadowDialog.getLatestDialog());
		phone.answer(false);
		assertEquals(0, posts);
		SmsSDK.into_MessageDialog(4, false);
		phone.answer(true);
		assertEquals(1, posts);
		// answer idles the main looper, so the request has already run and ended the payment.
		assertFalse(SmsSDK.isInPaying);
	}

	@Test
	public void aPaidAnswerGrantsByIdStoresTheFlagsAndSaves() throws Exception {
		Field info = SmsSDK.class.getDeclaredField("smsinfo");
		info.setAccessible(true);
		Object cm = info.get(null);
		// The backend's payment listener is private, so it is built on the registered CMSms and
		// its onResult is called directly with result 1.
		Constructor<?> create = Class.forName("com.cl.sms.cm.CMSms$paylistener").getDeclaredConstructor(CMSms.class);
		create.setAccessible(true);
		Object listener = create.newInstance(cm);
		Method onResult = listener.getClass().getMethod("onResult", int.class, String.class, Object.class);
		onResult.setAccessible(true);
		int money = game.cur_money;
		SmsSDK.isHaveBuy[9] = true;
		assertTrue(SmsSDK.into_Message(6, true));
		// Billing id 6 with code "007" adds 1500 coins; id 3 with "004" gives 10 baoshi.
		onResult.invoke(listener, 1, "007", null);
		assertEquals(money + 1500, game.cur_money);
		assertTrue(SmsSDK.into_Message(3, true));
		onResult.invoke(listener, 1, "004", null);
		assertEquals(10, SmsSDK.baoshi);
		// One frame passes before everything is cleared and read back, as between two starts.
		phone.frames(1);
		// Read back as the next start does.
		game.cur_money = 0;
		SmsSDK.baoshi = 0;
		SmsSDK.isHaveBuy = new boolean[20];
		SmsSDK.initSDK(phone.activity);
		game.readGameData();
		assertTrue(SmsSDK.isHaveBuy[9]);
		assertEquals(money + 1500, game.cur_money);
		assertEquals(10, SmsSDK.baoshi);
	}

	@Test
	public void theFacadeReachesTheBackend() {
		SmsSDK.moreGame();
		// The toast and the dialog come through the main looper, so a frame passes before each is
		// read.
		phone.frames(1);
		assertEquals("More games are not available here", ShadowToast.getTextOfLatestToast());
		SmsSDK.exitGame();
		phone.frames(1);
		assertEquals("Exit the game?", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
		phone.answer(false);
		assertFalse(phone.activity.isFinishing());
		System.setProperty("billing.music", "off");
		try {
			// The music setting also shows only after a frame, so each change is queried once, a
			// frame passed, then checked.
			SmsSDK.isMusicEnabled();
			phone.frames(1);
			assertFalse(SmsSDK.isMusicEnabled());
		} finally {
			System.clearProperty("billing.music");
			SmsSDK.isMusicEnabled();
			phone.frames(1);
		}
		assertTrue(SmsSDK.isMusicEnabled());
	}
}
