/*
 * Holds the detail of one goods item: prices and discounts, names, brand, up to five image fields,
 * unit, type, a purchase limit and a list of attribute pairs. It is Serializable, so it can travel
 * in an Intent or Bundle. This works because its only non-primitive, non-string field, the
 * GoodsSpuVo list, is Serializable too. There is no logic beyond plain accessors.
 */
package com.belteno.android.app.shoppingcart.goods.vo;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailVo implements Serializable {
    private String activity_tag_color_code;
    private String activity_tag_id;
    private String activity_tag_name;
    private String attribute1;
    private String brand_img;
    private String brand_name;
    /**
     * These counts and rates are kept as text. Nothing here parses them, so a non-numeric value
     * stays untouched until a caller reads it.
     */
    private String buyNum;
    private String describe;
    /**
     * The discount amounts share their names with the CommodityEntity fields that
     * GoodsDetail.refreshBottomCart subtracts from the price for each user level.
     */
    private double dis_member;
    private double dis_plusmember;
    private double dis_primember;
    /**
     * flag is an int here, while SpecVo keeps its flag as a String.
     */
    private int flag;
    private String good_rate;
    private String goodsName;
    /**
     * The list stays null until it is set. The setter stores the given reference, so later changes
     * to that list show through the getter.
     */
    private List<GoodsSpuVo> goodsSpuVo;
    private int id;
    /**
     * The numbered images sit beside img as separate fields, and any of them may be null.
     */
    private String img_1;
    private String img_2;
    private String img_3;
    private String img_4;
    private String img;
    /**
     * Defaults to 0 when it is never set.
     */
    private int limit_num;
    private double price;
    /**
     * An int here, while GoodsDetail's cart query compares shop ids as strings.
     */
    private int shopId;
    private String spec_cnt;
    /**
     * The type is carried both as a numeric id and as text, and the two are set independently.
     */
    private int typeid;
    private String type;
    /**
     * Like type, the unit has both an id and a text form.
     */
    private int unitid;
    private String unit;

    public GoodsDetailVo() {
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

    public String getAttribute1() {
        return attribute1;
    }

    public void setAttribute1(String attribute1) {
        this.attribute1 = attribute1;
    }

    public String getBrand_img() {
        return brand_img;
    }

    public void setBrand_img(String brand_img) {
        this.brand_img = brand_img;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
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

    public double getDis_primember() {
        return dis_primember;
    }

    public void setDis_primember(double dis_primember) {
        this.dis_primember = dis_primember;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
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

    public List<GoodsSpuVo> getGoodsSpuVo() {
        return goodsSpuVo;
    }

    public void setGoodsSpuVo(List<GoodsSpuVo> goodsSpuVo) {
        this.goodsSpuVo = goodsSpuVo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg_1() {
        return img_1;
    }

    public void setImg_1(String img_1) {
        this.img_1 = img_1;
    }

    public String getImg_2() {
        return img_2;
    }

    public void setImg_2(String img_2) {
        this.img_2 = img_2;
    }

    public String getImg_3() {
        return img_3;
    }

    public void setImg_3(String img_3) {
        this.img_3 = img_3;
    }

    public String getImg_4() {
        return img_4;
    }

    public void setImg_4(String img_4) {
        this.img_4 = img_4;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getLimit_num() {
        return limit_num;
    }

    public void setLimit_num(int limit_num) {
        this.limit_num = limit_num;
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
