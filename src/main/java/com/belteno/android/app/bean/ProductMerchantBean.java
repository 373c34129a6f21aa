/*
 * Holds one comment record and its attached images as plain mutable state. Each private field has
 * a getter that returns it unchanged and a setter that assigns it, with no validation and no
 * derived values. Unset fields keep Java's defaults: 0 for numbers and null for references. The
 * nested ImgsBean rows link back to a comment only through their own merchantcommentId number. The
 * image list is stored and returned by reference, so the bean and its callers share the same list
 * object.
 */
package com.belteno.android.app.bean;

import java.util.List;

/**
 * 描述：   商品测评详情 bean
 */
public class ProductMerchantBean {

    /**
     * merchantcommentId : 8271
     * merchantcommentOpenid : null
     * merchantId : -1
     * merchantcommentDatetime : 1494981983000
     * merchantcommentState : 2
     * merchantcommentShdatetime : null
     * merchantcommentShdatetimeStr : null
     * merchantcommentDatetimeStr : 2017.05.17 10:20
     * merchantcommentSparefir : 0
     * merchantcommentSparesec : null
     * merchantcommentSparetir : null
     * merchantcommentSort : 999
     * merchantcommentSparefou : null
     * merchantName : 小米zm109d878智能手机 全网通 6GB内存 128GB存储
     * merstatename : null
     * zdname : null
     * imgs : [{"merchantcommentimgId":90,"merchantcommentimgImg":"/upload/app/20170430/13489471fw69ygt3wubw7q.jpg","merchantcommentId":8271},{"merchantcommentimgId":91,"merchantcommentimgImg":"/upload/app/20170430/1348947moi7hyr0cz0qj59.jpg","merchantcommentId":8271},{"merchantcommentimgId":92,"merchantcommentimgImg":"/upload/app/20170430/1348941t4yl4qr3pvgn9k.jpg","merchantcommentId":8271}]
     */

    private int merchantcommentId;
    /**
     * Reads as null until setMerchantcommentOpenid is called, and the sample above also shows
     * null, so callers reading it must handle null.
     */
    private String merchantcommentOpenid;
    /**
     * Primitive int, so an absent value reads as 0, never null; the sample shows -1, so zero and
     * negative ids both occur and this class treats neither specially.
     */
    private int merchantId;
    private String merchantcommentName;
    private String merchantcommentCotent;
    /**
     * Kept as long because values above int's maximum of 2147483647 must fit; nothing keeps it in
     * step with merchantcommentDatetimeStr, so setting one leaves the other as it was.
     */
    private long merchantcommentDatetime;
    /**
     * Declared as Object, so it can hold any value or null; a caller must check the runtime type
     * before casting what the getter returns.
     */
    private Object merchantcommentShname;
    /**
     * Plain int with no range check; what each number means is decided outside this class, and an
     * unset field reads as 0.
     */
    private int merchantcommentState;
    private Object merchantcommentShdatetime;
    private Object merchantcommentShdatetimeStr;
    /**
     * Pre-formatted text stored exactly as given; it is not computed from merchantcommentDatetime,
     * so the two can disagree.
     */
    private String merchantcommentDatetimeStr;
    private int merchantcommentSparefir;
    /**
     * The spare fields come as one int followed by three Object fields, so only the first reads as
     * 0 when unset and the Object ones read as null.
     */
    private Object merchantcommentSparesec;
    private Object merchantcommentSparetir;
    /**
     * Only stored; nothing in this class orders comments by it.
     */
    private int merchantcommentSort;
    private Object merchantcommentSparefou;
    private String merchantName;
    private Object merstatename;
    private Object zdname;
    private Object merchantImg;
    /**
     * Null until setImgs is called, so callers must tell apart "no list" (null) and "list with no
     * images" (empty).
     */
    private List<ImgsBean> imgs;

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

    public String getMerchantcommentName() {
        return merchantcommentName;
    }

    public void setMerchantcommentName(String merchantcommentName) {
        this.merchantcommentName = merchantcommentName;
    }

