/*
 * Holds one merchant record as private fields, each with a getter and a setter. No method does
 * more than read or write its own field, so the class checks nothing and keeps no rule between
 * fields.
 */
package com.belteno.android.app.adapter.base;

public class ShopItemShopBean {

    /**
     * Number fields start at 0 when never set, so a 0 here cannot be told apart from a value that
     * was never set.
     */
    private int merchantId;
    /**
     * String fields start as null until set; setters store whatever they are given, including null
     * or empty text.
     */
    private String merchantName;
    private int merchantSort;
    private String merchantImg;
    private String merchantAddress;
    private int merchantBigtype;
    private int merchantSmalltype;
    /**
     * The spelling merchantMoblie is also used in the getter and setter names, so any code that
     * matches by name must use it exactly as spelled.
     */
    private String merchantMoblie;
    private int merchantCreateuserid;
    private String merchantCreateuser;
    /**
     * Times are kept as long values; the class applies no unit or time zone and returns exactly
     * what was stored.
     */
    private long merchantCreateusertime;
    private int merchantUpdateuserid;
    private String merchantUpdateuser;
    private long merchantUpdateusertime;
    private String merchantShortnote;
    private int merchantStatus;
    /**
     * Fields typed Object take any value and start as null, so callers must check the runtime type
     * before casting.
     */
    private Object merchantProbq;
    private String merchantOpenid;
    private int merchantStar;
    private int merchantPercapita;
    private Object merchantSparefir;
    private Object merchantSparesec;
    private Object merchantSparetir;
    private int merchantAreabigtype;
    private int merchantAreasmalltype;
    private String merchantFirstzm;
    private String merchantNote;
    private String merchantLocation;
    private Object merchantSparefou;
    private Object merchantMivideo;
    private int merchantSoldnum;
    /**
     * Stored as a plain int with no range check; ShopAllAdapter treats a value of exactly 1
     * differently on its own bean type.
     */
    private int merchantCanPay;
    /**
     * Also a plain int that is not limited here; negative values are stored as given.
     */
    private int merchantOffPoint;
    private Object merchantYyDays;
    private Object merchantYytype;
    private Object merchantYyDaysText;
    private Object merchantOurAdvantage;
    private Object merchantPurchaseInfor;

    /**
     * Every getter returns the stored value directly. For Object fields, this is the same
     * reference that was set, so changes made through it are seen by every holder of the bean.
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

    public long getMerchantCreateusertime() {
        return merchantCreateusertime;
    }

    public void setMerchantCreateusertime(long merchantCreateusertime) {
        this.merchantCreateusertime = merchantCreateusertime;
    }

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

    public long getMerchantUpdateusertime() {
        return merchantUpdateusertime;
    }

    public void setMerchantUpdateusertime(long merchantUpdateusertime) {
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

    public Object getMerchantProbq() {
        return merchantProbq;
    }

    public void setMerchantProbq(Object merchantProbq) {
        this.merchantProbq = merchantProbq;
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

    public Object getMerchantSparefir() {
        return merchantSparefir;
    }

    public void setMerchantSparefir(Object merchantSparefir) {
        this.merchantSparefir = merchantSparefir;
    }

    public Object getMerchantSparesec() {
        return merchantSparesec;
    }

    public void setMerchantSparesec(Object merchantSparesec) {
        this.merchantSparesec = merchantSparesec;
    }

    public Object getMerchantSparetir() {
        return merchantSparetir;
    }

    public void setMerchantSparetir(Object merchantSparetir) {
        this.merchantSparetir = merchantSparetir;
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

    public Object getMerchantSparefou() {
        return merchantSparefou;
    }

    public void setMerchantSparefou(Object merchantSparefou) {
        this.merchantSparefou = merchantSparefou;
    }

    public Object getMerchantMivideo() {
        return merchantMivideo;
    }

    public void setMerchantMivideo(Object merchantMivideo) {
        this.merchantMivideo = merchantMivideo;
    }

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

    public int getMerchantOffPoint() {
        return merchantOffPoint;
    }

    public void setMerchantOffPoint(int merchantOffPoint) {
        this.merchantOffPoint = merchantOffPoint;
    }

    public Object getMerchantYyDays() {
        return merchantYyDays;
    }

    public void setMerchantYyDays(Object merchantYyDays) {
        this.merchantYyDays = merchantYyDays;
    }

    public Object getMerchantYytype() {
        return merchantYytype;
    }

    public void setMerchantYytype(Object merchantYytype) {
        this.merchantYytype = merchantYytype;
    }

    public Object getMerchantYyDaysText() {
        return merchantYyDaysText;
    }

    public void setMerchantYyDaysText(Object merchantYyDaysText) {
        this.merchantYyDaysText = merchantYyDaysText;
    }

    public Object getMerchantOurAdvantage() {
        return merchantOurAdvantage;
    }

    public void setMerchantOurAdvantage(Object merchantOurAdvantage) {
        this.merchantOurAdvantage = merchantOurAdvantage;
    }

    public Object getMerchantPurchaseInfor() {
        return merchantPurchaseInfor;
    }

    public void setMerchantPurchaseInfor(Object merchantPurchaseInfor) {
        this.merchantPurchaseInfor = merchantPurchaseInfor;
    }

}
