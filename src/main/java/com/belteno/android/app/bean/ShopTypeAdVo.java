/*
 * Four strings for one ad entry: gotype, an image, a shop id and a url. They are stored as given,
 * and nothing here decides whether shopid or url applies to an entry.
 */
package com.belteno.android.app.bean;

public class ShopTypeAdVo {
    private String gotype;
    private String img;
    private String shopid;
    private String url;

    public ShopTypeAdVo() {
    }

    public String getGotype() {
        return gotype;
    }

    public void setGotype(String gotype) {
        this.gotype = gotype;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
