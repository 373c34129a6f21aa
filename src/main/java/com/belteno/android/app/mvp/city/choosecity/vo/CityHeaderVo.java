/*
 * Header entry for the index-bar city list. It carries a group of cities and the tag shown as the
 * floating section header, and it passes a separate base tag to BaseIndexPinyinBean for indexing.
 * Its target text is the suspension tag, and pinyin conversion is switched off.
 */
package com.belteno.android.app.mvp.city.choosecity.vo;

import com.belteno.android.app.indexbar.bean.BaseIndexPinyinBean;

import java.util.List;

public class CityHeaderVo<T> extends BaseIndexPinyinBean {
    private List<T> cityList;
    private String suspensionTag;

    public CityHeaderVo(List<T> cityList,String suspensionTag,String baseTag){
        this.cityList = cityList;
        this.suspensionTag = suspensionTag;
        this.setBaseIndexTag(baseTag);
    }
    public List<T> getCityList() {
        return cityList;
    }

    public void setCityList(List<T> cityList) {
        this.cityList = cityList;
    }

    @Override
    public String getSuspensionTag() {
        return suspensionTag;
    }

    public void setSuspensionTag(String suspensionTag) {
        this.suspensionTag = suspensionTag;
    }

    @Override
    public String getTarget() {
        return suspensionTag;
    }

    @Override
    public boolean isNeedToPinyin() {
        return false;
    }

}
