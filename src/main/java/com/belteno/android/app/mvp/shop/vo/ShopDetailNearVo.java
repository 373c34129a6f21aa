/*
 * Describes one nearby shop in a shop detail, with name, images, resume, status, score, distance,
 * category and location names, and several flags and scores kept as Strings. It is Parcelable so
 * that ShopDetailMap can carry a list of it. writeToParcel writes seventeen values, and the Parcel
 * constructor, reached through CREATOR, reads them in the same order. Only distance is numeric;
 * every other field is a String and may be null.
 */
package com.belteno.android.app.mvp.shop.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopDetailNearVo implements Parcelable {
    private String shopid;

    private String shop_name;

    private String shop_img;

    private String resume;

    private String status;  /*商品状态*/

    /**
     * Kept as a String, so comparing or sorting shops by score requires the caller to parse it.
     */
    private String scores;  /*商品评分*/

    /**
     * This is the only primitive field, so an unset distance is 0.0 rather than null.
     */
    private double distance; /*距离*/

    private String type; /*分类编码*/

    private String city_name;  /*城市名称*/

    private String area_name;  /* 区域名称*/

    private String type0_name; /* 分类名称*/

    private String shop_img0; /* 图片1*/

    private String shop_img1; /*图片2*/

    private String plus_shop;

    private String reserve_shop; /* 预定店铺0：否，1：是*/

    /**
     * Like scores, love_scores and weight are Strings that the Parcel code passes through
     * unchanged.
     */
    private String love_scores;

    private String weight;

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_img() {
        return shop_img;
    }

    public void setShop_img(String shop_img) {
        this.shop_img = shop_img;
    }

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getScores() {
        return scores;
    }

    public void setScores(String scores) {
        this.scores = scores;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getType0_name() {
        return type0_name;
    }

    public void setType0_name(String type0_name) {
        this.type0_name = type0_name;
    }

    public String getShop_img0() {
        return shop_img0;
    }

    public void setShop_img0(String shop_img0) {
        this.shop_img0 = shop_img0;
    }

    public String getShop_img1() {
        return shop_img1;
    }

    public void setShop_img1(String shop_img1) {
        this.shop_img1 = shop_img1;
    }

    public String getPlus_shop() {
        return plus_shop;
    }

    public void setPlus_shop(String plus_shop) {
        this.plus_shop = plus_shop;
    }

    public String getReserve_shop() {
        return reserve_shop;
    }

    public void setReserve_shop(String reserve_shop) {
        this.reserve_shop = reserve_shop;
    }

    public String getLove_scores() {
        return love_scores;
    }

    public void setLove_scores(String love_scores) {
        this.love_scores = love_scores;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Writes the fields in declaration order. distance is the only value written with writeDouble,
     * so the constructor must call readDouble at exactly that position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns null for it, so unset fields survive a
        // round trip as null.
        dest.writeString(this.shopid);
        dest.writeString(this.shop_name);
        dest.writeString(this.shop_img);
        dest.writeString(this.resume);
        dest.writeString(this.status);
        dest.writeString(this.scores);
        dest.writeDouble(this.distance);
        dest.writeString(this.type);
        dest.writeString(this.city_name);
        dest.writeString(this.area_name);
        dest.writeString(this.type0_name);
        dest.writeString(this.shop_img0);
        dest.writeString(this.shop_img1);
        dest.writeString(this.plus_shop);
        dest.writeString(this.reserve_shop);
        dest.writeString(this.love_scores);
        dest.writeString(this.weight);
    }

    public ShopDetailNearVo() {
    }

    /**
     * Must read in the same order as writeToParcel. For example, reading distance one step earlier
     * would consume the scores string's bytes as a double and corrupt every field after it.
     */
    protected ShopDetailNearVo(Parcel in) {
        this.shopid = in.readString();
        this.shop_name = in.readString();
        this.shop_img = in.readString();
        this.resume = in.readString();
        this.status = in.readString();
        this.scores = in.readString();
        this.distance = in.readDouble();
        this.type = in.readString();
        this.city_name = in.readString();
        this.area_name = in.readString();
        this.type0_name = in.readString();
        this.shop_img0 = in.readString();
        this.shop_img1 = in.readString();
        this.plus_shop = in.readString();
        this.reserve_shop = in.readString();
        this.love_scores = in.readString();
        this.weight = in.readString();
    }

    /**
     * ShopDetailMap's createTypedArrayList call uses createFromParcel here to rebuild each
     * nearshop entry.
     */
    public static final Creator<ShopDetailNearVo> CREATOR = new Creator<ShopDetailNearVo>() {
        @Override
        public ShopDetailNearVo createFromParcel(Parcel source) {
            return new ShopDetailNearVo(source);
        }

        @Override
        public ShopDetailNearVo[] newArray(int size) {
            return new ShopDetailNearVo[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
