/*
 * Base class for MVP fragments. It builds the content view once through the subclass's initView
 * and keeps it when the view is recreated. For each view lifetime it registers a network-change
 * observer and an event-bus subscription, and onDestroyView removes both. Network changes go to
 * the overridable onNetworkConnected and onNetworkDisConnected hooks, and bus events go to
 * onAutoLogin and onChangeCity. initDatas runs once the host activity is created.
 */
package com.belteno.android.app.mvp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caption.netmonitorlibrary.netStateLib.NetChangeObserver;
import com.caption.netmonitorlibrary.netStateLib.NetStateReceiver;
import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.belteno.android.app.bus.LoginEvent;
import com.belteno.android.app.loadinglayout.LoadingLayout;
import com.belteno.android.app.mvp.city.choosecity.vo.CityAreaVo;
import com.belteno.android.app.util.ProgressDialogUtil;
import com.mcxiaoke.bus.Bus;
import com.mcxiaoke.bus.annotation.BusReceiver;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment <T extends BasePresenter> extends SupportFragment implements BaseView<T> {
    private String TAG = "fragment";
    /**
     * Content view cached for the fragment's whole life, so a later onCreateView returns the same
     * instance instead of building it again.
     */
    protected View mView;
    protected T mPresenter;
    protected NetChangeObserver mNetChangeObserver = null;

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view can have only one parent, so a reused view is first detached from the container
        // it was added to before it is returned.
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        } else {
            mView = initView(inflater, container, savedInstanceState);
        }
        // A fresh observer is made on each call, and onDestroyView removes this same one, so there
        // is one registration per view lifetime.
        mNetChangeObserver = new NetChangeObserver() {
            @Override
            public void onNetConnected(NetUtils.NetType type) {
                onNetworkConnected(type);
            }

            @Override
            public void onNetDisConnect() {
                onNetworkDisConnected();
            }
        };
        NetStateReceiver.registerObserver(mNetChangeObserver);
        // Pairs with the unregister in onDestroyView, so the @BusReceiver methods below receive
        // events only while the view exists.
        Bus.getDefault().register(this);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetStateReceiver.removeRegisterObserver(mNetChangeObserver);
        Bus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so subclass code in initDatas can already use mView.
        initDatas();
    }
    @Override
    public void showLoadding() {
        ProgressDialogUtil.showLoading(getActivity());
    }

    @Override
    public void hiddenLoadding() {
        ProgressDialogUtil.dismiss(getActivity());
    }
    public LoadingLayout getLayout(View targetView) {
        return LoadingLayout.wrap(targetView);
    }

    /**
     * init Datas
     */
    protected void initDatas() {

    }
    /**
     * initView
     * @param inflater inflater
     * @param container container
     * @param savedInstanceState savedInstanceState
     * @return return view
     */
    @NonNull
    protected abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
    /**
     * onNetworkConnected
     */
    protected void onNetworkConnected(NetUtils.NetType type) {}
    /**
     * onNetworkDisConnected
     */
    protected void onNetworkDisConnected() {

    }
    /**
     * 接收登录失效广播
     */
    @BusReceiver
    public void onAutoLogin(LoginEvent o) {

    }

    /**
     * Empty hook the bus calls when a CityAreaVo is posted; subclasses override it to react to a
     * city change.
     */
    @BusReceiver
    public void onChangeCity(CityAreaVo o) {

    }
}
