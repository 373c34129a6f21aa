/*
 * Lists Area items through NameListAdapter, labelling each cell with getName; GirdAreaAdapter
 * subclasses it without changes.
 */
package com.belteno.android.app.adapter;

import android.content.Context;

import com.belteno.android.app.adapter.base.NameListAdapter;
import com.belteno.android.app.bean.Area;

import java.util.List;

/**
 * 首页分类：每格一个分类名
 */
public class GirdAdapter extends NameListAdapter<Area> {

    public GirdAdapter(Context context, List<Area> list) {
        super(context, list);
    }

    @Override
    protected String name(Area bean) {
        return bean.getName();
    }
}
