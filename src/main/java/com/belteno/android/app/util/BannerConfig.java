/*
 * Banner placement codes, held as short strings and matched as strings.
 */
package com.belteno.android.app.util;

public class BannerConfig {
    public static final String HomeBanner = "0";//首页
    public static final String SignPage = "1";//签到页
    public static final String LuckDraw = "2";//抽奖页面
    public static final String CommunityBanner = "3"; //社区banner
    /**
     * This code is a letter, unlike the digits above.
     */
    public static final String HOMEPAGETITLE = "f";//导航栏
}
