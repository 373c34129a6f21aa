package com.belteno.android.app.mvp.home.shopType;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

/**
 * Contract for the shop type screens: Task sends requests, Presenter drives them, and View
 * receives the results.
 */
public interface ShopTypeContract {
    /**
     * Each Task call posts a request and reports through the given observer. Results are the raw
     * response strings.
     */
    interface  Task{
        /**
         * 获取商家类型
         * @param typeid
         * @param observer
         */
        void getShopType(String typeid, Observer observer);

        /**
         * 获取广告数据接口
         * @param mode
         * @param cityid
         * @param typeid
         */
        void selectShopTypeAdList(int mode, String cityid, String typeid, Observer<String> observer);

        /**
         * 获取商家分类接口
         * @param type
         * @param mode
         * @param cityid
         * @param parentId
         */
        void selectShopTypeList(String type, int mode, String cityid, String parentId, Observer<String> observer);
    }
    /**
     * Presenter methods return nothing. Results arrive only through the View callbacks.
     */
    interface Presenter extends BasePresenter{
        /**
         * 获取商家类型
         * @param typeid
         */
        void getShopType(String typeid);

        /**
         * 获取广告数据接口
         * @param mode
         * @param cityid
         * @param typeid
         */
        void selectShopTypeAdList(int mode, String cityid, String typeid);

        /**
         * 获取商家分类接口
         * @param type
         * @param mode
         * @param cityid
         * @param parentId
         */
        void selectShopTypeList(String type, int mode, String cityid, String parentId);
    }

    /**
     * Each success callback receives the unparsed response string. onError carries no detail about
     * the failure.
     */
    interface View extends BaseView<ShopTypeContract.Presenter> {
        /**
         * 请求接口出错
         */
        void onError();

        /**
         * 业务列表分页查询数据接口成功返回
         * @param data
         */
        void onShopListSuccess(String data);

        /**
         * 获取广告数据接口数据接口成功返回
         * @param data
         */
        void onSelectShopTypeAdListSuccess(String data);

        /**
         * 获取商家分类接口结果
         * @param data
         */
        void onSelectShopTypeList(String data);

        /**
         * 获取商家类型结果
         */
        void onShopTypeSuccess(String data);
    }
}
