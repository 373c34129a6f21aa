/* Stand-in for ShareSDK Platform: social sign-in is not available here, so showUser answers
   onCancel through the listener (on the main thread), unless a test has called
   ShareSDK.succeedNextSignIn, in which case it fills the PlatformDb and answers onComplete. */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {

    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disabled) {
    }

    public void removeAccount(boolean removeCookie) {
        db.removeAccount();
    }

    public void showUser(String account) {
        final PlatformActionListener l = listener;
        final HashMap<String, Object> user = ShareSDK.takeNextSignIn();
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (user != null) {
                    db.set((String) user.get("userId"), (String) user.get("userName"),
                            (String) user.get("userIcon"), (String) user.get("userGender"));
                }
                if (l == null) {
                    return;
                }
                if (user != null) {
                    l.onComplete(Platform.this, ACTION_USER_INFOR, user);
                } else {
                    l.onCancel(Platform.this, ACTION_USER_INFOR);
                }
            }
        });
    }
}
