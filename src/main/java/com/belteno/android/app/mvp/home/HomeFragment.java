/*
 * Hosts the home tab: a five-page pager of child screens with a sliding tab strip, a city label,
 * search and message shortcuts, and the privacy and update-notice dialogs. initData builds the
 * pages, wires the tabs and click listeners and registers on the event bus; onDestroyView
 * unregisters, so the bus receivers only run between those two calls. Bus events move the pager
 * back to its first page, refresh the city label from the stored city record, or recheck privacy
 * consent after login. Tapping the city label opens the city picker with the open-city list stored
 * under "hot_open", or fetches that list when none is stored.
 */
package com.belteno.android.app.mvp.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.PoiItem;
import com.gyf.barlibrary.ImmersionBar;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.UserLoginVo;
import com.belteno.android.app.bus.HomeEvent;
import com.belteno.android.app.bus.LoginEvent;
import com.belteno.android.app.customView.SlidingTabLayoutView;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.dialog.PrivacyPolicyDialog;
import com.belteno.android.app.mvp.BaseMainFragment;
import com.belteno.android.app.mvp.city.CityPicker;
import com.belteno.android.app.mvp.city.GaoDeCityEntity;
import com.belteno.android.app.mvp.city.choosecity.vo.CityAreaVo;
import com.belteno.android.app.mvp.city.choosecity.vo.OpenCityVo;
import com.belteno.android.app.mvp.home.home.HomeChildFragment;
import com.belteno.android.app.mvp.home.home.charitable.CharitableFragment;
import com.belteno.android.app.mvp.home.plus.blackCard.BlackCardPlusEntranceFragment;
import com.belteno.android.app.mvp.home.plus.blackCard.UpdateNoticeDialog;
import com.belteno.android.app.mvp.home.video.VideoFragment;
import com.belteno.android.app.mvp.information.ArticleIndexFrgament;
import com.belteno.android.app.mvp.search.SearchResultActivity;
import com.belteno.android.app.mvp.webview.WebViewActivity;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.util.Util;
import com.mcxiaoke.bus.Bus;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class HomeFragment extends BaseMainFragment {


    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.toolbar)
    LinearLayout mToolbar;
    @BindView(R.id.message)
    ImageView message;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tab)
    SlidingTabLayoutView tabs;
    private List<Fragment> fragmentList;
    private HomeChildFragment childFragment;
    private CharitableFragment charitableFragment;
    private VideoFragment videoFragment;
    private ArticleIndexFrgament nearByFragment;
    private MyPagerAdapter adapter;
    private OpenCityVo openCityVo;
    /**
     * Read only in initData to choose the starting tab, so it must be set before initData runs;
     * later changes do not move the tabs.
     */
    public int homeTabPosition;//切换到选择的首页，默认为首页
    private BlackCardPlusEntranceFragment blackCardPlusEntranceFragment;
    private UpdateNoticeDialog updateNoticeDialog;
    private UserLoginVo userLoginVo;
    private PrivacyPolicyDialog privacyPolicyDialog;

    @Override
    public void showLoadding() {

    }

    @Override
    public void hiddenLoadding() {

    }

    @NonNull
    @Override
    public void setPresenter(@NonNull Object presenter) {

    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Jumps back to the first page with a smooth scroll; the null check covers events that arrive
     * while no view is bound.
     */
    @BusReceiver
    public void onMainThread(HomeEvent event) {
        if (pager != null) {
            pager.setCurrentItem(0, true);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        Bus.getDefault().register(this);
        openCityVo = Hawk.get("hot_open");
        privacyPolicyDialog = new PrivacyPolicyDialog(getActivity());
        fragmentList = new ArrayList<Fragment>();
        fragmentList.clear();
        childFragment = new HomeChildFragment();
        blackCardPlusEntranceFragment = new BlackCardPlusEntranceFragment();
        charitableFragment = new CharitableFragment();
        videoFragment = new VideoFragment();
        nearByFragment = new ArticleIndexFrgament();
        // The order here is the page order: index i of this list pairs with title i in
        // MyPagerAdapter.
        fragmentList.add(childFragment);
        fragmentList.add(blackCardPlusEntranceFragment);
        fragmentList.add(charitableFragment);
        fragmentList.add(videoFragment);
        fragmentList.add(nearByFragment);
        adapter = new MyPagerAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);
        // With a limit of 3, pages up to three steps from the current one stay alive; from page 0
        // of the five, pages 0 to 3 are kept and only the last is created when needed.
        pager.setOffscreenPageLimit(3);//设置缓存
        tabs.setViewPager(pager);
        tabs.setCurrentTab(homeTabPosition);
        tabs.setTextBold(SlidingTabLayoutView.TEXT_BOLD_BOTH);
        try {
            // Builds the label as city name, a middle dot and area from the stored city record
            // with key 1; if the lookup throws, the label keeps whatever text it already had.
            area.setText(DBHelper.getInstance().getCityInfo().load(1L).getCityName() + "·"
                    + DBHelper.getInstance().getCityInfo().load(1L).getCityArea());
        } catch (Exception e) {

        }
        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MessageActivity.class);
                startActivity(intent);
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchResultActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
            }
        });
        userLoginVo = Hawk.get("user_info");
        // The dialog opens when the stored "agree" value is 0; the isShowing check keeps it from
        // being shown a second time on top of itself.
        if (Util.getSharedPreferencesLong(getActivity(), "agree") == 0 && !privacyPolicyDialog.isShowing())
            privacyPolicyDialog.show();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // The notice dialog is built at most once per fragment instance, and only when the user
        // read in initData has notice 1; later visits skip it because updateNoticeDialog is no
        // longer null.
        if(userLoginVo != null && userLoginVo.getNotice() != null && userLoginVo.getNotice() == 1 && updateNoticeDialog == null){
            updateNoticeDialog = new UpdateNoticeDialog(getActivity(), new Action1<Integer>() {
                @Override
                public void call(Integer integer) {
                    // Choice 1 opens the guide page in a web view; choice 2 sets notice to 0 and
                    // writes the user back under "user_info", so a user read later from storage no
                    // longer triggers the dialog.
                    if(integer == 1){
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("url"," https://www.app.example/app_static/html/newHLGongLue.html");
                        startActivity(intent);
                    }else if(integer == 2){
                        userLoginVo.setNotice(0);
                        Hawk.put("user_info",userLoginVo);
                    }
                }
            });
            updateNoticeDialog.show();
        }
    }

    @BusReceiver
    public void onMainThread(LoginEvent event) {
        super.onAutoLogin(event);
        // Rereads the stored user after login and shows the privacy dialog when that account's
        // agree_secrets is 0.
        UserLoginVo userLoginVo = Hawk.get("user_info");
        if (userLoginVo != null)
            if (userLoginVo.getUser().getAgree_secrets() == 0 && !privacyPolicyDialog.isShowing())
                privacyPolicyDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initData; without it the bus would keep delivering
        // events to this fragment after its views are gone.
        Bus.getDefault().unregister(this);
        ImmersionBar.with(this).destroy();
    }

    /**
     * getCount uses the title array while getItem indexes fragmentList, so the two must hold the
     * same number of entries in the same order.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private String CHANNELS[] = {"首页", "赚黑钻", "慈善", "奢探","资讯"};

        public MyPagerAdapter(FragmentManager fm) {

            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return CHANNELS[position];
        }

        @Override
        public int getCount() {
            return CHANNELS.length;
        }


        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }
    }


    @BusReceiver
    public void onMainThread(CityAreaVo vo) {
        // Rereads the stored city record with key 1 rather than using the event's own fields, so
        // that record must already be saved when this event is posted.
        area.setText(DBHelper.getInstance().getCityInfo().load(1L).getCityName() + "·" + DBHelper.getInstance().getCityInfo().load(1L).getCityArea());
    }

    /**
     * 定位城市返回会传递到这里
     *
     * @param poiItem
     */
    @BusReceiver
    public void onMainThread(PoiItem poiItem) {
        // Runs the same label refresh as above when a located city is delivered.
        area.setText(DBHelper.getInstance().getCityInfo().load(1L).getCityName() + "·" + DBHelper.getInstance().getCityInfo().load(1L).getCityArea());
    }

    @OnClick(R.id.area)
    public void onViewClicked() {
        // openCityVo is filled only from storage in initData; when it is null, every tap fetches
        // again, because getHotOpenCity keeps its result in a local variable and does not set this
        // field.
        if (openCityVo != null) {
            CityPicker.getInstance().setOpenCity(openCityVo, true).setFragmentManager(getFragmentManager()).show();
        } else {
            getHotOpenCity();
        }
    }

    private void getHotOpenCity() {
        RetrofitManager.getInstance().post("city/getOnlyCityIsOpen", new StringObserver() {
            @Override
            protected void onSuccess(String s) throws Exception {
                // Only a response whose success flag is true opens the picker, with the whole body
                // mapped onto OpenCityVo; failures are ignored, so the tap has no visible effect.
                if (JSON.parseObject(s).getBoolean("success")) {
                    OpenCityVo openCityVo = JSONObject.parseObject(s, OpenCityVo.class);
                    CityPicker.getInstance().setOpenCity(openCityVo, true).setFragmentManager(getFragmentManager()).show();
                }
            }

            @Override
            protected void onFaild(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
