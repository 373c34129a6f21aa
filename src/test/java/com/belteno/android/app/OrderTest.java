package com.belteno.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.customView.FJEditTextCount;
import com.belteno.android.app.mvp.Login.LoginActivity;
import com.belteno.android.app.mvp.comment.CommentOrderActivity;
import com.belteno.android.app.mvp.home.HomeActivity;
import com.belteno.android.app.mvp.mine.order.UserCancelOrder;
import com.belteno.android.app.mvp.mine.order.orderdetail.OrderDetailActivity;
import com.belteno.android.app.mvp.mine.order.refund.RefundOrderMoney;
import com.belteno.android.app.mvp.pay.DirectPayMent.DirectPayment;
import com.belteno.android.app.mvp.pay.OrderPayActivity;
import com.belteno.android.app.mvp.pay.blackcardpay.BlackCardPay;
import com.belteno.android.app.mvp.shop.ShopDetail;
import com.willy.ratingbar.ScaleRatingBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import stubserver.Store;

/**
 * My orders, on an order paid at a shop's '优惠买单' screen: the orders tab lists it and opens its
 * detail (job 29), cancelling it from the orders tab with a reason (job 30), after-sale for a paid one (job 31) and its
 * comment (job 32).
 */
public class OrderTest extends AppTest {

    @Test
    public void ordersTabListsOrderAndOpensDetail() throws Exception {
        login("13600000029");
        unpaidOrder();
        String orderNo = lastOrder().getString("orderNo");
        toHome();
        tap(R.id.tab_community);
        waitText("濠西茶社");
        assertTrue(texts(top()).contains("¥73.50"));
        tapRow("濠西茶社");
        OrderDetailActivity detail = waitFor(OrderDetailActivity.class);
        assertTrue(texts(detail).contains("去支付"));
        assertTrue(texts(detail).contains(orderNo));
    }

    @Test
    public void cancelOrderWithReason() throws Exception {
        login("13600000030");
        unpaidOrder();
        toHome();
        tap(R.id.tab_community);
        waitText("取消订单");
        tapText(top().getWindow().getDecorView(), "取消订单");
        UserCancelOrder cancel = waitFor(UserCancelOrder.class);
        tapRow("我不想买了");
        tap(R.id.save);
        for (int i = 0; i < 100 && !cancel.isFinishing(); i++) {
            step();
        }
        assertTrue(cancel.isFinishing());
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("a", lastOrder().getString("flag"));
        assertEquals("1", lastOrder().getString("cancel_reason"));
    }

    @Test
    public void refundPaidOrderWithPhoto() throws Exception {
        OrderDetailActivity detail = paidOrder(login("13600000031"));
        tapText(detail.getWindow().getDecorView(), "申请退款");
        RefundOrderMoney refund = waitFor(RefundOrderMoney.class);
        ((FJEditTextCount) view(R.id.refund_reason)).getText().append("临时有事去不了");
        ((View) find(refund.getWindow().getDecorView(), "+").getParent()).performClick();
        Intent pick = shadowOf(refund).getNextStartedActivityForResult().intent;
        while (!pick.getComponent().getClassName().endsWith("BGAPhotoPickerActivity")) {
            pick = shadowOf(refund).getNextStartedActivityForResult().intent;
        }
        // The gallery is the device's: the user picks one photo from it.
        File photo = new File(refund.getCacheDir(), "receipt.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent picked = new Intent();
        picked.putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", new ArrayList<>(Collections.singletonList(photo.getAbsolutePath())));
        shadowOf(refund).receiveResult(pick, Activity.RESULT_OK, picked);
        step();
        refund.findViewById(R.id.submit).performClick();
        for (int i = 0; i < 50 && !"b".equals(lastOrder().getString("flag")); i++) {
            step();
        }
        assertEquals("b", lastOrder().getString("flag"));
    }

    @Test
    public void commentOnUsedOrder() throws Exception {
        paidOrder(login("13600000032"));
        // The shop confirms the bill was used; the order then waits for the user's comment.
        JSONObject order = lastOrder();
        order.put("flag", "7");
        toHome();
        tap(R.id.tab_community);
        waitText("去评价");
        tapText(top().getWindow().getDecorView(), "去评价");
        CommentOrderActivity comment = waitFor(CommentOrderActivity.class);
        assertTrue(texts(comment).contains("濠西茶社"));
        ((ScaleRatingBar) comment.findViewById(R.id.simpleRatingBar)).setRating(5);
        type(R.id.user_comment, "茶很好喝，环境安静");
        tap(R.id.submit);
        waitFor(HomeActivity.class);
        assertTrue(comment.isFinishing());
        assertEquals("8", order.getString("flag"));
        assertTrue(order.getIntValue("comment_id") > 0);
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

    /** Bills 73.50 at 濠西茶社 online; the Alipay stand-in ends unpaid and the order's detail shows. */
    private OrderDetailActivity unpaidOrder() throws Exception {
        billAtShop("73.50");
        waitFor(OrderPayActivity.class);
        tap(R.id.pay);
        return waitFor(OrderDetailActivity.class);
    }

    /** Bills 60 at 濠西茶社 and pays it with black diamonds; the order's detail shows. */
    private OrderDetailActivity paidOrder(Store.User user) throws Exception {
        user.info.put("level_plus", 1);
        user.info.put("plus_scores", 500);
        user.info.put("plus_password", "246810");
        JSONObject main = new JSONObject();
        main.put("id", Settings.Secure.getString(top().getContentResolver(), Settings.Secure.ANDROID_ID));
        user.info.put("mainDevice", main);
        billAtShop("60");
        waitFor(BlackCardPay.class);
        tap(R.id.pay);
        View keypad = dialog();
        for (char digit : "246810".toCharArray()) {
            tapText(keypad, String.valueOf(digit));
        }
        return waitFor(OrderDetailActivity.class);
    }

    private void billAtShop(String amount) throws Exception {
        tap(R.id.tab_home);
        tapRow("濠河火锅");
        waitFor(ShopDetail.class);
        tapRow("濠西茶社");
        waitFor(ShopDetail.class);
        tap(R.id.shop_detail_footer);
        waitFor(DirectPayment.class);
        type(R.id.money, amount);
        for (int i = 0; i < 5; i++) {
            step();
        }
        tap(R.id.submit_order);
    }

    private void toHome() throws Exception {
        while (!(top() instanceof HomeActivity)) {
            top().onBackPressed();
            step();
        }
    }

    private JSONObject lastOrder() {
        return server.store().rows("orders").get(server.store().rows("orders").size() - 1);
    }

    private void waitText(String text) throws Exception {
        for (int i = 0; i < 100 && find(top().getWindow().getDecorView(), text) == null; i++) {
            step();
        }
    }

    private void tapRow(String text) throws Exception {
        View view = null;
        for (int i = 0; i < 100 && view == null; i++) {
            view = find(top().getWindow().getDecorView(), text);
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
