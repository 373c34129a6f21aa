/*
 * Only forwards its constructor arguments to GirdAdapter, so it shows Area cells with the same
 * names and layout.
 */
package com.belteno.android.app.adapter;

import android.content.Context;

import com.belteno.android.app.bean.Area;

import java.util.List;

/**
 * 首页分类：与GirdAdapter相同
 */
public class GirdAreaAdapter extends GirdAdapter {

    public GirdAreaAdapter(Context context, List<Area> list) {
        super(context, list);
    }
}
