/* Stand-in for ShareSDK's WechatFavorite platform: its name, under which ShareSDK.getPlatform finds it. */
package cn.sharesdk.wechat.favorite;

public final class WechatFavorite {

    public static final String NAME = "WechatFavorite";

    private WechatFavorite() {
    }
}
