/*
 * Describes one spec option with prices, discounts, a count and nested child specs. It is
 * Parcelable, so it can pass between components. writeToParcel and the Parcel constructor must
 * handle the fields in exactly the same order. Any new field has to be added at the same position
 * in both.
 */
package com.belteno.android.app.shoppingcart.spec.vo;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class SpecVo implements Parcelable {
    private double dis_member;
    private double dis_plusmember;
    private String flag;
    private long id;
    private String img;
    private String name;
    private double price;
    private int specNum;
    /**
     * Each entry is another SpecVo, so the Parcel code below recurses through the whole tree.
     */
    private List<SpecVo> specs;

    public SpecVo() {
    }

    public double getDis_member() {
        return dis_member;
    }

    public void setDis_member(double dis_member) {
        this.dis_member = dis_member;
    }

    public double getDis_plusmember() {
        return dis_plusmember;
    }

    public void setDis_plusmember(double dis_plusmember) {
        this.dis_plusmember = dis_plusmember;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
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

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getSpecNum() {
        return specNum;
    }

    public void setSpecNum(int specNum) {
        this.specNum = specNum;
    }

    public List<SpecVo> getSpecs() {
        return specs;
    }

    public void setSpecs(List<SpecVo> specs) {
        this.specs = specs;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.dis_member);
        dest.writeDouble(this.dis_plusmember);
        dest.writeString(this.flag);
        dest.writeLong(this.id);
        dest.writeString(this.img);
        dest.writeString(this.name);
        dest.writeDouble(this.price);
        dest.writeInt(this.specNum);
        // writeTypedList writes -1 for a null list, and createTypedArrayList turns that back into
        // null. A null child list therefore survives the round trip.
        dest.writeTypedList(this.specs);
    }

    protected SpecVo(Parcel in) {
        this.dis_member = in.readDouble();
        this.dis_plusmember = in.readDouble();
        this.flag = in.readString();
        this.id = in.readLong();
        this.img = in.readString();
        this.name = in.readString();
        this.price = in.readDouble();
        this.specNum = in.readInt();
        // Each child is rebuilt through CREATOR, which is why the list is read with this class's
        // own creator.
        this.specs = in.createTypedArrayList(SpecVo.CREATOR);
    }

    /**
     * Parcel uses this static field to rebuild SpecVo instances. newArray supplies typed arrays
     * for bulk reads.
     */
    public static final Creator<SpecVo> CREATOR = new Creator<SpecVo>() {
        @Override
        public SpecVo createFromParcel(Parcel source) {
            return new SpecVo(source);
        }

        @Override
        public SpecVo[] newArray(int size) {
            return new SpecVo[size];
        }
    };
}
