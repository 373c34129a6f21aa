/*
 * Sets the three roles for placing a distributor order. Task makes the network calls, Presenter
 * turns view requests into Task calls, and View receives the results as JSON strings.
 */
package com.belteno.android.app.mvp.home.distributor.order;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

public interface DistributorOrderContract {

    interface Task{

//     下单接口
        void SubmitLifeOrder(Object goodsorder,Observer observer);
//     获取plus vip 分数
        void getPlusVipScore(String shopid,Observer observer);

        void getStrategy(Observer observer);
    }

    /**
     * Every result reaches the view as the raw response text. onError carries no detail about the
     * cause.
     */
    interface View extends BaseView<Presenter>{
        void onSuccess(String json);

        void onError();

//        获取plus 分数
        void onPlusScore(String score);

        void onstrategy(String strategy);
    }

    interface Presenter extends BasePresenter{
        void SubmitLifeOrder(Object goodsorder);

        void getPlusVipScore(String shopid);

        void getStrategy();
    }
}
