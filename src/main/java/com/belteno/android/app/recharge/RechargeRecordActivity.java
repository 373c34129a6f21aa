/*
 * Loads recharge records a page at a time from the recharge/getRechargeRecordList request and
 * shows them in a RecyclerView inside a TwinklingRefreshLayout. The fields page, startDate and
 * endDate are shared state that getRecords reads on every call. Pull-to-refresh and a returned
 * date range reset page to 1 so the list is replaced, and load-more raises page so rows are
 * appended. Each response handler works from the page number captured when its request was sent.
 * When a later page fails or lies past totalPages, the handler moves page back one step, so the
 * next load-more asks for that page again.
 */
package com.belteno.android.app.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.recharge.vo.RechargeRecordVo;
import com.belteno.android.app.util.Constant;
import com.belteno.android.app.util.Util;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paged list of the user's phone and oil-card recharge orders, optionally limited to the range
 * picked in ChooseDateActivity; a row opens RechargeDetailActivity.
 */
public class RechargeRecordActivity extends BaseActivity {
    /**
     * Request code that onActivityResult checks to know a result came from the date picker started
     * by the toolbar menu.
     */
    private static final int REQUEST_DATE = 1;

    private TwinklingRefreshLayout refreshLayout;
    private TextView empty;
    private BaseQuickAdapter<RechargeRecordVo, BaseViewHolder> adapter;
    /**
     * One-based page of the latest request; refresh, load-more, a new date range and the rollbacks
     * in getRecords all move it.
     */
    private int page = 1;
    /**
     * Empty strings are sent as the range until a date range comes back from ChooseDateActivity.
     */
    private String startDate = "";
    private String endDate = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_record);
        ToolbarLine toolbar = (ToolbarLine) findViewById(R.id.toolbar);
        initToolBar(toolbar, true, "充值记录");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        findViewById(R.id.toolbar_right_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen range comes back through onActivityResult under REQUEST_DATE.
                startActivityForResult(new Intent(RechargeRecordActivity.this, ChooseDateActivity.class), REQUEST_DATE);
            }
        });
        empty = (TextView) findViewById(R.id.empty);
        refreshLayout = (TwinklingRefreshLayout) findViewById(R.id.refreshLayout);
        RecyclerView recordList = (RecyclerView) findViewById(R.id.record_list);
        recordList.setLayoutManager(new LinearLayoutManager(this));
        // Starts on an empty list; getRecords fills it with setNewData for page 1 and addData for
        // later pages.
        adapter = new BaseQuickAdapter<RechargeRecordVo, BaseViewHolder>(R.layout.item_recharge_record, new ArrayList<RechargeRecordVo>()) {
            @Override
            protected void convert(BaseViewHolder helper, RechargeRecordVo item) {
                // Type "2" picks the oil-card label and shows game_userid as the account; any
                // other value, null included, picks the phone label and phoneno, since
                // TextUtils.equals is null-safe.
                boolean oil = TextUtils.equals("2", item.getType());
                helper.setText(R.id.record_type, oil ? "加油卡充值" : "手机充值");
                helper.setText(R.id.record_account, oil ? item.getGame_userid() : item.getPhoneno());
                helper.setText(R.id.record_time, item.getCreate_time());
                helper.setText(R.id.record_total, Util.decimalFormatMoney(item.getTotal()));
                helper.setText(R.id.record_status, Constant.rechargeStatusMap.get(item.getFlag()));
                Integer color = Constant.rechargeStatusColorMap.get(item.getFlag());
                // A flag with no entry in the color map leaves the status text color as the view
                // already had it.
                if (color != null) {
                    helper.setTextColor(R.id.record_status, ContextCompat.getColor(RechargeRecordActivity.this, color));
                }
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // position indexes the adapter's current data, so the record is the one drawn in
                // the tapped row.
                RechargeRecordVo record = adapter.getData().get(position);
                Intent intent = new Intent(RechargeRecordActivity.this, RechargeDetailActivity.class);
                intent.putExtra("orderno", record.getOrderid());
                intent.putExtra("type", record.getType());
                startActivity(intent);
            }
        });
        recordList.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh always restarts at page 1 so the response replaces the whole list.
                page = 1;
                getRecords();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // page is raised before the request is sent; getRecords lowers it again if that
                // page brings nothing.
                page++;
                getRecords();
            }
        });
        getRecords();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or one with no data, keeps the old range and list.
        if (requestCode == REQUEST_DATE && resultCode == RESULT_OK && data != null) {
            // getStringExtra gives null for a missing extra, and that null goes into the request
            // params as it is.
            startDate = data.getStringExtra("startDate");
            endDate = data.getStringExtra("endDate");
            // A new range restarts at page 1 so its rows replace the old ones instead of being
            // appended.
            page = 1;
            getRecords();
        }
    }

    private void getRecords() {
        Map<String, Object> params = new HashMap<>();
        params.put("currentPage", page);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        // page can change while this request is out, so the handlers decide and roll back from the
        // page this request asked for, not from the field.
        final int requested = page;
        RetrofitManager.getInstance().post("recharge/getRechargeRecordList", params, new StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                // Both finish calls run on every response, so whichever spinner started the
                // request stops.
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                JSONObject jsonObject = JSONObject.parseObject(result);
                if (!jsonObject.getBooleanValue("success")) {
                    // A rejected later page moves page back, e.g. requested 3 gives page 2, so the
                    // next load-more asks for 3 again; page 1 is never lowered.
                    if (requested > 1) {
                        page = requested - 1;
                    }
                    return;
                }
                JSONObject pageResult = jsonObject.getJSONObject("result");
                // parseArray gives null when the records key is missing; the next step turns that
                // into an empty list so the adapter calls always get a list.
                List<RechargeRecordVo> records = JSONArray.parseArray(pageResult.getString("records"), RechargeRecordVo.class);
                if (records == null) {
                    records = new ArrayList<>();
                }
                // With totalPages 5: requested 1 replaces the list, requested 3 appends, and
                // requested 6 adds nothing and sets page back to 5.
                if (requested == 1) {
                    adapter.setNewData(records);
                } else if (requested <= pageResult.getIntValue("totalPages")) {
                    adapter.addData(records);
                } else {
                    page = requested - 1;
                }
                // Visibility follows the whole list, not this page, so an empty later page keeps
                // earlier rows shown and the label hidden.
                empty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            protected void onFaild(Throwable throwable) {
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                // Same rollback as an unsuccessful response; a failed first page keeps page at 1.
                if (requested > 1) {
                    page = requested - 1;
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {
    }
}
