/*
 * Carries a ResultVo and a ShopVoMaps together and can be parcelled so the pair can travel between
 * Android components. writeToParcel and the Parcel constructor must handle the two fields in the
 * same order, because a Parcel is read back by position. Android rebuilds instances through
 * CREATOR.
 */
package com.belteno.android.app.mvp.payforMerchant.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.belteno.android.app.shoppingcart.vo.ShopVoMaps;

public class PayForMerchantVo implements Parcelable {
    private ShopVoMaps map;


    private ResultVo result;

    public ResultVo getResult() {
        return result;
    }

    public void setResult(ResultVo result) {
        this.result = result;
    }

    public ShopVoMaps getMap() {
        return map;
    }

    public void setMap(ShopVoMaps map) {
        this.map = map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is result then map; the Parcel constructor reads them in the same order, and
        // swapping either side would read each field as the other type.
        dest.writeParcelable(this.result, flags);
        dest.writeParcelable(this.map, flags);
    }

    public PayForMerchantVo() {
    }

    protected PayForMerchantVo(Parcel in) {
        // Each nested object is rebuilt with its own class's class loader, which readParcelable
        // uses to find that class's CREATOR.
        this.result = in.readParcelable(ResultVo.class.getClassLoader());
        this.map = in.readParcelable(ShopVoMaps.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel and to create
     * typed arrays of them.
     */
    public static final Parcelable.Creator<PayForMerchantVo> CREATOR = new Parcelable.Creator<PayForMerchantVo>() {
        @Override
        public PayForMerchantVo createFromParcel(Parcel source) {
            return new PayForMerchantVo(source);
        }

        @Override
        public PayForMerchantVo[] newArray(int size) {
            return new PayForMerchantVo[size];
        }
    };
}
