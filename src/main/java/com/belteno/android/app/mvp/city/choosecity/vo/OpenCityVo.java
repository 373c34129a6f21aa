/*
 * Parcelable open-city data: a list of CityVoList entries plus a CityMapVo holding the hot cities,
 * both carried across the Parcel by their own CREATORs.
 */
package com.belteno.android.app.mvp.city.choosecity.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OpenCityVo implements Parcelable {
    private List<CityVoList> result;
    private CityMapVo map;

    public List<CityVoList> getResult() {
        return result;
    }

    public void setResult(List<CityVoList> result) {
        this.result = result;
    }

    public CityMapVo getMap() {
        return map;
    }

    public void setMap(CityMapVo map) {
        this.map = map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
    // Write order here (list, then map) must match the read order in the Parcel constructor; a
    // null list is written as a marker that createTypedArrayList reads back as null.
    parcel.writeTypedList(this.result);
    parcel.writeParcelable(this.map,i);
    }
    public OpenCityVo() {
    }
    protected OpenCityVo(Parcel in) {
        this.result = in.createTypedArrayList(CityVoList.CREATOR);
        this.map = in.readParcelable(CityMapVo.class.getClassLoader());
    }

    public static final Creator<OpenCityVo> CREATOR = new Creator<OpenCityVo>() {
        @Override
        public OpenCityVo createFromParcel(Parcel source) {
            return new OpenCityVo(source);
        }

        @Override
        public OpenCityVo[] newArray(int size) {
            return new OpenCityVo[size];
        }
    };
}
