/*
 * Runs the energy-value screen: floating energy balls, three balance counters, and a tabbed list
 * that shows either paged energy records or a fixed grid of station requirements. onCreate binds
 * views, starts the bobbing animation, wires tabs, pull-to-refresh and ball removal, and loads
 * record page 1. onResume refetches the user totals and the full set of balls. Removing a ball
 * posts its id to the server, updates the counters from the reply and posts the ball on the event
 * bus. The page field is shared by refresh, load-more, tab selection and auto-login, and is
 * stepped back when a later page fails to load.
 */
package com.belteno.android.app.mvp.home.plus.blackCard;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.UserInfo;
import com.belteno.android.app.bean.UserVipPlusInfo;
import com.belteno.android.app.bus.LoginEvent;
import com.belteno.android.app.customView.DividerItemDecoration;
import com.belteno.android.app.customView.MaxRecyclerView;
import com.belteno.android.app.customView.NumberAnimTextView;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.customView.util.GridDividerItemDecoration;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.adapter.EnetgyPowerValueAdapter;
import com.belteno.android.app.mvp.home.plus.blackCard.adapter.PowerAdapter;
import com.belteno.android.app.mvp.home.plus.blackCard.entity.EgergyBall;
import com.belteno.android.app.mvp.home.plus.blackCard.entity.PowerRecode;
import com.belteno.android.app.mvp.home.plus.blackCard.randowView.OnRemoveListener;
import com.belteno.android.app.mvp.home.plus.blackCard.randowView.RandomFrameLayout;
import com.belteno.android.app.mvp.home.plus.blackCard.randowView.RandomView;
import com.belteno.android.app.mvp.webview.WebViewActivity;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.util.Util;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mcxiaoke.bus.Bus;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds two adapters for one list: PowerAdapter for the paged records on tab 0 and
 * EnetgyPowerValueAdapter for the static grid on tab 1.
 */
public class EnergyValueActivity extends BaseActivity {

