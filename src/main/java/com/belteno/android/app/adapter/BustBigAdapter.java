/*
 * Lists BustBigBean items through NameListAdapter, labelling each cell with its
 * getDatadictionaryName value and using the base class's two-argument constructor.
 */
package com.belteno.android.app.adapter;

import android.content.Context;

import com.belteno.android.app.adapter.base.NameListAdapter;
import com.belteno.android.app.bean.BustBigBean;

import java.util.List;

/**
 * 分类：每格一个分类名
 */
public class BustBigAdapter extends NameListAdapter<BustBigBean> {

    public BustBigAdapter(Context context, List<BustBigBean> list) {
        super(context, list);
    }

    @Override
    protected String name(BustBigBean bean) {
        return bean.getDatadictionaryName();
    }
}
