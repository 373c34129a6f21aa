/*
 * Shows one shop's tourism routes as a vertical list and opens a detail screen for the route the
 * user taps. onCreate reads the shop id from the launching intent and creates the presenter. The
 * presenter's constructor registers itself back through setPresenter. onCreate then asks the
 * presenter for the routes. The presenter later passes the raw response text to onSuccess, which
 * parses it and installs the adapter.
 */
package com.belteno.android.app.mvp.tourism;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.internal.$Gson$Preconditions;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.tourism.adapter.TourismRouteAdapter;
import com.belteno.android.app.mvp.tourism.vo.TourismLineVo;

import java.util.List;

public class TourismRouteActivity extends BaseActivity<TourismRouteContract.Presenter> implements TourismRouteContract.View {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.tourism_route)
    RecyclerView tourismRoute;

    /**
     * Shop id from the intent extra "shopid". It is null when the launcher did not supply one, and
     * is passed on unchanged.
     */
    private String shopid;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tourism_route);
        // Must follow setContentView, because binding looks up the ids above in the views that
        // layout attached.
        ButterKnife.bind(this);

        toolbarTitle.setText("旅游线路");
        shopid=getIntent().getStringExtra("shopid");

        initToolBar(toolbar, true, "");
        // The presenter's constructor calls setPresenter, which fills mPresenter. This has to
        // happen before the getTourismRoute call at the end of onCreate, or mPresenter is still
        // unset there.
        new TourismRoutePresenter(this);
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);

        tourismRoute.setLayoutManager(new LinearLayoutManager(this));
        tourismRoute.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mPresenter.getTourismRoute(shopid);
    }




    @Override
    public void setPresenter(@NonNull TourismRouteContract.Presenter presenter) {
        // Rejects a null presenter with a NullPointerException instead of storing it.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onSuccess(String response) {
        // Expects a JSON object with a boolean "success" and, on success, a "result" array of
        // route records. When success is false, no adapter is set and the list stays empty.
        JSONObject jsonObject = JSON.parseObject(response);
        boolean success = jsonObject.getBoolean("success");
        if (success) {
            List<TourismLineVo> lineVoList=JSONArray.parseArray(jsonObject.getString("result"), TourismLineVo.class);
            TourismRouteAdapter tourismRouteAdapter=new TourismRouteAdapter(R.layout.item_tourism_line,lineVoList);
            tourismRoute.setAdapter(tourismRouteAdapter);
            // The handler indexes the same list that was given to the adapter, so position maps
            // straight to a route. The detail screen receives that route's id as "goodsid" and its
            // shop id as "shopid".
            tourismRouteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent;
                    intent=new Intent(TourismRouteActivity.this,TourismDetailActivity.class);
                    intent.putExtra("goodsid",lineVoList.get(position).getId());
                    intent.putExtra("shopid",lineVoList.get(position).getShopid());
                    startActivity(intent);
                }
            });
        }


    }
}
