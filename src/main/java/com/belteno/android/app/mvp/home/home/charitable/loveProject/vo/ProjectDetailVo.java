/*
 * Carries one project's details: an int id, many string fields, two double amounts and a list of
 * strings. Android components can pass it as a Parcelable. writeToParcel writes the fields in a
 * fixed order and the Parcel constructor reads them back in exactly that order, so the two must
 * always change together. CREATOR is the static entry point the platform uses to rebuild single
 * instances and arrays from a parcel.
 */
package com.belteno.android.app.mvp.home.home.charitable.loveProject.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Plain data holder with accessors for every field. Only the parcel methods hold logic.
 */
public class ProjectDetailVo implements Parcelable {

    private int id;

    private String name;
    private String img;
    private String flag;

    /**
     * Both amounts are doubles, so they travel as writeDouble and readDouble pairs rather than
     * strings.
     */
    private  double amountMax;
    private  double amountDonation;

    private String num;

    private String pic1;
    private String pic2;
    private String pic3;
    private String pic4;
    private String introduction;
    private String dataProve1;
    private String dataProve2;
    private String shareCnt;
    private String loveCnt;

    private String format_start_time;
    private String format_end_time;
    /**
     * Sent with writeStringList and restored with createStringArrayList, so a restored object
     * holds an ArrayList and a null list stays null.
     */
    private List<String> picList;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public double getAmountMax() {
        return amountMax;
    }

    public void setAmountMax(double amountMax) {
        this.amountMax = amountMax;
    }

    public double getAmountDonation() {
        return amountDonation;
    }

    public void setAmountDonation(double amountDonation) {
        this.amountDonation = amountDonation;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPic1() {
        return pic1;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public String getPic2() {
        return pic2;
    }

    public void setPic2(String pic2) {
        this.pic2 = pic2;
    }

    public String getPic3() {
        return pic3;
    }

    public void setPic3(String pic3) {
        this.pic3 = pic3;
    }

    public String getPic4() {
        return pic4;
    }

    public void setPic4(String pic4) {
        this.pic4 = pic4;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getDataProve1() {
        return dataProve1;
    }

    public void setDataProve1(String dataProve1) {
        this.dataProve1 = dataProve1;
    }

    public String getDataProve2() {
        return dataProve2;
    }

    public void setDataProve2(String dataProve2) {
        this.dataProve2 = dataProve2;
    }

    public String getShareCnt() {
        return shareCnt;
    }

    public void setShareCnt(String shareCnt) {
        this.shareCnt = shareCnt;
    }

    public String getLoveCnt() {
        return loveCnt;
    }

    public void setLoveCnt(String loveCnt) {
        this.loveCnt = loveCnt;
    }

    public String getFormat_start_time() {
        return format_start_time;
    }

    public void setFormat_start_time(String format_start_time) {
        this.format_start_time = format_start_time;
    }

    public String getFormat_end_time() {
        return format_end_time;
    }

    public void setFormat_end_time(String format_end_time) {
        this.format_end_time = format_end_time;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public List<String> getPicList() {
        return picList;
    }

    /**
     * Keeps the caller's list reference rather than copying it.
     */
    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: the int id, three strings, two doubles, twelve strings,
        // then the string list. A field added here must be read at the same position in the Parcel
        // constructor.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.img);
        dest.writeString(this.flag);
        dest.writeDouble(this.amountMax);
        dest.writeDouble(this.amountDonation);
        dest.writeString(this.num);
        dest.writeString(this.pic1);
        dest.writeString(this.pic2);
        dest.writeString(this.pic3);
        dest.writeString(this.pic4);
        dest.writeString(this.introduction);
        dest.writeString(this.dataProve1);
        dest.writeString(this.dataProve2);
        dest.writeString(this.shareCnt);
        dest.writeString(this.loveCnt);
        dest.writeString(this.format_start_time);
        dest.writeString(this.format_end_time);
        dest.writeStringList(this.picList);
    }

    /**
     * Leaves every field at its default: 0 for the id and amounts, and null for the strings and
     * the list.
     */
    public ProjectDetailVo() {
    }

    /**
     * Reads in the same order writeToParcel writes. Swapping two reads shifts values between
     * fields. For example, reading amountDonation first would put the stored maximum into it.
     */
    protected ProjectDetailVo(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.img = in.readString();
        this.flag = in.readString();
        this.amountMax = in.readDouble();
        this.amountDonation = in.readDouble();
        this.num = in.readString();
        this.pic1 = in.readString();
        this.pic2 = in.readString();
        this.pic3 = in.readString();
        this.pic4 = in.readString();
        this.introduction = in.readString();
        this.dataProve1 = in.readString();
        this.dataProve2 = in.readString();
        this.shareCnt = in.readString();
        this.loveCnt = in.readString();
        this.format_start_time = in.readString();
        this.format_end_time = in.readString();
        this.picList = in.createStringArrayList();
    }

    /**
     * The platform looks up this static field by name to rebuild objects, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<ProjectDetailVo> CREATOR = new Parcelable.Creator<ProjectDetailVo>() {
        @Override
        public ProjectDetailVo createFromParcel(Parcel source) {
            return new ProjectDetailVo(source);
        }

        @Override
        public ProjectDetailVo[] newArray(int size) {
            // Returns an array of the given size with every slot null, for the caller to fill.
            return new ProjectDetailVo[size];
        }
    };
}
