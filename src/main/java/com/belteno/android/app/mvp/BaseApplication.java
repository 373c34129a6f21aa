package com.belteno.android.app.mvp;

import com.belteno.android.app.application.MyApplication;
import com.danikula.videocache.HttpProxyCacheServer;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;

import cn.jpush.android.api.JPushInterface;

/**
 * The real application, started by SophixStubApplication through @SophixEntry. It keeps the
 * instance that the app uses as its Context and sets up the app-wide libraries.
 */
public class BaseApplication extends MyApplication {
    private static BaseApplication instance;
    private HttpProxyCacheServer proxy;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Hawk.init(this).build();
        ToastUtils.init(this);
        JPushInterface.init(this);
    }

    /**
     * The video cache proxy that the splash ad plays its video through.
     */
    public HttpProxyCacheServer getProxy() {
        if (proxy == null) {
            proxy = new HttpProxyCacheServer(this);
        }
        return proxy;
    }
}
