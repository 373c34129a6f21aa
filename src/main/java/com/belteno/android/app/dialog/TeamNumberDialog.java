/*
 * Shows a bottom-sheet dialog fragment with five team-size ranges and a cancel button. Each tap
 * reports an index to the Action1 callback and then closes the dialog. onCreateDialog builds the
 * Dialog once and caches it, then initViews binds every button to this class's onClick. The
 * indices are 0 for below 20, 1 for 20–50, 2 for 50–100, 3 for 100–200 and 4 for above 200. Cancel
 * reports nothing. The no-argument constructor passes in a no-op callback, so action is never
 * null.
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

@SuppressLint("ValidFragment")
public class TeamNumberDialog extends DialogFragment implements View.OnClickListener {

    TextView tvBelow20;
    TextView tv2050;
    TextView tv50100;
    TextView tv100200;
    TextView tvAbove200;
    RadiusTextView rtvCancel;

    private Dialog dialog;
    private View   view;
    private final Action1<Integer> action;

    /**
     * Supplies a callback that does nothing. When the system recreates the fragment through this
     * constructor, taps still close the dialog without a null check.
     */
    public TeamNumberDialog(){
        this(new Action1<Integer>() {
            @Override
            public void call(Integer index) {
            }
        });
    }

    @SuppressLint("ValidFragment")
    public TeamNumberDialog(Action1<Integer> action){
        this.action = action;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Cached so that repeated onCreateDialog calls return the same Dialog with its views and
        // listeners already bound.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.BottomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_team_number, null);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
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
            // A transparent window background lets the layout's own shapes show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
            initViews();
        }

        return dialog;
    }

    private void initViews() {
        tvBelow20 = view.findViewById(R.id.tv_below20);
        tv2050 = view.findViewById(R.id.tv_20_50);
        tv50100 = view.findViewById(R.id.tv_50_100);
        tv100200 = view.findViewById(R.id.tv_100_200);
        tvAbove200 = view.findViewById(R.id.tv_above200);
        rtvCancel = view.findViewById(R.id.rtv_cancel);
        tvBelow20.setOnClickListener(this);
        tv2050.setOnClickListener(this);
        tv50100.setOnClickListener(this);
        tv100200.setOnClickListener(this);
        tvAbove200.setOnClickListener(this);
        rtvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The range maps to its position in the list, e.g. tapping 50–100 calls action with 2;
        // cancel falls through and calls nothing.
        if(view.getId() == R.id.tv_below20){
            action.call(0);
        }else if(view.getId() == R.id.tv_20_50){
            action.call(1);
        }else if(view.getId() == R.id.tv_50_100){
            action.call(2);
        }else if(view.getId() == R.id.tv_100_200){
            action.call(3);
        }else if(view.getId() == R.id.tv_above200){
            action.call(4);
        }else if(view.getId() == R.id.rtv_cancel){

        }
        // Every tap ends by dismissing, whether an index was reported or not.
        dismiss();
    }

}
