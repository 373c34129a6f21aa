/*
 * Holds seven String properties, each with a plain getter and setter and no checks, so a fresh
 * instance returns null from every getter until a setter runs.
 */
package com.belteno.android.app.recharge.vo;

public class RechargeOilCardVo {
    private String mobile;
    private String cardnum;
    /**
     * Snake_case names like this one carry into the accessor names, such as getGame_userid, so
     * callers must use that spelling.
     */
    private String game_userid;
    private String mode;
    /**
     * Kept as text, whereas RecharegPayType marks its options with int constants, so nothing here
     * ties the two together.
     */
    private String  pay_type;
    private String  proid;
    private String  remark;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCardnum() {
        return cardnum;
    }

    public void setCardnum(String cardnum) {
        this.cardnum = cardnum;
    }

    public String getGame_userid() {
        return game_userid;
    }

    public void setGame_userid(String game_userid) {
        this.game_userid = game_userid;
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

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
