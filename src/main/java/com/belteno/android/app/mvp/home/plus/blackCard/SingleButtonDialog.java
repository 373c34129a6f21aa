/*
 * A centered dialog that shows a message and one button, both with text passed to the constructor.
 * The strings are stored first and applied in onCreate, once the layout exists. initViews sets the
 * window to 80% of the screen width with a dimmed, transparent backdrop, and allows cancelling by
 * a tap outside. The button's only effect is to close the dialog.
 */
package com.belteno.android.app.mvp.home.plus.blackCard;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.aries.ui.view.radius.RadiusTextView;
import com.belteno.android.app.R;

public class SingleButtonDialog extends Dialog implements View.OnClickListener {
    /**
     * Kept until onCreate, because the text views exist only after setContentView.
     */
    private String content;
    private String button;

    public SingleButtonDialog(@NonNull Context context, String content, String button) {
        super(context, R.style.CenterDialog);
        this.content = content;
        this.button = button;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_single_button);
        initViews();
    }

    private void initViews() {
        // A tap outside the dialog closes it, the same as the button.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.6f;             //设置dialog 背景透明度
        lp.gravity = Gravity.CENTER;       //设置dialog 显示的位置
        // This full width is later replaced by the explicit pixel width from setLayout.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置dialog 宽度为屏幕的宽度
        window.setAttributes(lp);

        //设置宽度
        DisplayMetrics d = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕宽、高用
        // For example, a screen 1080 px wide gives (int)(1080 * 0.8) = 864 px.
        int width = (int)(d.widthPixels * 0.8); // 宽度设置为屏幕的0.8

        // The dialog keeps its computed width and grows only as tall as its content.
        this.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // A transparent window background leaves only the layout's own drawing visible over the
        // dimmed backdrop.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Must follow setContentView in onCreate, or findViewById would return null.
        rtv_makeSure = (RadiusTextView) findViewById(R.id.rtv_makeSure);
        tv_content = (TextView) findViewById(R.id.tv_content);
        rtv_makeSure.setText(button);
        tv_content.setText(content);
        rtv_makeSure.setOnClickListener(this);
    }

    private RadiusTextView rtv_makeSure;
    private TextView tv_content;

    @Override
    public void onClick(View view) {
        // Only the button is given this listener, so the id check passes only for it.
        if (view.getId() == R.id.rtv_makeSure) {
            dismiss();
        }
    }
}
