/*
 * Base fragment that inflates a layout, then defers the real data load until its view exists and
 * it is marked visible to the user. onCreateView and setUserVisibleHint both route into
 * isCanLoadData, which calls lazyLoad when visible, or stopLoad when hidden after an earlier load.
 * Subclasses supply the layout id and lazyLoad, and may override initData and stopLoad.
 * onDestroyView resets both flags so a rebuilt view loads again.
 */
package com.belteno.android.app.shoppingcart.goods;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.belteno.android.app.mvp.BasePresenter;
import com.belteno.android.app.mvp.BaseView;
import com.belteno.android.app.util.ProgressDialogUtil;
import com.mcxiaoke.bus.Bus;

/**
 * 基类封装 懒加载 ， ProgressDialog
 */
public abstract class LazyLoadFragment<T extends BasePresenter> extends Fragment implements BaseView<T> {
    /**
     * 视图是否已经初始化
     */
    protected boolean isInit = false;
    /**
     * Becomes true after the first lazyLoad, and lets a later hide call stopLoad. It is not reset
     * on hide, only in onDestroyView.
     */
    protected boolean isLoad = false;
    protected final String TAG = "LazyLoadFragment";
    protected T mPresenter;
    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(setContentView(), container, false);
        isInit = true;
        /**初始化的时候去加载数据**/
        isCanLoadData();
        // initData runs after the visibility check, so if the fragment is already visible,
        // lazyLoad runs before initData.
        initData();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint set before the view exists is ignored here, because isInit is still false. The
        // load then happens from onCreateView.
        isCanLoadData();
    }

    /**
     * 布局资源 id
     */
    protected abstract int setContentView();

    /**
     * 加载数据
     */
    protected void initData() {

    }

    /**
     * 是否可以加载数据 可以加载数据的条件：
     * 1.视图已经初始化
     * 2.视图对用户可见
     */
    protected void isCanLoadData() {
        if (!isInit) {
            return;
        }
        Bus.getDefault().register(this);
        if (getUserVisibleHint()) {
            lazyLoad();
            // lazyLoad runs again each time the fragment becomes visible, not only once; isLoad
            // does not prevent repeats.
            isLoad = true;
        } else {
            if (isLoad) {
                stopLoad();
            }
        }

    }

    /**
     * 视图对用户不可见
     */
    protected void stopLoad() {
    }

    /**
     * 当视图初始化并且对用户可见的时候去真正的加载数据
     */
    protected abstract void lazyLoad();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing isInit makes any visibility change between view destruction and recreation a
        // no-op.
        isInit = false;
        isLoad = false;
        Bus.getDefault().unregister(this);
    }

    protected void showToast(String msg) {
        // Null or empty messages are skipped silently.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Null until onCreateView has run.
     */
    protected View getContentView() {
        return view;
    }

    @Override
    public void showLoadding() {
        ProgressDialogUtil.showLoading(getActivity());
    }

    @Override
    public void hiddenLoadding() {
        ProgressDialogUtil.dismiss(getActivity());
    }
}
