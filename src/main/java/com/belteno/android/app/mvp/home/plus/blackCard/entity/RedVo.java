/*
 * Parcelable wrapper around one double, money, so it can be placed in an Intent or Bundle; CREATOR
 * rebuilds it through the Parcel constructor.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RedVo implements Parcelable {
    private double money;

    public RedVo() {
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here and in the Parcel constructor must match; any added field needs a write
        // here and a read there.
        dest.writeDouble(this.money);
    }

    protected RedVo(Parcel in) {
        this.money = in.readDouble();
    }

    public static final Creator<RedVo> CREATOR = new Creator<RedVo>() {
        @Override
        public RedVo createFromParcel(Parcel source) {
            return new RedVo(source);
        }

        @Override
        public RedVo[] newArray(int size) {
            return new RedVo[size];
        }
    };
}