    public String getMerchantcommentCotent() {
        return merchantcommentCotent;
    }

    public void setMerchantcommentCotent(String merchantcommentCotent) {
        this.merchantcommentCotent = merchantcommentCotent;
    }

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

    public int getMerchantcommentSparefir() {
        return merchantcommentSparefir;
    }

    public void setMerchantcommentSparefir(int merchantcommentSparefir) {
        this.merchantcommentSparefir = merchantcommentSparefir;
    }

    public Object getMerchantcommentSparesec() {
        return merchantcommentSparesec;
    }

    public void setMerchantcommentSparesec(Object merchantcommentSparesec) {
        this.merchantcommentSparesec = merchantcommentSparesec;
    }

    public Object getMerchantcommentSparetir() {
        return merchantcommentSparetir;
    }

    public void setMerchantcommentSparetir(Object merchantcommentSparetir) {
        this.merchantcommentSparetir = merchantcommentSparetir;
    }

    public int getMerchantcommentSort() {
        return merchantcommentSort;
    }

    public void setMerchantcommentSort(int merchantcommentSort) {
        this.merchantcommentSort = merchantcommentSort;
    }

    public Object getMerchantcommentSparefou() {
        return merchantcommentSparefou;
    }

    public void setMerchantcommentSparefou(Object merchantcommentSparefou) {
        this.merchantcommentSparefou = merchantcommentSparefou;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public Object getMerstatename() {
        return merstatename;
    }

    public void setMerstatename(Object merstatename) {
        this.merstatename = merstatename;
    }

    public Object getZdname() {
        return zdname;
    }

    public void setZdname(Object zdname) {
        this.zdname = zdname;
    }

    public Object getMerchantcommentShdatetimeStr() {
        return merchantcommentShdatetimeStr;
    }

    public void setMerchantcommentShdatetimeStr(Object merchantcommentShdatetimeStr) {
        this.merchantcommentShdatetimeStr = merchantcommentShdatetimeStr;
    }

    public String getMerchantcommentDatetimeStr() {
        return merchantcommentDatetimeStr;
    }

    public void setMerchantcommentDatetimeStr(String merchantcommentDatetimeStr) {
        this.merchantcommentDatetimeStr = merchantcommentDatetimeStr;
    }

    public Object getMerchantImg() {
        return merchantImg;
    }

    public void setMerchantImg(Object merchantImg) {
        this.merchantImg = merchantImg;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this bean's images.
     */
    public List<ImgsBean> getImgs() {
        return imgs;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * through getImgs.
     */
    public void setImgs(List<ImgsBean> imgs) {
        this.imgs = imgs;
    }

    /**
     * One attached image row. Its merchantcommentId is the same kind of id as the outer bean's
     * field, but no code checks that the two agree.
     */
    public static class ImgsBean {
        /**
         * merchantcommentimgId : 90
         * merchantcommentimgImg : /upload/app/20170430/13489471fw69ygt3wubw7q.jpg
         * merchantcommentId : 8271
         */

        private int merchantcommentimgId;
        /**
         * Stored as received; in the sample it is a path with no host part, so building a full
         * address is left to the caller.
         */
        private String merchantcommentimgImg;
        /**
         * Back-reference number only; it holds no link to an actual ProductMerchantBean object.
         */
        private int merchantcommentId;

        public int getMerchantcommentimgId() {
            return merchantcommentimgId;
        }

        public void setMerchantcommentimgId(int merchantcommentimgId) {
            this.merchantcommentimgId = merchantcommentimgId;
        }

        public String getMerchantcommentimgImg() {
            return merchantcommentimgImg;
        }

        public void setMerchantcommentimgImg(String merchantcommentimgImg) {
            this.merchantcommentimgImg = merchantcommentimgImg;
        }

        public int getMerchantcommentId() {
            return merchantcommentId;
        }

        public void setMerchantcommentId(int merchantcommentId) {
            this.merchantcommentId = merchantcommentId;
        }
    }
}
