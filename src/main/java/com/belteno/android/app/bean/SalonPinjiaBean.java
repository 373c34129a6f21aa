/*
 * Carries one comment record, along with user and merchant values, in private fields. Each field
 * has one getter and one setter that return or store the value exactly as given. No method reads
 * another field or checks its argument, so setters may run in any order. A field never set keeps
 * the Java default: 0 for the int and long fields, null for all the others.
 */
package com.belteno.android.app.bean;

import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-argument one and every field starts at
 * its default until a setter runs; for example, a new instance returns 0 from getZan and null from
 * getImgs.
 */
public class SalonPinjiaBean {

    /**
     * The int id fields userId, merchantcommentId and merchantId accept any int, including 0 and
     * negatives, and 0 is also what an unset one reads.
     */
    private int userId;
    /**
     * Fields typed Object, like this one, take a value of any class; callers must cast what the
     * getter returns, and a cast to the wrong class throws ClassCastException.
     */
    private Object userOpenid;
    private String userName;
    private String userImgurl;
    private Object userSex;
    private Object userCity;
    private Object userCountry;
    private Object userProvince;
    private Object userLanguage;
    private Object userSubtime;
    private String userPhone;
    private Object userPwd;
    private Object userCreatetime;
    private int merchantcommentId;
    private String merchantcommentOpenid;
    private int merchantId;
    private String merchantName;
    private Object merchantcommentName;
    private String merchantcommentCotent;
    /**
     * merchantcommentDatetime and merchantcommentDatetimeStr are stored separately: setting the
     * long does not change the String, so the two can disagree unless the caller sets both.
     */
    private long merchantcommentDatetime;
    private Object merchantcommentShname;
    /**
     * merchantcommentState is an int with no range check, so any value the setter receives is
     * stored and returned later.
     */
    private int merchantcommentState;
    private Object merchantcommentShdatetime;
    /**
     * The Sparefir, Sparetir and Sparefou fields are Object while Sparesec is String, so only
     * Sparesec can be read as text without a cast.
     */
    private Object merchantcommentSparefir;
    private String merchantcommentSparesec;
    private Object merchantcommentSparetir;
    private Object merchantcommentSort;
    private Object merchantcommentSparefou;
    private Object merreplay;
    private String merchantcommentDatetimeStr;
    /**
     * zan is a primitive int, so it can never be null; an unset value reads as 0.
     */
    private int zan;
    /**
     * count is Object rather than int, so unlike zan it reads as null when unset and needs a cast
     * before any arithmetic.
     */
    private Object count;
    /**
     * imgs is declared List<?>, so code holding it through this type can read elements only as
     * Object and can add nothing except null.
     */
    private List<?> imgs;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public Object getUserOpenid() {
        return userOpenid;
    }

