/*
 * Plain data row for one cart line: ids linking it to goods and shop, display strings, three
 * goods-level doubles, a count, and a specification_ group with its own id, name, three doubles
 * and number. Fields are set through the all-arguments constructor or the setters with no checks,
 * so the class keeps no rules between fields. Which id group a row uses is left to the code that
 * fills it.
 */
package com.belteno.android.app.shoppingcart;

/**
 * One row of the local shopping cart, kept by greenDAO. The key is the goods id for plain goods and
 * the specification id for goods bought by specification.
 */
public class CommodityEntity {
    /**
     * A primitive long, so a row not yet given an id holds 0 rather than null.
     */
    private long id;
    private long goodsid;
    private String goodsName;
    private String img;
    private long shopId;
    /**
     * typeId and type are stored separately; nothing keeps them in step.
     */
    private int typeId;
    private String type;
    private String unit;
    private int unitid;
    private int sort;
    /**
     * Doubles carry binary rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004, so totals built
     * from these need rounding before display.
     */
    private double price;
    private double dis_member;
    private double dis_plusmember;
    /**
     * A plain int with no lower bound; setCount stores zero or negative values as given.
     */
    private int count;
    /**
     * Stays 0 on a row built with the no-argument constructor until set.
     */
    private long specification_id;
    private String specification_name;
    /**
     * The three specification_ doubles line up one to one with price, dis_member and
     * dis_plusmember above.
     */
    private double specification_price;
    private double specification_dis_member;
    private double specification_dis_plusmember;
    /**
     * Separate from count; both are stored exactly as given and never reconciled.
     */
    private int specification_num;

    /**
     * Leaves every number at 0 and every string null.
     */
    public CommodityEntity() {
    }

    /**
     * Arguments follow field declaration order, and neighbours often share a type (four longs,
     * seven doubles), so swapped arguments still compile but land in the wrong fields.
     */
    public CommodityEntity(long id, long goodsid, String goodsName, String img, long shopId, int typeId, String type, String unit, int unitid, int sort, double price, double dis_member, double dis_plusmember, int count, long specification_id, String specification_name, double specification_price, double specification_dis_member, double specification_dis_plusmember, int specification_num) {
        this.id = id;
        this.goodsid = goodsid;
        this.goodsName = goodsName;
        this.img = img;
        this.shopId = shopId;
        this.typeId = typeId;
        this.type = type;
        this.unit = unit;
        this.unitid = unitid;
        this.sort = sort;
        this.price = price;
        this.dis_member = dis_member;
        this.dis_plusmember = dis_plusmember;
        this.count = count;
        this.specification_id = specification_id;
        this.specification_name = specification_name;
        this.specification_price = specification_price;
        this.specification_dis_member = specification_dis_member;
        this.specification_dis_plusmember = specification_dis_plusmember;
        this.specification_num = specification_num;
    }

    public long getId() {
        return id;
    }

    /**
     * Stores any value, 0 and negatives included, with no check against other rows.
     */
    public void setId(long id) {
        this.id = id;
    }

    public long getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(long goodsid) {
        this.goodsid = goodsid;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getUnitid() {
        return unitid;
    }

    public void setUnitid(int unitid) {
        this.unitid = unitid;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getDis_member() {
        return dis_member;
    }

    public void setDis_member(double dis_member) {
        this.dis_member = dis_member;
    }

    public double getDis_plusmember() {
        return dis_plusmember;
    }

    public void setDis_plusmember(double dis_plusmember) {
        this.dis_plusmember = dis_plusmember;
    }

    public int getCount() {
        return count;
    }

    /**
     * No clamping here; callers that add or remove units must keep the count in range themselves.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public long getSpecification_id() {
        return specification_id;
    }

    /**
     * Changing this does not touch the specification name or prices; callers update them together.
     */
    public void setSpecification_id(long specification_id) {
        this.specification_id = specification_id;
    }

    public String getSpecification_name() {
        return specification_name;
    }

    public void setSpecification_name(String specification_name) {
        this.specification_name = specification_name;
    }

    public double getSpecification_price() {
        return specification_price;
    }

    public void setSpecification_price(double specification_price) {
        this.specification_price = specification_price;
    }

    public double getSpecification_dis_member() {
        return specification_dis_member;
    }

    public void setSpecification_dis_member(double specification_dis_member) {
        this.specification_dis_member = specification_dis_member;
    }

    public double getSpecification_dis_plusmember() {
        return specification_dis_plusmember;
    }

    public void setSpecification_dis_plusmember(double specification_dis_plusmember) {
        this.specification_dis_plusmember = specification_dis_plusmember;
    }

    public int getSpecification_num() {
        return specification_num;
    }

    public void setSpecification_num(int specification_num) {
        this.specification_num = specification_num;
    }
}
