/*
 * Plain holder for one section of the city chooser: a title plus a hot list and an open list of
 * CityVoList. CityAreaAdapter reads the hot list for its first row and the open list for the
 * others.
 */
package com.belteno.android.app.mvp.city.choosecity;

import com.belteno.android.app.mvp.city.choosecity.vo.CityVoList;

import java.util.List;

/**
 * 城市集合
 */

public class CityHotVo {

    public static final int TYPE_0 = 1;
    public static final int TYPE_1 = 2;
    public static final int TYPE_2 = 3;
    public static final int TYPE_3 = 4;

    /**
     * 标题
     */
    private String name;

    /**
     * 城市热门集合
     */
    private List<CityVoList> hotList;

    /**
     * 城市Vo集合
     */
    private List<CityVoList> openList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityVoList> getHotList() {
        return hotList;
    }

    public void setHotList(List<CityVoList> hotList) {
        this.hotList = hotList;
    }

    /**
     * CityAreaAdapter's sticky header callback indexes this list by position, so it must be set
     * before that row is bound.
     */
    public List<CityVoList> getOpenList() {
        return openList;
    }

    public void setOpenList(List<CityVoList> openList) {
        this.openList = openList;
    }

}
