/*
 * Lets the user pick one of four cancellation reasons for the order named by the "orderno" intent
 * extra, type optional details, and submit. onCreate creates OrderCancelPresenter, which fills
 * mPresenter through setPresenter. The reason list marks the tapped row, and the save button
 * checks the choice before calling the presenter. onSuccess reads the server's JSON; on success it
 * announces the cancellation on the event bus and closes the screen.
 */
package com.belteno.android.app.mvp.mine.order;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.internal.$Gson$Preconditions;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bus.OrderCancelBus;
import com.belteno.android.app.customView.FJEditTextCount;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.mine.order.adapter.UserCancelOrderAdapter;
import com.mcxiaoke.bus.Bus;

import java.util.Arrays;

public class UserCancelOrder extends BaseActivity<OrderCancelContract.Presenter> implements OrderCancelContract.View {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.cancel_resume)
    RecyclerView cancelResume;
    @BindView(R.id.resume)
    FJEditTextCount resume;
    @BindView(R.id.save)
    Button save;

    /**
     * A reason's index is sent as the reason type, so reordering this list changes what the server
     * receives.
     */
    private String[] reasons = {"我想重新点", "我不想买了", "我临时有事", "其他原因"};

    /**
     * -1 means no reason has been chosen yet; any other value is the index of the tapped row in
     * reasons.
     */
    private int mPosition = -1;
    private String orderno;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_cancel_order);
        ButterKnife.bind(this);
        initToolBar(toolbar,true,"");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        toolbarTitle.setText("取消订单");
        // The presenter is not stored here; its constructor calls setPresenter, which keeps it in
        // mPresenter, so this must run before the save button is used.
        new OrderCancelPresenter(this);
        orderno = getIntent().getStringExtra("orderno");
        resume.getText();


        cancelResume.setLayoutManager(new LinearLayoutManager(this));
        cancelResume.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        UserCancelOrderAdapter adapter = new UserCancelOrderAdapter(R.layout.item_order_cancel, Arrays.asList(reasons));
        cancelResume.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // The selection is kept in two places: mPosition for submitting, and the adapter's
                // copy for marking the chosen row. notifyDataSetChanged redraws every row so the
                // previous mark clears.
                mPosition = position;
                adapter.setmPosition(mPosition);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setPresenter(@NonNull OrderCancelContract.Presenter presenter) {
        // A null presenter fails here at once rather than later on the first click.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onSuccess(String result) {
        JSONObject object = JSON.parseObject(result);
        // Expects a boolean "success" field in the response body.
        if(object.getBoolean("success")){
            ToastUtils.show("取消成功");
            // Posting OrderCancelBus lets any subscriber react to the cancellation before this
            // screen finishes.
            Bus.getDefault().post(new OrderCancelBus());
            finish();
        }else {
            ToastUtils.show("该订单无法取消");
        }
    }

    @OnClick(R.id.save)
    public void onViewClicked() {

        // Only index 3, "其他原因", requires typed text; the other reasons submit the trimmed text,
        // which may be empty. For example, row 1 with an empty box sends reason type 1 and "".
        if(mPosition == -1){
            ToastUtils.show("请选择取消原因");
        }else if(mPosition == 3){
            if(TextUtils.isEmpty(resume.getText().toString().trim())){
                ToastUtils.show("请输入取消原因");
            }else{
                mPresenter.onCancelOrder(orderno,mPosition, resume.getText().toString().trim());
            }
        }else{
            mPresenter.onCancelOrder(orderno,mPosition, resume.getText().toString().trim());
        }


    }
}
