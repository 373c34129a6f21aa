/*
 * Parcelable holder for a list of hot cities. writeToParcel writes the list as a typed list, and
 * the Parcel constructor reads it back with CityVoList.CREATOR. The two must stay in step, because
 * a Parcel is read back in the order it was written.
 */
package com.belteno.android.app.mvp.city.choosecity.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CityMapVo implements Parcelable{
    List<CityVoList> hotCitys;

    public List<CityVoList> getHotCitys() {
        return hotCitys;
    }

    public void setHotCitys(List<CityVoList> hotCitys) {
        this.hotCitys = hotCitys;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(this.hotCitys);
    }
    public CityMapVo() {
    }
    protected CityMapVo(Parcel in) {
        this.hotCitys = in.createTypedArrayList(CityVoList.CREATOR);
    }

    public static final Creator<CityMapVo> CREATOR = new Creator<CityMapVo>() {
        @Override
        public CityMapVo createFromParcel(Parcel source) {
            return new CityMapVo(source);
        }

        @Override
        public CityMapVo[] newArray(int size) {
            return new CityMapVo[size];
        }
    };
}
