/*
 * Pairs a Date with an int position and makes the pair Parcelable so it can travel in Intents or
 * Bundles. writeToParcel and the Parcel constructor must agree on field order, and CREATOR is how
 * the platform rebuilds instances from a Parcel.
 */
package com.belteno.android.app.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Date;

public class StartEndTimeVo implements Parcelable {
    /**
     * May be null; the parcel form stores null as the marker value -1.
     */
    private Date date;
    private int position;

    public StartEndTimeVo() {
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // -1 stands for a null date, so a Date holding exactly -1 milliseconds also comes back as
        // null after a round trip.
        dest.writeLong(this.date != null ? this.date.getTime() : -1);
        dest.writeInt(this.position);
    }

    /**
     * Reads the long and then the int, the same order writeToParcel wrote them; changing one order
     * without the other scrambles the values.
     */
    protected StartEndTimeVo(Parcel in) {
        long tmpDate = in.readLong();
        this.date = tmpDate == -1 ? null : new Date(tmpDate);
        this.position = in.readInt();
    }

    /**
     * Used by the platform to rebuild objects from a Parcel, and newArray builds typed arrays of
     * the requested size with every slot null.
     */
    public static final Creator<StartEndTimeVo> CREATOR = new Creator<StartEndTimeVo>() {
        @Override
        public StartEndTimeVo createFromParcel(Parcel source) {
            return new StartEndTimeVo(source);
        }

        @Override
        public StartEndTimeVo[] newArray(int size) {
            return new StartEndTimeVo[size];
        }
    };
}
