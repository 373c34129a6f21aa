/*
 * Parcelable holder for a single long, nexttime, so it can be passed through Intents or Bundles.
 */
package com.belteno.android.app.mvp.device.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class MapVo implements Parcelable {


    private long nexttime;

    public long getNexttime() {
        return nexttime;
    }

    public void setNexttime(long nexttime) {
        this.nexttime = nexttime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing order must match the read in the Parcel constructor; with one field the parcel
        // carries just this long.
        dest.writeLong(this.nexttime);
    }

    public MapVo() {
    }

    protected MapVo(Parcel in) {
        this.nexttime = in.readLong();
    }

    /**
     * Parcelable needs this creator to rebuild instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<MapVo> CREATOR = new Parcelable.Creator<MapVo>() {
        @Override
        public MapVo createFromParcel(Parcel source) {
            return new MapVo(source);
        }

        @Override
        public MapVo[] newArray(int size) {
            return new MapVo[size];
        }
    };
}
