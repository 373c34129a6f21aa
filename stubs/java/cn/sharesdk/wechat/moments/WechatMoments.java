/* Stand-in for ShareSDK's WechatMoments platform: its name, under which ShareSDK.getPlatform finds it. */
package cn.sharesdk.wechat.moments;

public final class WechatMoments {

    public static final String NAME = "WechatMoments";

    private WechatMoments() {
    }
}
