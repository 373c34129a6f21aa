/*
 * Gets one AMap location fix and passes it to the caller's listener. Each call builds its own
 * client on the application context, in high-accuracy mode with address details and a single fix,
 * then tears that client down inside its callback before delivering the result.
 */
package com.belteno.android.app.GaoMap;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.belteno.android.app.mvp.BaseApplication;

/**
 * Asks the AMap location client for one fix and hands what it answers, a location or one
 * carrying an error code, to the listener.
 */
public class GDLocationUtil {

    public interface MyLocationListener {
        void result(AMapLocation aMapLocation);
    }

    public static void getLocation(final MyLocationListener listener) {
        final AMapLocationClient client = new AMapLocationClient(BaseApplication.getInstance());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // The client is local to this call and is not kept anywhere else, so stopping and
                // destroying it here is its only release.
                client.stopLocation();
                client.onDestroy();
                listener.result(aMapLocation);
            }
        });
        client.startLocation();
    }
}
