/*
 * Shows one month's bill entries in a paged list and lets the user pick another month of the
 * current year. The activity holds the page number and the year-month string, asks the presenter
 * for data on start, pull-to-refresh, load-more and month selection, and merges each JSON response
 * into the adapter in onSuccess. onError undoes the page increment that load-more made before its
 * request, so the next attempt asks for the same page again.
 */
package com.belteno.android.app.mvp.blackcard;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.internal.$Gson$Preconditions;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.loadinglayout.LoadingLayout;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.blackcard.adapter.BillAdapter;
import com.belteno.android.app.mvp.blackcard.vo.BillVo;
import com.belteno.android.app.shoppingcart.DividerDecoration;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BillActivity extends BaseActivity<BillContract.Presenter>
        implements BillContract.View {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.month)
    TextView monthView;
    @BindView(R.id.choose_month)
    ImageView chooseMonth;
    @BindView(R.id.bill_list)
    RecyclerView billList;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    /**
     * Created by the first successful response rather than in onCreate, so it stays null until
     * data arrives.
     */
    private BillAdapter adapter;
    /**
     * 1-based page of the latest request; pull-to-refresh and choosing a month both reset it to 1.
     */
    private int page = 1;
    private String year_month;

    private LoadingLayout loadingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        ButterKnife.bind(this);
        toolbarTitle.setText("账单");
        loadingLayout = getLayout(billList);
        initToolBar(toolbar, true, "");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        billList.setLayoutManager(new LinearLayoutManager(this));
        billList.addItemDecoration(new DividerDecoration(this));
        // BillPresenter's constructor calls setPresenter on this view, so mPresenter is already
        // set when getBill runs below.
        new BillPresenter(this);

        Calendar cal = Calendar.getInstance();//使用日历类
        cal.setTime(new Date());
        int m = cal.get(Calendar.MONTH) + 1;
        // Calendar months are zero-based, hence the +1; %02d pads single digits, e.g. month index
        // 8 becomes 9 and then 09.
        year_month = cal.get(Calendar.YEAR) + "-" + String.format("%02d", m);

        mPresenter.getBill(1, year_month);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                mPresenter.getBill(page, year_month);
                // Stops the refresh indicator right after the request is issued, not when the
                // response arrives.
                refresh.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Incremented before the request is sent; onError takes it back if the request
                // fails.
                page++;
                mPresenter.getBill(page, year_month);
                refresh.finishLoadmore();
            }
        });
    }

    @Override
    public void onError() {
        // The check keeps page at 1 or above, so a failed first page leaves it at 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void setPresenter(@NonNull BillContract.Presenter presenter) {
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onSuccess(String requestString) {
        JSONObject dataObj = JSONObject.parseObject(requestString);
        // A response whose success flag is false is ignored, leaving the list as it was.
        if (dataObj.getBoolean("success")) {
            JSONObject result = JSONObject.parseObject(dataObj.getString("result"));
            List<BillVo> list = JSONArray.parseArray(result.getString("items"), BillVo.class);
            // The first response fills the adapter whatever the page is; only later responses go
            // through the totalPages check.
            if (adapter == null) {
                adapter = new BillAdapter(R.layout.item_bill, list);
                billList.setAdapter(adapter);
            } else {
                if (page <= result.getInteger("totalPages")) {//当请求页不超过总页数
                    // Page 1 replaces the old rows, as after a month change, and higher pages
                    // append; with totalPages 3, a response for page 4 adds nothing.
                    if (page == 1) {
                        adapter.getDatas().clear();
                    }
                    adapter.addList(list);
                }
            }
            // An empty first page shows the empty view; an empty load-more page keeps the list.
            if(list.size() == 0 && page == 1){
                loadingLayout.showEmpty();
            }
        }
    }

    private void ShowPickerView() {// 弹出选择器
        final List<String> month = new ArrayList<String>();
        for (int i = 1; i <= 12; i++){
            month.add(i+"月份");
        }
        Calendar cal = Calendar.getInstance();//使用日历类
        cal.setTime(new Date());
        // getActualMinimum(MONTH) is 0 for the Gregorian calendar, so min+i runs 1 to 12 and the
        // values go from year-01 to year-12.
        int min = cal.getActualMinimum(Calendar.MONTH);
        int m = cal.get(Calendar.MONTH) + 1;
        int year = cal.get(Calendar.YEAR);
        final List<String> monthValue = new ArrayList<String>();
        for (int i = 1; i <= 12; i++){
            monthValue.add(year+"-"+String.format("%02d", min+i));
        }
        Log.e("--------", JSON.toJSONString(monthValue));
        OptionsPickerView pvOptions = new OptionsPickerBuilder(BillActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes month and monthValue in parallel; picking the third entry gives
                // the third label and the value year-03.
                year_month = monthValue.get(options1);
                monthView.setText(month.get(options1));
                page = 1;
                mPresenter.getBill(page, year_month);
            }
        })
                .setTitleText("选择月份")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .build();
        pvOptions.setPicker(month);
        // Preselects the current month: m is 1-based while the picker index is 0-based.
        pvOptions.setSelectOptions(m - 1);
        pvOptions.show();
    }

    @OnClick(R.id.choose_month)
    public void onViewClicked() {
        ShowPickerView();
    }
}
