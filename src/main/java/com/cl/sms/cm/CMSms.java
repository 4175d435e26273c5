/*
 * Implements the SmsInfo provider on the cn.cmgame GameInterface billing API. Each GameInterface
 * call is posted to a static Handler and runs on that Handler's thread. pay reports at once
 * whether billing was started, while the result arrives later in paylistener, which hands it back
 * to SmsSDK.
 */
package com.cl.sms.cm;

import android.content.Context;
import android.os.Handler;

import cn.cmgame.billing.api.GameInterface;

import com.cl.sms.SmsInfo;
import com.cl.sms.SmsSDK;

public class CMSms implements SmsInfo {
	public void InitApplication(Context appcontext) {
		System.loadLibrary("megjb");
	}

	public void initSDK(Context context) {

	}

	/**
	 * Created when the class loads and bound to that thread's Looper; every posted call runs
	 * there.
	 */
	public static Handler handler = new Handler();

	public boolean isMusicEnabled() {
		handler.post(new Runnable() {
			public void run() {
				musicON = GameInterface.isMusicEnabled();
			}
		});
		// Returns the cached value before the posted query runs, so each call reflects the
		// previous query and the first call returns true.
		return musicON;
	}

	static boolean musicON = true;

	public boolean isLogin() {
		return false;
	}

	public void moreGame(final Context context) {
		handler.post(new Runnable() {
			public void run() {
				GameInterface.viewMoreGames(context);
			}
		});
	}

	public void exitGame(final Context context) {
		handler.post(new Runnable() {
			public void run() {
				GameInterface.exit(context, new GameInterface.GameExitCallback() {
					public void onCancelExit() {
					}

					public void onConfirmExit() {
						// Relies on SmsSDK.initSDK having stored the Activity.
						SmsSDK.smsActivity.finish();
						System.exit(0);
					}
				});
			}
		});
	}

	// 计费点编号: 0 -> "001", 9 -> "010"
	private static String getBillingIndex(int i) {
		// Gives a three-digit code for ids up to 98: 4 gives "005" and 12 gives "013".
		return i <= 8 ? "00" + (i + 1) : "0" + (i + 1);
	}

	public boolean pay(final Context context, final boolean isRepeated, int billingID) {
		boolean isInPay = true;
		final String billNumber = getBillingIndex(billingID);

		// A point that is already activated and not repeatable starts no billing and returns
		// false, so SmsSDK does not enter the paying state.
		if (isRepeated || !GameInterface.getActivateFlag(billNumber)) {
			final paylistener paylistener = new paylistener();
			handler.post(new Runnable() {
				public void run() {
					GameInterface.doBilling(context, true, isRepeated, billNumber, null, paylistener);
				}
			});
		}else{
			isInPay = false;
		}
		return isInPay;
	}

	private final class paylistener implements GameInterface.IPayCallback {
		public void onResult(int resultCode, String billingIndex, Object obj) {

			SmsSDK.isInPaying = false;
			// Code 1 grants the reward; every other code is handled as a cancel.
			switch (resultCode) {
			case 1: // 成功
				SmsSDK.sendSuccessLogic();
				break;
			case 2: // 失败
				SmsSDK.sendMessageCancel();
				break;
			default:
				SmsSDK.sendMessageCancel();
			}
		}
	}

	public void onDestroy(Context context) {
	}

	public void onPause(Context context) {

	}

	public void onResume(Context context) {
	}

}
