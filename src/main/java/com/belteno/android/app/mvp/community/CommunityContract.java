/*
 * Declares the community screen's roles: the view receives raw JSON with a numeric type code, the
 * presenter starts requests, and the task sends them to an observer.
 */
package com.belteno.android.app.mvp.community;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;

import io.reactivex.Observer;

/**
 *  社区 MVP
 */
public interface CommunityContract {
    interface View extends BaseView<CommunityContract.Presenter>{
        void onError();
        void onSuccess(String json,int type);
    }
    interface Presenter extends BasePresenter{
        void getBestArticle(String cityId);//获取精选文章
    }
    interface Task{
        void getBestArticle(String cityId,Observer observer);//获取精选文章
    }
}
