/*
 * Red-packet popup that loops a shake animation over its content. Tapping the packet image closes
 * the popup and opens OpenRedPacket with the RedVo. The animator is created and started in
 * onCreate and kept in shakeAnimator. onStart restarts it if it is not running and onStop cancels
 * it, so the endless loop runs only while the dialog is shown. Neither the back key nor outside
 * touches close it, and the window is centered at five sixths of the screen width.
 */
package com.belteno.android.app.dialog;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.belteno.android.app.R;
import com.belteno.android.app.mvp.home.plus.blackCard.entity.RedVo;

public class RedPacketDialog extends Dialog{

    private Context context;
    private RedVo redVo;
    private ObjectAnimator shakeAnimator;
    public RedPacketDialog(Context context, RedVo redVo) {
        super(context, R.style.dialog_select_gender);
        this.context=context;
        this.redVo=redVo;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        View view= getLayoutInflater().inflate(R.layout.dialog_red_packet, null);
        ImageView red_packet=view.findViewById(R.id.red_packet);
        red_packet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first runs onStop, which cancels the shake before the next screen
                // opens.
                dismiss();
                Intent intent=new Intent(context, OpenRedPacket.class);
                Bundle bundle = new Bundle();
                // The receiving screen reads the packet back as a Parcelable under the "redVo"
                // key.
                bundle.putParcelable("redVo", redVo);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        // Scale dips to 0.9, grows to 1.1 and the view rocks by 5 degrees, each cycle taking 2000
        // ms.
        startShakeByPropertyAnim(view, 0.9f, 1.1f, 5, 2000);
        setContentView(view);
        setCanceledOnTouchOutside(false);
        //设置宽高
        DisplayMetrics displayMetrics=new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int mScreenWidth = displayMetrics.widthPixels;//屏幕宽度
        //设置自定义属性
        WindowManager.LayoutParams layoutParams=getWindow().getAttributes();
        layoutParams.gravity= Gravity.CENTER;
        layoutParams.width= (mScreenWidth/6)*5 ;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Builds one ObjectAnimator that drives scaleX, scaleY and rotation from keyframes placed at
     * fractions of the duration. It repeats forever, is stored in shakeAnimator and is started at
     * once. With 2000 ms, the scale reaches scaleSmall at 500 ms and scaleLarge at 1000 ms, holds
     * until 1500 ms, then returns to 1 at 2000 ms.
     */
    private void startShakeByPropertyAnim(final View view, float scaleSmall, float scaleLarge, float shakeDegrees, long duration) {

        // With no view nothing is built, so shakeAnimator stays null and onStart and onStop skip
        // it.
        if (null == view) return;

        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1.0f),
                Keyframe.ofFloat(0.25f, scaleSmall),
                Keyframe.ofFloat(0.5f, scaleLarge),
                Keyframe.ofFloat(0.75f, scaleLarge),
                Keyframe.ofFloat(1f, 1.0f)
        );

        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1.0f),
                Keyframe.ofFloat(0.25f, scaleSmall),
                Keyframe.ofFloat(0.5f, scaleLarge),
                Keyframe.ofFloat(0.75f, scaleLarge),
                Keyframe.ofFloat(1f, 1.0f)
        );

        // The sign flips every tenth of the cycle. With 2000 ms and 5 degrees the view swings
        // between -5 and 5 every 200 ms, is at -5 at 1800 ms and is back at 0 at the end.
        PropertyValuesHolder rotate = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.1f, -shakeDegrees),
                Keyframe.ofFloat(0.2f, shakeDegrees),
                Keyframe.ofFloat(0.3f, -shakeDegrees),
                Keyframe.ofFloat(0.4f, shakeDegrees),
                Keyframe.ofFloat(0.5f, -shakeDegrees),
                Keyframe.ofFloat(0.6f, shakeDegrees),
                Keyframe.ofFloat(0.7f, -shakeDegrees),
                Keyframe.ofFloat(0.8f, shakeDegrees),
                Keyframe.ofFloat(0.9f, -shakeDegrees),
                Keyframe.ofFloat(1f, 0)
        );

        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, rotate);
        objectAnimator.setDuration(duration);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        shakeAnimator = objectAnimator;
        objectAnimator.start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // cancel in onStop leaves the animator not started, so showing the dialog again restarts
        // the loop here.
        if (shakeAnimator != null && !shakeAnimator.isStarted()) shakeAnimator.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Without this the infinite animator would keep running after the dialog is hidden.
        if (shakeAnimator != null) shakeAnimator.cancel();
    }
}
