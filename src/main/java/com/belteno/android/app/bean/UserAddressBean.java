/*
 * Holds one address record in private fields, each with a getter and setter that return or store
 * the value unchanged. No method checks its argument or links fields, so unset ints and longs read
 * 0 and the rest null.
 */
package com.belteno.android.app.bean;

public class UserAddressBean {

    /**
     * raddressId and raddressUserid are independent ints; nothing here ties the address to a user
     * beyond storing the number.
     */
    private int raddressId;
    private int raddressUserid;
    private String raddressName;
    private String raddressMobilephone;
    /**
     * Province, city, area and address are four separate Strings; no method joins them, so display
     * code must combine them itself.
     */
    private String raddressProvince;
    private String raddressCity;
    private String raddressArea;
    private String raddressAddress;
    /**
     * raddressAdate and raddressUpdatetime are longs kept apart: setting one does not touch the
     * other, and neither is filled in automatically.
     */
    private long raddressAdate;
    /**
     * raddressCode is Object, unlike the String fields around it, so reading it as text needs a
     * cast or a toString call.
     */
    private Object raddressCode;
    /**
     * raddressDefault and raddressDelete are ints, not booleans; any int is accepted, so code
     * testing them must compare against the values it expects.
     */
    private int raddressDefault;
    private String raddressHomephone;
    private long raddressUpdatetime;
    private int raddressDelete;

    public int getRaddressId() {
        return raddressId;
    }

    public void setRaddressId(int raddressId) {
        this.raddressId = raddressId;
    }

    public int getRaddressUserid() {
        return raddressUserid;
    }

    public void setRaddressUserid(int raddressUserid) {
        this.raddressUserid = raddressUserid;
    }

    public String getRaddressName() {
        return raddressName;
    }

    public void setRaddressName(String raddressName) {
        this.raddressName = raddressName;
    }

    public String getRaddressMobilephone() {
        return raddressMobilephone;
    }

    public void setRaddressMobilephone(String raddressMobilephone) {
        this.raddressMobilephone = raddressMobilephone;
    }

    public String getRaddressProvince() {
        return raddressProvince;
    }

    public void setRaddressProvince(String raddressProvince) {
        this.raddressProvince = raddressProvince;
    }

    public String getRaddressCity() {
        return raddressCity;
    }

    public void setRaddressCity(String raddressCity) {
        this.raddressCity = raddressCity;
    }

    public String getRaddressArea() {
        return raddressArea;
    }

    public void setRaddressArea(String raddressArea) {
        this.raddressArea = raddressArea;
    }

    public String getRaddressAddress() {
        return raddressAddress;
    }

    public void setRaddressAddress(String raddressAddress) {
        this.raddressAddress = raddressAddress;
    }

    public long getRaddressAdate() {
        return raddressAdate;
    }

    public void setRaddressAdate(long raddressAdate) {
        this.raddressAdate = raddressAdate;
    }

    public Object getRaddressCode() {
        return raddressCode;
    }

    public void setRaddressCode(Object raddressCode) {
        this.raddressCode = raddressCode;
    }

    public int getRaddressDefault() {
        return raddressDefault;
    }

    public void setRaddressDefault(int raddressDefault) {
        this.raddressDefault = raddressDefault;
    }

    public String getRaddressHomephone() {
        return raddressHomephone;
    }

    public void setRaddressHomephone(String raddressHomephone) {
        this.raddressHomephone = raddressHomephone;
    }

    public long getRaddressUpdatetime() {
        return raddressUpdatetime;
    }

    public void setRaddressUpdatetime(long raddressUpdatetime) {
        this.raddressUpdatetime = raddressUpdatetime;
    }

    public int getRaddressDelete() {
        return raddressDelete;
    }

    public void setRaddressDelete(int raddressDelete) {
        this.raddressDelete = raddressDelete;
    }
}
