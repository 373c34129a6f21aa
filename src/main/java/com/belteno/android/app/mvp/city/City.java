/*
 * Holds a city's id and name plus a list of child City entries, so one instance can head a nested
 * tree; the list is null, not empty, until set.
 */
package com.belteno.android.app.mvp.city;

import java.util.List;

public class City {
    private String city_id;
    private List<City> citys;
    private String name;

    public City() {
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public List<City> getCitys() {
        return citys;
    }

    public void setCitys(List<City> citys) {
        this.citys = citys;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
