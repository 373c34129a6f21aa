package com.belteno.android.app.jPush;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.jpush.android.api.JPushInterface;

/**
 * Started by the main screen; each start makes sure the push client is running, and the system
 * restarts the service if it is killed.
 */
public class ServerPushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        JPushInterface.init(getApplicationContext());
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
