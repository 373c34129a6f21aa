/*
 * Describes one goods line of an order and lets it pass between Android components as a
 * Parcelable. Several fields come in similarly named pairs (id/goods_id, goodsName/goods_name,
 * price/goods_price, count/goods_num). These are separate fields with their own accessors, and
 * nothing copies one into the other. writeToParcel and the Parcel constructor move all twenty-five
 * fields in one fixed order, and CREATOR rebuilds instances through that constructor.
 */
package com.belteno.android.app.mvp.mine.order.orderdetail.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品
 */
public class ShopCartVo implements Parcelable {

    /**
     * A String, while goods_id is a boxed Integer. The two are independent, so both, one or
     * neither may be set.
     */
    private String id;
    private String goodsName;
    private double price;
    private String img;
    private int count;
    private String unit;
    private String device_id;
    /**
     * The dis_ and goods_total_dis_ values are primitive doubles, so they read 0.0 when unset and
     * are parceled with writeDouble, never as null.
     */
    private double dis_member;

    /**
     * Accessors may precede the field declaration; Java resolves dis_primember to the field
     * declared further down.
     */
    public double getDis_primember() {
        return dis_primember;
    }

    public void setDis_primember(double dis_primember) {
        this.dis_primember = dis_primember;
    }

    private double dis_plusmember;
    private double goods_total_dis_member;
    private double goods_total_dis_plusmember;

    private double dis_primember;//白银会员

    /**
     * A boxed Integer parceled with writeValue, so a null id survives a parcel round trip as null
     * instead of becoming 0.
     */
    private Integer order_goodsid;

    public Integer getOrder_goodsid() {
        return order_goodsid;
    }

    public void setOrder_goodsid(Integer order_goodsid) {
        this.order_goodsid = order_goodsid;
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

    public double getGoods_total_dis_member() {
        return goods_total_dis_member;
    }

    public void setGoods_total_dis_member(double goods_total_dis_member) {
        this.goods_total_dis_member = goods_total_dis_member;
    }

    public double getGoods_total_dis_plusmember() {
        return goods_total_dis_plusmember;
    }

    public void setGoods_total_dis_plusmember(double goods_total_dis_plusmember) {
        this.goods_total_dis_plusmember = goods_total_dis_plusmember;
    }

    //属性等，属性1，2
    private String attribute1;
    private String attribute2;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }


    public String getAttribute1() {
        return attribute1;
    }

    public void setAttribute1(String attribute1) {
        this.attribute1 = attribute1;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAttribute2() {
        return attribute2;
    }

    public void setAttribute2(String attribute2) {
        this.attribute2 = attribute2;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * 商品属性（类型）：成色
     */
    private String goods_good;


    public String getGoods_good() {
        return goods_good;
    }

    public void setGoods_good(String goods_good) {
        this.goods_good = goods_good;
    }

    /**
     * 商品所属的店铺
     */
    private Integer shop_id;

    /**
     * 商品规格编号
     */
    private Integer spec_id;

    /**
     * 商品规格名称
     */
    private String spec_name;

    /**
     * 商品id
     */
    private Integer goods_id;

    /**
     * 商品名称
     */
    private String goods_name;

    /**
     * 商品价格
     */
    private Double goods_price;

    /**
     * 商品数量
     */
    private int goods_num;

    /**
     * 商品总价
     */
    private Double goods_total_price;

    private String goods_status;

    public Integer getShop_id() {
        return shop_id;
    }

    public void setShop_id(Integer shop_id) {
        this.shop_id = shop_id;
    }

    public Integer getSpec_id() {
        return spec_id;
    }

    public void setSpec_id(Integer spec_id) {
        this.spec_id = spec_id;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public Integer getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(Integer goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public Double getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(Double goods_price) {
        this.goods_price = goods_price;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    /**
     * Returns the stored total. It is not computed from goods_price and goods_num, so the three
     * can disagree if only some are updated.
     */
    public Double getGoods_total_price() {
        return goods_total_price;
    }

    public void setGoods_total_price(Double goods_total_price) {
        this.goods_total_price = goods_total_price;
    }

    public String getGoods_status() {
        return goods_status;
    }

    public void setGoods_status(String goods_status) {
        this.goods_status = goods_status;
    }

    /**
     * The no-arg constructor leaves every object field null and every number 0, for code that
     * fills the item through setters.
     */
    public ShopCartVo() {
    }

    /**
     * Android reads this static CREATOR field to unparcel ShopCartVo. createFromParcel delegates
     * to the Parcel constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<ShopCartVo> CREATOR = new Parcelable.Creator<ShopCartVo>() {
        public ShopCartVo createFromParcel(Parcel in) {
            return new ShopCartVo(in);
        }
        public ShopCartVo[] newArray(int size) {
            return new ShopCartVo[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor needing special handling.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is a contract with the Parcel constructor: each write must be matched by a
     * read of the same kind at the same position. For example, an item with order_goodsid null,
     * goods_num 3 and price 12.5 writes a null value marker, then an int 3, and later a double
     * 12.5. The constructor reads them back in exactly that sequence.
     */
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the boxed Integer and Double fields because it records the type
        // and allows null; the writeInt and writeDouble calls below carry only primitive values.
        dest.writeValue(order_goodsid);
        dest.writeValue(shop_id);
        dest.writeValue(goods_id);
        dest.writeString(goods_name);
        dest.writeValue(spec_id);
        dest.writeString(spec_name);
        dest.writeValue(goods_price);
        dest.writeInt(goods_num);
        dest.writeValue(goods_total_price);
        dest.writeString(goods_status);
        dest.writeString(goods_good);
        dest.writeString(unit);
        dest.writeString(device_id);
        dest.writeInt(count);
        dest.writeString(attribute1);
        dest.writeString(img);
        dest.writeString(attribute2);
        dest.writeString(goodsName);
        dest.writeDouble(price);
        dest.writeString(id);
        dest.writeDouble(dis_member);
        dest.writeDouble(dis_plusmember);
        dest.writeDouble(goods_total_dis_member);
        dest.writeDouble(goods_total_dis_plusmember);
        // A field added after this line must be read at the same position at the end of the
        // constructor; any mismatch shifts every later read.
        dest.writeDouble(dis_primember);
    }

    /**
     * Rebuilds an item in the order writeToParcel used. Being protected, it is reached from
     * outside the package and subclasses only through CREATOR.
     */
    protected ShopCartVo(Parcel in) {
        // The cast matches the writeValue call: a null written there comes back as null. The
        // Integer class loader is passed to readValue.
        this.order_goodsid = (Integer) in.readValue(Integer.class.getClassLoader());
        this.shop_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.goods_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.goods_name = in.readString();
        this.spec_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.spec_name = in.readString();
        this.goods_price = (Double) in.readValue(Double.class.getClassLoader());
        this.goods_num = in.readInt();
        this.goods_total_price = (Double) in.readValue(Double.class.getClassLoader());
        this.goods_status = in.readString();
        this.goods_good = in.readString();
        this.unit = in.readString();
        this.device_id = in.readString();
        this.count = in.readInt();
        this.attribute1 = in.readString();
        this.img = in.readString();
        this.attribute2 = in.readString();
        this.goodsName = in.readString();
        this.price = in.readDouble();
        this.id = in.readString();
        this.dis_member = in.readDouble();
        this.dis_plusmember = in.readDouble();
        this.goods_total_dis_member = in.readDouble();
        this.goods_total_dis_plusmember = in.readDouble();
        this.dis_primember = in.readDouble();
    }
}
