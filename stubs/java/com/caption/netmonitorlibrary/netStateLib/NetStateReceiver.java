/* Stand-in for NetMonitorLibrary NetStateReceiver: listens for connectivity changes (registered on
   the application when the first observer comes) and tells every registered observer whether the
   network is connected. */
package com.caption.netmonitorlibrary.netStateLib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

public class NetStateReceiver extends BroadcastReceiver {

    private static final List<NetChangeObserver> OBSERVERS = new ArrayList<>();
    private static NetStateReceiver sReceiver;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        NetUtils.NetType type = NetUtils.getNetType(context);
        List<NetChangeObserver> observers;
        synchronized (OBSERVERS) {
            observers = new ArrayList<>(OBSERVERS);
        }
        for (NetChangeObserver observer : observers) {
            if (type == NetUtils.NetType.NONE) {
                observer.onNetDisConnect();
            } else {
                observer.onNetConnected(type);
            }
        }
    }

    private static void registerNetworkStateReceiver(Context context) {
        synchronized (NetStateReceiver.class) {
            if (sReceiver != null || context == null) {
                return;
            }
            sReceiver = new NetStateReceiver();
            context.getApplicationContext().registerReceiver(sReceiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public static void registerObserver(NetChangeObserver observer) {
        if (observer == null) {
            return;
        }
        synchronized (OBSERVERS) {
            if (!OBSERVERS.contains(observer)) {
                OBSERVERS.add(observer);
            }
        }
        registerNetworkStateReceiver(currentApplication());
    }

    public static void removeRegisterObserver(NetChangeObserver observer) {
        synchronized (OBSERVERS) {
            OBSERVERS.remove(observer);
        }
    }

    private static Context currentApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app instanceof Context ? (Context) app : null;
        } catch (Exception e) {
            return null;
        }
    }
}
