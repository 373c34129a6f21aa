/*
 * Second privacy prompt, shown after the user declines in PrivacyPolicyDialog. "agree" shows
 * PrivacyPolicyDialog again so the user can accept there. "no_agree" calls Util.LoginOut and
 * closes. Touching outside does not close it, and the window is centered at four sixths of the
 * screen width.
 */
package com.belteno.android.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.aries.ui.view.radius.RadiusTextView;
import com.belteno.android.app.R;
import com.belteno.android.app.util.Util;

public class PrivacyPolicyAgreeDialog extends Dialog {

    private Context context;

    public PrivacyPolicyAgreeDialog(@NonNull Context context) {
        super(context, R.style.dialog_select_gender);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy_policy_agree);
        RadiusTextView agree = findViewById(R.id.agree);
        RadiusTextView no_agree = findViewById(R.id.no_agree);
        // One policy dialog is built per onCreate and reused by the agree button; the isShowing
        // check keeps repeated taps from showing it twice.
        PrivacyPolicyDialog privacyPolicyDialog = new PrivacyPolicyDialog(context);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!privacyPolicyDialog.isShowing()) {
                    privacyPolicyDialog.show();
                }
                // This prompt closes right after handing over, leaving only the policy dialog on
                // screen.
                dismiss();
            }
        });
        no_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.LoginOut();
                dismiss();
            }
        });
        setCanceledOnTouchOutside(false);
        //设置宽高
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int mScreenWidth = displayMetrics.widthPixels;//屏幕宽度
        //设置自定义属性
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Division comes first and truncates: on a 1080 px wide screen 1080/6 = 180, times 4 gives
        // 720 px, and 1085 px gives the same 720.
        layoutParams.width = (mScreenWidth / 6) * 4;
        getWindow().setAttributes(layoutParams);

    }
}
