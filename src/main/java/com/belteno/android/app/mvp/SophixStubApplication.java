/*
 * Starts the Sophix hot-patch library while the app process is attaching, before the real
 * application runs. attachBaseContext installs MultiDex and then calls initSophix. initSophix
 * configures SophixManager with the installed version name, a debug flag read from the manifest
 * and a load-status listener, and then initializes it. The nested stub's SophixEntry annotation
 * names BaseApplication as the real application class. The listener writes each load result code
 * to a private preferences file and logs it.
 */
package com.belteno.android.app.mvp;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.support.annotation.Keep;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixStubApplication extends SophixApplication {
    private final String TAG = "SophixStubApplication";
    @Keep
    @SophixEntry(BaseApplication.class)
    static class RealApplicationStub {
    }
    // 如果需要使用MultiDex，需要重载此方法。如果没有使用MultiDex，请不要重载此方法
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed before Sophix is set up, so the secondary dex files are already
        // loaded when the patch manager starts.
        MultiDex.install(base);
        initSophix();
    }
    private void initSophix() {
        // This is the fallback version when the package lookup throws, because the exception is
        // swallowed.
        String appVersion = "1.0.0";
        try {
            appVersion = this.getPackageManager()
                    .getPackageInfo(this.getPackageName(), 0)
                    .versionName;
        } catch (final Exception e) {
        }
        // Debug mode is on only when the manifest's debuggable flag is set, and the AES key is
        // passed as null.
        SophixManager.getInstance().setContext(this)
                .setAppVersion(appVersion)
                .setAesKey(null)
                .setEnableDebug((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                .setEnableFullLog()
                .setPatchLoadStatusStub(new PatchLoadStatusListener(){

                    @Override
                    public void onLoad(final int mode, final int code, final String info, final int handlePatchVersion) {
                        // Every callback overwrites the stored code, so only the latest result
                        // survives. commit writes it synchronously before the code is logged.
                        final SharedPreferences preferences = getSharedPreferences("CODE_LOAD_RELAUNCH", MODE_PRIVATE);
                        final SharedPreferences.Editor edit = preferences.edit();
                        edit.putString("CODE_LOAD_RELAUNCH", String.valueOf(code));
                        edit.commit();
                        // The log messages mark 1 as a loaded patch and 12 as a preloaded patch
                        // that needs a restart. Every other code is logged together with its info
                        // text.
                        if (code == 1) {
                            Log.e(TAG, "sophix load patch success!");
                        } else if (code == 12) {
                            // 如果需要在后台重启，建议此处用SharePreference保存状态。
                            Log.e(TAG, "sophix preload patch success. restart app to make effect.");
                        } else {
                            Log.e(TAG, "sophix : " + info + "\n code = " + code);
                        }
                    }
                }).initialize();
    }

}
