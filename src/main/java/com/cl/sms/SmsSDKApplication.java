/*
 * Loads the native megjb library and sets up the payment layer when the process starts.
 */
package com.cl.sms;

import android.app.Application;

public class SmsSDKApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		System.loadLibrary("megjb");
		SmsSDK.InitApplication(this);
	}
}
