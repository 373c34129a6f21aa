/*
 * Holds one location: city id, name and area, an address line, a point string, and latitude and
 * longitude as numbers. The all-fields constructor sets everything at once, as SwitchCity does
 * when it writes record 1. The empty constructor leaves the strings null and the coordinates at 0.
 */
package com.belteno.android.app.mvp.city;

/**
 * The current city and position, kept by greenDAO under key 1.
 */
public class GaoDeCityEntity {
    /**
     * Boxed, so it can be null; SwitchCity always passes 1L, so insertOrReplace overwrites the
     * same record each time.
     */
    private Long id;
    private String cityId;
    private String cityName;
    private String cityArea;
    private String addressDetail;
    /**
     * SwitchCity fills this as latitude, a comma, then longitude, for example "30.5,114.3",
     * repeating the two double fields below.
     */
    private String mapPoint;
    /**
     * Defaults to 0; SwitchCity treats latitude and longitude both at 0 as no stored position and
     * skips its nearby search.
     */
    private double latitude;
    private double longitude;

    public GaoDeCityEntity() {
    }

    public GaoDeCityEntity(Long id, String cityId, String cityName, String cityArea, String addressDetail, String mapPoint, double latitude, double longitude) {
        this.id = id;
        this.cityId = cityId;
        this.cityName = cityName;
        this.cityArea = cityArea;
        this.addressDetail = addressDetail;
        this.mapPoint = mapPoint;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityArea() {
        return cityArea;
    }

    public void setCityArea(String cityArea) {
        this.cityArea = cityArea;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getMapPoint() {
        return mapPoint;
    }

    public void setMapPoint(String mapPoint) {
        this.mapPoint = mapPoint;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
