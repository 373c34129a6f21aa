/*
 * Adds a single double, no_discount_amount, to BaseOrderVo. It reads 0.0 until set and is stored
 * as given, never recalculated.
 */
package com.belteno.android.app.mvp.mine.order.orderdetail.vo;

/**
 * 付款码商城订单
 */
public class DirectPaymentVo extends BaseOrderVo {

    //不参与店铺优惠的金额
    private double no_discount_amount;


    public double getNo_discount_amount() {
        return no_discount_amount;
    }

    public void setNo_discount_amount(double no_discount_amount) {
        this.no_discount_amount = no_discount_amount;
    }
}
