/*
 * Shows one type of message as a paged list with pull to refresh and load more. Each time the page
 * becomes visible, it creates a presenter, which fills mPresenter through setPresenter, and asks
 * for page 1 of the type given in its arguments. Responses arrive in onMessageSuccess, which
 * builds, replaces or extends the adapter depending on the current page and switches the loading
 * layout between empty and content. onError gives back the page of a failed load-more.
 */
package com.belteno.android.app.mvp.home;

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
import com.alibaba.fastjson.JSONObject;
import com.google.gson.internal.$Gson$Preconditions;
import com.belteno.android.app.R;
import com.belteno.android.app.adapter.MessageAdapter;
import com.belteno.android.app.bean.MessageVo;
import com.belteno.android.app.customView.SpacesItemDecoration;
import com.belteno.android.app.loadinglayout.LoadingLayout;
import com.belteno.android.app.mvp.BaseFragment;
import com.hjq.toast.ToastUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

public class MessageFragment extends BaseFragment<MessageContract.Presenter> implements MessageContract.View {


    Unbinder unbinder;
    @BindView(R.id.message)
    RecyclerView message;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    private int page = 1;
    private String type;
    private LoadingLayout loadingLayout;
    private View rootView;
    private MessageAdapter adapter;
    private View noMoreData;

    @NonNull
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated and bound only once; later calls return the same view, so the
        // list and its bindings survive when the view is requested again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_message, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            // Footer shown when a load-more asks for a page past the last one.
            noMoreData = getLayoutInflater().inflate(R.layout.empty_view, null);
            TextView noDataTextView = (TextView)noMoreData.findViewById(R.id.no_Data);
            message.addItemDecoration(new SpacesItemDecoration(0, 20));
            noDataTextView.setText("到底啦^_^");
        }
        return rootView;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        loadingLayout = getLayout(message);
        // The constructor calls setPresenter, which fills mPresenter, so it must run before the
        // getMessage call below.
        MessagePresneter messagePresneter = new MessagePresneter(this);
        Bundle bundle = getArguments();
        // The arguments must carry "messageType"; that value decides which messages every request
        // loads.
        type = bundle.getString("messageType");
        message.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Runs on every visit and starts again from page 1, so returning to the tab replaces the
        // list.
        page = 1;
        mPresenter.getMessage(page,type);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                mPresenter.getMessage(page, type);
                // Finishing at once ends the spinner without waiting for the response, which
                // arrives later in onMessageSuccess or onError.
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                page++;
                mPresenter.getMessage(page, type);
                refreshLayout.finishLoadmore();
            }
        });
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
    public void onMessageSuccess(String message) {
        JSONObject jsonObject = JSON.parseObject(message);
        if (jsonObject.getBoolean("success")) {
            JSONObject result = JSONObject.parseObject(jsonObject.getString("result"));
            List<MessageVo> messageVoList = JSON.parseArray(result.getString("records"), MessageVo.class);
            int totalPages = result.getInteger("totalPages");
            // The first response always creates the adapter with its records, whatever the page;
            // only later responses are placed by page.
            if (adapter == null) {
                adapter = new MessageAdapter(R.layout.item_blac_card_message, messageVoList);
                this.message.setAdapter(adapter);
            }else {
                if (page == 1) {
                    adapter.setNewData(messageVoList);
                    adapter.removeAllFooterView();
                }else {
                    // Example with totalPages 2: a load-more from page 2 sets page to 3, and 3 is
                    // above 2, so nothing is added and the footer is shown instead.
                    if (page <= totalPages) {
                        adapter.addData(messageVoList);
                    }else {
                        adapter.setFooterView(noMoreData);
                    }
                }
            }
            // The empty view appears only when the adapter has no items after this update, and
            // gives way to the list once it has some.
            if (adapter != null && adapter.getData().size() == 0)
                loadingLayout.showEmpty();
            else
                loadingLayout.showContent();
        }
    }



    @Override
    public void setPresenter(@NonNull MessageContract.Presenter presenter) {
        // checkNotNull throws on a null presenter, so this never stores null in mPresenter.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }
}
