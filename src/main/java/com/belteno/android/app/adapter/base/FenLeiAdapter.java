/*
 * Fills NameListAdapter's one-name cell with each fenLeiBean's datadictionarydetName.
 */
package com.belteno.android.app.adapter.base;

import android.content.Context;

import com.belteno.android.app.bean.fenLeiBean;

import java.util.List;

/**
 * 子分类或子商圈：每格一个名称
 */
public class FenLeiAdapter extends NameListAdapter<fenLeiBean> {

    /**
     * Takes the two-argument constructor, so cells use the item_gird layout and image keeps its
     * null default.
     */
    public FenLeiAdapter(Context context, List<fenLeiBean> list) {
        super(context, list);
    }

    @Override
    protected String name(fenLeiBean bean) {
        return bean.getDatadictionarydetName();
    }
}
