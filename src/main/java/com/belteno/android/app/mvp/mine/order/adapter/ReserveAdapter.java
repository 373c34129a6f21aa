/*
 * Fills each row from one ReserveVo as a key-value pair, with the name in the key view and the
 * value in the value view. There is no other per-row logic.
 */
package com.belteno.android.app.mvp.mine.order.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.ReserveVo;

import java.util.List;

public class ReserveAdapter extends BaseQuickAdapter<ReserveVo, BaseViewHolder> {


    public ReserveAdapter(int layoutResId, @Nullable List<ReserveVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReserveVo item) {

        helper.setText(R.id.key, item.getName());
        helper.setText(R.id.value, item.getValue());
    }
}
