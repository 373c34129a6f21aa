/*
 * First privacy prompt. It shows text built from three spans, the middle title in blue, and
 * tapping the text opens the policy page in WebViewActivity. Accepting calls Util.onAgree, stores
 * the "agree" flag and closes. Declining closes this dialog and shows PrivacyPolicyAgreeDialog,
 * whose agree button brings this dialog back. Outside touches do not close it, and the window is
 * centered at four sixths of the screen width.
 */
package com.belteno.android.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.aries.ui.view.radius.RadiusTextView;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.webview.WebViewActivity;
import com.belteno.android.app.util.Util;
import com.tortenix.spanbuilder.Spans;

public class PrivacyPolicyDialog extends Dialog {

    private Context context;

    public PrivacyPolicyDialog(@NonNull Context context) {
        super(context, R.style.dialog_select_gender);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy_policy);
        TextView content = findViewById(R.id.for_html);
        // All three spans use size 12; only the bracketed policy title gets the blue color, the
        // surrounding sentences use the tab text color.
        content.setText(
                Spans.builder()
                        .text("欢迎使用“轻奢点评”，我们非常重视您的个人信息与隐私保护。在您使用“轻奢点评”之前，请仔细阅读", 12, ContextCompat.getColor(context,R.color.home_tab_text_color))
                        .text("《轻奢点评隐私政策》", 12, ContextCompat.getColor(context,R.color.blue))
                        .text(",我们将严格按照经您同意的各项条款使用您的个人信息，以便为您提供更好的服务。", 12, ContextCompat.getColor(context,R.color.home_tab_text_color))
                        .build());
        // The listener covers the whole TextView, so a tap anywhere in the text opens the page,
        // not only on the blue title.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page address travels in the "url" extra, and the activity is started from
                // the context the dialog was built with.
                Intent intent=new Intent(context, WebViewActivity.class);
                intent.putExtra("url","https://www.shop.example:91/app_static/html/privacy.html");
                context.startActivity(intent);
            }
        });
        RadiusTextView agree = findViewById(R.id.agree);
        RadiusTextView no_agree = findViewById(R.id.no_agree);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.onAgree();
                // The flag is written under "agree" as the long value 1, after Util.onAgree has
                // run.
                Util.saveSharedPreferences(context, "agree", 1L);
                dismiss();
            }
        });
        // Built once per onCreate and reused by the decline button; isShowing keeps a repeated tap
        // from showing it twice.
        PrivacyPolicyAgreeDialog privacyPolicyAgreeDialog = new PrivacyPolicyAgreeDialog(context);
        no_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dialog closes first, so only the follow-up prompt stays visible.
                dismiss();
                if (!privacyPolicyAgreeDialog.isShowing()){
                    privacyPolicyAgreeDialog.show();
                }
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
        // Same truncating arithmetic as the follow-up prompt: 720 px wide on a 1080 px screen.
        layoutParams.width = (mScreenWidth / 6) * 4;
        getWindow().setAttributes(layoutParams);

    }
}
