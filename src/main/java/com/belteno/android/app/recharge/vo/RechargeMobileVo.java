/*
 * Mutable bean of string properties for a phone recharge, with a public no-argument constructor
 * and one getter and setter per field. Nothing is checked, so any field may be null until set.
 */
package com.belteno.android.app.recharge.vo;

public class RechargeMobileVo {
    private String cardnum;
    private String mode;
    /**
     * Underscored names such as pay_type stay as written, so the accessors are getPay_type and
     * setPay_type and match a property of that exact name.
     */
    private String pay_type;
    private String phoneno;
    private String remark;

    public RechargeMobileVo() {
    }

    public String getCardnum() {
        return cardnum;
    }

    public void setCardnum(String cardnum) {
        this.cardnum = cardnum;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getPhoneno() {
        return phoneno;
    }

    public void setPhoneno(String phoneno) {
        this.phoneno = phoneno;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
