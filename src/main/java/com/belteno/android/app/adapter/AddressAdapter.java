/*
 * Fills a NameListAdapter list with city rows, each labelled with the "areaName" value of an
 * org.json JSONObject, or an empty string when that key is missing.
 */
package com.belteno.android.app.adapter;

import android.app.Activity;

import com.belteno.android.app.adapter.base.NameListAdapter;

import org.json.JSONObject;

import java.util.List;

/**
 * 城市列表：每行一个城市名（areaName）
 */
public class AddressAdapter extends NameListAdapter<JSONObject> {

    public AddressAdapter(Activity activity, List<JSONObject> list) {
        super(activity, list);
    }

    @Override
    protected String name(JSONObject bean) {
        return bean.optString("areaName");
    }
}
