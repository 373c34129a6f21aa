/*
 * Carries a reason string and a remark string for a refund; both start null and are stored as set.
 */
package com.belteno.android.app.mvp.mine.order.orderdetail.vo;

public class OrderRefundVo {
    private String reason;
    private String remark;

    public OrderRefundVo() {
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
