/* Stand-in for the Sophix SophixApplication: creates the Application class that @SophixEntry names
   (on the subclass or a class nested in it), attaches it to the same base context, and forwards
   onCreate to it. */
package com.taobao.sophix;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Method;

public class SophixApplication extends Application {

    private Application realApplication;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Class<? extends Application> entry = findEntry(getClass());
        if (entry == null) {
            return;
        }
        try {
            realApplication = entry.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot create " + entry.getName(), e);
        }
        attach(realApplication, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (realApplication != null) {
            realApplication.onCreate();
        }
    }

    private static Class<? extends Application> findEntry(Class<?> type) {
        for (Class<?> c = type; c != null && c != SophixApplication.class; c = c.getSuperclass()) {
            SophixEntry entry = c.getAnnotation(SophixEntry.class);
            if (entry != null) {
                return entry.value();
            }
            for (Class<?> inner : c.getDeclaredClasses()) {
                entry = inner.getAnnotation(SophixEntry.class);
                if (entry != null) {
                    return entry.value();
                }
            }
        }
        return null;
    }

    private static void attach(Application app, Context base) {
        try {
            Method attach = Application.class.getDeclaredMethod("attach", Context.class);
            attach.setAccessible(true);
            attach.invoke(app, base);
            return;
        } catch (Exception ignored) {
        }
        if (app.getBaseContext() != null) {
            return;
        }
        try {
            Method attachBase = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attachBase.setAccessible(true);
            attachBase.invoke(app, base);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot attach " + app.getClass().getName(), e);
        }
    }
}
