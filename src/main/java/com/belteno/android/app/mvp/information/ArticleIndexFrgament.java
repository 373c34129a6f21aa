/*
 * Shows a paged list of articles for the city record stored under key 1. It loads page 1 whenever
 * the fragment becomes visible, on refresh, on a city change or on a PoiItem bus event, and it
 * loads the next page on load-more. Each request goes through ArticlePresenter, which calls back
 * onSuccess with the raw JSON or onError. onSuccess either creates the adapter or clears it and
 * appends to it, depending on the shared page field, so page must be set before every request.
 * Tapping an item opens InformationDetail and starts a three-minute timer that reports the read to
 * the server.
 */
package com.belteno.android.app.mvp.information;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.internal.$Gson$Preconditions;
import com.belteno.android.app.R;
import com.belteno.android.app.adapter.ArticleAdapter;
import com.belteno.android.app.bean.ArticleVo;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.loadinglayout.LoadingView;
import com.belteno.android.app.mvp.BaseFragment;
import com.belteno.android.app.mvp.city.GaoDeCityEntity;
import com.belteno.android.app.mvp.city.choosecity.vo.CityAreaVo;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mcxiaoke.bus.annotation.BusReceiver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

public class ArticleIndexFrgament extends BaseFragment<ArticleContract.Presenter> implements ArticleContract.View {
    /**
     * Null until the first response that has items; after that it is reused, and onSuccess uses
     * the null check to tell the first load from later ones.
     */
    private ArticleAdapter articleAdapter;
    @BindView(R.id.recyclerview_article)
    RecyclerView recyclerview_article;
    private StatusLayoutManager statusLayoutManager;
    /**
     * Article type sent with every list request; nothing here changes it.
     */
    private String type = "1";
    /**
     * Page number counted from 1. It is reset to 1 before reloads and incremented on load-more,
     * and onSuccess reads it to decide between replacing and appending rows.
     */
    private int page = 1;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Assigned in onSupportVisible and used for every list request. It is separate from the
     * inherited mPresenter that setPresenter fills.
     */
    private ArticlePresenter presenter;
    /**
     * Holds the timer from the most recent item tap. onSupportVisible cancels it, so the read is
     * reported only if the fragment is not made visible again within the three minutes.
     */
    private CountDownTimer readTimer;

    Unbinder unbinder;

    private View rootView;

