/*
 * Gives each response category a distinct int from 0 to 10; as compile-time constants they can
 * serve as switch case labels.
 */
package com.belteno.android.app.util;

public class ResponseType {

    public static final int HomeBanner           = 0;
    public static final int HomeHigh             = 1;
    public static final int HomeRecommend        = 2;
    public static final int NearByHotShop        = 3;
    public static final int NearByShopType       = 4;
    public static final int CommunityBanner      = 5;
    public static final int CommunityBestArticle = 6;
    public static final int VideoList            = 7;
    public static final int VipPlusInfo          = 8;
    public static final int ShopType             = 9;
    /**
     * This is the highest value, so a new category would take 11 to keep the range contiguous.
     */
    public static final int ShopDetail             = 10;
}
