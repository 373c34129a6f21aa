/*
 * Holds merchant details (merchantName, merchantAddress, merchantMoblie, mercomcounts, iscollect
 * and the float merstar) behind plain accessors with no checks.
 */
package com.belteno.android.app.bean;

public class BusinessBean {
    /**
     * A String, not a boolean. The bean fixes no values for it, so callers compare the text.
     */
    private String iscollect;
    private String merchantAddress;
    private String merchantMoblie;
    private String merchantName;
    /**
     * Held as text, so any numeric use needs parsing by the caller.
     */
    private String mercomcounts;
    /**
     * A float that stays 0.0 when never set; no range is enforced here.
     */
    private float merstar;

    public BusinessBean() {
    }

    public String getIscollect() {
        return iscollect;
    }

    public void setIscollect(String iscollect) {
        this.iscollect = iscollect;
    }

    public String getMerchantAddress() {
        return merchantAddress;
    }

    public void setMerchantAddress(String merchantAddress) {
        this.merchantAddress = merchantAddress;
    }

    public String getMerchantMoblie() {
        return merchantMoblie;
    }

    public void setMerchantMoblie(String merchantMoblie) {
        this.merchantMoblie = merchantMoblie;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMercomcounts() {
        return mercomcounts;
    }

    public void setMercomcounts(String mercomcounts) {
        this.mercomcounts = mercomcounts;
    }

    public float getMerstar() {
        return merstar;
    }

    public void setMerstar(float merstar) {
        this.merstar = merstar;
    }
}
