/*
 * Shows a centered, dimmed dialog explaining two kinds of energy values and their usage rules,
 * which closes on a tap outside it or on a close icon. onCreate inflates the layout and then calls
 * initViews, which sizes the window from the screen metrics, fills the text view with fixed styled
 * segments and wires the close icon to onClick. initViews must run after setContentView because it
 * looks views up by id.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.belteno.android.app.R;
import com.belteno.android.app.util.Util;

public class EnergyIntroduceDialog extends Dialog implements View.OnClickListener {

    private ImageView iv_close;
    private TextView tv_content;

    private String content;

    public EnergyIntroduceDialog(@NonNull Context context) {
        super(context, R.style.CenterDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_energy_introduce);
        initViews();
    }

    private void initViews() {
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Takes effect together with FLAG_DIM_BEHIND, which is added further down.
        lp.dimAmount = 0.6f;
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        DisplayMetrics d = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸

        // Replaces the MATCH_PARENT width set above with 85% of screen width and 80% of screen
        // height, truncated to int; a 1080×1920 screen gives 918×1536.
        getWindow().setLayout((int) (d.widthPixels * 0.85), (int) (d.heightPixels * 0.8));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        tv_content = findViewById(R.id.tv_content);
        // Nine text segments; str, colors, sizes and boolen are matched by index, so adding or
        // removing an entry in one needs the same change in all four.
        String[] str = {"当会员注册成功后，将进入能量值的积攒阶段，能量值由 “原能量”和“魔法能量”两种获取方式进行积攒，在同一周期内均一样等值。根据积攒的能量值的大小来解锁不同阶段的任务。完成全部任务或选择快速收益保障体系路径完成任务或任一阶段该黑卡会员自主终止下一任务即告一个自然收益周期完成。系统将同时扣减完成截止结束任务时所需的所有对应能量值，并把剩余“魔法能量值”清零。该会员账户剩余“原能量值”存量将可用于继续累积到下一自然周期使用，以此类推。\n\n",
                "原能量定义：",
                "原能量为该会员通过日常与平台互动的自主行为，在未获得系统额外激励的情形下获取的能量。该能量获取资格除推荐商家需解锁任务外不需要通过配额资格来获取。\n\n",
                "原能量值使用规则：",
                "一个自然周期结束后，系统根据该会员实际消耗使用的能量值进行相应扣抵，原则上先用“魔法能量值”抵充，不足部分将扣取该会员的“原能量值”进行抵充，剩余“原能量值可累积使用。\n\n",
                "魔法能量定义：",
                "魔法能量为该会员通过日常与平台互动的自主行为，系统自动判定其活跃程度及贡献值超过一般行为的，由系统按照《获取轻奢点评能量方式及对应能量值一览表》规定的能量值额度或自主判定生成的能量值额度对该会员进行额外激励用以奖励该会员的能量补充值。魔法能量值在同一周期内可同原能量值等值累加进行任务消耗使用抵扣。魔法能量获取资格必须按照游戏规则通过任务完成情况获得相应配额资格进行获取。\n\n",
                "魔法能量值使用规则：",
                "凡是通过系统获取的“魔法能量值”，将只可以用于会员当周期。当会员完成一个自然周期后，剩余“魔法能量值”将会全部清零，不得累积使用。"};
        int[] colors = {R.color.color_ff333333, R.color.color_ff333333, R.color.color_ff333333,
                R.color.color_ff333333, R.color.color_ff333333, R.color.color_ff333333,
                R.color.color_ff333333, R.color.color_ff333333, R.color.color_ff333333};
        int[] sizes = {13, 13, 13, 13, 13, 13, 13, 13, 13};
        // Flags alternate from true, so segments 0, 2, 4, 6 and 8 get true and the four short
        // label segments get false.
        Boolean[] boolen = {true, false, true, false, true, false, true, false, true};
        tv_content.setText(Util.getBoldSpan(boolen, str, sizes, colors));

        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the close icon is handled; a click on any other id does nothing.
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    public void setContent(String content) {
        this.content = content;
    }
}
