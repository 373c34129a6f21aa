/*
 * Binds each menu entry to a row by setting its label and icon, then clearing any badge before
 * deciding whether to show a dot. The counts are set only by the four-argument constructor.
 */
package com.belteno.android.app.mvp.mine.adapter;

import android.support.annotation.Nullable;

import cn.bingoogolapple.badgeview.BGABadgeImageView;
import cn.bingoogolapple.badgeview.BGABadgeViewHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.MineMenuKey;

import java.util.List;

/**
 * 我的菜单数据
 */

public class MenuAdapter extends BaseQuickAdapter<MineMenuKey,BaseViewHolder> {
    private  int messageCount=-1;
    /**
     * Stays -1 when the two-argument constructor is used, and since only values above zero count,
     * no dot is shown then.
     */
    private  int couponCount=-1;
    public MenuAdapter(int layoutResId, @Nullable List<MineMenuKey> data) {
        super(layoutResId, data);
    }

    public MenuAdapter(int layoutResId, @Nullable List<MineMenuKey> data, int messageCount, int couponCount) {
        super(layoutResId, data);
        this.messageCount = messageCount;
        this.couponCount = couponCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineMenuKey item) {
        helper.setText(R.id.name,item.getKey());
        BGABadgeImageView mImageView = helper.getView(R.id.icon);
        mImageView.setImageResource(item.getImageRecourse());
        mImageView.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightTop);
        // The badge is hidden first because rows are recycled, so a dot shown on one row cannot
        // linger on another row that reuses its view.
        mImageView.hiddenBadge();
        if (couponCount>0){
            // The dot appears only on the row at layout position 8, e.g. couponCount 3 shows it at
            // position 8 but not at position 7.
            if (helper.getLayoutPosition()==8){
                mImageView.showCirclePointBadge();
            }
        }

    }

}
