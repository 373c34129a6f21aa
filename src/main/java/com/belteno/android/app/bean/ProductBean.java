/*
 * Holds one product comment record: numeric ids, star and evaluation ints, text content, a
 * creation time kept both as a long and as a separate string, and a list of ImgsBean image
 * entries. Every member is a getter that returns a field or a setter that overwrites it, with no
 * checks and no derived values. ProductCommenBean has the same fields but is a separate type, so
 * an instance of one cannot be assigned to the other. Each converts only by copying field by
 * field.
 */
package com.belteno.android.app.bean;

import java.util.List;

public class ProductBean {

    private int productcommentId;
    /**
     * A String, while OrderBean keeps orderId as an int, so matching a comment to an order needs
     * an explicit conversion of one side.
     */
    private String productOrderid;
    private int productcommentEvaluation;
    /**
     * No range is enforced; any int, including 0 or a negative number, is stored as given.
     */
    private int productcommentStar;
    private String productcommentContent;
    private String productcommentOpenid;
    /**
     * Kept apart from productcommentCreatetimeStr; setting the long never refreshes the string,
     * and setting the string never refreshes the long.
     */
    private long productcommentCreatetime;
    private int productcommentProductid;
    private int productcommentSort;
    /**
     * An int flag whose values the class does not interpret; it reads 0 until set.
     */
    private int productcommentIshide;
    private String productName;
    private Object userName;
    private Object zdname;
    private String productcommentCreatetimeStr;
    /**
     * Stays null until setImgs is called, so a reader must check for null before iterating.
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
     * Returns the stored list itself, not a copy; changes made through it change this comment.
     */
    public List<ImgsBean> getImgs() {
        return imgs;
    }

    /**
     * Stores the caller's list reference without copying, so the caller and this object share one
     * list.
     */
    public void setImgs(List<ImgsBean> imgs) {
        this.imgs = imgs;
    }

    /**
     * Static, so it keeps no reference to its enclosing comment. It is a different type from
     * ProductCommenBean.ImgsBean even though the fields match.
     */
    public static class ImgsBean {

        private int productcommentimgId;
        private String productcommentimgImg;
        /**
         * Not checked against the enclosing object's productcommentId, so the two can disagree.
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
