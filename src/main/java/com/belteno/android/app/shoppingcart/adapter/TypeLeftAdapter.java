/*
 * Renders category names for a left-hand list, giving the row at selection a main-colour
 * background on its marker view and a transparent one elsewhere. setSelection only stores the
 * index, so the caller must notify the adapter to redraw.
 */
package com.belteno.android.app.shoppingcart.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.shoppingcart.vo.GoodsTypeVo;

import java.util.List;

/**
 * What: 商品左侧类型标题
 **/
public class TypeLeftAdapter extends BaseQuickAdapter<GoodsTypeVo, BaseViewHolder> {

    /**
     * Starts at 0, so the first category is highlighted until changed.
     */
    private int selection = 0;

    public TypeLeftAdapter(@LayoutRes int layoutResId, @Nullable List<GoodsTypeVo> list) {
        super(layoutResId, list);
    }

    public void setSelection(int selection) {
        this.selection = selection;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsTypeVo item) {
        helper.setText(R.id.type_name, item.getTypename());
        if (selection == helper.getLayoutPosition()) {
            helper.setBackgroundRes(R.id.left, R.color.appMainColor);
        } else {
            // Resetting to transparent is needed because recycled rows would otherwise keep an
            // earlier highlight.
            helper.setBackgroundRes(R.id.left, R.color.transparent);
        }
    }
}
