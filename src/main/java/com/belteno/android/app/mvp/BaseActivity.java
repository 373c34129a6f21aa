/*
 * Gives every activity screen one lifecycle skeleton. onCreate puts the activity on the AppManager
 * stack, sets up the immersive bar if enabled, and hooks the network and bus listeners. It then
 * calls initViews and then initDatas, which subclasses override to set their layout and load data.
 * onDestroy undoes those registrations before the framework teardown. Shared helpers cover the
 * toolbar, the keyboard, loading layouts and the progress dialog that BaseView asks for.
 */
package com.belteno.android.app.mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.belteno.android.app.R;
import com.belteno.android.app.bus.LoginEvent;
import com.belteno.android.app.dialog.MyFloatDialog;
import com.belteno.android.app.loadinglayout.LoadingLayout;
import com.belteno.android.app.mvp.Login.LoginActivity;
import com.belteno.android.app.util.ProgressDialogUtil;
import com.caption.netmonitorlibrary.netStateLib.NetChangeObserver;
import com.caption.netmonitorlibrary.netStateLib.NetStateReceiver;
import com.caption.netmonitorlibrary.netStateLib.NetUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.mcxiaoke.bus.Bus;
import com.mcxiaoke.bus.annotation.BusReceiver;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base for activities with a presenter of type T, the activity twin of BaseFragment: it joins the
 * AppManager stack, registers for network changes and bus events until it is destroyed, and shows
 * the floating service logo unless isShowFloat says no.
 */
public abstract class BaseActivity<T extends BasePresenter> extends SupportActivity implements BaseView<T> {
    /**
     * Not assigned in this class; filling it is left to subclasses.
     */
    protected T mPresenter;
    /**
     * Kept so subclasses can adjust the bar that initImmersionBar built; stays null when
     * isImmersionBarEnabled returns false.
     */
    protected ImmersionBar mImmersionBar;
    protected NetChangeObserver mNetChangeObserver = null;
    /**
     * Created on the first onResume that wants the float, then reused on later resumes.
     */
    private MyFloatDialog floatDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added first and removed in onDestroy, so the AppManager stack tracks this activity for
        // its whole life.
        AppManager.getAppManager().addActivity(this);
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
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
        // Registering lets @BusReceiver methods such as onAutoLogin receive events until onDestroy
        // unregisters this activity.
        Bus.getDefault().register(this);
        // initViews runs before initDatas, so data loading can rely on views the subclass has set
        // up; for example, UpgradeActivity calls setContentView inside initViews.
        initViews();
        initDatas();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume; the isShowing check keeps a float that is already visible from
        // being shown a second time.
        if (isShowFloat()) {
            if (floatDialog == null) {
                floatDialog = new MyFloatDialog(this, 1);
            }
            if (!floatDialog.isShowing()) {
                floatDialog.show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Null when isShowFloat returned false or onResume never ran, so there is no float to tear
        // down.
        if (floatDialog != null) {
            floatDialog.onDestoryed();
        }
        // Removes the same observer instance that onCreate registered.
        NetStateReceiver.removeRegisterObserver(mNetChangeObserver);
        Bus.getDefault().unregister(this);
        // Removed before super.onDestroy so the stack no longer lists an activity that is being
        // destroyed.
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }

    protected boolean isShowFloat() {
        return true;
    }

    protected void initViews() {
    }

    protected void initDatas() {
    }

    /**
     * Shows the title in the toolbar's title view (or as its title) and, when asked, a back arrow
     * that closes the screen.
     */
    public void initToolBar(Toolbar toolbar, boolean showBack, String title) {
        // A custom title TextView inside the toolbar layout takes precedence; without one, the
        // toolbar's own title is used.
        TextView titleView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        if (titleView != null) {
            titleView.setText(title);
        } else {
            toolbar.setTitle(title);
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The action bar draws its own title only when there is no custom title view, so the
            // title never appears twice.
            getSupportActionBar().setDisplayShowTitleEnabled(titleView == null);
            getSupportActionBar().setDisplayHomeAsUpEnabled(showBack);
        }
        if (showBack) {
            // The back arrow goes through onBackPressedSupport, the SupportActivity back path,
            // instead of calling finish directly.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressedSupport();
                }
            });
        }
    }

    public void toLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    public void hideKeyboard() {
        // Only a focused view has a window token to close the keyboard with; with no focus,
        // nothing is done.
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public View inflate(int layoutId) {
        // Inflated with no parent, so the root layout params from the XML are not applied.
        return getLayoutInflater().inflate(layoutId, null);
    }

    /**
     * A footer telling that the list has no more data.
     */
    public View getNoMore() {
        return inflate(R.layout.no_load_more);
    }

    public LoadingLayout getLayout(View targetView) {
        return LoadingLayout.wrap(targetView);
    }

    /**
     * Shows the error state when there is no network.
     */
    public void getNoNetLayoutView(LoadingLayout loadingLayout) {
        // Leaves the layout unchanged while the network is up; only the no-network case switches
        // to the error view.
        if (!NetUtils.isNetworkAvailable(this)) {
            loadingLayout.showError();
        }
    }

    public void HiddenLayoutView(LoadingLayout loadingLayout) {
        loadingLayout.showContent();
    }

    public BaseApplication getApp() {
        return BaseApplication.getInstance();
    }

    @Override
    public void showLoadding() {
        ProgressDialogUtil.showLoading(this);
    }

    @Override
    public void hiddenLoadding() {
        ProgressDialogUtil.dismiss(this);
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
