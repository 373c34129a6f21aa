/*
 * Holds one merchant record of thirty-eight fields, each paired with a getter and a setter that
 * store and return the value unchanged. The accessor pairs follow their own order, not the order
 * of the field declarations, so find a field by name rather than by position. Sixteen fields are
 * typed Object: their setters accept any value, null included, and their getters hand back an
 * Object that the caller must test or cast. Many names match fields of LetterBean, but several of
 * those shared names have different types here, so values cannot be copied across without
 * conversion.
 */
package com.belteno.android.app.bean;

/**
 * 品牌选择
 *
 */

public class ChoosePinPai {
    /**
     * The int fields start at 0 on a new instance, so merchantId, merchantStatus and the like read
     * 0 until set. No setter rejects negative or out-of-range ints.
     */
    private int merchantId;
    private String merchantAddress;
    private int merchantAreabigtype;
    private int merchantAreasmalltype;
    private int merchantBigtype;
    private int merchantCanPay;
    private String merchantCreateuser;
    private int merchantCreateuserid;
    /**
     * Kept as a long, while LetterBean keeps the same name as a String. Moving a value between
     * them needs Long.parseLong or String.valueOf, and parseLong throws NumberFormatException on
     * text that is not a whole number.
     */
    private long merchantCreateusertime;
    private String merchantFirstzm;
    /**
     * An Object field stays null until set and can hold a value of any type. The getter returns
     * that same reference, so changes made to a mutable object through it also show through the
     * bean.
     */
    private Object merchantLocation;
    private Object merchantMivideo;
    private String merchantMoblie;
    private String merchantName;
    private String merchantNote;
    private int merchantOffPoint;
    private String merchantOpenid;
    private int merchantPercapita;
    private Object merchantProbq;
    private String merchantShortnote;
    private int merchantSmalltype;
    /**
     * merchantSoldnum is an Object here but an int in LetterBean, so an unset value reads null
     * here and 0 there.
     */
    private Object merchantSoldnum;
    private int merchantSort;
    private Object merchantSparefir;
    private Object merchantSparefou;
    private Object merchantSparesec;
    private Object merchantSparetir;
    /**
     * merchantStar is stored as given with no bounds check: setMerchantStar(-3) keeps -3, and
     * getMerchantStar returns it.
     */
    private int merchantStar;
    private int merchantStatus;
    private Object merchantUpdateuser;
    /**
     * The update-user id is an Object while the create-user id above is an int, so the two cannot
     * be compared with == until the Object is cast or converted to a number.
     */
    private Object merchantUpdateuserid;
    private Object merchantUpdateusertime;
    private String merchantImg;
    /**
     * These last five fields are all Object, so a value comes back with no type known to the
     * compiler. A cast to the wrong class fails with ClassCastException at the caller, not inside
     * this bean.
     */
    private Object merchantYyDays;
    private Object merchantYytype;
    private Object merchantYyDaysText;
    private Object merchantOurAdvantage;
    private Object merchantPurchaseInfor;

    /**
     * Every getter returns its field directly and every setter overwrites it, so calling a setter
     * twice keeps only the second value.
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

    /**
     * Returns Object rather than int, so a caller expecting a number should check instanceof
     * before casting. On an unset field, a cast to Integer yields null, and unboxing that null
     * throws NullPointerException.
     */
    public Object getMerchantUpdateuserid() {
        return merchantUpdateuserid;
    }

    public void setMerchantUpdateuserid(Object merchantUpdateuserid) {
        this.merchantUpdateuserid = merchantUpdateuserid;
    }

    public Object getMerchantUpdateuser() {
        return merchantUpdateuser;
    }

    public void setMerchantUpdateuser(Object merchantUpdateuser) {
        this.merchantUpdateuser = merchantUpdateuser;
    }

    public Object getMerchantUpdateusertime() {
        return merchantUpdateusertime;
    }

    public void setMerchantUpdateusertime(Object merchantUpdateusertime) {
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

    /**
     * Returns Object, while LetterBean's getMerchantLocation returns String, so code written
     * against one bean cannot use the other's result without a cast or conversion.
     */
    public Object getMerchantLocation() {
        return merchantLocation;
    }

    public void setMerchantLocation(Object merchantLocation) {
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

    public Object getMerchantSoldnum() {
        return merchantSoldnum;
    }

    public void setMerchantSoldnum(Object merchantSoldnum) {
        this.merchantSoldnum = merchantSoldnum;
    }

    /**
     * merchantCanPay is a plain int with no restriction to particular values, so any int, such as
     * 7, is stored and returned as is.
     */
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

    /**
     * Passing null clears the field, and getMerchantPurchaseInfor then returns null again, just as
     * on a new instance.
     */
    public void setMerchantPurchaseInfor(Object merchantPurchaseInfor) {
        this.merchantPurchaseInfor = merchantPurchaseInfor;
    }
}
