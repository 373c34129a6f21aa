/*
 * Drives two Mine jobs against the stub server: taking a shop's coupons and then seeing them in
 * the coupon list, and adding, editing and deleting an address. After each UI step the test reads
 * the store rows directly, counting coupon rows by user id and looking up the address row. The
 * same address row object is then polled for the server's updates until the delete removes it.
 */
package com.belteno.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.mvp.mine.address.AddEditorAddress;
import com.belteno.android.app.mvp.mine.address.AddressActivity;
import com.belteno.android.app.mvp.mine.coupon.CouponsActivity;
import com.belteno.android.app.mvp.mine.personalcenter.PersonalCenterActivity;
import com.belteno.android.app.mvp.shop.ShopDetail;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/**
 * Coupons received in a shop's coupon dialog and listed under Mine '优惠券', and delivery
 * addresses added, edited and deleted from the personal center.
 */
public class CouponAddressTest extends AppTest {

    @Test
    public void receivedCouponsShowInMine() throws Exception {
        Store.User user = logIn("13500000033");
        tap(R.id.tab_home);
        tapRow("濠河火锅");
        waitFor(ShopDetail.class);
        tap(R.id.merchant_activity);
        // The coupon list opens as a dialog, so its views are found through the newest dialog's
        // window.
        View coupons = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tapText(coupons, "去领取");
        waitForText(coupons, "已领取");
        // Counts the coupon rows whose userid, compared as a string, is this user's id.
        int received = 0;
        for (JSONObject coupon : server.store().rows("coupons")) {
            received += String.valueOf(user.id).equals(coupon.getString("userid")) ? 1 : 0;
        }
        // Two rows are expected from the single 去领取 tap.
        assertEquals(2, received);

        // The coupon dialog is closed first, so the way back to home is not covered by it.
        ShadowDialog.getLatestDialog().dismiss();
        backToHome();
        tap(R.id.tab_mine);
        tapRow("优惠券");
        CouponsActivity mine = waitFor(CouponsActivity.class);
        View coupon = withText(waitForText(mine, "全场满100元可用"), "全场满100元可用");
        // A pull up past the last page keeps the coupons shown.
        pull(coupon, false);
        waitFor(CouponsActivity.class);
        assertTrue(coupon.isShown());
    }

    @Test
    public void addAndDeleteAddress() throws Exception {
        Store.User user = logIn("13500000034");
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
        // Confirms the place dialog with 确定; the stored city_id checked below comes from this
        // pick.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        tap(R.id.save);
        final AddressActivity list = waitFor(AddressActivity.class);
        waitForText(list, "张三");
        // A mail address shows as the order confirmation shows it: province, city, area and street.
        assertTrue(texts(list).contains("江苏省南通市崇川区濠河路8号3栋"));
        // The only address is the default one and shows the checked icon.
        Drawable icon = ((TextView) list.findViewById(R.id.check_address)).getCompoundDrawables()[0];
        // The default mark is checked through the resource the drawable was created from.
        assertEquals(R.mipmap.ic_user_check, shadowOf(icon).getCreatedFromResId());
        final JSONObject address = server.store().find("addresses", "userid", user.id);
        assertEquals("濠河路8号3栋", address.getString("address_detail"));
        // 109006 is the same city id the launch test expects as the app's fallback city.
        assertEquals("109006", address.getString("city_id"));

        // An edit keeps the default address the default.
        tapInRow("张三", R.id.editor);
        waitFor(AddEditorAddress.class);
        type(R.id.address_detail, "濠河路9号");
        tap(R.id.save);
        // Polls the row found above; it passes only once the store's row itself carries the edited
        // detail.
        waitUntil("the edit saved", () -> "濠河路9号".equals(address.getString("address_detail")));
        // The flag is compared as a string.
        assertEquals("0", address.getString("flag"));
        waitFor(AddressActivity.class);

        // The list has one address, so the first delete button is that address's.
        list.findViewById(R.id.delete).performClick();
        tapText(dialog(), "是");
        waitUntil("the address gone from the list", () -> !texts(list).contains("张三"));
        // find returns null once no address row has this user's id.
        assertTrue(server.store().find("addresses", "userid", user.id) == null);
    }
}
