/*
 * Fills a grid with brand merchants. BaseFragment inflates the layout, and initView then finds the
 * grid. getData posts to the brand endpoint, parses the JSON array reply into BrandMerBean items
 * and hands them to a BrandMerAdapter. Tapping a cell starts BusinessDetailActivity with that
 * merchant's id.
 */
package com.belteno.android.app.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.belteno.android.app.R;
import com.belteno.android.app.activity.BusinessDetailActivity;
import com.belteno.android.app.adapter.BrandMerAdapter;
import com.belteno.android.app.bean.BrandMerBean;
import com.belteno.android.app.fragment.base.BaseFragment;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 全部品牌：品牌商家一格一个，点开商家详情
 */
public class AllBrandFragment extends BaseFragment {
    private GridView brandGrid;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_all_brand;
    }

    @Override
    protected void initView() {
        brandGrid = (GridView) getContentView().findViewById(R.id.brand_grid);
    }

    @Override
    protected void getData() {
        // The request is sent each time the view is created, because BaseFragment calls getData
        // from onCreateView.
        OkHttpUtils.post()
                .url("https://shop.example/api/v1/brandMer")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only the failure is reported; the grid keeps whatever adapter it already
                        // had.
                        Toast.makeText(getMContext(), "品牌加载失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The reply must be a JSON array of merchants. The list is final so the
                        // click listener can read it. It is the same list the adapter shows, so a
                        // grid position indexes it directly.
                        final List<BrandMerBean> list = JSONArray.parseArray(response, BrandMerBean.class);
                        brandGrid.setAdapter(new BrandMerAdapter(getMContext(), list));
                        brandGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(getMContext(), BusinessDetailActivity.class);
                                intent.putExtra("merchantId", list.get(position).getMerchantId());
                                startActivity(intent);
                            }
                        });
                    }
                });
    }
}
