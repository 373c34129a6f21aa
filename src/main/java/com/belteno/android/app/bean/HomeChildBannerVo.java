/*
 * Holds one banner or goods slot, with no logic of its own. Its fields are an img and url, name
 * and nameSub, goods_name and goodsid, shopid, typeid and type_en, a position string and an int
 * positionSub, an int gotype, and the doubles price, dis_member and dis_plusmember. Every field
 * starts at null or 0.
 */
package com.belteno.android.app.bean;

public class HomeChildBannerVo {
    private double dis_member;
    private double dis_plusmember;
    private String goods_name;
    /**
     * goodsid, shopid and typeid are kept as strings, so callers that need numbers must parse
     * them.
     */
    private String goodsid;
    /**
     * Stays 0 when never set, and callers cannot tell that from an explicit 0.
     */
    private int gotype;
    private String img;
    private String nameSub;
    private String name;
    /**
     * An int while position is a String, so comparing or sorting the two needs a conversion first.
     */
    private int positionSub;
    private String position;
    /**
     * price, dis_member and dis_plusmember are doubles, so arithmetic on them can show binary
     * rounding. For example 0.1 + 0.2 gives 0.30000000000000004, so format values before display.
     */
    private double price;
    private String shopid;
    private String type_en;
    private String typeid;
    private String url;

    public HomeChildBannerVo() {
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

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public int getGotype() {
        return gotype;
    }

    public void setGotype(int gotype) {
        this.gotype = gotype;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getNameSub() {
        return nameSub;
    }

    public void setNameSub(String nameSub) {
        this.nameSub = nameSub;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPositionSub() {
        return positionSub;
    }

    public void setPositionSub(int positionSub) {
        this.positionSub = positionSub;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getType_en() {
        return type_en;
    }

    public void setType_en(String type_en) {
        this.type_en = type_en;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
