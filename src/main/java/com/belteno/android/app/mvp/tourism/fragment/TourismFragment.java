/*
 * Shows a travel product's day-by-day itinerary. Each time its view is created, it reads goodsid
 * from the hosting activity's intent and posts it to the trip detail endpoint. On a success flag,
 * it parses the result array into TripVo items and gives them to a new TripAdapter. The root view
 * survives view recreation, so ButterKnife binding is redone in every onCreateView and undone in
 * onDestroyView.
 */
package com.belteno.android.app.mvp.tourism.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.tourism.adapter.TripAdapter;
import com.belteno.android.app.mvp.tourism.vo.TripVo;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.util.SpaceItemDecoration;
import com.sflin.csstextview.DensityUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TourismFragment extends Fragment {

    @BindView(R.id.list)
    RecyclerView list;

    private View rootView;
    Unbinder unbinder;
    private int goodsid;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // inflated is true only on the first call. Later calls reuse rootView, whose list already
        // carries its spacing decoration, so the decoration is added once while the layout manager
        // is set again.
        boolean inflated = rootView == null;
        if (inflated) {
            rootView = inflater.inflate(R.layout.fragment_tourism, null);
        }
        // Binding must repeat on each call because onDestroyView unbinds the list field.
        unbinder = ButterKnife.bind(this, rootView);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (inflated) {
            list.addItemDecoration(new SpaceItemDecoration(0,0,0, DensityUtil.dp2px(getActivity(),10)));
        }
        // Without a goodsid extra, -1 is used and sent unchanged.
        goodsid = getActivity().getIntent().getIntExtra("goodsid",-1);
        // The request runs on every view creation, so returning to the fragment fetches the trip
        // again.
        getData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void getData(){
        Map<String,Object> map = new HashMap<>();
        map.put("goodsid",goodsid);
        RetrofitManager.getInstance().post("travel/getTravelTripDetail", map, new StringObserver() {
            @Override
            protected void onSuccess(String response) throws Exception {
                JSONObject result = JSON.parseObject(response);
                // The success flag gates parsing; result holds the trips as a JSON array string.
                // When success is false, the list keeps whatever adapter it already had.
                if(result.getBoolean("success")){
                    List<TripVo> trips = JSONArray.parseArray(result.getString("result"),TripVo.class);
                    TripAdapter tourismRouteAdapter = new TripAdapter(R.layout.item_trip,trips);
                    list.setAdapter(tourismRouteAdapter);
                }
            }

            @Override
            public void onComplete() {

            }

            // Failures do nothing, leaving the list as it was.
            @Override
            protected void onFaild(Throwable e) {

            }
        });
    }
}
