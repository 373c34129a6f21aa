/*
 * Holds author and shop details with bean accessors and no checks. Strings start null, the ints
 * `creator`, `is_good` and `shopid` start 0, and `follow` starts false. The boolean uses the
 * `isFollow` getter form, while `is_good` is an int and not a boolean.
 */
package com.belteno.android.app.mvp.information.vo;

public class InformationAuthor {
    private String author_head_pic;
    private String author_name;
    private String createTime;
    private int creator;
    private int is_good;
    private String shop_logo;
    private String shop_name;
    private int shopid;
    private String title;
    private boolean follow;

    public InformationAuthor() {
    }

    public String getAuthor_head_pic() {
        return author_head_pic;
    }

    public void setAuthor_head_pic(String author_head_pic) {
        this.author_head_pic = author_head_pic;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCreator() {
        return creator;
    }

    public void setCreator(int creator) {
        this.creator = creator;
    }

    /**
     * Returns the raw int. This class gives no meaning to particular values.
     */
    public int getIs_good() {
        return is_good;
    }

    public void setIs_good(int is_good) {
        this.is_good = is_good;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    /**
     * Unset means 0, not null, so a missing shop cannot be told apart from a shop with id 0.
     */
    public int getShopid() {
        return shopid;
    }

    public void setShopid(int shopid) {
        this.shopid = shopid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Getter named with the `is` prefix, per the bean convention for a primitive boolean.
     */
    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }
}
