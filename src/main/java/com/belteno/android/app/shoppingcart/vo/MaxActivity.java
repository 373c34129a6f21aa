/*
 * Parcelable value object with an activity's id, name, condition and value amounts, and its
 * coupon_money. writeToParcel writes the five fields in a fixed order, and the Parcel constructor
 * reads them back in that same order. CREATOR is how Android rebuilds instances, so these three
 * pieces must change together.
 */
package com.belteno.android.app.shoppingcart.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The best shop activity (full-reduction) the server picked for an order, carried inside
 * ShopVoMaps: coupon_money is the amount it takes off.
 */
public class MaxActivity implements Parcelable {

    private int id;
    private String activityName;
    private double activity_condition;
    private double activity_value;
    private double coupon_money;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public double getActivity_condition() {
        return activity_condition;
    }

    public void setActivity_condition(double activity_condition) {
        this.activity_condition = activity_condition;
    }

    public double getActivity_value() {
        return activity_value;
    }

    public void setActivity_value(double activity_value) {
        this.activity_value = activity_value;
    }

    public double getCoupon_money() {
        return coupon_money;
    }

    public void setCoupon_money(double coupon_money) {
        this.coupon_money = coupon_money;
    }

    @Override
    public int describeContents() {
        // 0 because the object carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        // writeString accepts null, and readString then returns null, so an unset activityName
        // survives the round trip.
        dest.writeString(this.activityName);
        dest.writeDouble(this.activity_condition);
        dest.writeDouble(this.activity_value);
        dest.writeDouble(this.coupon_money);
    }

    public MaxActivity() {
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them; protected so a subclass can chain
     * to it.
     */
    protected MaxActivity(Parcel in) {
        this.id = in.readInt();
        this.activityName = in.readString();
        this.activity_condition = in.readDouble();
        this.activity_value = in.readDouble();
        this.coupon_money = in.readDouble();
    }

    /**
     * Must stay public, static, final and named CREATOR, because Parcelable unmarshalling finds
     * the creator by that field name.
     */
    public static final Creator<MaxActivity> CREATOR = new Creator<MaxActivity>() {
        @Override
        public MaxActivity createFromParcel(Parcel source) {
            return new MaxActivity(source);
        }

        @Override
        public MaxActivity[] newArray(int size) {
            return new MaxActivity[size];
        }
    };
}
