/* Stand-in for JPush: there is no push service here. init, alias and tag calls are accepted (the
   callback of setAliasAndTags hears 0 on the main thread) and local notifications are kept unsent. */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cn.jpush.android.data.JPushLocalNotification;

public final class JPushInterface {

    private static final List<JPushLocalNotification> LOCAL_NOTIFICATIONS = new ArrayList<>();
    private static String sAlias;
    private static Set<String> sTags = Collections.emptySet();

    private JPushInterface() {
    }

    public static void init(Context context) {
    }

    public static synchronized void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
    }

    public static synchronized void setTags(Context context, int sequence, Set<String> tags) {
        sTags = tags == null ? Collections.<String>emptySet() : new HashSet<>(tags);
    }

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        synchronized (JPushInterface.class) {
            sAlias = alias;
            sTags = tags == null ? Collections.<String>emptySet() : new HashSet<>(tags);
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, alias, tags);
                }
            });
        }
    }

    public static synchronized void addLocalNotification(Context context, JPushLocalNotification notification) {
        LOCAL_NOTIFICATIONS.add(notification);
    }
}
