/*
 * Shows a centered dialog with a confirm button and a close icon. Confirm posts a
 * SignIntelligentEvent on the default Bus and finishes any WebViewActivity through AppManager. The
 * close icon only dismisses the dialog. The width is set to five sixths of the screen.
 */
package com.belteno.android.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.aries.ui.view.radius.RadiusTextView;
import com.belteno.android.app.R;
import com.belteno.android.app.bus.SignIntelligentEvent;
import com.belteno.android.app.mvp.AppManager;
import com.belteno.android.app.mvp.webview.WebViewActivity;
import com.mcxiaoke.bus.Bus;

/**
 * 开通智慧的dialog
 *
 */
public class SignIntelligentDialog extends Dialog{
    private Context context;

    public SignIntelligentDialog(Context context) {

        super(context, R.style.dialog_select_gender);
        this.context = context;

    }

    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setCancelable(false);
        //得到布局加载器
        LayoutInflater inflater=getLayoutInflater();
        //填充布局到当前界面
        View dialog=inflater.inflate(R.layout.dialog_signintelligent,null);
        // Views are looked up on the inflated view before setContentView, because the dialog's own
        // findViewById only works once content has been set.
        RadiusTextView radiusTextView = dialog.findViewById(R.id.go_car);
        ImageView imageView = dialog.findViewById(R.id.dismiss);
        // Confirm does not call dismiss; it only posts the event and closes the web view activity.
        radiusTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bus.getDefault().post(new SignIntelligentEvent());
                AppManager.getAppManager().finishActivity(WebViewActivity.class);
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(dialog);
        setCanceledOnTouchOutside(true);

        //设置自定义弹出框位置
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        WindowManager.LayoutParams params = getWindow().getAttributes(); // 获取对话框当前的参数值

        params.gravity = Gravity.CENTER;
        // The division happens first in integers, e.g. 1080 / 6 * 5 = 900, and 1085 px also gives
        // 900 because 1085 / 6 is truncated to 180.
        params.width = width / 6 * 5;
        getWindow().setAttributes(params);
    }
}
