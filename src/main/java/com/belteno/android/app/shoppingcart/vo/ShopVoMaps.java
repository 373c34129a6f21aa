/*
 * Bundles the per-shop figures of a cart preview and parcels them as one unit: four prices as
 * doubles, the shop, its service settings, a MaxActivity, a MaxCoupon and a list of goods type
 * Strings. writeToParcel writes doubles, nested Parcelables and the String list in a fixed order
 * that differs from the declaration order. The protected Parcel constructor reads back in that
 * write order, so the two methods must be edited together.
 */
package com.belteno.android.app.shoppingcart.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShopVoMaps implements Parcelable {

    private double totalprice;
    /**
     * The nested objects may be null: writeParcelable records a null marker and readParcelable
     * returns null for it, so callers of these getters must handle null.
     */
    private ShopserviceBean shopservice;
    private MaxActivity maxActivity;
    private MaxCoupon maxCoupon;
    private double dis_total_price;
    private double dis_plus_total_price;
    private double goods_total_price;
    private ShopVo shop;
    private List<String> goodsTypeList;

    public ShopVo getShop() {
        return shop;
    }

    public void setShop(ShopVo shop) {
        this.shop = shop;
    }


    public double getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(double totalprice) {
        this.totalprice = totalprice;
    }

    public ShopserviceBean getShopservice() {
        return shopservice;
    }

    public void setShopservice(ShopserviceBean shopservice) {
        this.shopservice = shopservice;
    }

    public MaxActivity getMaxActivity() {
        return maxActivity;
    }

    public void setMaxActivity(MaxActivity maxActivity) {
        this.maxActivity = maxActivity;
    }

    public MaxCoupon getMaxCoupon() {
        return maxCoupon;
    }

    public void setMaxCoupon(MaxCoupon maxCoupon) {
        this.maxCoupon = maxCoupon;
    }

    public double getDis_total_price() {
        return dis_total_price;
    }

    public void setDis_total_price(double dis_total_price) {
        this.dis_total_price = dis_total_price;
    }

    public double getDis_plus_total_price() {
        return dis_plus_total_price;
    }

    public void setDis_plus_total_price(double dis_plus_total_price) {
        this.dis_plus_total_price = dis_plus_total_price;
    }

    public double getGoods_total_price() {
        return goods_total_price;
    }

    public void setGoods_total_price(double goods_total_price) {
        this.goods_total_price = goods_total_price;
    }

    public List<String> getGoodsTypeList() {
        return goodsTypeList;
    }

    public void setGoodsTypeList(List<String> goodsTypeList) {
        this.goodsTypeList = goodsTypeList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ShopVoMaps() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The wire order is totalprice, shopservice, maxActivity, maxCoupon, the other three
        // prices, goodsTypeList, then shop last, even though shop is declared earlier. flags is
        // passed on to each nested write.
        dest.writeDouble(this.totalprice);
        dest.writeParcelable(this.shopservice, flags);
        dest.writeParcelable(this.maxActivity, flags);
        dest.writeParcelable(this.maxCoupon, flags);
        dest.writeDouble(this.dis_total_price);
        dest.writeDouble(this.dis_plus_total_price);
        dest.writeDouble(this.goods_total_price);
        // Pairs with createStringArrayList in the constructor, which returns a new ArrayList, or
        // null when a null list was written.
        dest.writeStringList(this.goodsTypeList);
        dest.writeParcelable(this.shop, flags);
    }

    protected ShopVoMaps(Parcel in) {
        this.totalprice = in.readDouble();
        // Each nested read passes that class's own loader so the framework can locate its CREATOR.
        this.shopservice = in.readParcelable(ShopserviceBean.class.getClassLoader());
        this.maxActivity = in.readParcelable(MaxActivity.class.getClassLoader());
        this.maxCoupon = in.readParcelable(MaxCoupon.class.getClassLoader());
        this.dis_total_price = in.readDouble();
        this.dis_plus_total_price = in.readDouble();
        this.goods_total_price = in.readDouble();
        this.goodsTypeList = in.createStringArrayList();
        // Read last because writeToParcel writes shop last; reading it earlier would misread every
        // value after it.
        this.shop = in.readParcelable(ShopVo.class.getClassLoader());
    }

    public static final Creator<ShopVoMaps> CREATOR = new Creator<ShopVoMaps>() {
        @Override
        public ShopVoMaps createFromParcel(Parcel source) {
            return new ShopVoMaps(source);
        }

        @Override
        public ShopVoMaps[] newArray(int size) {
            return new ShopVoMaps[size];
        }
    };
}
