/*
 * Shows one tab of an agent's withdrawal records as a paged, pull-to-refresh list. Each time the
 * tab becomes visible, it reads its type and period from its arguments, turns the period into
 * year, month and day strings, and asks the presenter for page 1. A bus event with a new period
 * does the same. Replies come back through onSuccess, which fills, replaces or extends the adapter
 * according to the current page, and onError rolls the page back. The page, year, month, day and
 * type fields are state shared by these callbacks and the refresh listener.
 */
package com.belteno.android.app.mvp.mine.agent;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.internal.$Gson$Preconditions;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.AgentDrawRecodVo;
import com.belteno.android.app.bean.StartEndTimeVo;
import com.belteno.android.app.dialog.DrawDetailDialog;
import com.belteno.android.app.loadinglayout.LoadingLayout;
import com.belteno.android.app.mvp.BaseFragment;
import com.belteno.android.app.mvp.mine.agent.adapter.DrawRecodAdapter;
import com.belteno.android.app.util.Util;
import com.hjq.toast.ToastUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mcxiaoke.bus.annotation.BusReceiver;

import java.util.Calendar;
import java.util.List;

public class DrawRecodeFragment extends BaseFragment<AgentDrawContract.Presenter> implements AgentDrawContract.View {

    @BindView(R.id.recodes)
    RecyclerView recodes;
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;

    private LoadingLayout loadingLayout;

    private DrawRecodAdapter adapter;
    /**
     * noMoreData is the footer shown once a load-more goes past the last page. rootView is kept so
     * the layout is inflated and bound only once per fragment instance.
     */
    private View rootView,noMoreData;
    /**
     * Month and day stay empty strings when the chosen period is a whole year or a whole month,
     * and they are sent as they are.
     */
    private String month = "",day = "";
    private String year = "";
    private String type;
    private StartEndTimeVo time;
    /**
     * page is the 1-based page last requested; onSuccess reads it to decide between replacing and
     * appending rows.
     */
    private int page = 1;
    @NonNull
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A recreated view reuses the cached rootView, so the ButterKnife binding, the loading
        // layout and the presenter are each made once.
        if (rootView == null){
            rootView=inflater.inflate(R.layout.fragment_draw_recode, container, false);
            unbinder = ButterKnife.bind(this, rootView);

            loadingLayout = getLayout(recodes);
            // initView must run before onSupportVisible, because every request goes through
            // mPresenter, which is set through setPresenter.
            new AgentDrawPresenter(this);

        }
        return rootView;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Arguments are read again on every visit, because DrawWithAdapter replaces them each time
        // this page becomes primary.
        type = getArguments().getString("type");
        time = getArguments().getParcelable("date");
        if (time != null){
            page = 1;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(time.getDate());
            year = Util.intToString(calendar.get(Calendar.YEAR));
            // Position picks the period's grain: 0 sends the year only, 1 adds the month, and any
            // other value adds the day too. Calendar.MONTH counts from 0, hence the +1, so a date
            // in March gives 2 + 1 = 3.
            if (time.getPosition() == 0){
                year = Util.intToString(calendar.get(Calendar.YEAR));
                month = "";
                day = "";
                mPresenter.getWithdrawList(year,month,day,type,page);
            }else if(time.getPosition() == 1){
                year = Util.intToString(calendar.get(Calendar.YEAR));
                month = Util.intToString(calendar.get(Calendar.MONTH)+1);
                day = "";
                mPresenter.getWithdrawList(year,month,day,type,page);
            }else {
                year = Util.intToString(calendar.get(Calendar.YEAR));
                month = Util.intToString(calendar.get(Calendar.MONTH)+1);
                day = Util.intToString(calendar.get(Calendar.DATE));
                mPresenter.getWithdrawList(year,month,day,type,page);
            }
        }else {
            // With no date in the arguments, only the year is reset to the current one. Month and
            // day keep whatever the last period set, which is empty on first use.
            page = 1;
            year = Util.intToString(Calendar.getInstance().get(Calendar.YEAR));
            mPresenter.getWithdrawList(year,month,day,type,page);
        }

