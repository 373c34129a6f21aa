/*
 * Labels each BrandProBean row of a NameListAdapter as "商品编号:" followed by its product id, so rows
 * show the id rather than a product name.
 */
package com.belteno.android.app.adapter;

import android.content.Context;

import com.belteno.android.app.adapter.base.NameListAdapter;
import com.belteno.android.app.bean.BrandProBean;

import java.util.List;

/**
 * 品牌爆款：每行一个商品
 */
public class BrandAdapter extends NameListAdapter<BrandProBean> {

    public BrandAdapter(Context context, List<BrandProBean> list) {
        super(context, list);
    }

    @Override
    protected String name(BrandProBean bean) {
        return "商品编号:" + bean.getProductId();
    }
}
