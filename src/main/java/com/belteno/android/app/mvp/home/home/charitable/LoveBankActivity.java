/*
 * Shows the love bank screen: a credit summary and animated dashboard, a fixed four-column menu, a
 * coupon list, and share and rule actions, under a toolbar that fades from transparent to opaque
 * as the page scrolls. onCreate sets up the views and presenter, then requests the data for the
 * city stored under key 1 in the local database; onAutoLogin repeats that request. onSuccess fills
 * the credit text, dashboard, share dialog and coupons from the response. The scroll listener and
 * onCreateOptionsMenu share the two menu items, which swap visibility at the top and past mHeight.
 */
package com.belteno.android.app.mvp.home.home.charitable;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.internal.$Gson$Preconditions;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.UserInfo;
import com.belteno.android.app.bus.LoginEvent;
import com.belteno.android.app.customView.DashboardView;
import com.belteno.android.app.customView.ObservableScrollView;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.TextViewLine;
import com.belteno.android.app.customView.TextViewVerticalLine;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.dialog.RuleDialog;
import com.belteno.android.app.dialog.SharePlatformDialog;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.city.GaoDeCityEntity;
import com.belteno.android.app.mvp.home.home.charitable.adapter.CharitableMenuAdapter;
import com.belteno.android.app.mvp.home.home.charitable.adapter.LoveBankCouponAdapter;
import com.belteno.android.app.mvp.home.home.charitable.lovebank.LoveBankContract;
import com.belteno.android.app.mvp.home.home.charitable.lovebank.LoveBankPresenter;
import com.belteno.android.app.mvp.home.home.charitable.lovebank.lovefoot.LoveFootActivity;
import com.belteno.android.app.mvp.home.home.charitable.vo.CharitableMenuVo;
import com.belteno.android.app.mvp.home.home.charitable.vo.LoveCoupon;
import com.tortenix.spanbuilder.Spans;

import java.util.ArrayList;
import java.util.List;

public class LoveBankActivity extends BaseActivity<LoveBankContract.Presenter> implements LoveBankContract.View {