    @NonNull
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_article, null);
        unbinder = ButterKnife.bind(this, rootView);
        LoadingView loadingView = new LoadingView(getActivity());
        loadingView.startLayoutAnimation();
        // Wraps the recycler view so it can be swapped for the loading, error or empty layouts.
        // Tapping a child of the error layout retries the current page for the stored city.
        statusLayoutManager = new StatusLayoutManager.Builder(recyclerview_article)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onErrorChildClick(View view) {
                        // Retries with the current page value; after a failed load-more, that is
                        // the page that was already incremented.
                        GaoDeCityEntity gaoDeCityEntity = DBHelper.getInstance().getCityInfo().load(1l);
                        presenter.getArticleList(page, type, gaoDeCityEntity.getCityId());
                    }

                    @Override
                    public void onEmptyChildClick(View view) {

                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                })
                .setErrorLayout(R.layout.layout_status_layout_manager_error)
                .setLoadingLayout(loadingView)
                .setEmptyLayout(R.layout._loading_layout_empty)
                .build();
        // The loading layout stays up until the first response, when onSuccess or onError replaces
        // it.
        statusLayoutManager.showLoadingLayout();
        init();
        return rootView;
    }
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (readTimer != null) {
            readTimer.cancel();
        }
        // Each time the fragment becomes visible, it gets a new presenter and a new refresh
        // listener, and the list is reloaded from page 1.
        presenter = new ArticlePresenter(this);
        // The refresh listener below captures this record's city id, so refreshes and load-more
        // keep using it until the fragment next becomes visible.
        GaoDeCityEntity gaoDeCityEntity = DBHelper.getInstance().getCityInfo().load(1l);
        page = 1;
        presenter.getArticleList(page, type, gaoDeCityEntity.getCityId());
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                presenter.getArticleList(page, type, gaoDeCityEntity.getCityId());
                // Called right after the request is issued rather than in the response callback.
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: with page 1 shown, load-more sets page to 2 and onSuccess appends that
                // page's items.
                page++;
                presenter.getArticleList(page, type, gaoDeCityEntity.getCityId());
                refreshLayout.finishLoadmore();
            }
        });
    }

    /**
     * Gives the recycler view a vertical linear layout; initView calls this after binding, so the
     * field is already set.
     */
    private void init() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerview_article.setLayoutManager(manager);
    }

    @Override
    public void setPresenter(@NonNull ArticleContract.Presenter presenter) {
        // Throws NullPointerException on null. The value goes into the inherited mPresenter, not
        // the presenter field that requests use.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onSuccess(String json, int totalPages) {
        // The envelope has a success flag and a result string that holds totalPages and items; the
        // totalPages argument is not read.
        JSONObject object = JSON.parseObject(json);
        // Leaves the loading or error layout before parsing, so even an unsuccessful response ends
        // the loading state.
        statusLayoutManager.showSuccessLayout();
        if (!object.getBoolean("success")) {
            return;
        }
        JSONObject jsonObject = JSON.parseObject(object.getString("result"));
        int totalPage = jsonObject.getInteger("totalPages");
        List<ArticleVo> vos = JSONArray.parseArray(jsonObject.getString("items"), ArticleVo.class);
        // A page with no items returns early and the current rows stay; if this happens on the
        // first load, the adapter stays null.
        if (vos.size() == 0) {
            return;
        }
        // The first response with items creates the adapter whatever the page value is; later
        // responses go through the page check below.
        if (articleAdapter == null) {
            articleAdapter = new ArticleAdapter(R.layout.item_article, vos);
            recyclerview_article.setAdapter(articleAdapter);
        } else {
            // Example: with totalPage 3, page 1 clears the rows and adds the new ones, pages 2 and
            // 3 append, and page 4 adds nothing.
            if (page <= totalPage) {
                if (page == 1) {
                    articleAdapter.getDatas().clear();
                }
                articleAdapter.addList(vos);
            }
        }
        // Set again on every successful response that has items, replacing the earlier listener.
        articleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Raises the read count in the list locally before the detail screen opens; the
                // server is not told here.
                int read_num = articleAdapter.getDatas().get(position).getRead_num();
                articleAdapter.getDatas().get(position).setRead_num(read_num + 1);
                articleAdapter.notifyDataSetChanged();
                Intent intent = new Intent(getActivity(), InformationDetail.class);
                intent.putExtra("articleid", articleAdapter.getDatas().get(position).getId());
                startActivity(intent);
                //停留时长大于x-毫秒的时候,计算阅读文章时间
                final int articleId = articleAdapter.getDatas().get(position).getId();
                // Runs three minutes (3 * 60 * 1000 ms) with one-second ticks. onTick does
                // nothing; only onFinish acts.
                readTimer = new CountDownTimer(3 * 60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        articleAfterThreeMin(articleId);
                    }
                };
                readTimer.start();
            }
        });
    }

    /**
     * Posts the article id once the read timer finishes; the response and any failure are ignored.
     */
    private void articleAfterThreeMin(int articleId) {
        Map<String, Object> map = new HashMap<>();
        map.put("articleId", articleId);
        RetrofitManager.getInstance().post("article/articleAfterThreeMin",map, new StringObserver() {
            @Override
            protected void onSuccess(String json) throws Exception {

            }

            @Override
            protected void onFaild(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onChangeCity(CityAreaVo cityAreaVo) {
        super.onChangeCity(cityAreaVo);
        page = 1;
        // Reads the city record again, so the reload uses the currently stored city id.
        GaoDeCityEntity gaoDeCityEntity = DBHelper.getInstance().getCityInfo().load(1l);
        presenter.getArticleList(page, type, gaoDeCityEntity.getCityId());
    }

    @BusReceiver
    public void onMainThread(PoiItem poiItem) {
        page = 1;
        GaoDeCityEntity gaoDeCityEntity = DBHelper.getInstance().getCityInfo().load(1l);
        presenter.getArticleList(page, type, gaoDeCityEntity.getCityId());
    }

    @Override
    public void onError() {
        // The error layout's child click retries through onErrorChildClick.
        statusLayoutManager.showErrorLayout();
    }
}
