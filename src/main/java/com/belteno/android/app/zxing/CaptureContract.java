/*
 * Splits the scan screen into three roles. Task runs the network calls with an Observer supplied
 * by the caller. Presenter takes the parameters derived from a scan. View receives shop replies
 * along with the unchanged type and money.
 */
package com.belteno.android.app.zxing;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface CaptureContract {

    interface Task {

        void getShopDetail(String shopid, String mapPoint, Observer observer);

        void getVipPlus(Observer observer);

    }

    interface Presenter extends BasePresenter {
        /**
         * type and money are not sent to the server; they are returned with the reply.
         */
        void getShopDetail(String shopid, String mapPoint, int type, String money);

        void getVipPlus();
    }

    interface View extends BaseView<Presenter>{

        /**
         * 查询商家详情
         * @param result
         */
        void onShopDetailSuccess(String result, int type, String money);

        void onVipPlusSuccess(String result);
    }



}
