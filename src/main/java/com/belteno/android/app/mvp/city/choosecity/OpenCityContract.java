/*
 * Defines the city chooser's MVP roles. The Presenter starts two requests, one for the open cities
 * and one for the areas of a named city. The Task performs them and pushes each result to an
 * RxJava Observer supplied by the caller. The View receives the raw JSON strings and, for areas,
 * the city name that was asked for.
 */
package com.belteno.android.app.mvp.city.choosecity;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface OpenCityContract {

    interface View extends BaseView<Presenter>{

        /**
         * 城市获取成功
         * @param json 城市json
         */
        void onSuccess(String json);

        /**
         * 区域获取成功
         * @param json 区域json
         * @param area 区域名称
         */
        void onAreaSuccess(String json,String area);

        void onError();
    }

    interface Presenter extends BasePresenter{

        /**
         * 获取城市
         */
        void getOpenCity();

        /**
         * 获取区域
         */
        void getArea(String cityName);
    }

    interface Task{

        void getOpenCity(Observer updates);

        void getArea(String cityName,Observer updates);
    }
}
