/*
 * Result dialog whose title depends on the level string: "0" shows the activation text and any
 * other value shows the top-up text. It is centered at five sixths of the screen width, and a
 * touch outside it closes it.
 */
package com.belteno.android.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.belteno.android.app.R;

public class ReChangeDialog extends Dialog{

    private Context context;
    private String level;
    public ReChangeDialog(Context context, String level) {
        super(context, R.style.dialog_select_gender);
        this.context=context;
        this.level = level;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        View view= getLayoutInflater().inflate(R.layout.dialog_card_rechange, null);
        TextView tvTitle=view.findViewById(R.id.level);
        // equals is called on level itself, so level must be non-null when the dialog is first
        // shown.
        if(level.equals("0")){
            tvTitle.setText("激活成功");
        }else{
            tvTitle.setText("充值成功");
        }
        setContentView(view);

        setCanceledOnTouchOutside(true);
        //设置宽高
        DisplayMetrics displayMetrics=new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int mScreenWidth = displayMetrics.widthPixels;//屏幕宽度
        //设置自定义属性
        WindowManager.LayoutParams layoutParams=getWindow().getAttributes();
        layoutParams.gravity= Gravity.CENTER;
        // For a 1080 px wide screen: 1080/6 = 180, times 5 gives 900 px.
        layoutParams.width= (mScreenWidth/6)*5 ;
        getWindow().setAttributes(layoutParams);
    }
}
