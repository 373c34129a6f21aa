/*
 * Labels each BrandMerBean cell of a NameListAdapter as "商家编号:" followed by its merchant id, so
 * the grid shows the id and no merchant name or picture.
 */
package com.belteno.android.app.adapter;

import android.content.Context;

import com.belteno.android.app.adapter.base.NameListAdapter;
import com.belteno.android.app.bean.BrandMerBean;

import java.util.List;

/**
 * 关注品牌：每格一个商家
 */
public class BrandMerAdapter extends NameListAdapter<BrandMerBean> {

    public BrandMerAdapter(Context context, List<BrandMerBean> list) {
        super(context, list);
    }

    @Override
    protected String name(BrandMerBean bean) {
        return "商家编号:" + bean.getMerchantId();
    }
}
