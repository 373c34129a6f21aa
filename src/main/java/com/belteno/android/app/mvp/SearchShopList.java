package com.belteno.android.app.mvp;

/**
 * Shop search shared by the presenters that list shops through SearchTaskImpl.
 */
public interface SearchShopList {
    void getSearchList(int pageNum, String cityId, String latLng, String d, String sort, String plusShop, String commerId,
                       String keywords, String activity, String swid, String activiId, String starDate, String endDate,
                       String activity0, String activity1, String activity2, String activity3, String name);
}
