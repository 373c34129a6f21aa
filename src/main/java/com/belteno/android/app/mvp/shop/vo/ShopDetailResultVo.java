/*
 * Holds a shop's detail data: address and area, distance, images, map point, phone, opening hours,
 * reservation and service values, score, descriptions, status, type, a list of URLs and a VIP
 * hint. It is Parcelable so a whole record can pass between screens in an Intent or Bundle.
 * writeToParcel and the Parcel constructor walk the 22 fields in the same order, and that order
 * alone lines the values up on the way back.
 */
package com.belteno.android.app.mvp.shop.vo;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class ShopDetailResultVo implements Parcelable {
    private String address;
    private String city_area_name;
    /**
     * distance is text, so any unit or formatting arrives with it, and it cannot be compared
     * numerically without parsing.
     */
    private String distance;
    /**
     * id is a String here, while other beans such as HotelRoomVo use an int id.
     */
    private String id;
    /**
     * img_1 and img are two independent strings; nothing here relates one to the other or to the
     * url list.
     */
    private String img_1;
    private String img;
    /**
     * mapPoint is a single string, so any coordinate parts stay packed together until a caller
     * splits them.
     */
    private String mapPoint;
    private String mobile;
    /**
     * open_time is kept as the text it was given; no hours are parsed.
     */
    private String open_time;
    /**
     * reserve_shop and the three service_ fields are strings, not booleans, so callers must
     * compare their text. A null means the value was never set.
     */
    private String reserve_shop;
    private String resume;
    /**
     * scores is a String, unlike the float score in ShopDetailCommentVo, so it must be parsed
     * before use as a number, for example for a rating bar.
     */
    private String scores;
    private String service_menu;
    private String service_park;
    private String service_wifi;
    private String shopName;
    private String shop_detail;
    private String shop_type_name;
    private String status;
    private String type;
    /**
     * url is the only list field. It holds strings and is parcelled with writeStringList and
     * createStringArrayList.
     */
    private List<String> url;
    private String vipservice_hint;

    public ShopDetailResultVo() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity_area_name() {
        return city_area_name;
    }

    public void setCity_area_name(String city_area_name) {
        this.city_area_name = city_area_name;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg_1() {
        return img_1;
    }

    public void setImg_1(String img_1) {
        this.img_1 = img_1;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getMapPoint() {
        return mapPoint;
    }

    public void setMapPoint(String mapPoint) {
        this.mapPoint = mapPoint;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public String getReserve_shop() {
        return reserve_shop;
    }

    public void setReserve_shop(String reserve_shop) {
        this.reserve_shop = reserve_shop;
    }

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public String getScores() {
        return scores;
    }

    public void setScores(String scores) {
        this.scores = scores;
    }

    public String getService_menu() {
        return service_menu;
    }

    public void setService_menu(String service_menu) {
        this.service_menu = service_menu;
    }

    public String getService_park() {
        return service_park;
    }

    public void setService_park(String service_park) {
        this.service_park = service_park;
    }

    public String getService_wifi() {
        return service_wifi;
    }

    public void setService_wifi(String service_wifi) {
        this.service_wifi = service_wifi;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShop_detail() {
        return shop_detail;
    }

    public void setShop_detail(String shop_detail) {
        this.shop_detail = shop_detail;
    }

    public String getShop_type_name() {
        return shop_type_name;
    }

    public void setShop_type_name(String shop_type_name) {
        this.shop_type_name = shop_type_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getUrl() {
        return url;
    }

    /**
     * The list is stored by reference, not copied, so later changes the caller makes to it show
     * through getUrl.
     */
    public void setUrl(List<String> url) {
        this.url = url;
    }

    public String getVipservice_hint() {
        return vipservice_hint;
    }

    public void setVipservice_hint(String vipservice_hint) {
        this.vipservice_hint = vipservice_hint;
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
        // The write order is 20 strings, then the url list, then vipservice_hint. This method and
        // the Parcel constructor must always change together.
        dest.writeString(this.address);
        dest.writeString(this.city_area_name);
        dest.writeString(this.distance);
        dest.writeString(this.id);
        dest.writeString(this.img_1);
        dest.writeString(this.img);
        dest.writeString(this.mapPoint);
        dest.writeString(this.mobile);
        dest.writeString(this.open_time);
        dest.writeString(this.reserve_shop);
        dest.writeString(this.resume);
        dest.writeString(this.scores);
        dest.writeString(this.service_menu);
        dest.writeString(this.service_park);
        dest.writeString(this.service_wifi);
        dest.writeString(this.shopName);
        dest.writeString(this.shop_detail);
        dest.writeString(this.shop_type_name);
        dest.writeString(this.status);
        dest.writeString(this.type);
        // writeStringList writes the element count, or -1 when url is null, followed by each
        // string. createStringArrayList reads that back, so a null list returns as null and an
        // empty list as empty.
        dest.writeStringList(this.url);
        dest.writeString(this.vipservice_hint);
    }

    /**
     * Reads the 22 values in write order. The 21st read is the url list, so a new string field
     * added before url on one side only would make createStringArrayList read string data as a
     * count.
     */
    protected ShopDetailResultVo(Parcel in) {
        this.address = in.readString();
        this.city_area_name = in.readString();
        this.distance = in.readString();
        this.id = in.readString();
        this.img_1 = in.readString();
        this.img = in.readString();
        this.mapPoint = in.readString();
        this.mobile = in.readString();
        this.open_time = in.readString();
        this.reserve_shop = in.readString();
        this.resume = in.readString();
        this.scores = in.readString();
        this.service_menu = in.readString();
        this.service_park = in.readString();
        this.service_wifi = in.readString();
        this.shopName = in.readString();
        this.shop_detail = in.readString();
        this.shop_type_name = in.readString();
        this.status = in.readString();
        this.type = in.readString();
        this.url = in.createStringArrayList();
        this.vipservice_hint = in.readString();
    }

    /**
     * The framework uses CREATOR to rebuild a ShopDetailResultVo, or an array of them, from a
     * Parcel.
     */
    public static final Creator<ShopDetailResultVo> CREATOR = new Creator<ShopDetailResultVo>() {
        @Override
        public ShopDetailResultVo createFromParcel(Parcel source) {
            return new ShopDetailResultVo(source);
        }

        @Override
        public ShopDetailResultVo[] newArray(int size) {
            return new ShopDetailResultVo[size];
        }
    };
}
