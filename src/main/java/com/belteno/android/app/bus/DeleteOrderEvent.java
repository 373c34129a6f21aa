package com.belteno.android.app.bus;

/**
 * Carries one order number string, set by the constructor and only read afterwards.
 */
public class DeleteOrderEvent {
    private String orderNo;

    public DeleteOrderEvent(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
