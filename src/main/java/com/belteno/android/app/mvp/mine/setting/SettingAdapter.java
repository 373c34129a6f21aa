/*
 * Draws each settings row from a SettingVo: for each bound item, convert writes the name on the
 * left and the description on the right of the row's SuperTextView.
 */
package com.belteno.android.app.mvp.mine.setting;

import android.support.annotation.Nullable;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.mine.setting.vo.SettingVo;

import java.util.List;

public class SettingAdapter extends BaseQuickAdapter<SettingVo,BaseViewHolder> {


    public SettingAdapter(int layoutResId, @Nullable List<SettingVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingVo item) {
        // The row layout must hold a SuperTextView under setting_menu for this cast and the
        // setters to work.
        SuperTextView superTextView = (SuperTextView) helper.getView(R.id.setting_menu);
        superTextView.setLeftString(item.getSettingName());
        superTextView.setRightString(item.getSettingDescribe());
    }
}
