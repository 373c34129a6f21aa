package com.belteno.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.mvp.Login.LoginActivity;
import com.belteno.android.app.mvp.home.HomeActivity;
import com.belteno.android.app.mvp.mine.address.AddEditorAddress;
import com.belteno.android.app.mvp.mine.address.AddressActivity;
import com.belteno.android.app.mvp.mine.coupon.CouponsActivity;
import com.belteno.android.app.mvp.mine.personalcenter.PersonalCenterActivity;
import com.belteno.android.app.mvp.shop.ShopDetail;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/**
 * Coupons received in a shop's coupon dialog and listed under Mine '优惠券' (job 33), and delivery
 * addresses added and deleted from the personal center (job 34).
 */
public class CouponAddressTest extends AppTest {

    @Test
    public void receivedCouponsShowInMine() throws Exception {
        Store.User user = login("13500000033");
        tap(R.id.tab_home);
        tapRow("濠河火锅");
        waitFor(ShopDetail.class);
        tap(R.id.merchant_activity);
        View coupons = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tapText(coupons, "去领取");
        for (int i = 0; i < 20 && find(coupons, "已领取") == null; i++) {
            step();
        }
        assertTrue(texts(coupons).contains("已领取"));
        int received = 0;
        for (JSONObject coupon : server.store().rows("coupons")) {
            received += String.valueOf(user.id).equals(coupon.getString("userid")) ? 1 : 0;
        }
        assertEquals(2, received);

        ShadowDialog.getLatestDialog().dismiss();
        while (!(top() instanceof HomeActivity)) {
            top().onBackPressed();
            step();
        }
        tap(R.id.tab_mine);
        for (int i = 0; i < 10; i++) {
            step();
        }
        tapRow("优惠券");
        CouponsActivity list = waitFor(CouponsActivity.class);
        for (int i = 0; i < 50 && find(list.getWindow().getDecorView(), "全场满100元可用") == null; i++) {
            step();
        }
        assertTrue(texts(list).contains("全场满100元可用"));
    }

    @Test
    public void addAndDeleteAddress() throws Exception {
        Store.User user = login("13500000034");
        tap(R.id.tab_mine);
        tap(R.id.user_head_img);
        waitFor(PersonalCenterActivity.class);
        tap(R.id.address);
        waitFor(AddressActivity.class);
        tap(R.id.save);
        waitFor(AddEditorAddress.class);
        type(R.id.reciver, "张三");
        type(R.id.phone, "13912345678");
        type(R.id.address_detail, "濠河路8号3栋");
        tap(R.id.choose_poi);
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        tap(R.id.save);
        AddressActivity list = waitFor(AddressActivity.class);
        for (int i = 0; i < 50 && find(list.getWindow().getDecorView(), "张三") == null; i++) {
            step();
        }
        assertTrue(texts(list).contains("张三"));
        // The only address is the default one and shows the checked icon.
        Drawable icon = ((TextView) list.findViewById(R.id.check_address)).getCompoundDrawables()[0];
        assertEquals(R.mipmap.ic_user_check, shadowOf(icon).getCreatedFromResId());
        JSONObject address = server.store().find("addresses", "userid", user.id);
        assertEquals("濠河路8号3栋", address.getString("address_detail"));
        assertEquals("109006", address.getString("city_id"));

        list.findViewById(R.id.delete).performClick();
        tapText(dialog(), "是");
        for (int i = 0; i < 50 && find(list.getWindow().getDecorView(), "张三") != null; i++) {
            step();
        }
        assertTrue(server.store().find("addresses", "userid", user.id) == null);
        assertTrue(!texts(list).contains("张三"));
    }

    private Store.User login(String mobile) throws Exception {
        Store.User user = server.store().addUser(mobile, "abc12345");
        Activity start = startApp();
        user.devices.add(Settings.Secure.getString(start.getContentResolver(), Settings.Secure.ANDROID_ID));
        waitFor(HomeActivity.class);
        tap(R.id.tab_mine);
        tap(R.id.login);
        waitFor(LoginActivity.class);
        type(R.id.telephone, mobile);
        type(R.id.password, "abc12345");
        tap(R.id.login);
        waitFor(HomeActivity.class);
        return user;
    }

    private void tapRow(String text) throws Exception {
        View view = null;
        for (int i = 0; i < 100 && view == null; i++) {
            View decor = top().getWindow().getDecorView();
            decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 480, 800);
            view = find(decor, text);
            step();
        }
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        step();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
