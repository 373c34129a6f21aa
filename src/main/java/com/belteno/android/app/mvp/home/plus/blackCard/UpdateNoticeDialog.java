/*
 * A notice dialog that shows a fixed message in three styled parts and reports taps through an
 * Action1 callback. Tapping the text sends 1 and leaves the dialog open. Tapping the button closes
 * the dialog and then sends 2. The window is 68% of the screen width, dimmed behind and
 * transparent. A tap outside does not close it, so the button is the way the dialog closes itself.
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

import com.belteno.android.app.R;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.util.Util;

import rx.functions.Action1;

public class UpdateNoticeDialog extends Dialog implements View.OnClickListener {
    /**
     * Receives 1 for a tap on the text and 2 for the button. It is called on every such tap, with
     * no check for null.
     */
    private Action1<Integer> action1;

    public UpdateNoticeDialog(@NonNull Context context, Action1<Integer> action1) {
        super(context, R.style.CenterDialog);
        this.action1 = action1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_notice);
        initViews();
    }

    private void initViews() {
        // A tap outside does nothing, unlike SingleButtonDialog.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.6f;             //设置dialog 背景透明度
        lp.gravity = Gravity.CENTER;       //设置dialog 显示的位置
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置dialog 宽度为屏幕的宽度
        window.setAttributes(lp);

        //设置宽度
        DisplayMetrics d = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕宽、高
        // For example, a screen 1080 px wide gives (int)(1080 * 0.68) = 734 px.
        int width = (int)(d.widthPixels * 0.68); // 宽度设置为屏幕的0.68

        this.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        tv_content = (TextView) findViewById(R.id.tv_content);
        rtv_iKnow = (RadiusTextView) findViewById(R.id.rtv_iKnow);

        String content = "尊敬的轻奢点评黑卡会员，因黑卡红利体系玩法升级，现引入能量值概念，能量值的积攒" +
                "数量成为黑卡任务进行的唯一标准。同时，系统将在新体系中保持您的黑卡与任务状态，为了感谢您" +
                "对平台的支持，系统将赠送您一定数量的能量值，您可以继续通过能量值的积攒完成接下来的黑卡任务" +
                "，获取红利收益。更多内容及玩法，可点击";
        // The three segments are paired by index with the entries of sizes and colors, so all
        // three arrays have the same length.
        String[] content2 = new String[]{content, "《黑卡体系规则》", "进行了解。"};
        int[] sizes = new int[]{13, 13, 13};
        // These are color resource ids, not color values. The middle segment gets a different
        // color from the text around it.
        int[] colors = {R.color.color_ff333333, R.color.refund_type_color, R.color.color_ff333333};
        tv_content.setText(Util.getSpan(content2, sizes, colors));

        // The whole text view handles the tap, not just the highlighted segment.
        tv_content.setOnClickListener(this);
        rtv_iKnow.setOnClickListener(this);
    }

    private RadiusTextView rtv_iKnow;
    private TextView tv_content;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_content) {
            action1.call(1);
        } else if (view.getId() == R.id.rtv_iKnow) {
            // The dialog is dismissed first, so the callback for code 2 runs after it has started
            // closing.
            dismiss();
            action1.call(2);
        }
    }
}
