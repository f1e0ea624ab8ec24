/*
 * One shared instance; the user center only logs the activity's name.
 */
package com.kingnet.fbsdk.utils;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the sign-in SDK, which is not rebuilt. The SDK fills currUserName after sign-in;
 * its user center here only logs that it was opened.
 */
public class LoginUtils {

	private static final LoginUtils instance = new LoginUtils();

	public String currUserName;

	public static LoginUtils getInstance() {
		return instance;
	}

	public void showUserCenter(Activity activity) {
		Log.i("LoginUtils", "user center opened for " + activity.getClass().getSimpleName());
	}
}
