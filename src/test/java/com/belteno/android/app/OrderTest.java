/*
 * Covers the user's orders after a bill is made at a shop: listing, detail, cancelling, refunding
 * and commenting. Orders come from AppTest helpers such as unpaidOrder and payWithBlackDiamonds.
 * State is checked on the order's row in the store, read through lastOrder. The order's flag is
 * asserted as "a" after a cancel and "b" after a refund request. For comments the test itself sets
 * flag "7" to stand for a used bill and expects "8" once the comment is sent. The orders list is
 * reached from the home screen's community tab.
 */
package com.belteno.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.customView.FJEditTextCount;
import com.belteno.android.app.mvp.comment.CommentOrderActivity;
import com.belteno.android.app.mvp.home.HomeActivity;
import com.belteno.android.app.mvp.mine.order.UserCancelOrder;
import com.belteno.android.app.mvp.mine.order.orderdetail.OrderDetailActivity;
import com.belteno.android.app.mvp.mine.order.refund.RefundOrderMoney;
import com.willy.ratingbar.ScaleRatingBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * My orders, on an order paid at a shop's '优惠买单' screen: the orders tab lists it and opens its
 * detail, cancelling it from the orders tab with a reason, after-sale for a paid one and its
 * comment.
 */
public class OrderTest extends AppTest {

    /**
     * Lists an unpaid 73.50 order, checks that a pull past the end keeps it, and opens its detail.
     * The detail must show the pay button and the order number taken from the store.
     */
    @Test
    public void ordersTabListsOrderAndOpensDetail() throws Exception {
        logIn("13600000029");
        unpaidOrder("73.50");
        String orderNo = lastOrder("orders", "13600000029").getString("orderNo");
        toOrders();
        waitForText(top(), "濠西茶社");
        // The login prompt is for those not signed in.
        waitUntil("no 立即登录 for the signed-in user", () -> !texts(top()).contains("立即登录"));
        assertTrue(texts(top()).contains("¥73.50"));
        // A pull up past the last page keeps the order shown.
        View row = withText(top().getWindow().getDecorView(), "濠西茶社");
        pull(row, false);
        waitForText(top(), "濠西茶社");
        assertTrue(row.isShown());
        tapRow("濠西茶社");
        OrderDetailActivity detail = waitFor(OrderDetailActivity.class);
        assertTrue(texts(detail).contains("去支付"));
        assertTrue(texts(detail).contains(orderNo));
    }

    /**
     * Cancels an unpaid order through the reason screen. The reason "我不想买了" is stored as
     * cancel_reason "1" and the flag becomes "a".
     */
    @Test
    public void cancelOrderWithReason() throws Exception {
        logIn("13600000030");
        unpaidOrder("73.50");
        toOrders();
        tapText(waitForText(top(), "取消订单"), "取消订单");
        final UserCancelOrder cancel = waitFor(UserCancelOrder.class);
        tapRow("我不想买了");
        tap(R.id.save);
        // The cancel screen closes on success, so its closing is waited for before the toast and
        // the store are checked.
        waitUntil("the cancel screen closed", cancel::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("a", lastOrder("orders", "13600000030").getString("flag"));
        assertEquals("1", lastOrder("orders", "13600000030").getString("cancel_reason"));
    }

    @Test
    public void refundPaidOrderWithPhoto() throws Exception {
        // Pays 60 with black diamonds using the correct pay password, which leaves the app on the
        // paid order's detail.
        payWithBlackDiamonds(logIn("13600000031"), "60", "246810");
        OrderDetailActivity detail = waitFor(OrderDetailActivity.class);
        tapText(detail.getWindow().getDecorView(), "申请退款");
        // The reason is appended to the field's own editable text rather than typed. The detail
        // later has to show exactly this text.
        RefundOrderMoney refund = waitFor(RefundOrderMoney.class);
        ((FJEditTextCount) view(R.id.refund_reason)).getText().append("临时有事去不了");
        ((View) withText(refund.getWindow().getDecorView(), "+").getParent()).performClick();
        Intent pick = shadowOf(refund).getNextStartedActivityForResult().intent;
        // The "+" click may start other activities for result first. Those are skipped until the
        // photo picker's request is reached, since the result has to go to that one.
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
        // Lets the app process the delivered photo before submitting, so the submit already sees
        // it.
        step();
        refund.findViewById(R.id.submit).performClick();
        // Flag "b" on the order row marks the refund as asked.
        waitUntil("the refund asked", () -> "b".equals(lastOrder("orders", "13600000031").getString("flag")));
        // The detail shows the reason the user typed.
        waitForText(detail, "临时有事去不了");
    }

    /**
     * Marks a paid order as used and comments on it. Afterwards the app returns home, the comment
     * screen is finishing, the flag is "8" and a positive comment_id is set.
     */
    @Test
    public void commentOnUsedOrder() throws Exception {
        payWithBlackDiamonds(logIn("13600000032"), "60", "246810");
        waitFor(OrderDetailActivity.class);
        // The shop confirms the bill was used; the order then waits for the user's comment.
        JSONObject order = lastOrder("orders", "13600000032");
        order.put("flag", "7");
        toOrders();
        tapText(waitForText(top(), "去评价"), "去评价");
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

    /**
     * Covers two failures. In the first, the comment screen opens while offline, so the order
     * never loads and sending later gives "评论失败". In the second, the screen is loaded but sending
     * is done offline, which gives "网络不给力", closes the loading dialog and keeps the screen open.
     */
    @Test
    public void commentWithTheNetworkDown() throws Exception {
        payWithBlackDiamonds(logIn("13600000033"), "60", "246810");
        waitFor(OrderDetailActivity.class);
        lastOrder("orders", "13600000033").put("flag", "7");
        toOrders();
        // The order doesn't load with the network down: sending then says the comment failed.
        offline(() -> {
            tapText(waitForText(top(), "去评价"), "去评价");
            waitFor(CommentOrderActivity.class);
        });
        rateAndSubmit();
        waitForToast("评论失败");
        // Leaves the failed comment screen so that the second attempt opens a fresh one that loads
        // online.
        top().onBackPressed();
        waitFor(HomeActivity.class);

        // Loaded, it can't be sent with the network down: the loading dialog goes, with a toast.
        tapText(waitForText(top(), "去评价"), "去评价");
        CommentOrderActivity comment = waitFor(CommentOrderActivity.class);
        // This waits for the shop name so the order is known to be loaded before going offline.
        waitForText(comment, "濠西茶社");
        offline(() -> {
            rateAndSubmit();
            waitForToast("网络不给力");
        });
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(comment.isFinishing());
    }

    /**
     * Gives a five-star rating and the same text as the used-order test, then submits. Both halves
     * of the network test use it.
     */
    private void rateAndSubmit() throws Exception {
        ((ScaleRatingBar) view(R.id.simpleRatingBar)).setRating(5);
        type(R.id.user_comment, "茶很好喝，环境安静");
        tap(R.id.submit);
    }

    /**
     * Returns home first so the community tab, where the orders list lives, can be tapped.
     */
    private void toOrders() throws Exception {
        backToHome();
        tap(R.id.tab_community);
    }
}
