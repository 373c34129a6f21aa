/*
 * Handles broadcasts from the JPush SDK and picks a branch by the intent action. Registration,
 * custom message, notification arrival, rich-push callback and connection changes are only logged.
 * A tapped notification is turned into screen navigation: its extras JSON goes to SentPage, which
 * reads an integer "page" code and starts the matching screen from the receiver's context. A sobot
 * notification click is ignored before any work is done.
 */
package com.belteno.android.app.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.mvp.city.GaoDeCityEntity;
import com.belteno.android.app.mvp.home.MessageActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.ObserbleWebViewActivity;
import com.belteno.android.app.mvp.mine.order.orderdetail.OrderDetailActivity;
import com.belteno.android.app.mvp.webview.WebViewActivity;
import com.belteno.android.app.util.Util;
import com.vise.log.ViseLog;

public class JPushReceiver extends BroadcastReceiver {

    /**
     * Each branch compares the action string exactly, so any action not listed falls through to
     * the final log-only branch.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle bundle = intent.getExtras();
        // Returns before the bundle is read, so this click is neither logged nor routed.
        if (("sobot_notification_click").equals(intent.getAction())){
            return;
        } else if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            ViseLog.e("[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            ViseLog.e("[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            // The custom message's extras are parsed and logged only; no screen is started for
            // them.
            JSONObject json = JSON.parseObject(bundle.getString("cn.jpush.android.EXTRA"));
            Log.e("json", String.valueOf(json));

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            ViseLog.e("[MyReceiver] 接收到推送下来的通知");
            ViseLog.e("[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));
            JSON.parseObject(bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            ViseLog.e("[MyReceiver] 用户点击打开了通知");
            // Only this branch leads to navigation; SentPage itself ignores a null object or one
            // with no "page" key.
            JSONObject object = JSON.parseObject(bundle.getString("cn.jpush.android.EXTRA"));
            SentPage(context, object);
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            ViseLog.e("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // False is used when the extra is absent.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            ViseLog.e("[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            ViseLog.e("[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // Opens the screen selected by the push's "page" code.
    private void SentPage(Context context, JSONObject object){

        // Guards the unboxing on the next line, where a missing "page" value would make the int
        // cast throw a NullPointerException.
        if (object == null || object.getInteger("page") == null) {
            return;
        }
        int index = (int)object.getInteger("page");
        GaoDeCityEntity localEntity = DBHelper.getInstance().getCityInfo().load(1l);

        // A code without a case, such as page 5, matches nothing and starts no screen.
        switch (index){
            case 1: {
                Intent intent = new Intent(context, OrderDetailActivity.class);
                // For page 1, "param1" carries the order number the detail screen opens with.
                intent.putExtra("order_no",object.getString("param1"));
                // A receiver's context is not an activity, so starting an activity from it needs
                // FLAG_ACTIVITY_NEW_TASK; setFlags here and addFlags below give the same result on
                // a fresh intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            }
            case 11: {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", "https://www.app-host.example/VipPhone/plusPower/toPlus");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            }
            case 12: {
                // Uses the same fixed address as page 11, but shows it in ObserbleWebViewActivity
                // instead of WebViewActivity.
                Intent intent = new Intent(context, ObserbleWebViewActivity.class);
                intent.putExtra("url", "https://www.app-host.example/VipPhone/plusPower/toPlus");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            }
            case 13: {
                Intent intent = new Intent(context, MessageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            }
            case 19: {
                Intent intent = new Intent(context, WebViewActivity.class);
                // Page 19 opens whatever address the push supplies in "param1".
                intent.putExtra("url", object.getString("param1"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            }
            case 23: {
                String shopId = object.getString("param1");
                object.getString("param2");
                // Page 23 passes the shop id from "param1" to Util, which starts the shop screen
                // itself.
                Util.onIntentShopDetail(shopId, context);
                break;
            }
            case 90: {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", "https://www.app-host.example/VipPhone/index/toVipSignDayAppNew?");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            }
        }
    }
}