    @BindView(R.id.credit_view)
    TextViewLine creditView;
    @BindView(R.id.look_detail)
    TextView lookDetail;
    @BindView(R.id.dashboard)
    DashboardView dashboard;
    @BindView(R.id.love_menu)
    RecyclerView loveMenu;
    @BindView(R.id.coupons)
    RecyclerView coupons;
    @BindView(R.id.share)
    RadiusTextView share;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.observable_scrollview)
    ObservableScrollView observableScrollview;
    @BindView(R.id.header_image)
    LinearLayout headerImage;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.love_title)
    TextViewVerticalLine loveTitle;
    /**
     * Built once in onCreate; both menu items open it.
     */
    private RuleDialog ruleDialog;
    /**
     * Null until the first successful response, because it is built with the user's credit.
     */
    private SharePlatformDialog sharePlatformDialog;
    /**
     * Two toolbar items for the same rule action; they stay null until onCreateOptionsMenu runs,
     * which is why the scroll listener checks both.
     */
    private MenuItem orange,white;
    /**
     * Scroll distance in pixels over which the toolbar goes from transparent to opaque white.
     */
    private int mHeight=250;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_bank);
        ButterKnife.bind(this);

        observableScrollview.setZoomView(headerImage);
        // The toolbar starts transparent with a white title, matching the state the scroll
        // listener sets at the top.
        toolbar.setBackgroundResource(R.color.transparent);
        toolbar.setRecourseColor("#00000000");
        initToolBar(toolbar, true, "");
        toolbarTitle.setText("爱心银行");
        toolbarTitle.setTextColor(getResources().getColor(R.color.white));
        // Eight menu entries in four columns give two rows; nested scrolling is off on both lists
        // so they move with the outer scroll view.
        loveMenu.setLayoutManager(new GridLayoutManager(this, 4));
        loveMenu.setNestedScrollingEnabled(false);
        CharitableMenuAdapter charitableMenuAdapter = new CharitableMenuAdapter(R.layout.item_charitable_menu, getMenu());
        coupons.setLayoutManager(new LinearLayoutManager(this));
        coupons.setNestedScrollingEnabled(false);
        coupons.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        loveMenu.setAdapter(charitableMenuAdapter);
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);

        ruleDialog = RuleDialog.newInstance("love/toheartBankRule");
        // mPresenter is used on the next lines, so it must be set through setPresenter during this
        // call.
        new LoveBankPresenter(this);
        // The stored city row with key 1 supplies the only parameter of the request.
        GaoDeCityEntity gaoDeCityEntity = DBHelper.getInstance().getCityInfo().load(1L);
        mPresenter.getLoveBank(gaoDeCityEntity.getCityId());

        // The scroll listener is installed only after the first layout pass, and the layout
        // listener removes itself so this happens once.
        headerImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                headerImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                observableScrollview.setOnObservableScrollViewListener(new ObservableScrollView.OnObservableScrollViewListener() {
                    @Override
                    public void onObservableScrollViewListener(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        //设置标题栏的透明度
                        if (scrollY <= 0) {
                            if (orange!=null){
                                if (white!=null){
                                    orange.setVisible(false);
                                    white.setVisible(true);
                                }
                            }
                            toolbarTitle.setText("爱心银行");
                            toolbarTitle.setTextColor(getResources().getColor(R.color.white));
                            toolbar.setRecourseColor("#00000000");
                            toolbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                            mImmersionBar.statusBarDarkFont(false, 0.2f).init();
                        } else if (scrollY > 0 && scrollY < mHeight) {
                            toolbar.setRecourseColor("#00000000");
                            float scale = (float) scrollY / mHeight;
                            float alpha = scale * 255;
                            toolbar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                            mImmersionBar.statusBarDarkFont(false, scale).init();
                            toolbarTitle.setTextColor(Color.argb((int) alpha, 0, 0, 0));
                            toolbarTitle.setText("爱心银行");
                        } else {
                            if (orange!=null){
                                if (white!=null){
                                    orange.setVisible(true);
                                    white.setVisible(false);
                                }
                            }
                            toolbar.setRecourseColor("#cccccc");
                            mImmersionBar.statusBarDarkFont(true, 0.2f).init();
                            toolbarTitle.setText("爱心银行");
                            toolbarTitle.setTextColor(getResources().getColor(R.color.black));
                            toolbar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                        }

                    }
                });
            }
        });
        observableScrollview.smoothScrollTo(0,20);
        observableScrollview.setFocusable(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.rebate_menu, menu);
        // Kept so the scroll listener can switch which of the two items is visible.
        orange = menu.findItem(R.id.rebate_orange);
        white = menu.findItem(R.id.rebate_white);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Fixed menu of eight labelled icons, built locally and not taken from the response.
     */
    private List<CharitableMenuVo> getMenu() {
        List<CharitableMenuVo> charitableMenuVos = new ArrayList<>();
        charitableMenuVos.add(new CharitableMenuVo("美食", R.mipmap.ic_love_food));
        charitableMenuVos.add(new CharitableMenuVo("电影", R.mipmap.ic_love_movie));
        charitableMenuVos.add(new CharitableMenuVo("酒店", R.mipmap.ic_love_hotel));
        charitableMenuVos.add(new CharitableMenuVo("旅游", R.mipmap.ic_love_tourism));
        charitableMenuVos.add(new CharitableMenuVo("生活", R.mipmap.ic_love_life));
        charitableMenuVos.add(new CharitableMenuVo("沙龙", R.mipmap.ic_love_salon));
        charitableMenuVos.add(new CharitableMenuVo("圈子", R.mipmap.ic_love_circle));
        charitableMenuVos.add(new CharitableMenuVo("敬请期待", R.mipmap.ic_love_expect));
        return charitableMenuVos;
    }

    @Override
    public void setPresenter(@NonNull LoveBankContract.Presenter presenter) {
        // checkNotNull throws NullPointerException on a null presenter.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(String response) {
        // Only a response whose success flag is true changes the screen; otherwise nothing is
        // updated.
        JSONObject jsonObject = JSON.parseObject(response);
        if (jsonObject.getBoolean("success")) {
            JSONObject result = jsonObject.getJSONObject("result");
            // The credit from result goes into the text, while the dashboard and share dialog use
            // love_credit from the nested user object.
            int credit = result.getInteger("credit");
            // Two lines: the credit in size 18, then a fixed line in size 12, each in its own
            // color.
            Spans built = Spans.builder()
                    .text("当前爱心值累计+" + credit + "\n", 18, getResources().getColor(R.color.home_tab_text_color))
                    .text("直接捐赠、平台消费及爱心钻转化等", 12, getResources().getColor(R.color.goods_text_color))
                    .build();
            creditView.setText(built);
            UserInfo user = JSONObject.parseObject(result.getString("user"), UserInfo.class);
            dashboard.setCreditValueWithAnim(user.getLove_credit());
            // A new share dialog is built on each success, replacing any earlier one, with the
            // credit passed as text.
            sharePlatformDialog = new SharePlatformDialog(this,user.getLove_credit()+"");

            List<LoveCoupon> loveCoupons = JSONArray.parseArray(result.getString("coupons"), LoveCoupon.class);
            // A new adapter replaces the coupon list on each success.
            LoveBankCouponAdapter loveBankCouponAdapter = new LoveBankCouponAdapter(this, R.layout.item_love_bank_coupon, loveCoupons);
            coupons.setAdapter(loveBankCouponAdapter);
            // The heading is hidden when there are no coupons and shown again when a later
            // response has coupons.
            if (loveCoupons.size()==0){
                loveTitle.setVisibility(View.GONE);
            } else {
                loveTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.look_detail, R.id.share})
    public void onViewClicked(View view) {
        // look_detail opens LoveFootActivity; share shows the share dialog.
        switch (view.getId()) {
            case R.id.look_detail:
                startActivity(new Intent(this, LoveFootActivity.class));
                break;
            case R.id.share:
                // the dialog only exists once the love bank data has loaded
                if (sharePlatformDialog != null && !sharePlatformDialog.isShowing()){
                    sharePlatformDialog.show();
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both items open the same rule dialog; the scroll position decides which of the two is
        // visible.
        switch (item.getItemId()) {
            case R.id.rebate_orange:
                if (ruleDialog!=null){
                    ruleDialog.show(getSupportFragmentManager());
                }
                break;
            case R.id.rebate_white:
                if (ruleDialog!=null){
                    ruleDialog.show(getSupportFragmentManager());
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAutoLogin(LoginEvent loginEvent) {
        super.onAutoLogin(loginEvent);
        // After an automatic login the data is requested again for the same stored city.
        GaoDeCityEntity gaoDeCityEntity = DBHelper.getInstance().getCityInfo().load(1L);
        mPresenter.getLoveBank(gaoDeCityEntity.getCityId());
    }
}
