/*
 * Holds one cart entry: ids, names, a count, prices kept as text and an editing flag. Each sits in
 * a private field with a getter and setter that store or return the value unchanged. Nothing here
 * computes one field from another, so callers must keep related values, such as count and
 * singleTotalPrice, consistent themselves.
 */
package com.belteno.android.app.bean;

public class ShopItemBean {
    /**
     * isEditing is a primitive boolean, so a new instance starts as false. Because the getter is
     * isEditing and the setter is setEditing, JavaBeans tools read this as a property named
     * editing.
     */
    private boolean isEditing;

    public boolean isEditing() {
        return isEditing;
    }

    /**
     * The parameter name differs from the field name, so the plain assignment reaches the field
     * without needing this.
     */
    public void setEditing(boolean editing) {
        isEditing = editing;
    }

    public int getCartId() {
        return cartId;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getProductChooseTypeId() {
        return productChooseTypeId;
    }

    public void setProductChooseTypeId(int productChooseTypeId) {
        this.productChooseTypeId = productChooseTypeId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductChooseName() {
        return productChooseName;
    }

    public void setProductChooseName(String productChooseName) {
        this.productChooseName = productChooseName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getProductNowprice() {
        return productNowprice;
    }

    public void setProductNowprice(String productNowprice) {
        this.productNowprice = productNowprice;
    }

    public String getProductOldprice() {
        return productOldprice;
    }

    public void setProductOldprice(String productOldprice) {
        this.productOldprice = productOldprice;
    }

    public Object getProductReservationprice() {
        return productReservationprice;
    }

    public void setProductReservationprice(Object productReservationprice) {
        this.productReservationprice = productReservationprice;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSpType() {
        return spType;
    }

    public void setSpType(int spType) {
        this.spType = spType;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public String getSingleTotalPrice() {
        return singleTotalPrice;
    }

    public void setSingleTotalPrice(String singleTotalPrice) {
        this.singleTotalPrice = singleTotalPrice;
    }

    public Object getYyDays() {
        return yyDays;
    }

    public void setYyDays(Object yyDays) {
        this.yyDays = yyDays;
    }

    public Object getYyType() {
        return yyType;
    }

    public void setYyType(Object yyType) {
        this.yyType = yyType;
    }

    public Object getYyDaysText() {
        return yyDaysText;
    }

    public void setYyDaysText(Object yyDaysText) {
        this.yyDaysText = yyDaysText;
    }

    public int getSalonType() {
        return salonType;
    }

    public void setSalonType(int salonType) {
        this.salonType = salonType;
    }

    private int cartId;
    private int productId;
    private String imagePath;
    private int productChooseTypeId;
    private String productName;
    private String productChooseName;
    /**
     * count is an int with no bounds, so 0 or a negative number is stored as given, and setCount
     * does not change singleTotalPrice.
     */
    private int count;
    /**
     * Prices are Strings here, so arithmetic needs parsing first; for example, Double.parseDouble
     * on "12.50" gives 12.5. productReservationprice is Object and needs a cast instead.
     */
    private String productNowprice;
    private String productOldprice;
    private Object productReservationprice;
    private String type;
    /**
     * spType and salonType are ints with no checked range, and both read 0 when unset.
     */
    private int spType;
    private int merchantId;
    /**
     * singleTotalPrice is stored, not computed: after setCount(2) with productNowprice "10", it
     * still holds whatever was last set until setSingleTotalPrice runs.
     */
    private String singleTotalPrice;
    /**
     * yyDays, yyType and yyDaysText are Object fields that are independent of each other.
     */
    private Object yyDays;
    private Object yyType;
    private Object yyDaysText;
    private int salonType;

}
