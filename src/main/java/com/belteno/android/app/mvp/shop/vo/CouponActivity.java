/*
 * Carries a coupon list and an activity list between Android components by implementing
 * Parcelable. writeToParcel writes the two lists in order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.belteno.android.app.mvp.shop.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.belteno.android.app.mvp.mine.coupon.vo.CouponVo;

import java.util.List;

public class CouponActivity implements Parcelable {
    private List<CouponVo> couponList;

    public List<CouponVo> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponVo> couponList) {
        this.couponList = couponList;
    }

    public List<ActivityListVo> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<ActivityListVo> activityList) {
        this.activityList = activityList;
    }

    private List<ActivityListVo> activityList;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Coupons go out before activities, and the constructor must read them in that order, or
        // each list would be rebuilt with the other type's CREATOR.
        dest.writeTypedList(this.couponList);
        dest.writeTypedList(this.activityList);
    }

    public CouponActivity() {
    }

    protected CouponActivity(Parcel in) {
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        this.couponList = in.createTypedArrayList(CouponVo.CREATOR);
        this.activityList = in.createTypedArrayList(ActivityListVo.CREATOR);
    }

    public static final Creator<CouponActivity> CREATOR = new Creator<CouponActivity>() {
        @Override
        public CouponActivity createFromParcel(Parcel source) {
            return new CouponActivity(source);
        }

        @Override
        public CouponActivity[] newArray(int size) {
            return new CouponActivity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
