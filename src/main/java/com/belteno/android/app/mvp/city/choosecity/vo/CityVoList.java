/*
 * Carries an initial and a name, and implements Parcelable so it can travel in a Bundle or Intent.
 */
package com.belteno.android.app.mvp.city.choosecity.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CityVoList implements Parcelable {
    private String initial;
    private String name;

    public CityVoList() {
    }

    /**
     * Sets only the initial; the name stays null until setName runs.
     */
    public CityVoList(String initial) {
        this.initial = initial;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reading constructor, initial then name; changing one side
        // alone swaps the two fields on the way back.
        dest.writeString(this.initial);
        dest.writeString(this.name);
    }

    protected CityVoList(Parcel in) {
        this.initial = in.readString();
        this.name = in.readString();
    }

    public static final Creator<CityVoList> CREATOR = new Creator<CityVoList>() {
        @Override
        public CityVoList createFromParcel(Parcel source) {
            // Rebuilds through the protected Parcel constructor, which reads the strings in write
            // order.
            return new CityVoList(source);
        }

        @Override
        public CityVoList[] newArray(int size) {
            return new CityVoList[size];
        }
    };
}
