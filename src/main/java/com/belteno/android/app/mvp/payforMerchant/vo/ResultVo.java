/*
 * Carries a shop's goods list, id, image, name, total and type, and can be passed between Android
 * components as a Parcelable. A Parcel holds only values in sequence, without names, so
 * writeToParcel and the Parcel constructor must visit the fields in the same order. The framework
 * uses CREATOR to rebuild instances on the receiving side.
 */
package com.belteno.android.app.mvp.payforMerchant.vo;

import android.os.Parcel;
import android.os.Parcelable;
import com.belteno.android.app.mvp.mine.order.orderdetail.vo.ShopCartVo;
import java.util.List;

public class ResultVo implements Parcelable {
    private List<ShopCartVo> goodlist;
    private String shopId;
    private String shop_img;
    private String shop_name;
    /**
     * total is a double and is stored and parcelled as given, with no rounding.
     */
    private double total;
    private String type;

    public ResultVo() {
    }

    public List<ShopCartVo> getGoodlist() {
        return goodlist;
    }

    public void setGoodlist(List<ShopCartVo> goodlist) {
        this.goodlist = goodlist;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShop_img() {
        return shop_img;
    }

    public void setShop_img(String shop_img) {
        this.shop_img = shop_img;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a count, or -1 when goodlist is null, and then each ShopCartVo
        // through its own writeToParcel. createTypedArrayList in the constructor reads that back,
        // so a null list returns as null.
        dest.writeTypedList(this.goodlist);
        dest.writeString(this.shopId);
        dest.writeString(this.shop_img);
        dest.writeString(this.shop_name);
        dest.writeDouble(this.total);
        dest.writeString(this.type);
    }

    /**
     * Reads in exactly the order writeToParcel wrote: the list, three strings, the double, then a
     * string. A new field must go at the same position in both methods, or every later read shifts
     * to the wrong value.
     */
    protected ResultVo(Parcel in) {
        this.goodlist = in.createTypedArrayList(ShopCartVo.CREATOR);
        this.shopId = in.readString();
        this.shop_img = in.readString();
        this.shop_name = in.readString();
        this.total = in.readDouble();
        this.type = in.readString();
    }

    public static final Creator<ResultVo> CREATOR = new Creator<ResultVo>() {
        @Override
        public ResultVo createFromParcel(Parcel source) {
            return new ResultVo(source);
        }

        @Override
        public ResultVo[] newArray(int size) {
            return new ResultVo[size];
        }
    };
}
