/*
 * Connects the shop search screen to the search request. The constructor ties itself to the view,
 * and getSearchList forwards every filter value to SearchTaskImpl and routes the outcome back to
 * the view. The raw result string reaches the view unparsed, and a failure gives the view only an
 * error signal, without the cause.
 */
package com.belteno.android.app.mvp.search.shoplist;

import com.belteno.android.app.mvp.SearchShopList;
import com.belteno.android.app.mvp.SearchTaskImpl;
import com.belteno.android.app.net.StringObserver;

public class SearchShopPresenter implements SearchShopContract.Presenter, SearchShopList {
    private SearchShopContract.View mView;
    private SearchTaskImpl searchTask;

    /**
     * view.setPresenter(this) runs after both fields are set, so the view can call getSearchList
     * immediately.
     */
    public SearchShopPresenter(SearchShopContract.View view) {
        mView = view;
        searchTask = new SearchTaskImpl();
        view.setPresenter(this);
    }

    @Override
    public void getSearchList(int pageNum, String cityId, String latLng, String d, String sort, String plusShop, String commerId,
                              String keywords, String activity, String swid, String activiId, String starDate, String endDate,
                              String activity0, String activity1, String activity2, String activity3, String name) {
        // Arguments are passed through in the same order with no checking. The observer's
        // callbacks call mView directly, so the view must still accept updates when the request
        // finishes.
        searchTask.getSearchList(pageNum, cityId, latLng, d, sort, plusShop, commerId, keywords, activity, swid, activiId,
                starDate, endDate, activity0, activity1, activity2, activity3, name, new StringObserver() {
                    @Override
                    protected void onSuccess(String result) throws Exception {
                        mView.onSuccess(result);
                    }

                    @Override
                    protected void onFaild(Throwable e) {
                        mView.onError();
                    }

                    // Nothing is done here, because onSuccess or onFaild has already reported the
                    // outcome.
                    @Override
                    public void onComplete() {

                    }
                });
    }
}
