/*
 * Holds a location description: a nested CityObjVo plus city, district and formatted-address
 * strings. Every field is null until set. Nothing ties the city string to cityObj's name, so the
 * two can disagree. The empty constructor allows building it first and filling it through setters.
 */
package com.belteno.android.app.mvp.city.choosecity.vo;

public class CityAreaVo {
    private CityObjVo cityObj;
    private String city;
    private String district;
    private String formatted_address;

    public CityAreaVo() {
    }

    public CityObjVo getCityObj() {
        return cityObj;
    }

    public void setCityObj(CityObjVo cityObj) {
        this.cityObj = cityObj;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getFormatted_address() {
        return formatted_address;
    }

    public void setFormatted_address(String formatted_address) {
        this.formatted_address = formatted_address;
    }
}
