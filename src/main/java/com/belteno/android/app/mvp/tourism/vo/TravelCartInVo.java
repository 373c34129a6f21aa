/*
 * Wraps a success flag, the booking details of a travel order and a ShopVoMaps in one Parcelable.
 * The nested ResultBean is Java Serializable, not Parcelable, so it is written with
 * writeSerializable while map goes through writeParcelable. The Parcel constructor reads the three
 * values back in the same order. ResultBean has the same fields as ResultVo but is a separate
 * type.
 */
package com.belteno.android.app.mvp.tourism.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.belteno.android.app.mvp.mine.order.orderdetail.vo.TravelInsuranceVo;
import com.belteno.android.app.shoppingcart.vo.ShopVoMaps;

import java.io.Serializable;
import java.util.List;

public class TravelCartInVo implements Parcelable{

    /**
     * Starts as false until setSuccess is called or the object is rebuilt from a Parcel.
     */
    private boolean success = false;
    private ResultBean result;
    private ShopVoMaps map;

    public ShopVoMaps getMap() {
        return map;
    }

    public void setMap(ShopVoMaps map) {
        this.map = map;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is written as one byte, 1 or 0. On read, any nonzero byte counts as true.
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        // Java serialization writes the whole bean, including its insurance list. Every element
        // and the list itself must therefore be Serializable at runtime, or writing fails.
        dest.writeSerializable(this.result);
        // flags is passed on unchanged to the map's own writeToParcel.
        dest.writeParcelable(this.map, flags);
    }

    /**
     * Leaves success false and result and map null. Both nulls survive a round trip through a
     * Parcel as null.
     */
    public TravelCartInVo() {
    }

    /**
     * Reads back in write order: byte, serialized bean, then the parcelable map.
     */
    protected TravelCartInVo(Parcel in) {
        this.success = in.readByte() != 0;
        this.result = (ResultBean) in.readSerializable();
        // ShopVoMaps' class loader is used to find that class's CREATOR.
        this.map = in.readParcelable(ShopVoMaps.class.getClassLoader());
    }

    /**
     * Parcel looks up this static field by the exact name CREATOR when it rebuilds a
     * TravelCartInVo.
     */
    public static final Parcelable.Creator<TravelCartInVo> CREATOR = new Parcelable.Creator<TravelCartInVo>() {
        @Override
        public TravelCartInVo createFromParcel(Parcel source) {
            return new TravelCartInVo(source);
        }

        @Override
        public TravelCartInVo[] newArray(int size) {
            return new TravelCartInVo[size];
        }
    };

    /**
     * Has the same fields as ResultVo but is Serializable, because the enclosing class writes it
     * with Java serialization.
     */
    public static class ResultBean implements Serializable{

        private int cityid;
        private int shopid;
        private int city_area_id;
        private String order_type;
        private int travel_id;
        private String travel_name;
        private String date;
        private int adult_num;
        private double adult_price;
        private int children_num;
        private double children_price;
        private int room_num;
        private double room_price;
        /**
         * The total is stored as set and is not checked against the counts times their prices.
         */
        private double travel_total_price;

        /**
         * The actual List object assigned here must itself be Serializable, as ArrayList is, or
         * the parcel write fails.
         */
        private List<TravelInsuranceVo> insurances;

        public int getCityid() {
            return cityid;
        }

        public void setCityid(int cityid) {
            this.cityid = cityid;
        }

        public int getShopid() {
            return shopid;
        }

        public void setShopid(int shopid) {
            this.shopid = shopid;
        }

        public int getCity_area_id() {
            return city_area_id;
        }

        public void setCity_area_id(int city_area_id) {
            this.city_area_id = city_area_id;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public int getTravel_id() {
            return travel_id;
        }

        public void setTravel_id(int travel_id) {
            this.travel_id = travel_id;
        }

        public String getTravel_name() {
            return travel_name;
        }

        public void setTravel_name(String travel_name) {
            this.travel_name = travel_name;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getAdult_num() {
            return adult_num;
        }

        public void setAdult_num(int adult_num) {
            this.adult_num = adult_num;
        }

        public double getAdult_price() {
            return adult_price;
        }

        public void setAdult_price(double adult_price) {
            this.adult_price = adult_price;
        }

        public int getChildren_num() {
            return children_num;
        }

        public void setChildren_num(int children_num) {
            this.children_num = children_num;
        }

        public double getChildren_price() {
            return children_price;
        }

        public void setChildren_price(double children_price) {
            this.children_price = children_price;
        }

        public int getRoom_num() {
            return room_num;
        }

        public void setRoom_num(int room_num) {
            this.room_num = room_num;
        }

        public double getRoom_price() {
            return room_price;
        }

        public void setRoom_price(double room_price) {
            this.room_price = room_price;
        }

        public double getTravel_total_price() {
            return travel_total_price;
        }

        public void setTravel_total_price(double travel_total_price) {
            this.travel_total_price = travel_total_price;
        }

        public List<TravelInsuranceVo> getInsurances() {
            return insurances;
        }

        public void setInsurances(List<TravelInsuranceVo> insurances) {
            this.insurances = insurances;
        }
    }
}
