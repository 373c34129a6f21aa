/* Stand-in for ShareSDK: hands out one Platform per name. Sign-in and sharing end cancelled;
   succeedNextSignIn is the test hook that lets the next showUser of any platform succeed with the
   given user data. */
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public final class ShareSDK {

    private static final Map<String, Platform> PLATFORMS = new HashMap<>();
    private static HashMap<String, Object> sNextSignIn;

    private ShareSDK() {
    }

    public static synchronized Platform getPlatform(String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            platform = new Platform(name);
            PLATFORMS.put(name, platform);
        }
        return platform;
    }

    public static synchronized void succeedNextSignIn(String userId, String userName, String userIcon, String userGender) {
        HashMap<String, Object> user = new HashMap<>();
        user.put("userId", userId);
        user.put("userName", userName);
        user.put("userIcon", userIcon);
        user.put("userGender", userGender);
        sNextSignIn = user;
    }

    static synchronized HashMap<String, Object> takeNextSignIn() {
        HashMap<String, Object> user = sNextSignIn;
        sNextSignIn = null;
        return user;
    }
}
