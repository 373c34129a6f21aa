/*
 * Holds one merchant record of twenty-seven fields, each an int or a String, with a getter and
 * setter that store and return the value unchanged. The fields are declared in a different order
 * from their accessors. Most names also appear in ChoosePinPai, but several shared names have a
 * different type there. The two beans are therefore not interchangeable, and copying between them
 * needs per-field conversion.
 */
package com.belteno.android.app.bean;

public class LetterBean {
    /**
     * The int fields start at 0, so merchantOffPoint, merchantCanPay and the others read 0 until
     * set. No setter rejects any int value.
     */
    private int merchantOffPoint;
    private int merchantPercapita;
    private int merchantAreasmalltype;
    private int merchantCanPay;
    private String merchantName;
    private int merchantId;
    private int merchantSort;
    private int merchantBigtype;
    private String merchantImg;
    /**
     * merchantLocation is a String here but an Object in ChoosePinPai, so a value taken from that
     * bean needs a cast or toString before setMerchantLocation accepts it.
     */
    private String merchantLocation;
    private String merchantMoblie;
    private int merchantStar;
    /**
     * An int, so an unset update-user id reads 0 here, while ChoosePinPai's Object version reads
     * null.
     */
    private int merchantUpdateuserid;
    private int merchantAreabigtype;
    private String merchantNote;
    /**
     * The update and create times are Strings here, while ChoosePinPai holds the create time as a
     * long. Going from this bean to that one needs Long.parseLong, which throws
     * NumberFormatException on non-numeric text.
     */
    private String merchantUpdateusertime;
    /**
     * merchantSoldnum is an int defaulting to 0, while ChoosePinPai keeps it as an Object
     * defaulting to null.
     */
    private int merchantSoldnum;
    private int merchantStatus;
    private String merchantCreateuser;
    private String merchantOpenid;
    /**
     * merchantUpdateuser is a String here but an Object in ChoosePinPai.
     */
    private String merchantUpdateuser;
    private String merchantCreateusertime;
    private String merchantAddress;
    private String merchantFirstzm;
    private String merchantShortnote;
    private int merchantSmalltype;
    private int merchantCreateuserid;

    /**
     * Each getter returns its field directly and each setter overwrites it, so a second call to a
     * setter replaces the first value.
     */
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

    public int getMerchantSort() {
        return merchantSort;
    }

    public void setMerchantSort(int merchantSort) {
        this.merchantSort = merchantSort;
    }

    public String getMerchantImg() {
        return merchantImg;
    }

    public void setMerchantImg(String merchantImg) {
        this.merchantImg = merchantImg;
    }

    public String getMerchantAddress() {
        return merchantAddress;
    }

    public void setMerchantAddress(String merchantAddress) {
        this.merchantAddress = merchantAddress;
    }

    public int getMerchantBigtype() {
        return merchantBigtype;
    }

    public void setMerchantBigtype(int merchantBigtype) {
        this.merchantBigtype = merchantBigtype;
    }

    public int getMerchantSmalltype() {
        return merchantSmalltype;
    }

    public void setMerchantSmalltype(int merchantSmalltype) {
        this.merchantSmalltype = merchantSmalltype;
    }

    public String getMerchantMoblie() {
        return merchantMoblie;
    }

    public void setMerchantMoblie(String merchantMoblie) {
        this.merchantMoblie = merchantMoblie;
    }

    public int getMerchantCreateuserid() {
        return merchantCreateuserid;
    }

    public void setMerchantCreateuserid(int merchantCreateuserid) {
        this.merchantCreateuserid = merchantCreateuserid;
    }

    public String getMerchantCreateuser() {
        return merchantCreateuser;
    }

    public void setMerchantCreateuser(String merchantCreateuser) {
        this.merchantCreateuser = merchantCreateuser;
    }

    /**
     * Returns the stored String as is. Comparing two such values with compareTo orders them by
     * characters, so "9" comes after "10".
     */
    public String getMerchantCreateusertime() {
        return merchantCreateusertime;
    }

    public void setMerchantCreateusertime(String merchantCreateusertime) {
        this.merchantCreateusertime = merchantCreateusertime;
    }

    /**
     * Returns a primitive int, so unlike ChoosePinPai's version it never yields null and needs no
     * cast.
     */
    public int getMerchantUpdateuserid() {
        return merchantUpdateuserid;
    }

    public void setMerchantUpdateuserid(int merchantUpdateuserid) {
        this.merchantUpdateuserid = merchantUpdateuserid;
    }

    public String getMerchantUpdateuser() {
        return merchantUpdateuser;
    }

    public void setMerchantUpdateuser(String merchantUpdateuser) {
        this.merchantUpdateuser = merchantUpdateuser;
    }

    public String getMerchantUpdateusertime() {
        return merchantUpdateusertime;
    }

    public void setMerchantUpdateusertime(String merchantUpdateusertime) {
        this.merchantUpdateusertime = merchantUpdateusertime;
    }

    public String getMerchantShortnote() {
        return merchantShortnote;
    }

    public void setMerchantShortnote(String merchantShortnote) {
        this.merchantShortnote = merchantShortnote;
    }

    public int getMerchantStatus() {
        return merchantStatus;
    }

    public void setMerchantStatus(int merchantStatus) {
        this.merchantStatus = merchantStatus;
    }

    public String getMerchantOpenid() {
        return merchantOpenid;
    }

    public void setMerchantOpenid(String merchantOpenid) {
        this.merchantOpenid = merchantOpenid;
    }

    public int getMerchantStar() {
        return merchantStar;
    }

    public void setMerchantStar(int merchantStar) {
        this.merchantStar = merchantStar;
    }

    public int getMerchantPercapita() {
        return merchantPercapita;
    }

    public void setMerchantPercapita(int merchantPercapita) {
        this.merchantPercapita = merchantPercapita;
    }

    public int getMerchantAreabigtype() {
        return merchantAreabigtype;
    }

    public void setMerchantAreabigtype(int merchantAreabigtype) {
        this.merchantAreabigtype = merchantAreabigtype;
    }

    public int getMerchantAreasmalltype() {
        return merchantAreasmalltype;
    }

    public void setMerchantAreasmalltype(int merchantAreasmalltype) {
        this.merchantAreasmalltype = merchantAreasmalltype;
    }

    public String getMerchantFirstzm() {
        return merchantFirstzm;
    }

    public void setMerchantFirstzm(String merchantFirstzm) {
        this.merchantFirstzm = merchantFirstzm;
    }

    public String getMerchantNote() {
        return merchantNote;
    }

    public void setMerchantNote(String merchantNote) {
        this.merchantNote = merchantNote;
    }

    public String getMerchantLocation() {
        return merchantLocation;
    }

    public void setMerchantLocation(String merchantLocation) {
        this.merchantLocation = merchantLocation;
    }

    /**
     * Returns 0 when never set, so callers cannot tell a real 0 from an unset value.
     */
    public int getMerchantSoldnum() {
        return merchantSoldnum;
    }

    public void setMerchantSoldnum(int merchantSoldnum) {
        this.merchantSoldnum = merchantSoldnum;
    }

    public int getMerchantCanPay() {
        return merchantCanPay;
    }

    public void setMerchantCanPay(int merchantCanPay) {
        this.merchantCanPay = merchantCanPay;
    }

    /**
     * Returns whatever int was last set, including negatives, since nothing limits the range.
     */
    public int getMerchantOffPoint() {
        return merchantOffPoint;
    }

    public void setMerchantOffPoint(int merchantOffPoint) {
        this.merchantOffPoint = merchantOffPoint;
    }
}
