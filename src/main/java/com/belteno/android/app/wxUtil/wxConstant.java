/*
 * Holds the app ID used for WeChat as a public constant.
 */
package com.belteno.android.app.wxUtil;

public class wxConstant {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

}
