/*
 * Carries a cart preview result: a success flag, a list of cart entries and one ShopVoMaps
 * summary. writeToParcel sends them as a byte, a list and a nested Parcelable in that order, and
 * the Parcel constructor reads them back in the same order.
 */
package com.belteno.android.app.shoppingcart.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.belteno.android.app.mvp.mine.order.orderdetail.vo.ShopCartVo;

import java.util.ArrayList;
import java.util.List;

public class PreviewCartVo implements Parcelable {

    /**
     * Starts false, so an instance built with the no-arg constructor reports failure until
     * setSuccess(true) is called.
     */
    private boolean success=false;
    private ShopVoMaps map;
    private List<ShopCartVo> result;

    public PreviewCartVo() {
    }

    protected PreviewCartVo(Parcel in) {
        this.success = in.readByte() != 0;
        // readList adds into a list it is given rather than creating one, so a fresh ArrayList is
        // allocated first. After unparcelling, result is therefore a new list, not the sender's
        // object.
        this.result = new ArrayList<ShopCartVo>();
        in.readList(this.result, ShopCartVo.class.getClassLoader());
        this.map = in.readParcelable(ShopVoMaps.class.getClassLoader());
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<ShopCartVo> getResult() {
        return result;
    }

    public void setResult(List<ShopCartVo> result) {
        this.result = result;
    }

    public ShopVoMaps getMap() {
        return map;
    }

    public void setMap(ShopVoMaps map) {
        this.map = map;
    }

    public static Creator<PreviewCartVo> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is stored as one byte, 1 for true and 0 for false, and the constructor treats
        // any non-zero byte as true.
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeList(this.result);
        dest.writeParcelable(this.map, flags);
    }

    public static final Creator<PreviewCartVo> CREATOR = new Creator<PreviewCartVo>() {
        @Override
        public PreviewCartVo createFromParcel(Parcel source) {
            return new PreviewCartVo(source);
        }

        @Override
        public PreviewCartVo[] newArray(int size) {
            return new PreviewCartVo[size];
        }
    };
}
