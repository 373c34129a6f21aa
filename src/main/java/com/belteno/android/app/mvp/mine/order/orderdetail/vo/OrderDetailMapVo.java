/*
 * Pairs a String mapoint with an OrderRefundVo. Both start null, and the setters store the given
 * references without copying or checking them.
 */
package com.belteno.android.app.mvp.mine.order.orderdetail.vo;

public class OrderDetailMapVo {
    private String mapoint;
    private OrderRefundVo orderRefund;

    public OrderRefundVo getOrderRefund() {
        return orderRefund;
    }

    public void setOrderRefund(OrderRefundVo orderRefund) {
        this.orderRefund = orderRefund;
    }

    public String getMapoint() {
        return mapoint;
    }

    public void setMapoint(String mapoint) {
        this.mapoint = mapoint;
    }
}
