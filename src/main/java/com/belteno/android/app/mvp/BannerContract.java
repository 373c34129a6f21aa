package com.belteno.android.app.mvp;

/**
 * Banner request shared by the presenters that show advertisement banners.
 */
public interface BannerContract {
    void getAdvertisementList(String position, String mapPoint, String cityId);
}
