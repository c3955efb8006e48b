/*
 * Hosts the Unity game and connects it to the UC game and pay SDKs: onCreate keeps the instance,
 * registers two SDK listeners and then calls init, and each lifecycle override forwards its event
 * to the SDK. pay turns a package key into a charge code, name and price held in static fields,
 * sets isPaying and passes an Intent to SDKCore.pay. Success or failure from either listener ends
 * in payResult, which clears the flag and sends "success" or "fail" to the Unity object ForAndroid
 * on the UI thread. exitGame runs the SDK exit flow and finishes the activity only on status 10.
 */
package com.dorrovik.farmbusiness;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.SDKCore;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {

	/**
	 * Set in onCreate so the exit callback inside an anonymous Runnable can hand this activity to
	 * the SDK.
	 */
	private static MainActivity _instance = null;
	private static String TAG = "crazy debug";
	/**
	 * True from pay until payResult; the error listeners and the slot-1 success listener report
	 * only while it is set, so once payResult has cleared it a later callback on those paths is
	 * ignored.
	 */
	private static boolean isPaying = false;
	private static final String APPKEY = "YOUR_APP_KEY";
	private static final String APPID = "YOUR_APP_ID";
	// 移动专区套餐码
	private static String mmPayCode = null;
	/**
	 * Written together with mmPayCode by setMMPayCode and read by pay when it fills the Intent
	 * extras.
	 */
	private static String pay_name = null;
	private static String pay_price = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_instance = this;
		// Registers both listeners before calling init, so they are already in place when init
		// reports its status.
		initUCSDK();
		UCGameSdk.defaultSdk().lifeCycle(this, ActivityLifeCycle.LIFE_ON_CREATE);
	}

	private void initUCSDK() {

		// The slot-1 listener also sees pay responses: a success of type 101 reports "success"
		// only while isPaying is set.
		UCGameSdk.defaultSdk().setCallback(1,
				new SDKCallbackListener() {
					@Override
					public void onSuccessful(int status, Response msg) {
						Log.d(TAG,
								"SDKCallbackListener,onSuccessful," + status);
						if (msg.getType() == 100) {
							Log.d(TAG, "LISTENER_TYPE_INIT");

						} else if (msg.getType() == 101) {
							Log.d(TAG, "LISTENER_TYPE_PAY00");
							msg.setMessage("00");
							if (isPaying) {
								payResult("success");
							}
						}
					}

					@Override
					public void onErrorResponse(SDKError msg) {
						String info = msg.getMessage();
						int code = msg.getCode();
						Log.d(TAG, "onErrorResponse, " + info + "," + code);
						if (isPaying) {
							payResult("fail");
						}
					}
				});

		// The slot-0 listener receives the init status: 0 logs success and any other code logs the
		// returned data, and neither changes any state.
		UCGameSdk.defaultSdk().setCallback(
				0,
				new UCCallbackListener<String>() {

					@Override
					public void callback(int statuscode, String data) {
						switch (statuscode) {
						case 0:
							Log.d(TAG, "UC SDK init success");
							
							break;
						default:
							Log.d(TAG, "UC SDK init failed, " + data);
							
							break;
						}
					}
				});
		
		// An exception from init is caught and printed, so onCreate still finishes and the Unity
		// player starts.
		try {
			Bundle initSDKBundle = new Bundle();
			initSDKBundle.putString("app_id", APPID);
			initSDKBundle.putString("app_key", APPKEY);
			UCGameSdk.defaultSdk().init(MainActivity.this,initSDKBundle);
		} catch (Exception e) {
			Log.d(TAG, "initUCPay error");
			e.printStackTrace();
		}
	}

	/**
	 * Maps "package1" to "package11" to a charge code, display name and price string; for example
	 * "package3" sets price "4". Any other key sets mmPayCode to the empty string, and a null key
	 * throws NullPointerException at the first equals.
	 */
	private void setMMPayCode(String paycode) {
		if (paycode.equals("package1")) {
			mmPayCode = "30000959620001"; 
			pay_name = "少量钻石";
			pay_price = "0.1";
		} else if (paycode.equals("package2")) {
			mmPayCode = "30000959620002";// 支付代码
			pay_name = "一包钻石";
			pay_price = "2";
		} else if (paycode.equals("package3")) {
			mmPayCode = "30000959620003";// 支付代码
			pay_name = "一堆钻石";
			pay_price = "4";
		} else if (paycode.equals("package4")) {
			mmPayCode = "30000959620004"; // 充值代码
			pay_name = "一盒钻石";
			pay_price = "6";
		} else if (paycode.equals("package5")) {
			mmPayCode = "30000959620005";// 支付代码
			pay_name = "一箱钻石";
			pay_price = "8";
		} else if (paycode.equals("package6")) {
			mmPayCode = "30000959620006"; 
			pay_name = "大箱钻石";
			pay_price = "10";
		} else if (paycode.equals("package7")) {
			mmPayCode = "30000959620007";// 支付代码
			pay_name = "超值钻石1";
			pay_price = "12";
		} else if (paycode.equals("package8")) {
			mmPayCode = "30000959620008"; // 充值代码
			pay_name = "超值钻石2";
			pay_price = "15";
		} else if (paycode.equals("package9")) {
			mmPayCode = "30000959620009";// 支付代码
			pay_name = "超值钻石3";
			pay_price = "20";
		} else if (paycode.equals("package10")) {
			mmPayCode = "30000959620010"; 
			pay_name = "超值钻石4";
			pay_price = "25";
		} else if (paycode.equals("package11")) {
			mmPayCode = "30000959620011"; // 支付代码
			pay_name = "超值钻石5";
			pay_price = "30";
		} else {
			mmPayCode = ""; // 代码出错执行
		}
		Log.d(TAG, " pay() ,mmpayCode :" + mmPayCode);
	}

	public void pay(String paycode) {
		Log.d(TAG, " pay() ,payCode :" + paycode);
		// Must run before the Intent is built, because the extras read the static fields that this
		// call sets.
		setMMPayCode(paycode);//根据代码配置计费代码、名称与价格
		isPaying = true;
		
			Intent intent = new Intent();
			intent.putExtra("app_name", "开心农场乐翻天");
			intent.putExtra("order_amount", pay_price);
			intent.putExtra("product_name", pay_name);
			intent.putExtra("pay_code", mmPayCode);
			// An exception thrown by SDKCore.pay is only printed, so this call sends no result to
			// Unity.
			try {
				SDKCore.pay(MainActivity.this, intent, new SDKCallbackListener() {
					@Override
					public void onSuccessful(int code, Response response) {
						// Code 2 is tested before the response type, so a response with that code
						// is only logged and never reaches payResult.
						if (2 == code) { // 服务端验证
							Log.d(TAG,"SDKCallbackListener：onSuccessful, SERVER_CHECK ");
						} else if (response.getType() == 100) { // 初始化
							Log.d(TAG, "SDKCallbackListener：onSuccessful, LISTENER_TYPE_INIT");
						} else if (response.getType() == 101) { // 支付
							Log.d(TAG, "SDKCallbackListener：onSuccessful, LISTENER_TYPE_PAY");
							response.setMessage("00");
							payResult("success");
						}
					}

					@Override
					public void onErrorResponse(SDKError errMsg) {
						String info = errMsg.getMessage();
						int code = errMsg.getCode();
						Log.d(TAG, "onErrorResponse, " + info + "," + code);
						if (isPaying) {
							payResult("fail");
						}
					}
				});
				
			} catch (Exception ex) {
				ex.printStackTrace();
			}
	}

	/**
	 * Clears isPaying before posting, then calls UnitySendMessage on the UI thread to invoke
	 * payResult on the ForAndroid GameObject with the result string.
	 */
	public void payResult(final String result) {
		Log.d(TAG, "onPayRestlt," + result);

		isPaying = false;
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				UnityPlayer.UnitySendMessage("ForAndroid", "payResult", result);
			}
		});
	}
	
	public void exitGame(){
		Log.d(TAG, "exitGame()");
		
		// Runs on the UI thread; finish is called only when the exit listener gets status 10, and
		// any other status leaves the game running.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				UCGameSdk.defaultSdk().exit(MainActivity._instance, new UCCallbackListener<String>() {
					@Override
					public void callback(int statuscode, String data) {
						if (10 == statuscode) {
							finish();
							// 应用退出
						}
					}
				});
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding items, so the options menu stays empty.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	// {begin} UC平台相关
	@Override
	public void onPause() {
		// Each lifecycle override calls super first and then passes the matching event to
		// UCGameSdk.
		super.onPause();
		UCGameSdk.defaultSdk().lifeCycle(this, ActivityLifeCycle.LIFE_ON_PAUSE);
	}

	@Override
	public void onResume() {
		super.onResume();
		UCGameSdk.defaultSdk().lifeCycle(this,
				ActivityLifeCycle.LIFE_ON_RESUME);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		UCGameSdk.defaultSdk().lifeCycle(this,
				ActivityLifeCycle.LIFE_ON_DESTROY);
	}

	@Override
	protected void onStart() {
		super.onStart();
		UCGameSdk.defaultSdk().lifeCycle(this,
				ActivityLifeCycle.LIFE_ON_START);
	}

	@Override
	protected void onStop() {
		super.onStop();
		UCGameSdk.defaultSdk().lifeCycle(this, ActivityLifeCycle.LIFE_ON_STOP);
	}
	// {end} UC平台相关
}
