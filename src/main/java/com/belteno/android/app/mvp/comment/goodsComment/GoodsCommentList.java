/*
 * Shows one goods item's comments as a paged list with pull-to-refresh and load-more. onCreate
 * binds views, reads the goods id and name from the intent, creates the presenter (which registers
 * itself through setPresenter) and requests page 1. Refresh and load-more reset or advance the
 * shared page counter and request again. Each reply arrives in onSuccess, which parses the JSON,
 * creates the adapter on the first reply and afterwards replaces or appends rows.
 */
package com.belteno.android.app.mvp.comment.goodsComment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.internal.$Gson$Preconditions;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.loadinglayout.LoadingLayout;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.shoppingcart.adapter.GoodsCommentAdapter;
import com.belteno.android.app.shoppingcart.goods.vo.GoodsCommentVo;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

/**
 * 商品评论列表
 * */
public class  GoodsCommentList extends BaseActivity<CommentListContract.Presenter> implements CommentListContract.View{

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    private int page = 1;
    private int goodsid;
    private String goodsName;
    private LoadingLayout loadingLayout;
    private GoodsCommentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_comment_list);
        ButterKnife.bind(this);
        loadingLayout=getLayout(list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // A missing extra yields -1, which is still sent as the goods id string "-1".
        goodsid = getIntent().getIntExtra("goodsid", -1);
        goodsName=getIntent().getStringExtra("goodsName");
        toolbarTitle.setText("商品评价");
        initToolBar(toolbar,true,"");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        // Must come before any mPresenter use: the presenter's constructor calls setPresenter,
        // which is what fills mPresenter.
        new CommentListPresenter(this);

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page=1;
                mPresenter.getCommentList(page,String.valueOf(goodsid));
                // The indicator closes as soon as the request is issued, not when its response
                // arrives.
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // page moves forward before the reply; onSuccess steps it back if that page comes
                // back empty.
                page++;
                mPresenter.getCommentList(page,String.valueOf(goodsid));
                refreshLayout.finishLoadmore();
            }
        });

        mPresenter.getCommentList(page,String.valueOf(goodsid));

    }

    @Override
    public void setPresenter(@NonNull CommentListContract.Presenter presenter) {
        // Rejects a null presenter by throwing, so mPresenter is non-null once the presenter
        // exists.
        mPresenter= $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onSuccess(String result) {
        JSONObject jsonObject=JSONObject.parseObject(result);
        // Only a reply with success true is used; the rows sit in result.items as a JSON array.
        if(jsonObject.getBoolean("success")){
            JSONObject jsonResult=JSON.parseObject(jsonObject.getString("result"));
            List<GoodsCommentVo> datas=JSONArray.parseArray(jsonResult.getString("items"), GoodsCommentVo.class);
            // The first successful reply creates the adapter from its items whatever page is
            // current; later replies go through the totalPages check.
            if(adapter==null){
                adapter =new GoodsCommentAdapter(R.layout.item_goods_comment_detail, datas,goodsName);
                list.setAdapter(adapter);
            }else if(page<=jsonResult.getInteger("totalPages")){
                if(page==1){
                    adapter.getDatas().clear();
                }
                adapter.addList(datas);
            }

            // An empty items list on page 1 shows the empty state; past the last page the counter steps back.
            if(datas.size()==0){
                if(page==1){
                    loadingLayout.showEmpty();
                }else{
                    page--;
                }
            }
        }
    }

    @Override
    public void onError() {

    }
}
