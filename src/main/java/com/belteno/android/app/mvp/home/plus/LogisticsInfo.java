/*
 * Shows shipment tracking for one order. onCreate reads the order number, sets up the toolbar and
 * gives the trace list a vertical layout manager, then getOrder posts the number to the
 * order/getOrderLogistics endpoint. When the response succeeds, its "result" is parsed into a
 * LogisticsVo. The trace list from that object sizes the timeline view and feeds the list adapter.
 * The carrier code, tracking number and state from the same object fill three text lines.
 */
package com.belteno.android.app.mvp.home.plus;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.TimeLineView;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.adapter.TraceAdapter;
import com.belteno.android.app.mvp.home.plus.blackCard.vo.LogisticsVo;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.util.Util;

import java.util.HashMap;
import java.util.Map;

public class LogisticsInfo extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.trace_list)
    RecyclerView traceList;
    @BindView(R.id.timeLineView)
    TimeLineView timeLineView;

    /**
     * Set once in onCreate and sent as the only request parameter.
     */
    private String order_no;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_info);
        ButterKnife.bind(this);
        order_no=getIntent().getStringExtra("order_no");
        initToolBar(toolbar, true, "");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        toolbarTitle.setText("物流信息");
        // The RecyclerView needs a layout manager before it can lay out any rows, so it is set
        // before the response arrives.
        traceList.setLayoutManager(new LinearLayoutManager(this));
        // Runs last, so the views are bound and order_no is already set when the request is built.
        getOrder();
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {

    }

    private void getOrder() {
        Map<String, Object> paramMap = new HashMap<>();
        // "order_no" is the parameter name the endpoint receives.
        paramMap.put("order_no", order_no);
        RetrofitManager.getInstance().post("order/getOrderLogistics",paramMap, new StringObserver() {
            @Override
            protected void onSuccess(String value) throws Exception {
                JSONObject jsonObject = JSON.parseObject(value);
                boolean success = jsonObject.getBoolean("success");
                // When success is false, nothing is updated and the screen keeps its layout's
                // initial text.
                if (success) {
                    // The "result" value is read back as a JSON string and then parsed into
                    // LogisticsVo.
                    LogisticsVo  vo=JSONObject.parseObject(jsonObject.getString("result"),LogisticsVo.class);
                    // The timeline gets one node per trace entry: for example, 4 traces give a
                    // count of 4, which matches the 4 rows the adapter shows below.
                    timeLineView.setTimelineCount(vo.getTraces().size());
                    // The carrier code is turned into a display name through Util.getLogisticName.
                    name.setText("物流公司:"+Util.getLogisticName(vo.getShipperCode()));
                    code.setText("物流单号:"+vo.getLogisticCode());
                    // state "2" = in transit, "3" = signed for, anything else = problem shipment
                    if(vo.getState().equals("2")){
                        status.setText("物流状态:运输中");
                    }else if(vo.getState().equals("3")){
                        status.setText("物流状态:已签收");
                    }else{
                        status.setText("物流状态:问题件");
                    }
                    // The adapter uses the same trace list that sized the timeline, so the rows
                    // and the timeline nodes stay in step.
                    TraceAdapter adapter = new TraceAdapter(R.layout.item_traces,vo.getTraces());
                    traceList.setAdapter(adapter);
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
