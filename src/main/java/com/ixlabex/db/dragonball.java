/*
 * Launches the game: onCreate stores the Activity statically, loads PlatformSDKJniHelper on the UI
 * thread, then shows the Cocos2d-x view. The public methods serve the bridge: the device's
 * ANDROID_ID, the sign-in SDK's user center, and charges forwarded to the billing SDK.
 */
package com.ixlabex.db;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.kingnet.fbsdk.utils.LoginUtils;
import com.kingnet.fbsdk.utils.PayUtils;
import com.telvato.platformJniHelper.PlatformSDKJniHelper;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/** The launcher Activity: shows the game view and serves PlatformSDKJniHelper's platform calls. */
public class dragonball extends Activity {

	private static dragonball instance;

	public static dragonball getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first, so getInstance is non-null from here on; a later launch overwrites it.
		instance = this;
		// Loads PlatformSDKJniHelper on the UI thread, so that its mHandler binds to the main Looper.
		PlatformSDKJniHelper.getUid();
		setContentView(new Cocos2dxGLSurfaceView(this));
	}

	public String getUDID() {
		return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public void showUserCenter() {
		LoginUtils.getInstance().showUserCenter(this);
	}

	public void charge(String orderId, String productId, String productName, String price, String serverId,
			String userUid, String level, String roleName) {
		// The paid flag is only logged, never returned; price and level are passed on as strings.
		boolean paid = PayUtils.getInstance().charge(orderId, productId, productName, price, serverId, userUid,
				level, roleName);
		Log.i("pay", "orderId:" + orderId + (paid ? " paid" : " unpaid"));
	}
}
