/*
 * Shows a centered dialog with a QR code for an order number, with the logo in the middle. The
 * logo is loaded with Glide as a bitmap and given rounded corners. When it is ready, CodeUtils
 * encodes orderNo into a 600×600 image with that logo. The image view is filled only inside that
 * callback, so it stays empty until the logo has loaded. textView4 closes the dialog, and the
 * order number is also shown as text.
 */
package com.belteno.android.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belteno.android.app.R;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class ZxingDialog  extends Dialog {

    private Context context;
    private String orderNo;
    private ImageView imageView;
    private TextView order_no;
    private TextView textView4;
    private String logo;

    public ZxingDialog(@NonNull Context context, String orderNo,String logo) {
        super(context, R.style.dialog_select_gender);
        this.context = context;
        this.orderNo=orderNo;
        this.logo = logo;

    }

    /**
     * Overrides Dialog.onCreate even without the annotation, so it runs once before the dialog is
     * first shown.
     */
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_zxing_code);

        imageView = findViewById(R.id.zxing_image);
         order_no = findViewById(R.id.order_no);
          textView4 = findViewById(R.id.textView4);


        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        RequestOptions requestOptions = new RequestOptions();

        // A 250 px corner radius rounds the logo before it is placed in the code.
        RequestOptions roundedCorners = RequestOptions.bitmapTransform(new RoundedCorners(250));
        // 加载logo后生成带logo的订单二维码
        Glide.with(context).asBitmap()
                .load("https://images.example:91/"+logo)
                .apply(roundedCorners)
                .into(new SimpleTarget<Bitmap>() {
                    // Runs only when the logo loads; the code image is built from the loaded
                    // bitmap here.
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Encodes orderNo into a 600×600 px code, with the rounded logo in the
                        // middle.
                        imageView.setImageBitmap(CodeUtils.createImage(orderNo, 600, 600, resource));
                    }
                });
        order_no.setText("订单号:"+orderNo);
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.gravity= Gravity.CENTER;
        // For example, a 1080 px wide screen gives a width of 864 px; the height is left as the
        // layout sets it.
        p.width = (int) (width * 0.8);    //宽度设置为屏幕的0.8
        getWindow().setAttributes(p);     //设置生效

    }
}
