/*
 * Launches dragonball under Robolectric before each test, calls PlatformSDKJniHelper's static
 * methods and checks their effects through logs, started Intents, secure settings and Activity
 * state. Work posted to the main Looper runs only when a test idles that Looper, so checks that
 * depend on it idle first.
 */
package com.telvato.platformJniHelper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;

import com.ixlabex.db.WebViewActivity;
import com.ixlabex.db.dragonball;
import com.kingnet.fbsdk.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Calls the bridge as the native game does, with dragonball launched. */
@RunWith(RobolectricTestRunner.class)
public class PlatformSDKJniHelperTest {

	private dragonball activity;

	@Before
	public void launch() {
		// setup runs onCreate, so getInstance and the helper are ready before each test.
		activity = Robolectric.buildActivity(dragonball.class).setup().get();
	}

	private static List<String> logs(String tag) {
		// Runs tasks posted to the main Looper so their log lines exist before they are read.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void start() {
		assertSame(activity, dragonball.getInstance());
	}

	@Test
	public void session() {
		// Both null and an empty token count as logged out; any other token becomes the session.
		PlatformSDKJniHelper.setToken(null);
		assertFalse(PlatformSDKJniHelper.isLogin());
		PlatformSDKJniHelper.setToken("");
		assertFalse(PlatformSDKJniHelper.isLogin());
		PlatformSDKJniHelper.setToken("t1");
		assertTrue(PlatformSDKJniHelper.isLogin());
		assertEquals("t1", PlatformSDKJniHelper.getSession());
		PlatformSDKJniHelper.setUid("u1");
		assertEquals("u1", PlatformSDKJniHelper.getUid());
		PlatformSDKJniHelper.setOrderId("o1");
		assertEquals("o1", PlatformSDKJniHelper.getOrderId());
		LoginUtils.getInstance().currUserName = "Goku";
		assertEquals("Goku", PlatformSDKJniHelper.getNickName());
	}

	@Test
	public void charge() {
		// The double 12.99 reaches PayUtils as "12" and the int 7 as "7", and "bk" appears nowhere
		// in the logged order.
		PlatformSDKJniHelper.charge("o2", "p2", "gems", 12.99, 7, "uid9", "bk", "5", "hero");
		assertEquals(List.of("orderId:o2 productId:p2 productName:gems price:12 serverId:7 userUid:uid9 level:5"
				+ " roleName:hero"), logs("PayUtils"));
		assertTrue(logs("pay").contains("orderId:o2 unpaid"));
	}

	@Test
	public void openWebPage() {
		PlatformSDKJniHelper.openWebPage("https://example.com/news");
		// Idles so any posted start has run before the Intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("https://example.com/news", started.getStringExtra("url"));
		// Launches the page with the very Intent that was started, so its WebView must have loaded
		// the url extra.
		WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
		WebView webView = (WebView) shadowOf(page).getContentView();
		assertEquals("https://example.com/news", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void udid() {
		// Robolectric's settings store serves the value the helper returns as the device id.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
		assertEquals("a1b2c3", PlatformSDKJniHelper.getUDID());
	}

	@Test
	public void showCenter() {
		PlatformSDKJniHelper.showCenter();
		assertEquals(List.of("user center opened for dragonball"), logs("LoginUtils"));
	}

	@Test
	public void exitGame() {
		PlatformSDKJniHelper.exitGame();
		// Idles before checking, as finishing may be posted rather than done at once.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}
}
