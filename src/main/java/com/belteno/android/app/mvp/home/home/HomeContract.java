/*
 * Sets the home screen roles. Task issues the home-page requests, Presenter starts them for the
 * view, and View receives results, cached fallbacks, failure notices and the type-list and
 * high-end-content results.
 */
package com.belteno.android.app.mvp.home.home;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface HomeContract {

    interface Task{

        void getHighendList(String cityid,Observer observer);

        void getHighContent(int typeid, String selectTitle, Observer observer);

        void getTypeList(String type, String cityid,String parentId,Observer observer);
    }

    interface View extends BaseView<Presenter>{
        /**
         * type tells the screen which request produced the JSON. The presenter uses 0 for
         * advertisements, 1 for the high-end list and 2 for search results.
         */
        void onSuccess(String json, int type);

        void loginFaild();

        void onHighCache(String resulte);

        void onBannerCache(String resulte);

        void onShopListCache(String resulte);

//        选择列表
        void onSelectTypeList(String json,String type);

        /**
         * The title and id are handed back with the JSON so the view can pair the content with the
         * item it asked for.
         */
        void onHighContent(String json, String title, int id);
    }

    interface Presenter extends BasePresenter{
        void getHighendList(String cityid);

        void getHighContent(int typeid ,String selectTitle);

        void getTypeList(String type, String cityid,String parentId);
    }
}
