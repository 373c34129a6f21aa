/*
 * Shows a paged list of donation records and a formatted total, loading them through
 * DonationPresenter. onCreate binds the views, creates the presenter (which sets mPresenter
 * through setPresenter) and requests page 1. Pull-to-refresh, load-more and login events request
 * pages again. Every reply reaches onSuccess, which parses the JSON and switches between the list
 * and the no-data text. It then creates the adapter, replaces its data on page 1 or appends later
 * pages. All request paths share the page field, and onSuccess reads it when the reply arrives,
 * not when the request was sent.
 */
package com.belteno.android.app.mvp.home.home.charitable.loveProject.user_donation;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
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
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.home.home.charitable.loveProject.user_donation.vo.DonationVo;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.tortenix.spanbuilder.Spans;

import java.text.DecimalFormat;
import java.util.List;

public class UserDonation extends BaseActivity<DonationRecordContract.Presenter> implements DonationRecordContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.userSum)
    TextView userSum;
    @BindView(R.id.recode)
    RecyclerView recode;
    private UserDonationAdapter adapter;
    @BindView(R.id.data_layout)
    LinearLayout data;
    @BindView(R.id.no_Data)
    TextView noData;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Current page number. Refresh sets it to 1, load-more increments it, and onSuccess uses it to
     * choose between replacing and appending.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_donation);
        ButterKnife.bind(this);
        // The presenter constructor calls setPresenter on this activity, so mPresenter must be set
        // here before any getRecods call.
        new DonationPresenter(this);

        initToolBar(toolbar, true, "");
        toolbarTitle.setText("我的捐赠");
        recode.setLayoutManager(new LinearLayoutManager(this));

        mPresenter.getRecods(page);

        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                mPresenter.getRecods(page);
                // This is called right after the request is sent, not when the reply arrives, so
                // the refresh indicator stops before the data is shown.
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // page advances before the reply is known. With totalPages 3, a load-more to page
                // 4 appends nothing, and each later load-more still increments the counter.
                page++;
                mPresenter.getRecods(page);
                refreshLayout.finishLoadmore();

            }
        });
    }

    @BusReceiver
    public void onMainThread(LoginEvent loginEvent) {
        // A login event reloads whatever page is current, not page 1.
        mPresenter.getRecods(page);
    }


    @Override
    public void setPresenter(@NonNull DonationRecordContract.Presenter presenter) {
        // checkNotNull throws on a null presenter before anything is assigned.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onAutoLogin(LoginEvent loginEvent) {
        super.onAutoLogin(loginEvent);
        mPresenter.getRecods(page);
    }

    @Override
    public void onSuccess(String response) {
        // The reply must be a JSON object with a boolean success. When it is true, result.records
        // holds this page's records, result.totalPages the page count and map.sum the total.
        JSONObject obj = JSON.parseObject(response);
        if (obj.getBoolean("success")) {
            JSONObject result = JSONObject.parseObject(obj.getString("result"));
            List<DonationVo> donationVos = JSONArray.parseArray(result.getString("records"), DonationVo.class);

            JSONObject map = JSONObject.parseObject(obj.getString("map"));
            double sum = map.getDouble("sum");

            // "View" here is the contract's View, so the Android constants are qualified
            if (donationVos.size() == 0 && (page == 1 || adapter == null)) {
                // An empty record list with nothing shown yet hides the list and the total and
                // shows the no-data text instead.
                data.setVisibility(android.view.View.GONE);
                noData.setVisibility(android.view.View.VISIBLE);
            } else {
                data.setVisibility(android.view.View.VISIBLE);
                noData.setVisibility(android.view.View.GONE);

                // Groups thousands and always shows two decimals, so 1234.5 becomes 1,234.50 with
                // the default locale's symbols.
                DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
                // The amount is drawn at size 18 and the tab-separated currency suffix at size 10,
                // both in the app's main color.
                userSum.setText(Spans.builder()
                        .text(decimalFormat.format(sum), 18, getResources().getColor(R.color.appMainColor))
                        .text("\t元", 10, getResources().getColor(R.color.appMainColor))
                        .build());

                // The first non-empty reply creates the adapter with its records, whatever page is
                // current. Later replies go through the totalPages check.
                if (adapter == null) {
                    adapter = new UserDonationAdapter(R.layout.item_donation, donationVos);
                    recode.setAdapter(adapter);
                }else {
                    int totalPages = result.getInteger("totalPages");
                    // Replies for pages past totalPages are ignored. Page 1 replaces the list, as
                    // after a refresh, and higher pages append to it.
                    if (page <= totalPages) {
                        if(page == 1){
                            adapter.setNewData(donationVos);
                        }else {
                            adapter.addData(donationVos);
                        }
                    }
                }

            }

        } else {
            // Any reply whose success flag is false is treated as not logged in: a toast is shown
            // and the login screen opens.
            ToastUtils.show("您还未登录,请先登录");
            toLoginActivity();
        }
    }
}
