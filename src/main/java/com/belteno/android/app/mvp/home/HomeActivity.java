package com.belteno.android.app.mvp.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mcxiaoke.bus.annotation.BusReceiver;

import com.belteno.android.app.R;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.home.adapter.FragmentTabAdapter;
import com.belteno.android.app.mvp.home.nearby.NearByFragment;
import com.belteno.android.app.mvp.home.plus.ObservableScrollViewValue;
import com.belteno.android.app.mvp.mine.MineFragment;
import com.belteno.android.app.mvp.mine.setting.LoginOutTask;
import com.belteno.android.app.mvp.mine.order.newOrder.OrderTypeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: four bottom tabs (home, nearby, orders, mine) switched by FragmentTabAdapter.
 * Extra homeTabPosition picks the page the home tab opens on; extra isShowTab opens the mine tab.
 */
public class HomeActivity extends BaseActivity implements ObservableScrollViewValue {
    @BindView(R.id.tab_home)
    RadioButton tabHome;
    @BindView(R.id.tab_find)
    RadioButton tabFind;
    @BindView(R.id.tab_community)
    RadioButton tabCommunity;
    @BindView(R.id.tab_mine)
    RadioButton tabMine;
    @BindView(R.id.RadioG_Bottem)
    RadioGroup RadioGBottem;
    @BindView(R.id.FrameAct_FragmentGroup)
    FrameLayout FrameActFragmentGroup;
    @BindView(R.id.Iv_home_bg)
    ImageView IvHomeBg;
    private FragmentTabAdapter tabAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        HomeFragment homeFragment = new HomeFragment();
        homeFragment.homeTabPosition = getIntent().getIntExtra("homeTabPosition", 0);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(homeFragment);
        fragments.add(new NearByFragment());
        fragments.add(new OrderTypeActivity());
        fragments.add(new MineFragment());
        tabAdapter = new FragmentTabAdapter(this, fragments, R.id.FrameAct_FragmentGroup, RadioGBottem);
        if (getIntent().getBooleanExtra("isShowTab", false)) {
            tabAdapter.startFragmentViewid(R.id.tab_mine);
        }
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {
    }

    /**
     * A logout (from the settings screen, or the privacy policy refused twice) reloads the tab on
     * show, as switching to it does, so it shows the user logged out; the others reload when shown.
     */
    @BusReceiver
    public void onMainThread(LoginOutTask task) {
        tabAdapter.getCurrentFragment().onResume();
    }

    /** The member page on the home pager reports its scroll here; the home screen has no bar that follows it. */
    @Override
    public void callBackListener(int scrollY) {
    }
}
