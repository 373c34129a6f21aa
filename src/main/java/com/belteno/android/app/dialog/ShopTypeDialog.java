/*
 * Shows a bottom-sheet dialog fragment with six shop types and a cancel button. Each tap reports a
 * fixed code to the Action1 callback and then closes the dialog. onCreateDialog builds the Dialog
 * once and caches it, then initViews binds every button to this class's onClick. The codes are
 * 10001 to 10006 in the order delicacy, hotel, customized, travel, life and run-directly. Cancel
 * reports nothing. When the no-argument constructor was used, action is null and any tap only
 * dismisses.
 */
package com.belteno.android.app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.aries.ui.view.radius.RadiusTextView;
import com.belteno.android.app.R;

import rx.functions.Action1;

/**
 * The lint check is turned off because of the constructor with an argument; when the system
 * recreates the fragment it uses the no-argument one, so the callback is lost.
 */
@SuppressLint("ValidFragment")
public class ShopTypeDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Is null only when the no-argument constructor was used; onClick checks for this before
     * calling it.
     */
    private final Action1<Integer> action;
    TextView tvDelicacy;
    TextView tvHotel;
    TextView tvCustomized;
    TextView tvTravel;
    TextView tvLife;
    TextView tvRunDirectly;
    RadiusTextView rtvCancel;

    /**
     * Cached so that repeated onCreateDialog calls return the same Dialog with its views and
     * listeners already bound.
     */
    private Dialog dialog;
    private View   view;

    public ShopTypeDialog(){
        this.action = null;
    }

    public ShopTypeDialog(Action1<Integer> action){
        this.action = action;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.BottomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_shop_type, null);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            // Dims the screen behind the dialog to 60 percent.
            float dim = 0.6f;
            wl.dimAmount = dim;
            wl.gravity = Gravity.BOTTOM;
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(wl);
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Replaces the MATCH_PARENT width set above with 90 percent of the screen, e.g. 1080
            // px gives 972 px, while the height fits the content.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // A transparent window background lets the layout's own shapes and rounded corners
            // show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
            initViews();
        }

        return dialog;
    }

    private void initViews() {
        tvDelicacy = view.findViewById(R.id.tv_delicacy);
        tvHotel = view.findViewById(R.id.tv_hotel);
        tvCustomized = view.findViewById(R.id.tv_customized);
        tvTravel = view.findViewById(R.id.tv_travel);
        tvLife = view.findViewById(R.id.tv_life);
        tvRunDirectly = view.findViewById(R.id.tv_runDirectly);
        rtvCancel = view.findViewById(R.id.rtv_cancel);
        tvDelicacy.setOnClickListener(this);
        tvHotel.setOnClickListener(this);
        tvCustomized.setOnClickListener(this);
        tvTravel.setOnClickListener(this);
        tvLife.setOnClickListener(this);
        tvRunDirectly.setOnClickListener(this);
        rtvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Without a callback, any tap, including a shop type, only closes the dialog.
        if(action == null){
            dismiss();
            return;
        }
        // Each shop type maps to a fixed code, e.g. tapping hotel calls action with 10002; cancel
        // falls through and calls nothing.
        if(view.getId() == R.id.tv_delicacy){
            action.call(10001);
        }else if(view.getId() == R.id.tv_hotel){
            action.call(10002);
        }else if(view.getId() == R.id.tv_customized){
            action.call(10003);
        }else if(view.getId() == R.id.tv_travel){
            action.call(10004);
        }else if(view.getId() == R.id.tv_life){
            action.call(10005);
        }else if(view.getId() == R.id.tv_runDirectly){
            action.call(10006);
        }else if(view.getId() == R.id.rtv_cancel){

        }
        // Every tap ends by dismissing, whether a type was reported or not.
        dismiss();
    }
}
