/*
 * Binds each promotion entry to a SuperTextView row: the entry's name goes on the left, and its
 * type code string picks one of four left icons, with unknown codes falling back to the first
 * icon.
 */
package com.belteno.android.app.mvp.shop.adapter;

import android.support.annotation.Nullable;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.shop.vo.ActivityListVo;

import java.util.List;

public class ActivityAdapter extends BaseQuickAdapter<ActivityListVo,BaseViewHolder> {
    public ActivityAdapter(int layoutResId, @Nullable List<ActivityListVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityListVo item) {
        SuperTextView superTextView = helper.getView(R.id.merchant_activity);
        superTextView.setLeftString(item.getActivityName());
        // Type codes are compared as strings, and any code outside "0" to "3" reaches the default
        // branch; a null type throws NullPointerException, as any String switch does.
        switch (item.getType()){
            case "0":
                superTextView.setLeftIcon(R.mipmap.jian);
                break;
            case "1":
                superTextView.setLeftIcon(R.mipmap.zhe);
                break;
            case "2":
                superTextView.setLeftIcon(R.mipmap.zeng);
                break;
            case "3":
                superTextView.setLeftIcon(R.mipmap.juan);
                break;
            //默认为0
            default:
                superTextView.setLeftIcon(R.mipmap.jian);
                break;
        }
    }
}
