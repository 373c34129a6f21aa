/*
 * Fills item_point rows from PointBean entries with a points-change line worded by the entry's
 * type code, plus its update time. addList appends further entries to the list given to the
 * constructor.
 */
package com.belteno.android.app.adapter.base;

import android.content.Context;

import com.belteno.android.app.R;
import com.belteno.android.app.bean.PointBean;

import java.util.List;

public class PointAdapter extends SolidRVBaseAdapter<PointBean> {
    private List<PointBean> datas;
    public PointAdapter(Context context, List<PointBean> beans) {
        super(context, beans);
        datas = beans;
    }

    @Override
    protected void onBindDataToView(SolidCommonViewHolder holder, PointBean bean, int position) {
        // Type 0 reads as gained, 1 as spent and 3 as exchanged for a coupon. Any other value, 2
        // included, falls through to recharge. For example, type 1 with 20 points shows "-消费20积分".
        if (bean.getType() == 0){
            holder.setText(R.id.type, "+获得" + bean.getPoint() + "积分");
        }else if (bean.getType() == 1){
            holder.setText(R.id.type, "-消费" + bean.getPoint() + "积分");
        }else if (bean.getType() == 3 ){
            holder.setText(R.id.type, "-" + bean.getPoint() + "积分(兑换优惠券)");
        }else {
            holder.setText(R.id.type, "充值获得" + bean.getPoint() + "积分");
        }
        holder.setText(R.id.updateTime, bean.getUpdateTime());
    }

    @Override
    public int getItemLayoutID(int vieWType) {
        return R.layout.item_point;
    }

    /**
     * No notify call is made here, so the caller must refresh the adapter for the appended entries
     * to appear.
     */
    public void addList(List<PointBean> addlist) {
        if (addlist != null) {
            datas.addAll(addlist);
        }
    }
}
