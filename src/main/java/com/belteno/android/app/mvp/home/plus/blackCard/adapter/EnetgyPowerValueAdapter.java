/*
 * Lists plain string labels. The first two rows by layout position get the vip_txt_color
 * background and all later rows get progress_un_color, so the highlight is fixed by position
 * rather than by the data.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;

import java.util.List;

/**
 * @Description: 获取能量值的适配器
 */

public class EnetgyPowerValueAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public EnetgyPowerValueAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.name);
        textView.setText(item);
        // Both branches set a background, so a recycled view never keeps the other colour.
        if (helper.getLayoutPosition()==0 || helper.getLayoutPosition()==1) {
            textView.setBackgroundResource(R.color.vip_txt_color);
        }else {
            textView.setBackgroundResource(R.color.progress_un_color);
        }

    }
}
