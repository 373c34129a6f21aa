/*
 * Holds one shop's service settings and parcels them: an int id, four Strings, two doubles for
 * transport distance and cash, and four int service values. writeToParcel writes the id, then the
 * Strings, the doubles and the ints, and the protected Parcel constructor reads them back in that
 * same order. Both methods must therefore change together. Getters and setters only read and
 * replace fields.
 */
package com.belteno.android.app.shoppingcart.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopserviceBean implements Parcelable {

    private int id;
    private String remark_hint;
    private String status;
    private String open_time;
    private String map_point;
    /**
     * transport_distance and transport_cash are doubles, each with two setters: one takes a double
     * and one takes an int. Java chooses the int overload for an int argument, so
     * setTransport_cash(5) stores 5.0, and both overloads write the same field.
     */
    private double transport_distance;
    private double transport_cash;
    /**
     * The four service values are plain ints, 0 when unset; this class attaches no meaning to any
     * particular value.
     */
    private int service_menu;
    private int service_reserve;
    private int service_takeout;
    private int service_park;

    public double getTransport_distance() {
        return transport_distance;
    }

    public void setTransport_distance(double transport_distance) {
        this.transport_distance = transport_distance;
    }

    public double getTransport_cash() {
        return transport_cash;
    }

    public void setTransport_cash(double transport_cash) {
        this.transport_cash = transport_cash;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRemark_hint() {
        return remark_hint;
    }

    public void setRemark_hint(String remark_hint) {
        this.remark_hint = remark_hint;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public String getMap_point() {
        return map_point;
    }

    public void setMap_point(String map_point) {
        this.map_point = map_point;
    }

    /**
     * Overload of the double setter above; the int argument is widened, so 3 becomes 3.0.
     */
    public void setTransport_distance(int transport_distance) {
        this.transport_distance = transport_distance;
    }

    public void setTransport_cash(int transport_cash) {
        this.transport_cash = transport_cash;
    }

    public int getService_menu() {
        return service_menu;
    }

    public void setService_menu(int service_menu) {
        this.service_menu = service_menu;
    }

    public int getService_reserve() {
        return service_reserve;
    }

    public void setService_reserve(int service_reserve) {
        this.service_reserve = service_reserve;
    }

    public int getService_takeout() {
        return service_takeout;
    }

    public void setService_takeout(int service_takeout) {
        this.service_takeout = service_takeout;
    }

    public int getService_park() {
        return service_park;
    }

    public void setService_park(int service_park) {
        this.service_park = service_park;
    }

  /**
   * Leaves Strings null and numbers at 0 until setters fill them.
   */
  public ShopserviceBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.remark_hint);
        dest.writeString(this.status);
        dest.writeString(this.open_time);
        dest.writeString(this.map_point);
        dest.writeDouble(this.transport_distance);
        dest.writeDouble(this.transport_cash);
        dest.writeInt(this.service_menu);
        dest.writeInt(this.service_reserve);
        dest.writeInt(this.service_takeout);
        dest.writeInt(this.service_park);
    }

    /**
     * Reads values in the same sequence writeToParcel used. If the order differed, for example the
     * ints before the doubles, the values would be read from the wrong bytes.
     */
    protected ShopserviceBean(Parcel in) {
        this.id = in.readInt();
        this.remark_hint = in.readString();
        this.status = in.readString();
        this.open_time = in.readString();
        this.map_point = in.readString();
        this.transport_distance = in.readDouble();
        this.transport_cash = in.readDouble();
        this.service_menu = in.readInt();
        this.service_reserve = in.readInt();
        this.service_takeout = in.readInt();
        this.service_park = in.readInt();
    }

    /**
     * The framework looks this field up by name when ShopVoMaps reads its shopservice entry;
     * newArray only allocates an array of the given size with every slot null.
     */
    public static final Creator<ShopserviceBean> CREATOR = new Creator<ShopserviceBean>() {
        @Override
        public ShopserviceBean createFromParcel(Parcel source) {
            return new ShopserviceBean(source);
        }

        @Override
        public ShopserviceBean[] newArray(int size) {
            return new ShopserviceBean[size];
        }
    };
}
