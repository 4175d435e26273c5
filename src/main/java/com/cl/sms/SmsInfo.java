package com.cl.sms;

import android.content.Context;

/**
 * One billing backend behind SmsSDK, chosen by SmsSDK.smsType.
 */
public interface SmsInfo {
	void InitApplication(Context appcontext);

	void initSDK(Context context);

	/**
	 * True when billing was started for billingID.
	 */
	boolean pay(Context context, boolean isRepeated, int billingID);

	boolean isMusicEnabled();

	boolean isLogin();

	void moreGame(Context context);

	void exitGame(Context context);

	void onPause(Context context);

	void onResume(Context context);

	void onDestroy(Context context);
}
