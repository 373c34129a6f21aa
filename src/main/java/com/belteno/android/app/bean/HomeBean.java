/*
 * Holds an int gotype with img and url strings and implements Parcelable so it can be passed in an
 * Intent or Bundle. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.belteno.android.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeBean implements Parcelable {
    private int gotype;
    private String img;
    private String url;

    public HomeBean() {
    }

    public int getGotype() {
        return gotype;
    }

    public void setGotype(int gotype) {
        this.gotype = gotype;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the int first, then img, then url.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.gotype);
        dest.writeString(this.img);
        dest.writeString(this.url);
    }

    /**
     * Reads int, string, string; a field added to only one side shifts every later read.
     */
    protected HomeBean(Parcel in) {
        this.gotype = in.readInt();
        this.img = in.readString();
        this.url = in.readString();
    }

    /**
     * The platform looks up this static field by its name to rebuild instances.
     */
    public static final Creator<HomeBean> CREATOR = new Creator<HomeBean>() {
        @Override
        public HomeBean createFromParcel(Parcel source) {
            return new HomeBean(source);
        }

        @Override
        public HomeBean[] newArray(int size) {
            return new HomeBean[size];
        }
    };
}
