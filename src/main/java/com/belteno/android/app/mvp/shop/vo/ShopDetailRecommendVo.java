/*
 * Describes one recommended goods item in a shop detail. It holds an id, goods_name, buy_num,
 * three double prices, an image, a category code, good_rate, a unit, an activity tag id with its
 * name and colour code, spec_cnt and a description. It is Parcelable so that ShopDetailMap can
 * carry a list of it. writeToParcel and the Parcel constructor share one fixed order that differs
 * from the order in which the fields are declared, so those two methods, not the field list,
 * define the layout.
 */
package com.belteno.android.app.mvp.shop.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopDetailRecommendVo implements Parcelable {
    /**
     * Declared first but parcelled last, after spec_cnt; its write and its read must both stay at
     * the end.
     */
    private String describe;             /*商品描述*/

    private int id;

    private String spec_cnt;

    /**
     * The three tag fields are parcelled together right after unit, in id, name, colour code
     * order.
     */
    private  String  activity_tag_id; /* 标签分组id*/
    private  String  activity_tag_name; /* 标签分组名称*/
    private  String  activity_tag_color_code; /* 标签分组颜色代码*/

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getSpec_cnt() {
        return spec_cnt;
    }

    public void setSpec_cnt(String spec_cnt) {
        this.spec_cnt = spec_cnt;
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

    public String getActivity_tag_color_code() {
        return activity_tag_color_code;
    }

    public void setActivity_tag_color_code(String activity_tag_color_code) {
        this.activity_tag_color_code = activity_tag_color_code;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGood_rate() {
        return good_rate;
    }

    public void setGood_rate(String good_rate) {
        this.good_rate = good_rate;
    }

    /**
     * Declared after its accessors; in the parcel it follows id and precedes buy_num.
     */
    private String goods_name;

    private int buy_num;

    /**
     * The three prices are doubles written in price, dis_member, dis_plusmember order, and an
     * unset price reads back as 0.0.
     */
    private double price;       /*商品原价*/

    private double dis_member;  /*会员价格*/

    private double dis_plusmember;  /*plus会员价格*/

    private String img;

    private String type; /*分类编码*/

    private String good_rate;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Declared last but parcelled tenth, just before the activity tag fields.
     */
    private String unit;     /*商品单位*/

    public ShopDetailRecommendVo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is id, goods_name, buy_num, the three prices, img, type, good_rate, unit, the
        // three tag fields, spec_cnt and describe: fifteen values in all.
        dest.writeInt(this.id);
        dest.writeString(this.goods_name);
        dest.writeInt(this.buy_num);
        dest.writeDouble(this.price);
        dest.writeDouble(this.dis_member);
        dest.writeDouble(this.dis_plusmember);
        dest.writeString(this.img);
        dest.writeString(this.type);
        dest.writeString(this.good_rate);
        dest.writeString(this.unit);
        dest.writeString(this.activity_tag_id);
        dest.writeString(this.activity_tag_name);
        dest.writeString(this.activity_tag_color_code);
        dest.writeString(this.spec_cnt);
        dest.writeString(this.describe);

    }

    /**
     * Reads the fifteen values back in writeToParcel's order. Adding a field to only one of the
     * two methods would shift later values, for example putting spec_cnt's string into describe.
     */
    protected ShopDetailRecommendVo(Parcel in) {
        this.id = in.readInt();
        this.goods_name = in.readString();
        this.buy_num = in.readInt();
        this.price = in.readDouble();
        this.dis_member = in.readDouble();
        this.dis_plusmember = in.readDouble();
        this.img = in.readString();
        this.type = in.readString();
        this.good_rate = in.readString();
        this.unit = in.readString();
        this.activity_tag_id = in.readString();
        this.activity_tag_name = in.readString();
        this.activity_tag_color_code = in.readString();
        this.spec_cnt = in.readString();
        this.describe = in.readString();
    }

    /**
     * ShopDetailMap's createTypedArrayList call uses createFromParcel here to rebuild each
     * recommendGoods entry.
     */
    public static final Creator<ShopDetailRecommendVo> CREATOR = new Creator<ShopDetailRecommendVo>() {
        @Override
        public ShopDetailRecommendVo createFromParcel(Parcel source) {
            return new ShopDetailRecommendVo(source);
        }

        @Override
        public ShopDetailRecommendVo[] newArray(int size) {
            return new ShopDetailRecommendVo[size];
        }
    };

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
