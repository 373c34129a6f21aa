/*
 * Share-income screen: a summary header, a paged list of income records, and a withdraw button.
 * Creating RebatePresenter in onCreate sets mPresenter through setPresenter. The summary request
 * then uses the stored city entry with key 1, and page 1 of the list is requested. Both responses
 * arrive as JSON strings in onSuccess and onShareFooter. The field page is shared between the
 * refresh and load-more listeners, onAutoLogin and onShareFooter, so a response is always read
 * against the page number current when it arrives. The toolbar fades from transparent to white as
 * the scroll offset grows from 0 to mHeight.
 */
package com.belteno.android.app.mvp.mine.share;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.internal.$Gson$Preconditions;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bus.LoginEvent;
import com.belteno.android.app.customView.MaxRecyclerView;
import com.belteno.android.app.customView.ObservableScrollView;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.TextViewLine;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.city.GaoDeCityEntity;
import com.belteno.android.app.mvp.mine.share.adapter.ShareRebateAdapter;
import com.belteno.android.app.mvp.mine.share.vo.ShareFooterVo;
import com.belteno.android.app.mvp.mine.share.vo.ShareHomeVo;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tortenix.spanbuilder.Spans;
import com.tortenix.spanbuilder.TextStyle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareRebateActivity extends BaseActivity<RebateContract.Presenter> implements RebateContract.View {

    @BindView(R.id.all_income)
    TextView allIncome;
    @BindView(R.id.share_shop_num)
    TextView shareShopNumView;
    @BindView(R.id.share_person_num)
    TextView sharePersonNum;
    @BindView(R.id.account_balance)
    TextView accountBalance;
    @BindView(R.id.footer)
    MaxRecyclerView footer;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.footer_title)
    TextViewLine footerTitle;
    @BindView(R.id.userFinance)
    RadiusTextView userFinance;
    /**
     * Scroll distance over which the toolbar fades, equal to the header frame height minus the
     * toolbar height. It is 0 until the first layout pass.
     */
    private int mHeight;
    /**
     * Page most recently requested. Every caller changes it before sending the request, and
     * onShareFooter reads it to choose between replacing rows, appending them, or showing the
     * no-more footer.
     */
    private int page = 1;
    /**
     * Created by the first successful list response rather than in onCreate.
     */
    private ShareRebateAdapter shareRebateAdapter;
    /**
     * Keeps the no-more footer from being added twice. It is never reset, so a later refresh does
     * not remove the footer or let it be added again.
     */
    private boolean isAdd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_rebate);
        ButterKnife.bind(this);
        new RebatePresenter(this);
        footer.setLayoutManager(new LinearLayoutManager(this));
        footer.setNestedScrollingEnabled(false);
        // The header request needs the city id and map point from the stored city entry whose key
        // is 1.
        GaoDeCityEntity unique = DBHelper.getInstance().getCityInfo().load(1L);
        mPresenter.getShareHome(unique.getCityId(), unique.getMapPoint());
        mPresenter.getShareFooter(1);
        initToolBar(toolbar, true, "");
        // This starting toolbar state matches the scroll-offset-zero branch below: transparent
        // background and white title.
        toolbar.setRecourseColor("#00000000");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        toolbarTitle.setText("分享收益");
        toolbarTitle.setTextColor(getResources().getColor(R.color.white));
        toolbar.setBackgroundResource(R.color.transparent);
        toolbar.inflateMenu(R.menu.rebate_menu);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting to 1 makes onShareFooter clear the existing rows before adding the new
                // ones.
                page = 1;
                mPresenter.getShareFooter(page);
                // The refresh indicator is finished as soon as the request is sent, not when the
                // data arrives.
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page is raised before the response comes back and is never lowered. Past the
                // last page, each further load-more keeps counting up and lands in the no-more
                // branch.
                page++;
                mPresenter.getShareFooter(page);
                refreshLayout.finishLoadmore();
            }
        });
        scrollView.setZoomView(frameLayout);
        frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener on its first call means mHeight is measured once and the
                // scroll listener is registered only once.
                frameLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Example: a 600 px header frame with a 150 px toolbar gives mHeight 450, so the
                // toolbar is fully opaque after 450 px of scrolling.
                mHeight = frameLayout.getHeight() - toolbar.getHeight();
                scrollView.setOnObservableScrollViewListener(new ObservableScrollView.OnObservableScrollViewListener() {
                    @Override
                    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
                        // At or above the top: clear background, white menu item shown, orange one
                        // hidden, and light status-bar text.
                        if (t <= 0) {
                            toolbar.setRecourseColor("#00000000");
                            toolbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                            mImmersionBar.statusBarDarkFont(false, 0.2f).init();
                            toolbar.getMenu().findItem(R.id.rebate_white).setVisible(true);
                            toolbar.getMenu().findItem(R.id.rebate_orange).setVisible(false);
                            toolbarTitle.setText("分享收益");
                            toolbarTitle.setTextColor(getResources().getColor(R.color.white));
                        } else if (t > 0 && t < mHeight) {
                            // Example with mHeight 450: t = 225 gives scale 0.5 and alpha 127.5,
                            // which the cast cuts to 127, a half-opaque white background.
                            float scale = (float) t / mHeight;
                            float alpha = (255 * scale);
                            toolbar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                            // Menu items are not touched in this branch, so they keep whatever the
                            // last end branch set.
                            mImmersionBar.statusBarDarkFont(false, scale).init();
                            toolbar.setRecourseColor("#00000000");
                            toolbarTitle.setText("分享收益");
                            toolbarTitle.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            toolbar.getMenu().findItem(R.id.rebate_white).setVisible(false);
                            toolbar.getMenu().findItem(R.id.rebate_orange).setVisible(true);
                            toolbar.setRecourseColor("#cccccc");
                            toolbarTitle.setText("分享收益");
                            toolbarTitle.setTextColor(getResources().getColor(R.color.black));
                            toolbar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                            mImmersionBar.statusBarDarkFont(true, 0.2f).init();
                        }
                    }
                });
            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.rebate_menu, menu);
        return true;
    }


    @Override
    public void setPresenter(@NonNull RebateContract.Presenter presenter) {
        // Fails right away on a null presenter instead of storing it.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onAutoLogin(LoginEvent event) {
        super.onAutoLogin(event);
        // After auto-login it re-requests page 1, so the rows are replaced rather than appended.
        page = 1;
        mPresenter.getShareFooter(page);
    }

    /**
     * Expects an object with a boolean "success" and a "result" object. When success is false,
     * nothing on screen changes.
     */
    @Override
    public void onSuccess(String success) {
        JSONObject object = JSON.parseObject(success);
        boolean success1 = object.getBoolean("success");
        if (success1) {
            String result = object.getString("result");
            ShareHomeVo shareHomeVo = JSONObject.parseObject(result, ShareHomeVo.class);
            double income = shareHomeVo.getIncome();
            double balance = shareHomeVo.getBalance();
            int shareShopNum = shareHomeVo.getShareShopNum();
            int shareNum = shareHomeVo.getShareNum();
            // Amount, a tab, then the unit. Income is bold size 18 in white with a size 10 unit,
            // while the other three figures use size 16 with a smaller unit.
            Spans allIncomeSpan = Spans.builder().text(income + "\t", 18, Color.WHITE).style(TextStyle.BOLD).text("元", 10, Color.WHITE).build();
            allIncome.setText(allIncomeSpan);

            Spans balanceSpan = Spans.builder().text(balance + "\t").size(16).text("元").size(14).build();
            accountBalance.setText(balanceSpan);

            Spans shareShopSpan = Spans.builder().text(shareShopNum + "\t").size(16).text("家").size(10).build();
            shareShopNumView.setText(shareShopSpan);

            Spans sharePersonSpan = Spans.builder().text(shareNum + "\t").size(16).text("人").size(10).build();
            sharePersonNum.setText(sharePersonSpan);
            // Set again on every successful summary, so a click always uses the most recently
            // loaded balance.
            userFinance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A zero balance shows a message and sends no withdrawal request.
                    if (balance == 0) {
                        ToastUtils.show("提现金额不能为0");
                        return;
                    }
                    applyWithdrawal(balance);

                }
            });

        }
    }

    /**
     * Expects "result" to hold a "records" array and a "totalPages" count, and applies them
     * according to the current value of page.
     */
    @Override
    public void onShareFooter(String success) {
        JSONObject object = JSON.parseObject(success);
        boolean success1 = object.getBoolean("success");
        if (success1) {
            String result = object.getString("result");
            JSONObject obj2 = JSONObject.parseObject(result);
            String records = obj2.getString("records");
            List<ShareFooterVo> shareFooterVos = JSONArray.parseArray(records, ShareFooterVo.class);
            // An empty first page hides the list title; any other response shows it again.
            if (shareFooterVos.size() == 0 && page == 1) {
                footerTitle.setVisibility(View.GONE);
            } else {
                footerTitle.setVisibility(View.VISIBLE);
            }
            int totalPages = obj2.getInteger("totalPages");
            // The first successful response fills the new adapter with its rows whatever the page
            // value, and the paging rules below apply only to later responses.
            if (shareRebateAdapter == null) {
                shareRebateAdapter = new ShareRebateAdapter(R.layout.item_share_rebate, shareFooterVos);
                footer.setAdapter(shareRebateAdapter);
            } else {
                // Example with totalPages 3: page 2 appends its rows, while page 4 adds the
                // no-more footer instead.
                if (page <= totalPages) {

                    // Clearing on page 1 makes a refresh or re-login replace the list rather than
                    // add to it.
                    if (page == 1) {
                        shareRebateAdapter.getList().clear();
                    }
                    shareRebateAdapter.addList(shareFooterVos);

                } else {
                    if (!isAdd) {
                        shareRebateAdapter.addFooterView(getNoMore());
                        isAdd = true;
                    }
                }
            }

        }
    }

    /**
     * Errors from either request leave the screen as it is.
     */
    @Override
    public void onError() {

    }

    //提现
    private void applyWithdrawal(double money) {
        // Posts the whole balance as the amount and reports the outcome only through messages.
        Map<String, Object> map = new HashMap<>();
        map.put("money", money);
        RetrofitManager.getInstance().post("/userFinance/userFinanceApply", map, new StringObserver() {
            @Override
            protected void onSuccess(String success) throws Exception {
                JSONObject object = JSON.parseObject(success);
                boolean isSuccess = object.getBoolean("success");
                if (isSuccess) {
                    ToastUtils.show("提现成功");
                } else {
                    String status = object.getString("status");
                    // Each listed status code maps to a specific message, and any other code shows
                    // nothing.
                    switch (status) {
                        case "328":
                            ToastUtils.show("用户单笔提现金额必须大于等于1元");
                            break;
                        case "329":
                            ToastUtils.show("用户提现金额大于余额,无法提现");
                            break;
                        case "330":
                            ToastUtils.show("用户支付宝账号未绑定,无法提现");
                            break;
                        case "331":
                            ToastUtils.show("用户提现申请不存在");
                            break;
                        case "332":
                            ToastUtils.show("用户提现申请不是可转账状态");
                            break;
                        case "333":
                            ToastUtils.show("用户提现支付宝账号已变更,需重新提交请求");
                            break;
                        case "334":
                            ToastUtils.show("用户提现支付宝账户类型错误,无法提现");
                            break;
                        case "407":
                            ToastUtils.show("用户每日提现最高限额为100元");
                            break;
                    }
                }

            }

            @Override
            public void onComplete() {

            }

            // A failed request shows nothing to the user.
            @Override
            protected void onFaild(Throwable error) {

            }
        });
    }
}
