/*
 * Lists ChooseCityBean area entries through NameListAdapter, each row labelled with
 * getDatadictionaryName; ChooseCityAreaAdapter_ reuses this unchanged by subclassing it.
 */
package com.belteno.android.app.adapter;

import android.content.Context;

import com.belteno.android.app.adapter.base.NameListAdapter;
import com.belteno.android.app.bean.ChooseCityBean;

import java.util.List;

/**
 * 商圈：每行一个区域名
 */
public class ChooseCityAreaAdapter extends NameListAdapter<ChooseCityBean> {

    public ChooseCityAreaAdapter(Context context, List<ChooseCityBean> list) {
        super(context, list);
    }

    @Override
    protected String name(ChooseCityBean bean) {
        return bean.getDatadictionaryName();
    }
}
