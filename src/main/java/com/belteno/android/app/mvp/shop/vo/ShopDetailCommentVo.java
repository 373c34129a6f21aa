/*
 * Holds one customer comment on a shop: its text, time, the author's avatar and name, up to four
 * image fields, a score, the shop name and the shop's reply. It is Parcelable so it can travel in
 * an Intent or Bundle. The Parcel holds only values in sequence, so writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.belteno.android.app.mvp.shop.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopDetailCommentVo implements Parcelable {
    private String content;
    private String createTime;
    private String headpic;
    /**
     * The images are four separate fields rather than a list, so a comment can hold at most four,
     * and an unused slot is left null unless something sets it.
     */
    private String img0;
    private String img1;
    private String img2;
    private String img3;
    private String pick_name;
    /**
     * score is the only field that is not a String. It is written with writeFloat and read with
     * readFloat at the ninth position in both methods.
     */
    private float score;
    private String shop_name;
    private String shop_rely_comment;

    public ShopDetailCommentVo() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getImg0() {
        return img0;
    }

    public void setImg0(String img0) {
        this.img0 = img0;
    }

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getImg2() {
        return img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public String getImg3() {
        return img3;
    }

    public void setImg3(String img3) {
        this.img3 = img3;
    }

    public String getPick_name() {
        return pick_name;
    }

    public void setPick_name(String pick_name) {
        this.pick_name = pick_name;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_rely_comment() {
        return shop_rely_comment;
    }

    public void setShop_rely_comment(String shop_rely_comment) {
        this.shop_rely_comment = shop_rely_comment;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Eleven values go out in declaration order. A new field needs its write and its read at
        // the same index, or every later read gets the wrong value.
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeString(this.headpic);
        dest.writeString(this.img0);
        dest.writeString(this.img1);
        dest.writeString(this.img2);
        dest.writeString(this.img3);
        dest.writeString(this.pick_name);
        dest.writeFloat(this.score);
        dest.writeString(this.shop_name);
        dest.writeString(this.shop_rely_comment);
    }

    /**
     * Reads back in write order. The float read right after pick_name is the score, so moving
     * writeFloat to another place would misalign score and every string after it.
     */
    protected ShopDetailCommentVo(Parcel in) {
        this.content = in.readString();
        this.createTime = in.readString();
        this.headpic = in.readString();
        this.img0 = in.readString();
        this.img1 = in.readString();
        this.img2 = in.readString();
        this.img3 = in.readString();
        this.pick_name = in.readString();
        this.score = in.readFloat();
        this.shop_name = in.readString();
        this.shop_rely_comment = in.readString();
    }

    /**
     * The framework finds CREATOR by name to rebuild comments, for example from a Bundle extra.
     */
    public static final Creator<ShopDetailCommentVo> CREATOR = new Creator<ShopDetailCommentVo>() {
        @Override
        public ShopDetailCommentVo createFromParcel(Parcel source) {
            return new ShopDetailCommentVo(source);
        }

        @Override
        public ShopDetailCommentVo[] newArray(int size) {
            return new ShopDetailCommentVo[size];
        }
    };
}
