/*
 * Shows each GoodsSpuVo as one text row of name and value joined by a colon, so name "Colour" and
 * value "Red" give "Colour:Red". No click handling is added here.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.shoppingcart.goods.vo.GoodsSpuVo;

import java.util.List;

public class GoodsSpuVoAdapter extends BaseQuickAdapter<GoodsSpuVo,BaseViewHolder> {

    public GoodsSpuVoAdapter(int layoutResId, @Nullable List<GoodsSpuVo> data) {
        super(layoutResId, data);
    }




    @Override
    protected void convert(BaseViewHolder helper, GoodsSpuVo item) {
        helper.setText(R.id.name,item.getSpu_name()+":"+item.getSpu_value());
    }
}
