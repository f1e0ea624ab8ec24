/*
 * Bridges native game code and the Android side. Static setters and getters hold the uid, session
 * token, order id and related values that native code reads back. charge, openWebPage and exitGame
 * each queue a Runnable on the Cocos2dx GL thread, and that Runnable posts a message to mHandler.
 * mHandler then opens WebViewActivity, finishes the dragonball activity or calls
 * dragonball.charge. Login state comes from the stored token, so setToken must run before isLogin
 * can report true.
 */
package com.telvato.platformJniHelper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.kingnet.fbsdk.utils.LoginUtils;
import com.ixlabex.db.WebViewActivity;
import com.ixlabex.db.dragonball;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class PlatformSDKJniHelper {

	/**
	 * kingnetId_, orderId_ and token_ start null and stay null until their setters run, so getUid,
	 * getOrderId and getSession may return null.
	 */
	private static String kingnetId_ = null;	
	private static String orderId_ = null;
	private static String token_ = null;
	private static boolean isLogin = false;
	private static int platform ;
	private static String loginInfo ;
	/**
	 * Message codes matched in mHandler.handleMessage; a code with no case there falls to default
	 * and does nothing.
	 */
	private static final int PAY_ASYN = 0;
	private static final int EXIT_GAME = 1;
	private static final int OPEN_WEB_PAGE = 2;
	private static final int COMMIT_XM_DATA = 3;
	public static int count;
	

	public static void setUid(String uid) {
		kingnetId_ = uid;
	}	

	public static void setOrderId(String id) {
		orderId_ = id;
	}

	public static String getOrderId() {
		return orderId_;
	}

	public static void setToken(String token) {
		token_ = token;
	}
	
	public static void setLoginInfo(String info) {
		loginInfo = info;
	}
	
	public static void setPlatform(int platformId) {
		platform = platformId;
	}


	/**
	 * Native entry points are implemented in the loaded native library, not in Java.
	 */
	public static native void loginCallback();

	public static String getUid() {
		return kingnetId_;
	}

	public static String getSession() {
		return token_;
	}
	public static String getNickName() {
		return LoginUtils.getInstance().currUserName;
	}

	public static void loginInfoRegister(String uid, String token) {
		
	}

	public static String getAuthorization() {
		return "";
	}

	/**
	 * Logs the order, then hands the fields to the GL thread. There they are boxed into a map,
	 * with price as a Double and amount as an Integer, and posted as PAY_ASYN, so this method
	 * returns before dragonball.charge is called.
	 */
	public static void charge(final String orderId, final String productId, final String productName, final double price,
			final int amount, final String description,final String backup,final String level,final  String roleName) {
		Log.i("PlatformSDKJniHelper pay", "orderId:" + orderId + " productId:" + productId + " productName:" + productName
				+ " price:" + price + " amount:" + amount + " description:" + description+" backUP:" + backup);
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			
			@Override
			public void run() {
				Map<String, Object> param = new HashMap<String, Object>();
				param.put("orderId", orderId);
				param.put("productId", productId);
				param.put("productName", productName);
				param.put("price", price);
				param.put("amount", amount);
				param.put("description", description);
				param.put("backup", backup);
				param.put("level", level);
				param.put("roleName", roleName);
				mHandler.obtainMessage(PAY_ASYN,param).sendToTarget();
				
			}
		});
	}

	public static native void payCallback(String result);

	public static void login() {
		
	}

	/**
	 * The result depends only on the token: null or an empty string gives false. The isLogin field
	 * set by setLoginStatus is only logged here.
	 */
	public static boolean isLogin() {
		Log.i("pay", "android isLogin = "+isLogin);
		return getSession() != null && !getSession().equals("");
	}

	public static void setLoginStatus(boolean status) {
		isLogin = status;
	}

	public static void backToLogin() {

	}

	public static String getUDID() {
		return dragonball.getInstance().getUDID();
	}

	public static void showCenter() {
		dragonball.getInstance().showUserCenter();
	}
	/**
	 * The page is opened later, when mHandler handles OPEN_WEB_PAGE and calls doOpenWebpage with
	 * the same url.
	 */
	public static void  openWebPage(final String url)
	{
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			
			@Override
			public void run() {
				Map<String, Object> param = new HashMap<String, Object>();
				param.put("url", url);
				mHandler.obtainMessage(OPEN_WEB_PAGE,param).sendToTarget();
				
			}
		});	
	}
	public static void commitUcData(final String roleId, final String roleName, final String roleLevel,
			final String zoneId, final String zoneName){		
			Log.i("wyx","PlatformSDKJniHelper commitUcData");
	}
	
	
	/**
	 * Builds an explicit Intent carrying the url under the key "url" and starts WebViewActivity,
	 * using the dragonball instance as the Context.
	 */
	public static void doOpenWebpage(final String url)
	{
		final dragonball  db = dragonball.getInstance();	
		Intent newIntent = new Intent();// 创建Intent对象
		Bundle myBund = new Bundle();// 创建Bundle对象
		myBund.putString("url",url);// 装入数据
		newIntent.putExtras(myBund);// 将Bundle添加到Intent
		newIntent.setClass(db,WebViewActivity.class);// 确定要激活的Activity
		db.startActivity(newIntent);
	}
	
	/**
	 * The no-argument Handler binds to the Looper of the thread that first initializes this class,
	 * so handleMessage runs there rather than on the GL thread.
	 */
	private static Handler mHandler = new Handler()
	{
		@Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            	
            	case OPEN_WEB_PAGE:
            	{
            		@SuppressWarnings("unchecked")
					Map<String,Object> param = (Map<String,Object>)msg.obj;
					String url = param.get("url").toString();
					doOpenWebpage(url);
					break;
            	}
            	case EXIT_GAME:
            		dragonball.getInstance().finish();
            		break;
                case PAY_ASYN:
                {
					@SuppressWarnings("unchecked")
					Map<String,Object> param = (Map<String,Object>)msg.obj;
					Log.i("pay", "handler orderId:" + param.get("orderId").toString() + " productId:" + param.get("productId").toString() + " productName:" + param.get("productName").toString()
							+ " price:" + param.get("price").toString() + " amount:" + param.get("amount").toString() + " description:" + param.get("description")+" backUP:" + param.get("backup").toString());
					
					
					String orderId = param.get("orderId").toString();
					String productId = param.get("productId").toString();
					String productName = param.get("productName").toString();
					// For a price of 12.99 the string is "12.99" and the cut below leaves "12"; a
					// price of 6.0 becomes "6".
					String price = param.get("price").toString();
					// drop the fractional part of the price
					price = price.substring(0,price.indexOf("."));
					Log.i("wyx", "price"+price);
					// amount and description are passed to dragonball.charge in the serverId and
					// userUid positions.
					String serverId = param.get("amount").toString();
					String userUid = param.get("description").toString();
					String backup  = param.get("backup").toString();
					String level = param.get("level").toString();
					String roleName = param.get("roleName").toString();
					// With no break, this case continues into default, which only breaks.
					dragonball.getInstance().charge(orderId, productId, productName, price, serverId, userUid, level, roleName);
                }
                default:
                {
                	break;
                }
            }
		}
	};
	
	/**
	 * Routes the finish through the GL thread and then mHandler, so dragonball.finish runs on the
	 * handler's thread, not on the caller's.
	 */
	public static void exitGame() {
         Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {

                @Override
                public void run() {
                        Message.obtain(mHandler, EXIT_GAME).sendToTarget();
                }
        });
	}
}
