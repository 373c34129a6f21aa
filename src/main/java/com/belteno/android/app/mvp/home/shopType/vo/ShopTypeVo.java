/*
 * Seven string fields with bean accessors, plus the `Parcelable` plumbing. `writeToParcel` and the
 * `Parcel` constructor must handle the fields in the same order. `CREATOR` is the hook Android
 * uses to rebuild an instance from a parcel.
 */
package com.belteno.android.app.mvp.home.shopType.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A shop type; Parcelable because the type menu pages are handed their lists in a Bundle.
 */
public class ShopTypeVo implements Parcelable {
    private String en;
    private String id;
    private String img;
    private String name;
    private String parentid;
    private String typeid;
    private String type;

    public ShopTypeVo() {
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentid() {
        return parentid;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Reads in exactly the order `writeToParcel` writes: `en`, `id`, `img`, `name`, `parentid`,
     * `typeid`, `type`. Reordering either side without the other shifts every later field into the
     * wrong member.
     */
    protected ShopTypeVo(Parcel in) {
        en = in.readString();
        id = in.readString();
        img = in.readString();
        name = in.readString();
        parentid = in.readString();
        typeid = in.readString();
        type = in.readString();
    }

    /**
     * Null strings are accepted by `writeString` and come back as null from `readString`, so unset
     * fields survive the round trip. `flags` is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(en);
        dest.writeString(id);
        dest.writeString(img);
        dest.writeString(name);
        dest.writeString(parentid);
        dest.writeString(typeid);
        dest.writeString(type);
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by the platform to rebuild instances. `createFromParcel` defers to the protected
     * constructor, and `newArray` only allocates an empty array of the given size.
     */
    public static final Creator<ShopTypeVo> CREATOR = new Creator<ShopTypeVo>() {
        @Override
        public ShopTypeVo createFromParcel(Parcel in) {
            return new ShopTypeVo(in);
        }

        @Override
        public ShopTypeVo[] newArray(int size) {
            return new ShopTypeVo[size];
        }
    };
}
