/*
 * Holds one product comment record, the same set of fields as ProductBean: numeric ids, star and
 * evaluation ints, content, a creation time as both a long and a separate string, and a list of
 * nested image entries. Getters return fields and setters overwrite them, with no validation or
 * derived values. Because this is a separate type from ProductBean, code written for one cannot
 * take the other; converting between them means copying each field by hand, and any field added to
 * one must be added to the other to keep them matching.
 */
package com.belteno.android.app.bean;

import java.util.List;

public class ProductCommenBean {

    private int productcommentId;
    /**
     * Held as a String, unlike the int orderId in OrderBean, so comparing the two needs an
     * explicit conversion.
     */
    private String productOrderid;
    private int productcommentEvaluation;
    /**
     * Any int is stored as given, since no range check exists; a value such as 7 or -1 is kept
     * unchanged.
     */
    private int productcommentStar;
    private String productcommentContent;
    private String productcommentOpenid;
    /**
     * A long that starts at 0 and is never synced with productcommentCreatetimeStr; each must be
     * set on its own.
     */
    private long productcommentCreatetime;
    private int productcommentProductid;
    private int productcommentSort;
    /**
     * The class assigns no meaning to this int; it is 0 until a setter writes it.
     */
    private int productcommentIshide;
    private String productName;
    private Object userName;
    private Object zdname;
    private String productcommentCreatetimeStr;
    /**
     * Null until setImgs runs; callers must handle both null and an empty list.
     */
    private List<ImgsBean> imgs;

    public int getProductcommentId() {
        return productcommentId;
    }

    public void setProductcommentId(int productcommentId) {
        this.productcommentId = productcommentId;
    }

    public String getProductOrderid() {
        return productOrderid;
    }

    public void setProductOrderid(String productOrderid) {
        this.productOrderid = productOrderid;
    }

    public int getProductcommentEvaluation() {
        return productcommentEvaluation;
    }

    public void setProductcommentEvaluation(int productcommentEvaluation) {
        this.productcommentEvaluation = productcommentEvaluation;
    }

    public int getProductcommentStar() {
        return productcommentStar;
    }

    public void setProductcommentStar(int productcommentStar) {
        this.productcommentStar = productcommentStar;
    }

    public String getProductcommentContent() {
        return productcommentContent;
    }

    public void setProductcommentContent(String productcommentContent) {
        this.productcommentContent = productcommentContent;
    }

    public String getProductcommentOpenid() {
        return productcommentOpenid;
    }

    public void setProductcommentOpenid(String productcommentOpenid) {
        this.productcommentOpenid = productcommentOpenid;
    }

    public long getProductcommentCreatetime() {
        return productcommentCreatetime;
    }

    public void setProductcommentCreatetime(long productcommentCreatetime) {
        this.productcommentCreatetime = productcommentCreatetime;
    }

    public int getProductcommentProductid() {
        return productcommentProductid;
    }

    public void setProductcommentProductid(int productcommentProductid) {
        this.productcommentProductid = productcommentProductid;
    }

    public int getProductcommentSort() {
        return productcommentSort;
    }

    public void setProductcommentSort(int productcommentSort) {
        this.productcommentSort = productcommentSort;
    }

    public int getProductcommentIshide() {
        return productcommentIshide;
    }

    public void setProductcommentIshide(int productcommentIshide) {
        this.productcommentIshide = productcommentIshide;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Object getUserName() {
        return userName;
    }

    public void setUserName(Object userName) {
        this.userName = userName;
    }

    public Object getZdname() {
        return zdname;
    }

    public void setZdname(Object zdname) {
        this.zdname = zdname;
    }

    public String getProductcommentCreatetimeStr() {
        return productcommentCreatetimeStr;
    }

    public void setProductcommentCreatetimeStr(String productcommentCreatetimeStr) {
        this.productcommentCreatetimeStr = productcommentCreatetimeStr;
    }

    /**
     * Hands back the stored list itself rather than a copy, so edits through it affect this
     * object, and it returns null if nothing was set.
     */
    public List<ImgsBean> getImgs() {
        return imgs;
    }

    /**
     * Keeps the given reference without copying, so this object and the caller share one list.
     */
    public void setImgs(List<ImgsBean> imgs) {
        this.imgs = imgs;
    }

    /**
     * Static nested, holding no link to an enclosing ProductCommenBean. It cannot be used where
     * ProductBean.ImgsBean is expected, although the fields match.
     */
    public static class ImgsBean {

        private int productcommentimgId;
        private String productcommentimgImg;
        /**
         * Separate from the enclosing object's productcommentId and never checked against it.
         */
        private int productcommentId;

        public int getProductcommentimgId() {
            return productcommentimgId;
        }

        public void setProductcommentimgId(int productcommentimgId) {
            this.productcommentimgId = productcommentimgId;
        }

        public String getProductcommentimgImg() {
            return productcommentimgImg;
        }

        public void setProductcommentimgImg(String productcommentimgImg) {
            this.productcommentimgImg = productcommentimgImg;
        }

        public int getProductcommentId() {
            return productcommentId;
        }

        public void setProductcommentId(int productcommentId) {
            this.productcommentId = productcommentId;
        }
    }
}
