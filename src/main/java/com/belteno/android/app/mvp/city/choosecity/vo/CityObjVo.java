/*
 * Holds a city name and id with a list of child CityObjVo entries, forming a tree of any depth;
 * the list is null, not empty, until set.
 */
package com.belteno.android.app.mvp.city.choosecity.vo;

import java.util.List;

public class CityObjVo {
    private String name;
    private String city_id;
    private List<CityObjVo> citys;

    public CityObjVo() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public List<CityObjVo> getCitys() {
        return citys;
    }

    public void setCitys(List<CityObjVo> citys) {
        this.citys = citys;
    }
}