    @BindView(R.id.fl_random)
    RandomFrameLayout flRandom;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_menu)
    TextView toolbarRightMenu;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.layout_power)
    FrameLayout layoutPower;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.power_score)
    NumberAnimTextView powerScore;
    @BindView(R.id.total_power_score)
    NumberAnimTextView totalPowerScore;
    @BindView(R.id.use_power_score)
    NumberAnimTextView usePowerScore;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.get_power)
    TextView getPower;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.shop_list)
    MaxRecyclerView list;
    @BindView(R.id.tv_join)
    TextView tvJoin;
    /**
     * 1-based record page: reset to 1 on refresh and tab selection, raised by one on load-more.
     */
    private int page = 1;
    private final String[] mTitles = {
            "能量值记录", "轻奢号能量值需求"
    };
    private PowerAdapter adapter;
    /**
     * Footer inflated once in onCreate; it is attached when a requested page is past totalPages
     * and removed when page 1 is loaded again.
     */
    private View noMoreData;
    private TextView no_Data;
    /**
     * Created on the first tap of the intro text and reused for every later tap.
     */
    private EnergyIntroduceDialog energyIntroduceDialog;
    private float power_scores;
    private float power_scores_used;
    private float power_scores_total;
    private UserVipPlusInfo userVipPlusInfo;
    private EnetgyPowerValueAdapter enetgyPowerValueAdapter;
    /**
     * Flat label/value pairs for the two-column grid, so each name sits beside its threshold: the
     * first pair is the header, then each station is followed by its value.
     */
    private String[] names = new String[]{"站台任务名称", "解锁当前任务需累计消耗能量总值", "南通站", "≥3.5",
            "加油站", "≥11.1", "初心站", "≥22.35", "奋斗站", "≥41.6", "幸福站", "≥73.65", "小康站", "≥124.9"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_energy_value);

        ButterKnife.bind(this);
        // Inflated without a parent because the adapter attaches it later as a footer.
        noMoreData = getLayoutInflater().inflate(R.layout.empty_view, null);
        no_Data = noMoreData.findViewById(R.id.no_Data);
        list.addItemDecoration(new DividerItemDecoration(this));
        list.setLayoutManager(new LinearLayoutManager(this));
        no_Data.setText("没有更多了....");
        initToolBar(toolbar, true, "");
        toolbarTitle.setText("能量值");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);

        // Needs to start only once, because the animation repeats forever.
        layoutPower.startAnimation(animation());

        // Tabs are added before the listener is registered at the end of onCreate, so selecting
        // the first tab here fires no callback; the first record load comes from the explicit
        // getPower(page) call below.
        tabs.addTab(tabs.newTab().setText("能量值记录"));
        tabs.addTab(tabs.newTab().setText("轻奢号能量值需求"));
        list.setNestedScrollingEnabled(false);
        // The listener removes itself on the first layout pass, so it runs once.
        flRandom.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                flRandom.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        // When the layout reports that a ball was removed, the ball is sent to the server to be
        // collected.
        flRandom.setOnRemoveListener(new OnRemoveListener() {
            @Override
            public void remove(RandomView randomView, EgergyBall egergyBall) {
                submitPowerforId(egergyBall);
            }
        });

        String isUseText[] = new String[]{"当会员注册成功后，将进入能量值的积攒阶段，能量值由 “原能量”和“魔法能量”两种获取方式进行积攒，在同一周期内均一样等值。根据积攒的能量值的大小来解锁不同阶段的任务。",
                "更多内容 >>"};
        int textSize[] = new int[]{13, 13};
        // Two spans in the same size: the body text and the trailing "more" link in a second
        // color; a tap anywhere on the view opens the intro dialog through onViewClicked.
        tvIntroduce.setText(Util.getSpan(isUseText, textSize, new int[]{R.color.color_ff333333, R.color.refund_type_color}));
        page = 1;
        getPower(page);
        // Refresh reloads page 1 and load-more asks for the next page. Each indicator is finished
        // right after the request is sent, not when the reply arrives.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                getPower(page);
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                page++;
                getPower(page);
                refreshLayout.finishLoadmore();
            }
        });
        tabs.addOnTabSelectedListener(tabSelectedListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen returns to the foreground, for example after
        // ObtainEnergyActivity, so the counters and balls reflect what was collected elsewhere.
        getUserPlusInfo();
        getPower();
    }

    @Override
    public void onAutoLogin(LoginEvent loginEvent) {
        super.onAutoLogin(loginEvent);
        // After an automatic login, only the current record page is reloaded; the balls and totals
        // are not.
        getPower(page);
    }

    /**
     * Fetches every energy ball with no parameters. On success it removes all current ball views
     * and clears both of the layout's lists before adding one view per returned ball, so repeated
     * calls do not duplicate balls. On failure the balls already shown stay on screen.
     */
    private void getPower() {
        RetrofitManager.getInstance().post("powerScores/getPowerList", new StringObserver() {
            @Override
            public void onComplete() {

            }

            @Override
            protected void onSuccess(String s) throws Exception {
                JSONObject jsonObject = JSON.parseObject(s);
                if (jsonObject.getBoolean("success")) {
                    // Drop the previously shown energy balls before adding the new ones
                    for (int i = 0; i < flRandom.textList.size(); i++) {
                        flRandom.textList.get(i).clearAnimation();
                        flRandom.removeView(flRandom.textList.get(i));
                    }
                    flRandom.textList.clear();
                    flRandom.tagViews.clear();
                    List<EgergyBall> userDetailsBeanList = JSONArray.parseArray(jsonObject.getString("result"), EgergyBall.class);
                    for (int i = 0; i < userDetailsBeanList.size(); i++) {
                        flRandom.updateView(userDetailsBeanList.get(i));
                    }
                }
            }

            @Override
            protected void onFaild(Throwable e) {

            }
        });
    }

    /**
     * Moves the view between +10 and -10 px in 1000 ms each way; a repeat count of -1 is
     * Animation.INFINITE, and REVERSE makes it bob back and forth.
     */
    private TranslateAnimation animation() {
        TranslateAnimation anim = new TranslateAnimation(0.0F, 0.0F, 10F, -10F);
        anim.setRepeatCount(-1);
        anim.setDuration(1000);
        anim.setRepeatMode(Animation.REVERSE);
        return anim;
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {

    }

    /**
     * Reached through the click listeners installed by the generated view binding.
     */
    @OnClick({R.id.get_power, R.id.tv_introduce})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.get_power) {
            startActivity(new Intent(this, ObtainEnergyActivity.class));
        } else if (view.getId() == R.id.tv_introduce) {
            if (energyIntroduceDialog == null)
                energyIntroduceDialog = new EnergyIntroduceDialog(this);
            energyIntroduceDialog.show();
        }
    }

    /**
     * Loads the user with a fixed cityid and fills the balance, used and total counters. When the
     * balance is at least 2, level_plus chooses the button label: 0 or 4 share the first label, 1
     * and 2 each have their own, and 3 or any other value keeps the text the view already had.
     */
    private void getUserPlusInfo() {
        final HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("cityid", "109006");
        RetrofitManager.getInstance().post("user/getuser", hashMap, new StringObserver() {
            @Override
            public void onComplete() {

            }

            @Override
            protected void onSuccess(String s) throws Exception {
                JSONObject jsonObject = JSON.parseObject(s);
                if (jsonObject.getBoolean("success")) {
                    UserInfo userInfo = JSONObject.parseObject(jsonObject.getString("result"), UserInfo.class);
                    power_scores = userInfo.getPower_scores();
                    powerScore.setText("" + power_scores);
                    usePowerScore.setText("" + userInfo.getPower_scores_used());
                    totalPowerScore.setText("" + userInfo.getPower_scores_total());
                    // Below 2 points the join button is hidden. It is shown again once a later
                    // fetch reports at least 2 points.
                    if (userInfo.getPower_scores() < 2) {
                        tvJoin.setVisibility(View.GONE);
                    } else {
                        tvJoin.setVisibility(View.VISIBLE);
                        switch (userInfo.getLevel_plus()) {
                            case 0:
                            case 4:
                                tvJoin.setText("加入黑卡");
                                break;
                            case 1:
                                tvJoin.setText("签订合约");
                                break;
                            case 2:
                                tvJoin.setText("轻奢号");
                                break;
                            case 3:

                                break;
                        }
                    }
                    // Chooses the target by the label text, so the label set above also decides
                    // where a tap goes. Text that matches no case does nothing. Each successful
                    // fetch replaces the listener.
                    tvJoin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (tvJoin.getText().toString().trim()) {
                                case "加入黑卡":
                                    Intent intent = new Intent(EnergyValueActivity.this, MineVipPlusActivity.class);
                                    startActivity(intent);
                                    break;
                                case "轻奢号":
                                    Intent intent1 = new Intent(EnergyValueActivity.this, WebViewActivity.class);
                                    intent1.putExtra("url", "https://www.app-host.example/VipPhone/plusPower/toPlus");
                                    startActivity(intent1);
                                    break;
                                case "签订合约":
                                    Intent intent2 = new Intent(EnergyValueActivity.this, WebViewActivity.class);
                                    intent2.putExtra("url", "https://www.app-host.example/VipPhone/plus/toSmartContracts");
                                    startActivity(intent2);
                                    break;
                            }
                        }
                    });
                }
            }

            @Override
            protected void onFaild(Throwable e) {

            }
        });
    }


    /**
     * Posts currentPage and reads totalPages and items from the result. The first success creates
     * the adapter from that page whatever its number. After that, a page within range replaces the
     * data (page 1) or appends it. A page past the end only adds the footer. Example: with
     * totalPages 3, load-more from page 3 asks for 4, shows the footer and leaves the field at 4,
     * so the next load-more asks for 5.
     */
    private void getPower(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", page);
        RetrofitManager.getInstance().post("powerScores/getPowerPageList", map, new StringObserver() {
            @Override
            public void onComplete() {

            }

            @Override
            protected void onSuccess(String s) throws Exception {
                JSONObject jsonObject = JSON.parseObject(s);
                if (jsonObject.getBoolean("success")) {
                    JSONObject obj = JSONObject.parseObject(jsonObject.getString("result"));
                    int total = obj.getInteger("totalPages");
                    List<PowerRecode> recodes = JSONArray.parseArray(obj.getString("items"), PowerRecode.class);
                    if (adapter == null) {
                        adapter = new PowerAdapter(R.layout.item_power, recodes);
                    } else {
                        if (page <= total) {
                            if (page == 1) {
                                adapter.setNewData(recodes);
                                adapter.removeAllFooterView();
                            } else {
                                adapter.addData(recodes);
                            }
                        } else {
                            adapter.setFooterView(noMoreData);
                        }
                    }
                    // The adapter is set again on every success while the record tab is selected, so
                    // the list switches back from the grid adapter when the record tab is shown again.
                    if (tabs.getSelectedTabPosition() == 0) {
                        list.setAdapter(adapter);
                    }
                }
            }

            @Override
            protected void onFaild(Throwable e) {
                // Steps back only if this request is still the latest one. For example, if page 3
                // fails while the field is 3, the field becomes 2 and the next load-more asks for
                // 3 again; page 1 is never lowered.
                if (page > 1 && page == EnergyValueActivity.this.page) {
                    EnergyValueActivity.this.page = page - 1;
                }
            }
        });
    }

    /**
     * A single instance, so it can be removed before it is added and the list never holds two
     * copies across tab switches.
     */
    private final GridDividerItemDecoration gridDivider = new GridDividerItemDecoration(1, -1);

    /**
     * Tab 0 switches back to a vertical list, drops the grid divider, turns paging back on and
     * reloads page 1; the record adapter is put back when that load succeeds. Any other tab shows
     * the static grid with paging off. The divider added in onCreate stays in both modes.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            page = 1;
            if (enetgyPowerValueAdapter == null) {
                enetgyPowerValueAdapter = new EnetgyPowerValueAdapter(R.layout.item_energy_power, Arrays.asList(names));
            }
            if (tab.getPosition() == 0) {
                refreshLayout.setEnableLoadmore(true);
                list.removeItemDecoration(gridDivider);
                list.setLayoutManager(new LinearLayoutManager(EnergyValueActivity.this));
                refreshLayout.setEnableRefresh(true);
                page = 1;
                getPower(page);
            } else {
                list.setLayoutManager(new GridLayoutManager(EnergyValueActivity.this, 2));
                // Removing first keeps repeated selections of this tab from stacking the divider.
                list.removeItemDecoration(gridDivider);
                list.addItemDecoration(gridDivider);
                refreshLayout.setEnableLoadmore(false);
                refreshLayout.setEnableRefresh(false);
                list.setAdapter(enetgyPowerValueAdapter);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * Posts the ball's id. The reply's "map" object carries the new balance, total and used
     * values. The balance and total animate up from 0, the used value is set directly, and the
     * ball is posted on the default Bus. On failure the counters are left unchanged.
     */
    private void submitPowerforId(EgergyBall egergyBall) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", egergyBall.getId());
        RetrofitManager.getInstance().post("powerScores/getPowerByid", map, new StringObserver() {
            @Override
            public void onComplete() {

            }

            @Override
            protected void onSuccess(String s) throws Exception {
                JSONObject obj = JSON.parseObject(s);
                if (obj.getBoolean("success")) {
                    JSONObject map = JSONObject.parseObject(obj.getString("map"));
                    float power_scores = map.getFloat("power_scores");
                    float power_total = map.getFloat("power_scores_total");
                    float power_used = map.getFloat("power_scores_used");
                    powerScore.setNumber("0", "" + power_scores);
                    totalPowerScore.setNumber("0", "" + power_total);
                    usePowerScore.setText("" + power_used);
                    Bus.getDefault().post(egergyBall);
                }
            }

            @Override
            protected void onFaild(Throwable e) {

            }
        });
    }
}
