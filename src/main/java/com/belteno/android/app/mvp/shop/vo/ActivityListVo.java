/*
 * Holds an activity's name and type as strings and can travel in a Bundle or Intent as a
 * Parcelable. Both strings are written and read in the same order, and null strings survive the
 * round trip.
 */
package com.belteno.android.app.mvp.shop.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityListVo implements Parcelable {
    private String activityName;
    private String type;

    public ActivityListVo() {
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here, name then type, must match the Parcel constructor; swapping one side
        // would swap the two values on read.
        dest.writeString(this.activityName);
        dest.writeString(this.type);
    }

    protected ActivityListVo(Parcel in) {
        this.activityName = in.readString();
        this.type = in.readString();
    }

    /**
     * The framework looks up CREATOR by name when unparcelling. newArray only allocates an array
     * filled with nulls.
     */
    public static final Creator<ActivityListVo> CREATOR = new Creator<ActivityListVo>() {
        @Override
        public ActivityListVo createFromParcel(Parcel source) {
            return new ActivityListVo(source);
        }

        @Override
        public ActivityListVo[] newArray(int size) {
            return new ActivityListVo[size];
        }
    };
}
