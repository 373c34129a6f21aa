/*
 * Feeds a NameListAdapter grid with ADInfo beans, one item_gallery cell per bean, each showing
 * only its picture.
 */
package com.belteno.android.app.adapter;

import android.content.Context;

import com.belteno.android.app.R;
import com.belteno.android.app.adapter.base.NameListAdapter;
import com.belteno.android.app.bean.ADInfo;

import java.util.List;

/**
 * 首页推荐商家：每格一张图
 */
public class GirdMiddleAdapter extends NameListAdapter<ADInfo> {

    public GirdMiddleAdapter(Context context, List<ADInfo> list) {
        super(context, list, R.layout.item_gallery);
    }

    @Override
    protected String name(ADInfo bean) {
        // item_gallery shows no name.
        return null;
    }

    @Override
    protected String image(ADInfo bean) {
        // The bean's pic is used as the rest of the address after the scheme, so every cell's
        // image loads over plain http.
        return "http://" + bean.getPic();
    }
}
