/*
 * A broadcast receiver that, for each broadcast it gets, creates an IWXAPI through WXAPIFactory
 * and registers the app with a fixed app id string.
 */
package com.belteno.android.app.wxapi.wxUtil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The api is created without an app id, gets it through registerApp, and is dropped
			// after this call; nothing is kept between broadcasts.
			final IWXAPI api=WXAPIFactory.createWXAPI(context, null);
			// 将该app注册到微信
			api.registerApp("YOUR_WECHAT_APP_ID");
		}
	}
