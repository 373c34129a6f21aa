package com.sackcentury.shinebuttonlib;

/*
 * Stand-in for ShineButton: a toggle image button that turns coloured when checked, pops when
 * tapped, and reports taps that change its state (setChecked does not report).
 */

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class ShineButton extends ImageView {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(View view, boolean checked);
    }

    private boolean checked;
    private int checkedColor = Color.parseColor("#FFFF3D5A");
    private int normalColor = Color.GRAY;
    private OnCheckedChangeListener listener;

    public ShineButton(Context context) {
        this(context, null);
    }

    public ShineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(!checked);
                if (checked) {
                    setScaleX(0.6f);
                    setScaleY(0.6f);
                    animate().scaleX(1f).scaleY(1f).setDuration(300).start();
                }
                if (listener != null) {
                    listener.onCheckedChanged(ShineButton.this, checked);
                }
            }
        });
        tint();
    }

    /**
     * In this stub, init does nothing, unlike ShineButton, which uses the activity it is given to
     * draw its shine effect.
     */
    public void init(Activity activity) {
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        tint();
    }

    public boolean isChecked() {
        return checked;
    }

    private void tint() {
        setColorFilter(checked ? checkedColor : normalColor, PorterDuff.Mode.SRC_IN);
    }

    public void setOnCheckStateChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }
}
