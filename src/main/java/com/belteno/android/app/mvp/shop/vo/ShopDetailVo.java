/*
 * Top-level shop detail object that pairs a ShopDetailResultVo with a ShopDetailMap. Both are
 * parcelled as nested Parcelables, written and read in result-then-map order.
 */
package com.belteno.android.app.mvp.shop.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopDetailVo implements Parcelable {
    private ShopDetailResultVo result;
    private ShopDetailMap map;

    public ShopDetailResultVo getResult() {
        return result;
    }

    public void setResult(ShopDetailResultVo result) {
        this.result = result;
    }

    public ShopDetailMap getMap() {
        return map;
    }

    public void setMap(ShopDetailMap map) {
        this.map = map;
    }

    public ShopDetailVo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each object's class name before its contents and writes a null
        // field as a null marker, which is why the reader needs a class loader.
        dest.writeParcelable(this.result, flags);
        dest.writeParcelable(this.map, flags);
    }

    protected ShopDetailVo(Parcel in) {
        // Passing each class's loader lets readParcelable find that class's CREATOR; a field
        // written as null comes back as null.
        this.result = in.readParcelable(ShopDetailResultVo.class.getClassLoader());
        this.map = in.readParcelable(ShopDetailMap.class.getClassLoader());
    }

    public static final Creator<ShopDetailVo> CREATOR = new Creator<ShopDetailVo>() {
        @Override
        public ShopDetailVo createFromParcel(Parcel source) {
            return new ShopDetailVo(source);
        }

        @Override
        public ShopDetailVo[] newArray(int size) {
            return new ShopDetailVo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
