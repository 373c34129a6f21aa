/*
 * Shows messages through one shared toast that is created on first use and reused afterwards, so a
 * new message replaces the visible text. The toast is centered each time.
 */
package com.belteno.android.app.util;

import android.view.Gravity;
import android.widget.Toast;

import com.belteno.android.app.mvp.BaseApplication;

public class ToastUtils {

    public static Toast mToast;

    public static void showMsg(String msg){
        if (mToast == null) {
            mToast = Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT);
            mToast.show();
        } else {
            mToast.setText(msg);
            mToast.show();
        }
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }
}
