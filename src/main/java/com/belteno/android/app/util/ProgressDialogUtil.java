/*
 * Holds a single ProgressDialog in a static field. showLoading dismisses any dialog still showing
 * and replaces it, and dismiss hides it and clears the field. Both post their work to the
 * activity's UI thread, so they can be called from background threads, and the field is read and
 * written only inside those runnables.
 */
package com.belteno.android.app.util;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * One loading dialog at a time, shown over the given screen.
 */
public class ProgressDialogUtil {
    private static ProgressDialog dialog;

    public static void showLoading(Activity activity) {
        showLoading(activity, "加载中...");
    }

    public static void showLoading(final Activity activity, final String msg) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked again inside the runnable, because the activity may start finishing
                // between the post and the run.
                if (activity.isFinishing()) {
                    return;
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog = new ProgressDialog(activity);
                dialog.setMessage(msg);
                // Touches outside the dialog don't close it; the back key still can, since
                // setCancelable is left at its default.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        });
    }

    public static void dismiss(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Clearing the field drops the reference to the activity the dialog was built
                // with.
                dialog = null;
            }
        });
    }
}
