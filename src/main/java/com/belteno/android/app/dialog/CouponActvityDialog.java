/*
 * Shows a shop's coupons and promotions in a centred dialog seven eighths of the screen wide, and
 * lets the user claim the coupons with one request. onCreate fills two lists from the
 * CouponActivity given to the constructor and hides each section that has no entries. It then sets
 * the submit button's state from the first coupon. getCoupon posts the shop id; on success it
 * switches the same button to the claimed look, and on failure it either opens the login screen or
 * shows a toast.
 */
package com.belteno.android.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.Login.LoginActivity;
import com.belteno.android.app.mvp.mine.coupon.vo.CouponVo;
import com.belteno.android.app.mvp.shop.adapter.ActivityAdapter;
import com.belteno.android.app.mvp.shop.adapter.CouponAdapter;
import com.belteno.android.app.mvp.shop.vo.CouponActivity;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;

import java.util.HashMap;
import java.util.Map;

public class CouponActvityDialog extends Dialog {
    private CouponActivity couponActivity;
    private Context context;
    private String shopid;
    public CouponActvityDialog(@NonNull Context context, CouponActivity couponActivity,String shopid) {
        super(context, R.style.dialog_select_gender);
        this.couponActivity = couponActivity;
        this.context=context;
        this.shopid=shopid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon_activity);
        RecyclerView coupons =(RecyclerView) findViewById(R.id.coupons);
        ImageView close=(ImageView) findViewById(R.id.close);
        RadiusLinearLayout activity_list_layout=(RadiusLinearLayout) findViewById(R.id.activity_list_layout);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        RadiusLinearLayout layout =(RadiusLinearLayout) findViewById(R.id.layout);
        coupons.setLayoutManager(new LinearLayoutManager(context));
        // The coupon list from couponActivity goes straight to the adapter. The same list decides
        // below whether the coupon section is shown at all.
        coupons.setAdapter(new CouponAdapter(R.layout.item_merchant_coupon,couponActivity.getCouponList(),false,"未使用"));
        RadiusTextView submit= (RadiusTextView) findViewById(R.id.submit_btn);
        // Only the first coupon's id_list decides the button. If it is non-empty, the coupons
        // count as already claimed: the button shows "已领取" in goods_text_color and gets no click
        // listener. If it is empty, the button turns app_orange and its click sends the claim
        // request.
        if (couponActivity.getCouponList().size()>0){
            if (couponActivity.getCouponList().get(0).getId_list().size()>0){
                submit.setText("已领取");
                submit.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.goods_text_color));
            }else {
                submit.setText("去领取");
                submit.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.app_orange));
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getCoupon(shopid,submit);
                    }
                });
            }
        }else {
            // With no coupons, the section under R.id.layout is hidden and the submit button is
            // never given a click listener, so getCoupon cannot run.
            layout.setVisibility(View.GONE);
        }
        RecyclerView recyclerView=(RecyclerView) findViewById(R.id.activity_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new ActivityAdapter(R.layout.item_activity,couponActivity.getActivityList()));
        // An empty activity list hides its whole section. The adapter has still been set, so
        // nothing else changes.
        if (couponActivity.getActivityList().size()==0){
            activity_list_layout.setVisibility(View.GONE);
        }

        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // The division is done on integers first. A 1080px screen gives 1080/8 = 135, times 7 =
        // 945px. A 1081px screen also gives 945, because the remainder is dropped.
        lp.width=(width/8)*7;
        getWindow().setAttributes(lp);
    }

    /**
     * The tapped button is passed in so that the asynchronous callback can restyle the same view
     * once the server answers.
     */
    private void getCoupon(String shopid,RadiusTextView submit) {
        Map<String, Object> params = new HashMap<>();
        params.put("shopid", shopid);
        RetrofitManager.getInstance().post("coupon/userGetCouponList", params, new StringObserver() {

            @Override
            protected void onSuccess(String t) throws Exception {
                JSONObject jsonObject = JSON.parseObject(t);
                // A successful claim gives the button the same text and colour that onCreate uses
                // for already-claimed coupons.
                if (jsonObject.getBoolean("success")) {
                    submit.setText("已领取");
                    submit.getDelegate().setBackgroundColor(context.getResources().getColor(R.color.goods_text_color));
                }else {
                    String status = jsonObject.getString("status");
                    // These status codes mean the user has to log in
                    if (TextUtils.equals(status,"001")||TextUtils.equals(status,"002")
                            ||TextUtils.equals(status,"003")){
                        // The login screen is started from the dialog's stored context, and
                        // nothing here dismisses the dialog, so it stays open underneath.
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }else {
                        ToastUtils.show("领取失败");

                    }

                }

            }


            // Both onFaild and onComplete are empty, so a network error leaves the button as it
            // was and shows nothing to the user.
            @Override
            protected void onFaild(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
