/*
 * Shows Parent subcategories in the item_gird_image layout through NameListAdapter. Each cell is
 * labelled with getName and shows the icon found at a fixed host followed by getIcon.
 */
package com.belteno.android.app.adapter;

import android.content.Context;

import com.belteno.android.app.R;
import com.belteno.android.app.adapter.base.NameListAdapter;
import com.belteno.android.app.bean.Parent;

import java.util.List;

/**
 * 全部分类的子分类：每格一个图标和名称
 */
public class Gird_Adapter extends NameListAdapter<Parent> {

    public Gird_Adapter(Context context, List<Parent> list) {
        super(context, list, R.layout.item_gird_image);
    }

    @Override
    protected String name(Parent bean) {
        return bean.getName();
    }

    @Override
    protected String image(Parent bean) {
        return "http://shop.example/" + bean.getIcon();
    }
}