        // The footer view, layout manager and refresh listener are rebuilt on each visit. The
        // listener reads the fields at call time, so it uses the latest period.
        noMoreData = getLayoutInflater().inflate(R.layout.empty_view, null);
        ((TextView)noMoreData.findViewById(R.id.no_Data)).setText("到底啦^_^");
        recodes.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A pull-down starts over at page 1, which makes onSuccess replace the list
                // instead of appending to it.
                page = 1;
                mPresenter.getWithdrawList(year,month,day,type,page);
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // page is raised before the request, and onError lowers it again if the request
                // fails.
                page++;
                mPresenter.getWithdrawList(year,month,day,type,page);
                refreshLayout.finishLoadmore();
            }
        });

    }

    @Override
    public void onSuccess(String result) {
        JSONObject resultObj=JSON.parseObject(result);
        // The reply is a JSON object whose success flag gates all handling; result holds a further
        // JSON string with items and totalPages. A false flag leaves the list as it is.
        if (resultObj.getBoolean("success")){
            JSONObject jsonObject = JSONObject.parseObject(resultObj.getString("result"));
            List<AgentDrawRecodVo> list = JSONArray.parseArray(jsonObject.getString("items"),AgentDrawRecodVo.class);

            // An empty first page shows the empty state; an empty later page keeps the rows shown.
            if (list.size()==0){
                if (page == 1){
                    loadingLayout.showEmpty();
                }
            }else {
                loadingLayout.showContent();
            }
            int totalPage = jsonObject.getInteger("totalPages");

            // The first reply creates the adapter with its list, whatever the page. After that,
            // page 1 replaces the rows, a page up to totalPages appends, and a page beyond it only
            // adds the footer. For example, with totalPages 3, a load-more to page 4 shows
            // noMoreData.
            if (adapter==null){
                adapter = new DrawRecodAdapter(R.layout.item_flow_detail,list);
                recodes.setAdapter(adapter);

            }else {
                if(page == 1){
                    adapter.setNewData(list);
                }else if(page <= totalPage){
                    adapter.addData(list);
                }else{
                    adapter.setFooterView(noMoreData);
                }
            }

            // The listener is attached again after each reply. It looks up the clicked row in the
            // fragment's adapter and opens a detail dialog for it.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    DrawDetailDialog.newInstance(DrawRecodeFragment.this.adapter.getData().get(position)).
                            show(getChildFragmentManager());
                }
            });
        }
    }

    @Override
    public void onError() {
        // A failed load-more gives its page back, so the next one asks for it again.
        if (page > 1) {
            page--;
        }
        ToastUtils.show("网络不给力");
    }

    @Override
    public void setPresenter(@NonNull AgentDrawContract.Presenter presenter) {
        // checkNotNull throws on a null presenter, so this path cannot leave mPresenter null.
        mPresenter=$Gson$Preconditions.checkNotNull(presenter);
    }

    /**
     * Takes a changed period from the bus and reloads page 1 with the same position mapping as
     * onSupportVisible, keeping the tab's type. vo must be non-null. The arguments are not
     * updated, so the next visit reads the period from them again.
     */
    @BusReceiver
    public void onMainThread(StartEndTimeVo vo){
        page = 1;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(vo.getDate());
        if (vo.getPosition() == 0){
            year = Util.intToString(calendar.get(Calendar.YEAR));
            month = "";
            day = "";
            mPresenter.getWithdrawList(year,month,day,type,page);
        }else if(vo.getPosition() == 1){
            year = Util.intToString(calendar.get(Calendar.YEAR));
            month = Util.intToString(calendar.get(Calendar.MONTH)+1);
            day = "";
            mPresenter.getWithdrawList(year,month,day,type,page);
        }else {
            year = Util.intToString(calendar.get(Calendar.YEAR));
            month = Util.intToString(calendar.get(Calendar.MONTH)+1);
            day = Util.intToString(calendar.get(Calendar.DATE));
            mPresenter.getWithdrawList(year,month,day,type,page);
        }
    }
}
