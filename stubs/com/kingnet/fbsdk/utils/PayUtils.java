/*
 * One shared instance whose charge logs every field and answers false.
 */
package com.kingnet.fbsdk.utils;

import android.util.Log;

/**
 * Stand-in for the billing SDK, which is not rebuilt: it logs the order it got and answers
 * unpaid, as no payment can be made here.
 */
public class PayUtils {

	private static final PayUtils instance = new PayUtils();

	public static PayUtils getInstance() {
		return instance;
	}

	/** Returns whether the order was paid. */
	public boolean charge(String orderId, String productId, String productName, String price, String serverId,
			String userUid, String level, String roleName) {
		Log.i("PayUtils", "orderId:" + orderId + " productId:" + productId + " productName:" + productName
				+ " price:" + price + " serverId:" + serverId + " userUid:" + userUid + " level:" + level
				+ " roleName:" + roleName);
		return false;
	}
}
