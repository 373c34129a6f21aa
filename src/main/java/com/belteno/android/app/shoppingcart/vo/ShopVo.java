/*
 * Holds one shop's descriptive data as forty String fields and passes it between Android
 * components through the Parcelable protocol. writeToParcel writes every field with writeString in
 * declaration order, and the protected Parcel constructor, used by CREATOR, reads them back in
 * that same order. Adding, removing or moving a field must therefore change both methods at the
 * same position. Setters store values as given, without parsing or checks, so values such as
 * scores, distance or transport_cash stay as text and may be null.
 */
package com.belteno.android.app.shoppingcart.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopVo implements Parcelable {

    /**
     * The id is a String here, while MaxCoupon and ShopserviceBean keep their ids as ints, so
     * comparing ids across these classes takes a conversion by the caller.
     */
    private String id;
    private String shopName;
    private String shopType;
    private String type;
    /**
     * cityid and city_id are two independent fields, each with its own accessors and its own
     * parcel slot. Nothing here copies one into the other, so either can be set while the other
     * stays null.
     */
    private String cityid;
    private String city_id;
    /**
     * img, img_0 and img_1 are likewise separate Strings, and none is derived from another.
     */
    private String img;
    private String resume;
    private String open_time;
    private String address;
    /**
     * scores, click_num, distance and love_scores are kept as Strings whatever they hold. Sorting
     * or arithmetic on them must parse first and handle null or non-numeric text.
     */
    private String scores;
    private String status;
    private String mapPoint;
    private String mobile;
    private String url;
    private String phone;
    private String remark_hint;
    private String vipservice_hint;
    private String img_0;
    private String img_1;
    /**
     * transport_distance and transport_cash are Strings here, whereas ShopserviceBean holds fields
     * of the same names as doubles. Copying between the two classes needs an explicit conversion.
     */
    private String transport_distance;
    private String transport_cash;
    private String hotel_star;
    private String click_num;
    private String plus_shop;
    private String reserve_shop;
    private String shop_type_name;
    private String city_area_name;
    private String distance;
    /**
     * The service_ group are Strings here, while ShopserviceBean keeps service_menu,
     * service_reserve, service_takeout and service_park as ints. This class also has service_pay
     * and service_wifi, which that class lacks.
     */
    private String service_pay;
    private String service_menu;
    private String service_reserve;
    private String service_takeout;
    private String service_park;
    private String service_wifi;
    private String wifi_name;
    /**
     * Travels through the parcel as an ordinary String, written and read in turn like every other
     * field.
     */
    private String wifi_password;
    private String shop_detail;
    private String qsdp;
    private String love_scores;
    /**
     * Getters return the stored reference directly and setters replace it. Neither trims, parses
     * nor rejects null, and writeString and readString carry null across, so a null stays null
     * after parcelling too.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getScores() {
        return scores;
    }

    public void setScores(String scores) {
        this.scores = scores;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRemark_hint() {
        return remark_hint;
    }

    public void setRemark_hint(String remark_hint) {
        this.remark_hint = remark_hint;
    }

    public String getVipservice_hint() {
        return vipservice_hint;
    }

    public void setVipservice_hint(String vipservice_hint) {
        this.vipservice_hint = vipservice_hint;
    }

    public String getImg_0() {
        return img_0;
    }

    public void setImg_0(String img_0) {
        this.img_0 = img_0;
    }

    public String getImg_1() {
        return img_1;
    }

    public void setImg_1(String img_1) {
        this.img_1 = img_1;
    }

    public String getTransport_distance() {
        return transport_distance;
    }

    public void setTransport_distance(String transport_distance) {
        this.transport_distance = transport_distance;
    }

    public String getTransport_cash() {
        return transport_cash;
    }

    public void setTransport_cash(String transport_cash) {
        this.transport_cash = transport_cash;
    }

    public String getHotel_star() {
        return hotel_star;
    }

    public void setHotel_star(String hotel_star) {
        this.hotel_star = hotel_star;
    }

    public String getClick_num() {
        return click_num;
    }

    public void setClick_num(String click_num) {
        this.click_num = click_num;
    }

    public String getPlus_shop() {
        return plus_shop;
    }

    public void setPlus_shop(String plus_shop) {
        this.plus_shop = plus_shop;
    }

    public String getReserve_shop() {
        return reserve_shop;
    }

    public void setReserve_shop(String reserve_shop) {
        this.reserve_shop = reserve_shop;
    }

    public String getShop_type_name() {
        return shop_type_name;
    }

    public void setShop_type_name(String shop_type_name) {
        this.shop_type_name = shop_type_name;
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

    public String getService_pay() {
        return service_pay;
    }

    public void setService_pay(String service_pay) {
        this.service_pay = service_pay;
    }

    public String getService_menu() {
        return service_menu;
    }

    public void setService_menu(String service_menu) {
        this.service_menu = service_menu;
    }

    public String getService_reserve() {
        return service_reserve;
    }

    public void setService_reserve(String service_reserve) {
        this.service_reserve = service_reserve;
    }

    public String getService_takeout() {
        return service_takeout;
    }

    public void setService_takeout(String service_takeout) {
        this.service_takeout = service_takeout;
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

    public String getWifi_name() {
        return wifi_name;
    }

    public void setWifi_name(String wifi_name) {
        this.wifi_name = wifi_name;
    }

    public String getWifi_password() {
        return wifi_password;
    }

    public void setWifi_password(String wifi_password) {
        this.wifi_password = wifi_password;
    }

    public String getShop_detail() {
        return shop_detail;
    }

    public void setShop_detail(String shop_detail) {
        this.shop_detail = shop_detail;
    }

    public String getQsdp() {
        return qsdp;
    }

    public void setQsdp(String qsdp) {
        this.qsdp = qsdp;
    }

    public String getLove_scores() {
        return love_scores;
    }

    public void setLove_scores(String love_scores) {
        this.love_scores = love_scores;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.shopName);
        dest.writeString(this.shopType);
        dest.writeString(this.type);
        dest.writeString(this.cityid);
        dest.writeString(this.city_id);
        dest.writeString(this.img);
        dest.writeString(this.resume);
        dest.writeString(this.open_time);
        dest.writeString(this.address);
        dest.writeString(this.scores);
        dest.writeString(this.status);
        dest.writeString(this.mapPoint);
        dest.writeString(this.mobile);
        dest.writeString(this.url);
        dest.writeString(this.phone);
        dest.writeString(this.remark_hint);
        dest.writeString(this.vipservice_hint);
        dest.writeString(this.img_0);
        dest.writeString(this.img_1);
        dest.writeString(this.transport_distance);
        dest.writeString(this.transport_cash);
        dest.writeString(this.hotel_star);
        dest.writeString(this.click_num);
        dest.writeString(this.plus_shop);
        dest.writeString(this.reserve_shop);
        dest.writeString(this.shop_type_name);
        dest.writeString(this.city_area_name);
        dest.writeString(this.distance);
        dest.writeString(this.service_pay);
        dest.writeString(this.service_menu);
        dest.writeString(this.service_reserve);
        dest.writeString(this.service_takeout);
        dest.writeString(this.service_park);
        dest.writeString(this.service_wifi);
        dest.writeString(this.wifi_name);
        dest.writeString(this.wifi_password);
        dest.writeString(this.shop_detail);
        dest.writeString(this.qsdp);
        dest.writeString(this.love_scores);
    }

    /**
     * Leaves all forty fields null until setters fill them.
     */
    public ShopVo() {
    }

    /**
     * Reads the forty Strings back in the exact order writeToParcel wrote them; any change to one
     * list has to be mirrored in the other.
     */
    protected ShopVo(Parcel in) {
        this.id = in.readString();
        this.shopName = in.readString();
        this.shopType = in.readString();
        this.type = in.readString();
        this.cityid = in.readString();
        this.city_id = in.readString();
        this.img = in.readString();
        this.resume = in.readString();
        this.open_time = in.readString();
        this.address = in.readString();
        this.scores = in.readString();
        this.status = in.readString();
        this.mapPoint = in.readString();
        this.mobile = in.readString();
        this.url = in.readString();
        this.phone = in.readString();
        this.remark_hint = in.readString();
        this.vipservice_hint = in.readString();
        this.img_0 = in.readString();
        this.img_1 = in.readString();
        this.transport_distance = in.readString();
        this.transport_cash = in.readString();
        this.hotel_star = in.readString();
        this.click_num = in.readString();
        this.plus_shop = in.readString();
        this.reserve_shop = in.readString();
        this.shop_type_name = in.readString();
        this.city_area_name = in.readString();
        this.distance = in.readString();
        this.service_pay = in.readString();
        this.service_menu = in.readString();
        this.service_reserve = in.readString();
        this.service_takeout = in.readString();
        this.service_park = in.readString();
        this.service_wifi = in.readString();
        this.wifi_name = in.readString();
        this.wifi_password = in.readString();
        this.shop_detail = in.readString();
        this.qsdp = in.readString();
        this.love_scores = in.readString();
    }

    /**
     * The framework finds this static field by name to rebuild instances. createFromParcel calls
     * the Parcel constructor, and newArray only allocates an array of the given size with every
     * slot null.
     */
    public static final Creator<ShopVo> CREATOR = new Creator<ShopVo>() {
        @Override
        public ShopVo createFromParcel(Parcel source) {
            return new ShopVo(source);
        }

        @Override
        public ShopVo[] newArray(int size) {
            return new ShopVo[size];
        }
    };
}
