/*
 * Shows the user's fuel cards in a list loaded by a POST to "userOilcard/getOilcardList", with a
 * StatusLayoutManager switching the list between loading, content, empty and error layouts.
 * Tapping a row posts that OilCardVo on the default Bus and finishes the host activity. Tapping a
 * child view in a row opens a confirmation dialog whose left menu calls deleteOilCard, which posts
 * "userOilcard/delOilcard" and removes the card locally on success. The add button opens
 * AddOilCardActivity, and onMainThread, the bus receiver for OilCardVo, reloads the list.
 */
package com.belteno.android.app.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belteno.android.app.R;
import com.belteno.android.app.dialog.CircleSystemDialog;
import com.belteno.android.app.loadinglayout.LoadingView;
import com.belteno.android.app.mvp.BaseFragment;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.recharge.adapter.OilCardAdapter;
import com.belteno.android.app.recharge.vo.OilCardVo;
import com.belteno.android.app.util.SpaceItemDecoration;
import com.belteno.android.app.util.Util;
import com.mcxiaoke.bus.Bus;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.sflin.csstextview.DensityUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

public class OilCardFragment extends BaseFragment {
    @BindView(R.id.oil_card)
    RecyclerView oilCardList;
    @BindView(R.id.add_oil_card)
    TextView addOilCard;
    Unbinder unbinder;
    private StatusLayoutManager statusLayoutManager;
    private View rootView;
    private OilCardAdapter oilCardAdapter;
    /**
     * Set once the spacing decoration is added, so a second onViewCreated on the same kept
     * RecyclerView does not stack another decoration and double the gaps.
     */
    private boolean itemDecorationAdded;


    /**
     * The arguments bundle is empty and nothing reads it.
     */
    public static OilCardFragment newInstance() {
        Bundle args = new Bundle();

        OilCardFragment fragment = new OilCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated and bound only once and then reused, so the bound fields, the
        // adapter and unbinder all stay tied to that first view when the fragment's view is
        // recreated.
        if (rootView == null ){
            rootView = inflater.inflate(R.layout.fragment_oli_card_list,container,false);
            unbinder = ButterKnife.bind(this,rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passed to the builder below as the loading layout.
        LoadingView loadingView = new LoadingView(getActivity());
        loadingView.startLayoutAnimation();

        // The three child-click handlers are empty, so tapping inside the empty or error layout
        // does nothing and cannot retry the load.
        statusLayoutManager = new StatusLayoutManager.Builder(oilCardList)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {

                    }

                    @Override
                    public void onErrorChildClick(View view) {

                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                })
                .setErrorLayout(R.layout.layout_status_layout_manager_error)
                .setLoadingLayout(loadingView)
                .setEmptyLayout(R.layout.empty_oli_card)
                .build();

        getOilCardList();

        oilCardList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Three spacing arguments are 10dp converted to pixels for the current screen density, and
        // the second is 0.
        if (!itemDecorationAdded) {
            oilCardList.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(getActivity(),10),0,DensityUtil.dp2px(getActivity(),10),DensityUtil.dp2px(getActivity(),10)));
            itemDecorationAdded = true;
        }

    }

    @BusReceiver
    public void onMainThread(OilCardVo oilCardVo) {
        getOilCardList();
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {

    }


    @OnClick(R.id.add_oil_card)
    public void onViewClicked() {
        // No result is awaited here; the list is refreshed only through onMainThread.
        startActivity(new Intent(getActivity(), AddOilCardActivity.class));

    }


    /**
     * 获取加油卡列表
     */
    private void getOilCardList() {
        // Empty map, so the request sends no parameters.
        Map<String, Object> param = new HashMap<>();
        RetrofitManager.getInstance().post("userOilcard/getOilcardList", param, new StringObserver() {
            @Override
            protected void onSuccess(String json) throws Exception {
                JSONObject resultJSONObject = JSON.parseObject(json);
                // A response with success false shows the empty layout rather than the error
                // layout, so a server-side refusal looks the same as having no cards.
                if (resultJSONObject.getBoolean("success")) {
                    statusLayoutManager.showSuccessLayout();
                    List<OilCardVo> result = JSONArray.parseArray(resultJSONObject.getString("result"), OilCardVo.class);
                    // The adapter is built on the first successful load; later loads swap the list
                    // in with setNewData so the RecyclerView keeps the same adapter.
                    if (oilCardAdapter == null) {
                        oilCardAdapter = new OilCardAdapter(R.layout.item_oil_card, result);
                        oilCardList.setAdapter(oilCardAdapter);
                    } else {
                        oilCardAdapter.setNewData(result);
                    }
                    // Both listeners are set again after every successful load, and they read
                    // oilCardAdapter.getData() at click time, so they act on the list currently
                    // shown.
                    oilCardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // The card number passes through Util.groupByFour before it goes into the
                            // prompt.
                            final CircleSystemDialog dialog = CircleSystemDialog.getInstance("确定解除卡号"+ Util.groupByFour(oilCardAdapter.getData().get(position).getCardno())+"的绑定吗?", "确认", "取消");
                            dialog.show(getChildFragmentManager(), "circleSystemDialog");
                            // The right menu only dismisses; the left menu deletes the card at the
                            // clicked position and then dismisses.
                            dialog.setOnMenuClickListener(new CircleSystemDialog.onMenuClickListener() {
                                @Override
                                public void onRightMenuListener() {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onLeftMenuListener() {
                                    // The adapter's own list is passed, so deleteOilCard removes
                                    // the card from the very list the adapter displays.
                                    deleteOilCard(oilCardAdapter.getData(),position);
                                    dialog.dismiss();
                                }
                            });
                        }
                    });

                    oilCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // 将选中的加油卡发送出去并关闭页面
                            Bus.getDefault().post(oilCardAdapter.getData().get(position));
                            getActivity().finish();
                        }
                    });
                } else {
                    statusLayoutManager.showEmptyLayout();
                }
            }

            @Override
            protected void onFaild(Throwable e) {
                // Shows the error layout, whose child clicks do nothing.
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 删除加油卡
     */
    private void deleteOilCard(final List<OilCardVo> result, final int position) {
        Map<String, Object> param = new HashMap<>();
        // The card object is captured now and later removed by equality rather than by index, so
        // if positions shift before the response arrives, a different card is not removed.
        final OilCardVo card = result.get(position);
        param.put("id", card.getId());
        RetrofitManager.getInstance().post("userOilcard/delOilcard", param, new StringObserver() {
            @Override
            protected void onSuccess(String json) throws Exception {
                JSONObject resultJSONObject = JSON.parseObject(json);
                if (resultJSONObject.getBoolean("success")) {
                    result.remove(card);
                    // Redraws the whole list after the removal.
                    oilCardAdapter.notifyDataSetChanged();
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
