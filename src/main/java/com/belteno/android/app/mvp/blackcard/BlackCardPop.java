/*
 * Inflates the tier layout into a wrap-content, focusable pop-up and toggles it: it shows under
 * the anchor, or is dismissed if already showing.
 */
package com.belteno.android.app.mvp.blackcard;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belteno.android.app.R;

/**
 * Pop-up under the credit-description label that explains the black-card credit tiers.
 */
public class BlackCardPop extends PopupWindow {

    public BlackCardPop(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_black_card, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        // A background, even a transparent one, is needed for touches outside the pop-up to
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void showPopupWindow(Context context, TextView anchor) {
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(anchor);
        }
    }
}
