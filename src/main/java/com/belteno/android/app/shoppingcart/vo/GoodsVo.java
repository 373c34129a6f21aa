/*
 * Data holder for one goods item: ids for the item, its shop, group and unit, display text, an
 * image reference, price fields and a count. Each field has a getter and a setter that store and
 * return the value as is, with no checks and nothing computed. The class implements Serializable,
 * and every field is a String or a primitive, so an instance serializes without extra code.
 */
package com.belteno.android.app.shoppingcart.vo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or retyping a field changes it, and bytes written before the change can no longer be
 * read back.
 */
public class GoodsVo implements Serializable {
    private String activity_tag_color_code;
    private String activity_tag_id;
    private String activity_tag_name;
    /**
     * Held as text, unlike count, which is an int. It is null until set, and any arithmetic on it
     * must parse it first and handle text that is not a number.
     */
    private String buyNum;
    /**
     * Starts at 0 for a new instance; setCount accepts any int, including zero and negatives.
     */
    private int count;
    private String describe;
    /**
     * The discount fields and price are doubles, so adding up several items can leave binary
     * rounding residue such as 0.30000000000000004; round or format before display or comparison.
     */
    private double dis_member;
    private double dis_plusmember;
    private String good_rate;
    private String goodsName;
    /**
     * id, shopId, typeid and unitid are primitive ints, so a value never set reads as 0 rather
     * than null.
     */
    private int id;
    private String img;
    private double price;
    private int shopId;
    private String spec_cnt;
    /**
     * typeid and typename repeat the group fields of GoodsTypeVo, so an item still carries its
     * group when it is taken out of its group's list.
     */
    private int typeid;
    private String typename;
    private String type;
    /**
     * unitid and unit form a pair: a numeric id next to its text label. Neither setter ties one to
     * the other, so a caller must set both.
     */
    private int unitid;
    private String unit;

    public GoodsVo() {
    }

    public String getActivity_tag_color_code() {
        return activity_tag_color_code;
    }

    public void setActivity_tag_color_code(String activity_tag_color_code) {
        this.activity_tag_color_code = activity_tag_color_code;
    }

    public String getActivity_tag_id() {
        return activity_tag_id;
    }

    public void setActivity_tag_id(String activity_tag_id) {
        this.activity_tag_id = activity_tag_id;
    }

    public String getActivity_tag_name() {
        return activity_tag_name;
    }

    public void setActivity_tag_name(String activity_tag_name) {
        this.activity_tag_name = activity_tag_name;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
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

    public String getGood_rate() {
        return good_rate;
    }

    public void setGood_rate(String good_rate) {
        this.good_rate = good_rate;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getSpec_cnt() {
        return spec_cnt;
    }

    public void setSpec_cnt(String spec_cnt) {
        this.spec_cnt = spec_cnt;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getUnitid() {
        return unitid;
    }

    public void setUnitid(int unitid) {
        this.unitid = unitid;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
