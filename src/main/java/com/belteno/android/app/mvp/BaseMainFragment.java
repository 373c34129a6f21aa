/*
 * Works like the activity base for fragments but ties its setup to the view lifecycle.
 * onCreateView inflates, binds and registers the network observer, and onDestroyView unregisters
 * and unbinds, so a fragment whose view is recreated registers once per view. The loading dialog
 * uses the host activity, and the network hooks are empty for subclasses to override.
 */
package com.belteno.android.app.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belteno.android.app.bus.LoginEvent;
import com.belteno.android.app.loadinglayout.LoadingLayout;
import com.belteno.android.app.util.ProgressDialogUtil;
import com.caption.netmonitorlibrary.netStateLib.NetChangeObserver;
import com.caption.netmonitorlibrary.netStateLib.NetStateReceiver;
import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.mcxiaoke.bus.annotation.BusReceiver;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base for the home screen's tab fragments: inflates setLayoutId(), binds its views, then runs
 * initImmersionBar and initData once the view exists. Subclasses register for bus events
 * themselves.
 */
public abstract class BaseMainFragment<T extends BasePresenter> extends SupportFragment implements BaseView<T> {
    protected View mView;
    /**
     * Not assigned here; filling it is left to subclasses.
     */
    protected T mPresenter;
    protected NetChangeObserver mNetChangeObserver = null;
    /**
     * Held so onDestroyView can release the ButterKnife bindings of the current view.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(setLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mView);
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
        // Registered once per created view; paired with the removal in onDestroyView.
        NetStateReceiver.registerObserver(mNetChangeObserver);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so both hooks can use the bound views.
        initImmersionBar();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetStateReceiver.removeRegisterObserver(mNetChangeObserver);
        unbinder.unbind();
    }

    protected abstract int setLayoutId();

    protected void initData() {
    }

    protected void initImmersionBar() {
        // Binds the bar to the fragment rather than to the activity; subclasses override this to
        // change or skip it.
        ImmersionBar.with(this).init();
    }

    public LoadingLayout getLayout(View targetView) {
        return LoadingLayout.wrap(targetView);
    }

    @Override
    public void showLoadding() {
        // Uses the host activity, which getActivity() returns only while the fragment is attached.
        ProgressDialogUtil.showLoading(getActivity());
    }

    @Override
    public void hiddenLoadding() {
        ProgressDialogUtil.dismiss(getActivity());
    }

    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    protected void onNetworkDisConnected() {
    }

    /**
     * 接收登录失效广播
     */
    @BusReceiver
    public void onAutoLogin(LoginEvent o) {
    }
}
