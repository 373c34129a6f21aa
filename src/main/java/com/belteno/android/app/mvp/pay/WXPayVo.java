/*
 * Plain holder for a WeChat Pay order's fields, all kept as strings, with one getter and setter
 * per field and no checks. Its fields line up with the arguments of WXPayUtil.Pay, but nothing
 * here converts one into the other. If the class is filled by name-based JSON mapping, renaming a
 * field or accessor stops that value from arriving.
 */
package com.belteno.android.app.mvp.pay;

public class WXPayVo {
    private String appid;
    private String mch_id;
    private String nonce_str;
    private String prepay_id;
    private String sign;
    /**
     * timestamp is stored as text, like the String timeStamp field that PayReq expects, so no
     * number conversion is needed on the way through.
     */
    private String timestamp;
    /**
     * The field cannot be called package because that is a reserved Java word.
     */
    private String wxpackage;

    public WXPayVo() {
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public void setMch_id(String mch_id) {
        this.mch_id = mch_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getWxpackage() {
        return wxpackage;
    }

    public void setWxpackage(String wxpackage) {
        this.wxpackage = wxpackage;
    }
}
