/*
 * Full-screen dialog for one coupon that leads into the share dialog. onCreate builds an
 * ExtractCouponShareDialog for the same coupon ahead of time. Tapping imageView2 closes this
 * dialog and shows that one, and tapping dismiss only closes this dialog.
 */
package com.belteno.android.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.belteno.android.app.R;
import com.belteno.android.app.bean.Coupon;

public class ExtractCouponDialog extends Dialog {
    private Context context;
    private ExtractCouponShareDialog dialog;
    private Coupon coupon;
    private ImageView imageView2;
    private ImageView dismiss;

    public ExtractCouponDialog(@NonNull Context context, Coupon coupon) {
        super(context, R.style.dialog_select_gender);
        this.context = context;
        this.coupon = coupon;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_extract_coupons);
        imageView2 = (ImageView) findViewById(R.id.imageView2);
        // The share dialog is created once in each onCreate, with the same context and coupon, and
        // is reused on every tap of imageView2.
        dialog = new ExtractCouponShareDialog(context, coupon);
        dismiss = (ImageView) findViewById(R.id.dismiss);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // The isShowing check avoids calling show on a share dialog that is already
                // visible.
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        });
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The window is set to the full pixel size of the display, so the layout covers the whole
        // screen.
        lp.height = height;
        lp.gravity = Gravity.CENTER;
        lp.width = width;
        getWindow().setAttributes(lp);
    }

}
