/*
 * Holds the secondary part of a shop detail: a coupon flag, share and comment counts, a money
 * string, lists of comments, recommended goods and nearby shops, buy types and a favourite flag.
 * It is Parcelable. writeToParcel writes the fields in a fixed sequence, and the protected Parcel
 * constructor, called through CREATOR, reads them back in exactly that sequence, so adding or
 * moving a field means changing both methods together. Each nested list is rebuilt with its
 * element type's CREATOR.
 */
package com.belteno.android.app.mvp.shop.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShopDetailMap implements Parcelable{
    private boolean couponExist;

    private int shareCount;

    private int commentcount;

    private String money;

    private List<ShopDetailCommentVo> comments;

    private List<ShopDetailRecommendVo> recommendGoods;

    private List<ShopDetailNearVo> nearshop;

    private List<String> shopBuyType;

    private  boolean isFavorites;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public boolean isFavorites() {
        return isFavorites;
    }

    public void setFavorites(boolean favorites) {
        isFavorites = favorites;
    }

    public List<ShopDetailRecommendVo> getRecommendGoods() {
        return recommendGoods;
    }

    public void setRecommendGoods(List<ShopDetailRecommendVo> recommendGoods) {
        this.recommendGoods = recommendGoods;
    }

    public boolean isCouponExist() {
        return couponExist;
    }

    public void setCouponExist(boolean couponExist) {
        this.couponExist = couponExist;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(int commentcount) {
        this.commentcount = commentcount;
    }

    public List<ShopDetailCommentVo> getComments() {
        return comments;
    }

    public void setComments(List<ShopDetailCommentVo> comments) {
        this.comments = comments;
    }

    public List<ShopDetailNearVo> getNearshop() {
        return nearshop;
    }

    public void setNearshop(List<ShopDetailNearVo> nearshop) {
        this.nearshop = nearshop;
    }

    public List<String> getShopBuyType() {
        return shopBuyType;
    }

    public void setShopBuyType(List<String> shopBuyType) {
        this.shopBuyType = shopBuyType;
    }

    public ShopDetailMap() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is stored as one byte, 1 for true and 0 for false, and the constructor reads
        // any non-zero byte back as true.
        dest.writeByte(this.couponExist ? (byte) 1 : (byte) 0);
        dest.writeInt(this.shareCount);
        dest.writeInt(this.commentcount);
        dest.writeString(this.money);
        // A null list is written as a marker that createTypedArrayList turns back into null, so
        // after unparcelling, getComments, getRecommendGoods and getNearshop can still return
        // null.
        dest.writeTypedList(this.comments);
        dest.writeTypedList(this.recommendGoods);
        dest.writeTypedList(this.nearshop);
        // Strings need no CREATOR; createStringArrayList in the constructor rebuilds this list.
        dest.writeStringList(this.shopBuyType);
        dest.writeByte(this.isFavorites ? (byte) 1 : (byte) 0);
    }

    protected ShopDetailMap(Parcel in) {
        // Reads must mirror writeToParcel step by step, because a mismatch shifts every later
        // field; for example, swapping the two readInt calls would put the share count into
        // commentcount.
        this.couponExist = in.readByte() != 0;
        this.shareCount = in.readInt();
        this.commentcount = in.readInt();
        this.money = in.readString();
        this.comments = in.createTypedArrayList(ShopDetailCommentVo.CREATOR);
        this.recommendGoods = in.createTypedArrayList(ShopDetailRecommendVo.CREATOR);
        this.nearshop = in.createTypedArrayList(ShopDetailNearVo.CREATOR);
        this.shopBuyType = in.createStringArrayList();
        this.isFavorites = in.readByte() != 0;
    }

    public static final Creator<ShopDetailMap> CREATOR = new Creator<ShopDetailMap>() {
        @Override
        public ShopDetailMap createFromParcel(Parcel source) {
            return new ShopDetailMap(source);
        }

        @Override
        public ShopDetailMap[] newArray(int size) {
            return new ShopDetailMap[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
