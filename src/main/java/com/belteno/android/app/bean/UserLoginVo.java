/*
 * Bundles what a login returns, including the nested UserInfo, and makes it Parcelable by writing
 * and reading its six fields in the single order the class comment lists.
 */
package com.belteno.android.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Login response wrapper. Its parcel carries circle_id, deviceBindMobile, author_id, userid, user
 * and notice in that order, and the constructor below reads them back in the same order.
 */
public class UserLoginVo implements Parcelable {

    /**
     * A boxed Integer so it can be null; writeValue and readValue store a type tag alongside the
     * value, which is what lets that null survive the parcel.
     */
    private Integer notice;
    private List<String> circle_id;
    private String deviceBindMobile;
    private List<String> author_id;
    private String userid;
    private UserInfo user;


    public Integer getNotice() {
        return notice;
    }

    public void setNotice(Integer notice) {
        this.notice = notice;
    }

    public List<String> getCircle_id() {
        return circle_id;
    }

    public void setCircle_id(List<String> circle_id) {
        this.circle_id = circle_id;
    }

    public String getDeviceBindMobile() {
        return deviceBindMobile;
    }

    public void setDeviceBindMobile(String deviceBindMobile) {
        this.deviceBindMobile = deviceBindMobile;
    }

    public List<String> getAuthor_id() {
        return author_id;
    }

    public void setAuthor_id(List<String> author_id) {
        this.author_id = author_id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringList accepts a null list, and createStringArrayList then returns null; a
        // non-null list comes back as a new ArrayList of the same strings.
        dest.writeStringList(this.circle_id);
        dest.writeString(this.deviceBindMobile);
        dest.writeStringList(this.author_id);
        dest.writeString(this.userid);
        // The nested UserInfo goes through writeParcelable, which stores its class name so the
        // reader can locate UserInfo.CREATOR.
        dest.writeParcelable(this.user, flags);
        dest.writeValue(this.notice);
    }

    public UserLoginVo() {
    }

    protected UserLoginVo(Parcel in) {
        this.circle_id = in.createStringArrayList();
        this.deviceBindMobile = in.readString();
        this.author_id = in.createStringArrayList();
        this.userid = in.readString();
        // UserInfo's class loader resolves that stored class name; if the user was null on the
        // writing side, it reads back as null.
        this.user = in.readParcelable(UserInfo.class.getClassLoader());
        this.notice = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserLoginVo> CREATOR = new Parcelable.Creator<UserLoginVo>() {
        @Override
        public UserLoginVo createFromParcel(Parcel source) {
            return new UserLoginVo(source);
        }

        @Override
        public UserLoginVo[] newArray(int size) {
            return new UserLoginVo[size];
        }
    };
}
