package com.belteno.android.app.GaoMap;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.belteno.android.app.mvp.BaseApplication;

/**
 * Asks the AMap location client for one fix and hands its answer to the listener. A client whose
 * location service never connects gives no answer: after TIMEOUT_MS the listener gets a location
 * carrying an error code instead.
 */
public class GDLocationUtil {
    private static final long TIMEOUT_MS = 10000;

    public interface MyLocationListener {
        void result(AMapLocation aMapLocation);
    }

    public static void getLocation(MyLocationListener listener) {
        new Request(listener).start();
    }

    /** One request: the first of the client's answer and the timeout goes to the listener. */
    private static class Request implements AMapLocationListener, Runnable {
        private final MyLocationListener listener;
        private final AMapLocationClient client = new AMapLocationClient(BaseApplication.getInstance());
        private final Handler handler = new Handler(Looper.getMainLooper());
        private boolean done;

        Request(MyLocationListener listener) {
            this.listener = listener;
        }

        void start() {
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            client.setLocationOption(option);
            client.setLocationListener(this);
            handler.postDelayed(this, TIMEOUT_MS);
            client.startLocation();
        }

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            finish(aMapLocation);
        }

        @Override
        public void run() {
            AMapLocation location = new AMapLocation("");
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_INIT);
            location.setErrorInfo("location timed out");
            finish(location);
        }

        private void finish(AMapLocation location) {
            if (done) {
                return;
            }
            done = true;
            handler.removeCallbacks(this);
            client.stopLocation();
            client.onDestroy();
            listener.result(location);
        }
    }
}
