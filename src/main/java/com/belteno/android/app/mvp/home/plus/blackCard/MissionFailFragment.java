/*
 * Fetches two amounts from the server, shows them, and lets the user confirm the outcome. When the
 * view is created, it posts an empty request to secondBlackCard/getIncomeInfo. If the reply
 * reports success, it writes the send and wait values into tvObtained and tvUnreleased. Tapping
 * tv_makeSure posts to secondBlackCard/surePlusTaskFail and, on success, publishes a
 * BlackCardRefreshVo on the default Bus so listeners elsewhere can reload. Pull-to-refresh only
 * plays its animation and closes at once.
 */
package com.belteno.android.app.mvp.home.plus.blackCard;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.BaseFragment;
import com.belteno.android.app.mvp.home.plus.blackCard.vo.BlackCardRefreshVo;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mcxiaoke.bus.Bus;

import java.util.HashMap;

public class MissionFailFragment extends BaseFragment {

    @BindView(R.id.tv_makeSure)
    TextView tvMakeSure;
    @BindView(R.id.tv_obtained)
    TextView tvObtained;
    @BindView(R.id.tv_unreleased)
    TextView tvUnreleased;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Cached after the first inflate, so later initView calls return the same view without
     * inflating or binding again.
     */
    private View rootView;
    Unbinder unbinder;

    @NonNull
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mission_fail, container,
                    false);
            unbinder = ButterKnife.bind(this, rootView);
        }
        return rootView;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The refresh is finished immediately and no request is sent, so pulling down does not
        // reload the amounts.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refreshLayout.finishRefreshing();
            }
        });
        // Runs on every onViewCreated, so a recreated view requests the amounts again.
        getIncomeInfo();

    }
        /*获取任务失败获得的内容*/
        private void getIncomeInfo(){
            HashMap<String, Object> param = new HashMap<>();
            RetrofitManager.getInstance().post("secondBlackCard/getIncomeInfo", param, new StringObserver(){
                @Override
                protected void onSuccess(String result) throws Exception {
                    JSONObject jsonObj = JSON.parseObject(result);
                    // When success is false, the text views keep whatever text the layout gives
                    // them.
                    if (jsonObj.getBoolean("success")){
                        // Parsing the string form of map gives an object whether the field arrives
                        // as a nested object or as JSON text.
                        JSONObject valueMap= JSONObject.parseObject(jsonObj.getString("map"));
                        tvObtained.setText(valueMap.getString("send"));
                        tvUnreleased.setText(valueMap.getString("wait"));
                    }

                }

                // Completion and request errors change nothing on screen.
                @Override
                public void onComplete() {

                }

                @Override
                protected void onFaild(Throwable e) {

                }
            });
        }
    /*确认领取*/
    private void surePlusTaskFail(){
        HashMap<String, Object> param = new HashMap<>();
        RetrofitManager.getInstance().post("secondBlackCard/surePlusTaskFail", param, new StringObserver(){
            @Override
            protected void onSuccess(String result) throws Exception {
                JSONObject jsonObj = JSON.parseObject(result);
                if (jsonObj.getBoolean("success")){
                    // Only a successful confirmation publishes the refresh event; the fragment
                    // itself does not reload its amounts.
                    Bus.getDefault().post(new BlackCardRefreshVo());
                }

            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onFaild(Throwable e) {

            }
        });

    }
    @Override
    public void setPresenter(@NonNull Object presenter) {

    }

    /**
     * Only tv_makeSure is bound to this handler, so the switch has a single case.
     */
    @OnClick(R.id.tv_makeSure)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_makeSure:
                surePlusTaskFail();
                break;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
