/*
 * Describes one selectable variant of a product: its name, prices, stock, two image paths, and who
 * created and last updated it. All fields are mutable, and each getter and setter returns or
 * assigns its value unchanged. The variant is tied to its product only by the productchoosetypePid
 * number, and no field is derived from another.
 */
package com.belteno.android.app.bean;

public class SalonChooseBean {

    /**
     * productchoosetypeId : 561990
     * productchoosetypePid : 153875
     * productchoosetypeName : 亮灰色
     * productchoosetypeNowprice : 2999
     * productchoosetypeReservationPrice : null
     * productchoosetypeOldprice : 0
     * productchoosetypeStock : 9999
     * productchoosetypeImg : /type/c/9/c97af64e-f903-45bd-a668-52e209fa7b6f.jpg
     * productchoosetypeBigimg : /type/b/9/8b518b6c-8039-44b6-813e-74e2adddaf72.jpg
     * productchoosetypeCreateuserid : 1
     * productchoosetypeCreateusertime : 1456285985000
     * productchoosetypeUpdateuserid : 1
     * productchoosetypeUpdateusertime : 1466315247000
     */

    private int productchoosetypeId;
    /**
     * Holds the owning product's id as a bare number; nothing checks it against a product object.
     */
    private int productchoosetypePid;
    private String productchoosetypeName;
    /**
     * Stored as int, so it holds whole numbers only, unlike the double price in ProductsBean.
     */
    private int productchoosetypeNowprice;
    /**
     * Object-typed and null in the sample, so callers must check for null and the runtime type
     * before casting.
     */
    private Object productchoosetypeReservationPrice;
    /**
     * The sample holds 0, which is also what an unset int reads as, so zero cannot tell "no old
     * price" from "not filled in".
     */
    private int productchoosetypeOldprice;
    /**
     * No bounds enforced; the setter accepts zero or negative numbers as given.
     */
    private int productchoosetypeStock;
    /**
     * Small and big image paths are separate strings with no host part in the sample; neither is
     * derived from the other.
     */
    private String productchoosetypeImg;
    private String productchoosetypeBigimg;
    /**
     * The numeric creator id and the creator name string are set independently, so changing one
     * does not refresh the other.
     */
    private int productchoosetypeCreateuserid;
    private String productchoosetypeCreateuser;
    /**
     * Held as long because values above int's maximum of 2147483647 must fit; an unset value reads
     * as 0.
     */
    private long productchoosetypeCreateusertime;
    /**
     * The update pair follows the same rule as the create pair: the id and the name are stored
     * separately and nothing keeps them matched.
     */
    private int productchoosetypeUpdateuserid;
    private String productchoosetypeUpdateuser;
    /**
     * Held as long like the creation time; nothing checks that it is not earlier than
     * productchoosetypeCreateusertime.
     */
    private long productchoosetypeUpdateusertime;

    public int getProductchoosetypeId() {
        return productchoosetypeId;
    }

    public void setProductchoosetypeId(int productchoosetypeId) {
        this.productchoosetypeId = productchoosetypeId;
    }

    public int getProductchoosetypePid() {
        return productchoosetypePid;
    }

    public void setProductchoosetypePid(int productchoosetypePid) {
        this.productchoosetypePid = productchoosetypePid;
    }

    public String getProductchoosetypeName() {
        return productchoosetypeName;
    }

    public void setProductchoosetypeName(String productchoosetypeName) {
        this.productchoosetypeName = productchoosetypeName;
    }

    public int getProductchoosetypeNowprice() {
        return productchoosetypeNowprice;
    }

    public void setProductchoosetypeNowprice(int productchoosetypeNowprice) {
        this.productchoosetypeNowprice = productchoosetypeNowprice;
    }

    public Object getProductchoosetypeReservationPrice() {
        return productchoosetypeReservationPrice;
    }

    public void setProductchoosetypeReservationPrice(Object productchoosetypeReservationPrice) {
        this.productchoosetypeReservationPrice = productchoosetypeReservationPrice;
    }

    public int getProductchoosetypeOldprice() {
        return productchoosetypeOldprice;
    }

    public void setProductchoosetypeOldprice(int productchoosetypeOldprice) {
        this.productchoosetypeOldprice = productchoosetypeOldprice;
    }

    public int getProductchoosetypeStock() {
        return productchoosetypeStock;
    }

    public void setProductchoosetypeStock(int productchoosetypeStock) {
        this.productchoosetypeStock = productchoosetypeStock;
    }

    public String getProductchoosetypeImg() {
        return productchoosetypeImg;
    }

    public void setProductchoosetypeImg(String productchoosetypeImg) {
        this.productchoosetypeImg = productchoosetypeImg;
    }

    public String getProductchoosetypeBigimg() {
        return productchoosetypeBigimg;
    }

    public void setProductchoosetypeBigimg(String productchoosetypeBigimg) {
        this.productchoosetypeBigimg = productchoosetypeBigimg;
    }

    public int getProductchoosetypeCreateuserid() {
        return productchoosetypeCreateuserid;
    }

    public void setProductchoosetypeCreateuserid(int productchoosetypeCreateuserid) {
        this.productchoosetypeCreateuserid = productchoosetypeCreateuserid;
    }

    public String getProductchoosetypeCreateuser() {
        return productchoosetypeCreateuser;
    }

    public void setProductchoosetypeCreateuser(String productchoosetypeCreateuser) {
        this.productchoosetypeCreateuser = productchoosetypeCreateuser;
    }

    public long getProductchoosetypeCreateusertime() {
        return productchoosetypeCreateusertime;
    }

    public void setProductchoosetypeCreateusertime(long productchoosetypeCreateusertime) {
        this.productchoosetypeCreateusertime = productchoosetypeCreateusertime;
    }

    public int getProductchoosetypeUpdateuserid() {
        return productchoosetypeUpdateuserid;
    }

    public void setProductchoosetypeUpdateuserid(int productchoosetypeUpdateuserid) {
        this.productchoosetypeUpdateuserid = productchoosetypeUpdateuserid;
    }

    public String getProductchoosetypeUpdateuser() {
        return productchoosetypeUpdateuser;
    }

    public void setProductchoosetypeUpdateuser(String productchoosetypeUpdateuser) {
        this.productchoosetypeUpdateuser = productchoosetypeUpdateuser;
    }

    public long getProductchoosetypeUpdateusertime() {
        return productchoosetypeUpdateusertime;
    }

    public void setProductchoosetypeUpdateusertime(long productchoosetypeUpdateusertime) {
        this.productchoosetypeUpdateusertime = productchoosetypeUpdateusertime;
    }
}
