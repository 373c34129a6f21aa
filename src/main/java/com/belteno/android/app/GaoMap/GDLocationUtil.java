package com.belteno.android.app.GaoMap;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.belteno.android.app.mvp.BaseApplication;

/**
 * Asks the AMap location client for one fix and hands it to the listener. When the client
 * cannot start or gives no answer in time, the listener gets a location carrying an error code.
 */
public class GDLocationUtil {
    private static final long TIMEOUT_MS = 10000;

    public interface MyLocationListener {
        void result(AMapLocation aMapLocation);
    }

    public static void getLocation(final MyLocationListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        final AMapLocationClient[] client = new AMapLocationClient[1];
        final boolean[] done = new boolean[1];
        final Runnable timeout = new Runnable() {
            @Override
            public void run() {
                if (!done[0]) {
                    done[0] = true;
                    release(client[0]);
                    listener.result(failure("location timed out"));
                }
            }
        };
        try {
            client[0] = new AMapLocationClient(BaseApplication.getInstance());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            client[0].setLocationOption(option);
            client[0].setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    if (done[0]) {
                        return;
                    }
                    done[0] = true;
                    handler.removeCallbacks(timeout);
                    release(client[0]);
                    listener.result(aMapLocation);
                }
            });
            handler.postDelayed(timeout, TIMEOUT_MS);
            client[0].startLocation();
        } catch (Throwable e) {
            handler.removeCallbacks(timeout);
            if (!done[0]) {
                done[0] = true;
                release(client[0]);
                listener.result(failure(String.valueOf(e.getMessage())));
            }
        }
    }

    private static AMapLocation failure(String info) {
        AMapLocation location = new AMapLocation("");
        location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_INIT);
        location.setErrorInfo(info);
        return location;
    }

    private static void release(AMapLocationClient client) {
        if (client == null) {
            return;
        }
        try {
            client.stopLocation();
            client.onDestroy();
        } catch (Throwable ignored) {
        }
    }
}