    public void setUserOpenid(Object userOpenid) {
        this.userOpenid = userOpenid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImgurl() {
        return userImgurl;
    }

    public void setUserImgurl(String userImgurl) {
        this.userImgurl = userImgurl;
    }

    public Object getUserSex() {
        return userSex;
    }

    public void setUserSex(Object userSex) {
        this.userSex = userSex;
    }

    public Object getUserCity() {
        return userCity;
    }

    public void setUserCity(Object userCity) {
        this.userCity = userCity;
    }

    public Object getUserCountry() {
        return userCountry;
    }

    public void setUserCountry(Object userCountry) {
        this.userCountry = userCountry;
    }

    public Object getUserProvince() {
        return userProvince;
    }

    public void setUserProvince(Object userProvince) {
        this.userProvince = userProvince;
    }

    public Object getUserLanguage() {
        return userLanguage;
    }

    public void setUserLanguage(Object userLanguage) {
        this.userLanguage = userLanguage;
    }

    public Object getUserSubtime() {
        return userSubtime;
    }

    public void setUserSubtime(Object userSubtime) {
        this.userSubtime = userSubtime;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public Object getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(Object userPwd) {
        this.userPwd = userPwd;
    }

    public Object getUserCreatetime() {
        return userCreatetime;
    }

    public void setUserCreatetime(Object userCreatetime) {
        this.userCreatetime = userCreatetime;
    }

    public int getMerchantcommentId() {
        return merchantcommentId;
    }

    public void setMerchantcommentId(int merchantcommentId) {
        this.merchantcommentId = merchantcommentId;
    }

    public String getMerchantcommentOpenid() {
        return merchantcommentOpenid;
    }

    public void setMerchantcommentOpenid(String merchantcommentOpenid) {
        this.merchantcommentOpenid = merchantcommentOpenid;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public Object getMerchantcommentName() {
        return merchantcommentName;
    }

    public void setMerchantcommentName(Object merchantcommentName) {
        this.merchantcommentName = merchantcommentName;
    }

    public String getMerchantcommentCotent() {
        return merchantcommentCotent;
    }

    public void setMerchantcommentCotent(String merchantcommentCotent) {
        this.merchantcommentCotent = merchantcommentCotent;
    }

    /**
     * Returns the long exactly as stored by setMerchantcommentDatetime; no conversion happens
     * here, so its unit is whatever the caller put in.
     */
    public long getMerchantcommentDatetime() {
        return merchantcommentDatetime;
    }

    public void setMerchantcommentDatetime(long merchantcommentDatetime) {
        this.merchantcommentDatetime = merchantcommentDatetime;
    }

    public Object getMerchantcommentShname() {
        return merchantcommentShname;
    }

    public void setMerchantcommentShname(Object merchantcommentShname) {
        this.merchantcommentShname = merchantcommentShname;
    }

    public int getMerchantcommentState() {
        return merchantcommentState;
    }

    public void setMerchantcommentState(int merchantcommentState) {
        this.merchantcommentState = merchantcommentState;
    }

    public Object getMerchantcommentShdatetime() {
        return merchantcommentShdatetime;
    }

    public void setMerchantcommentShdatetime(Object merchantcommentShdatetime) {
        this.merchantcommentShdatetime = merchantcommentShdatetime;
    }

    public Object getMerchantcommentSparefir() {
        return merchantcommentSparefir;
    }

    public void setMerchantcommentSparefir(Object merchantcommentSparefir) {
        this.merchantcommentSparefir = merchantcommentSparefir;
    }

    public String getMerchantcommentSparesec() {
        return merchantcommentSparesec;
    }

    public void setMerchantcommentSparesec(String merchantcommentSparesec) {
        this.merchantcommentSparesec = merchantcommentSparesec;
    }

    public Object getMerchantcommentSparetir() {
        return merchantcommentSparetir;
    }

    public void setMerchantcommentSparetir(Object merchantcommentSparetir) {
        this.merchantcommentSparetir = merchantcommentSparetir;
    }

    public Object getMerchantcommentSort() {
        return merchantcommentSort;
    }

    public void setMerchantcommentSort(Object merchantcommentSort) {
        this.merchantcommentSort = merchantcommentSort;
    }

    public Object getMerchantcommentSparefou() {
        return merchantcommentSparefou;
    }

    public void setMerchantcommentSparefou(Object merchantcommentSparefou) {
        this.merchantcommentSparefou = merchantcommentSparefou;
    }

    public Object getMerreplay() {
        return merreplay;
    }

    public void setMerreplay(Object merreplay) {
        this.merreplay = merreplay;
    }

    public String getMerchantcommentDatetimeStr() {
        return merchantcommentDatetimeStr;
    }

    public void setMerchantcommentDatetimeStr(String merchantcommentDatetimeStr) {
        this.merchantcommentDatetimeStr = merchantcommentDatetimeStr;
    }

    public int getZan() {
        return zan;
    }

    public void setZan(int zan) {
        this.zan = zan;
    }

    /**
     * Returns the stored Object as is; a null result means setCount was never called or was last
     * called with null.
     */
    public Object getCount() {
        return count;
    }

    public void setCount(Object count) {
        this.count = count;
    }

    /**
     * Returns the same list reference the setter stored, not a copy, so changes made through it
     * also show to the code that passed the list in.
     */
    public List<?> getImgs() {
        return imgs;
    }

    /**
     * Stores the list reference as given, without copying it or checking for null; a later call
     * replaces it.
     */
    public void setImgs(List<?> imgs) {
        this.imgs = imgs;
    }
}
