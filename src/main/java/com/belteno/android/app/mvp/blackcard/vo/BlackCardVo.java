/*
 * Holds one row of a multi-type list: a card name, an amount kept as text and an image resource
 * id. It also holds the view type that a multi-item adapter reads through getItemType.
 */
package com.belteno.android.app.mvp.blackcard.vo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BlackCardVo implements MultiItemEntity{
    /**
     * Fixed by the constructor and never changed, because there is no setter. It is expected to
     * hold CONTENT or FOOTER.
     */
    private int itemType;
    private String cardName;
    private String cardAmount;
    private int imageRecourse;

    /**
     * These are the view type values for the constructor's first argument. They separate content
     * rows from a footer row.
     */
    public static final int CONTENT=1;
    public static final int FOOTER =2;

    public int getImageRecourse() {
        return imageRecourse;
    }

    public void setImageRecourse(int imageRecourse) {
        this.imageRecourse = imageRecourse;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardAmount() {
        return cardAmount;
    }

    public void setCardAmount(String cardAmount) {
        this.cardAmount = cardAmount;
    }

    public BlackCardVo(int itemType, String cardName, String cardAmount, int imageRecourse) {
        this.itemType = itemType;
        this.cardName = cardName;
        this.cardAmount = cardAmount;
        this.imageRecourse = imageRecourse;
    }

    @Override
    public int getItemType() {
        return itemType;
    }



}
