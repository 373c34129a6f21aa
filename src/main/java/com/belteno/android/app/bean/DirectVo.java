/*
 * Pairs a flag string with a pay_shopid string behind plain accessors.
 */
package com.belteno.android.app.bean;

public class DirectVo {
    /**
     * Text, not a boolean; the bean sets no allowed values.
     */
    private String flag;
    private String pay_shopid;

    public DirectVo() {
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getPay_shopid() {
        return pay_shopid;
    }

    public void setPay_shopid(String pay_shopid) {
        this.pay_shopid = pay_shopid;
    }
}
