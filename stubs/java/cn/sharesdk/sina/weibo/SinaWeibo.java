/* Stand-in for ShareSDK's SinaWeibo platform: its name, under which ShareSDK.getPlatform finds it. */
package cn.sharesdk.sina.weibo;

public final class SinaWeibo {

    public static final String NAME = "SinaWeibo";

    private SinaWeibo() {
    }
}
