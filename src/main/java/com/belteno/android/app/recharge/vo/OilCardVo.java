/*
 * Mutable bean for a bound fuel card with string fields only. Its public no-argument constructor
 * and setters let it be built property by property, and any field reads null until set.
 */
package com.belteno.android.app.recharge.vo;

public class OilCardVo {
    private String cardno;
    private String id;
    private String mobile;
    private String type;

    public OilCardVo() {
    }

    public String getCardno() {
        return cardno;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
