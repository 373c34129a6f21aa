/*
 * Wraps one id string and implements Parcelable, writing and reading that single string so the
 * object can pass between components.
 */
package com.belteno.android.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MainDeviceVo implements Parcelable {
    private String id;

    public MainDeviceVo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only id, so the Parcel constructor must read exactly one string back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
    }

    /**
     * An id written as null reads back as null.
     */
    protected MainDeviceVo(Parcel in) {
        this.id = in.readString();
    }

    /**
     * The platform finds this static field by its name when it unparcels the class.
     */
    public static final Creator<MainDeviceVo> CREATOR = new Creator<MainDeviceVo>() {
        @Override
        public MainDeviceVo createFromParcel(Parcel source) {
            return new MainDeviceVo(source);
        }

        @Override
        public MainDeviceVo[] newArray(int size) {
            return new MainDeviceVo[size];
        }
    };
}
