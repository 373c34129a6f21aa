/*
 * Describes one payment option for a multi-type list: an image resource id, a name, a content
 * string and an item type chosen at construction. The item type has no setter, so it is fixed once
 * built, while the other three fields can be replaced.
 */
package com.belteno.android.app.recharge.vo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RecharegPayType implements MultiItemEntity{


    private int imageRecourse;  //图片

    public int getImageRecourse() {
        return imageRecourse;
    }

    public void setImageRecourse(int imageRecourse) {
        this.imageRecourse = imageRecourse;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    private String payName;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private String content;


    public RecharegPayType(int imageRecourse, String payName, String content,int itemType) {
        this.imageRecourse = imageRecourse;
        this.payName = payName;
        this.content = content;
        this.itemType=itemType;
    }


    /**
     * Intended item type values, but the constructor accepts any int and does not check against
     * these two.
     */
    public static final int BLACKPAY = 1;
    public static final int ONLINEPAY = 2;

    private int itemType;//类型

    /**
     * The list library reads this through MultiItemEntity to pick which layout the item uses.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
