/*
 * Network side of the shop search: takes the same filter arguments as SearchShopList plus the
 * Observer to report the request's outcome to.
 */
package com.belteno.android.app.mvp;

import io.reactivex.Observer;

public interface SearchTask {
    void getSearchList(int pageNum, String cityId, String latLng, String d, String sort, String plusShop, String commerId,
                       String keywords, String activity, String swid, String activiId, String starDate, String endDate,
                       String activity0, String activity1, String activity2, String activity3, String name,
                       Observer stringObserver);
}
