/*
 * Binds each LoveFootPrintVo to a timeline row: its creation time, its love value and a label
 * chosen from the record type, plus decorations that depend on the row's position. It keeps its
 * own reference to the list passed to the constructor, so the activity can clear that list through
 * getDatas.
 */
package com.belteno.android.app.mvp.home.home.charitable.lovebank.lovefoot.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.home.home.charitable.lovebank.lovefoot.vo.LoveFootPrintVo;
import com.belteno.android.app.util.Util;

import java.util.List;

public class LoveFooteAdapter extends BaseQuickAdapter<LoveFootPrintVo, BaseViewHolder> {
    private Context context;
    private List<LoveFootPrintVo> datas;

    /**
     * Returns the constructor's list itself, not a copy.
     */
    public List<LoveFootPrintVo> getDatas() {
        return datas;
    }

    public LoveFooteAdapter(Context context, int layoutResId, @Nullable List<LoveFootPrintVo> data) {
        super(layoutResId, data);
        this.context=context;
        this.datas=data;

    }

    @Override
    protected void convert(BaseViewHolder holder, LoveFootPrintVo item) {
        ImageView mHeader = holder.getView(R.id.header_point);
        ImageView mFooter = holder.getView(R.id.footer_point);
        ImageView footer_icon = holder.getView(R.id.footer_icon);
        TextView name=holder.getView(R.id.name);
        TextView time=holder.getView(R.id.time);
        time.setText(Util.StampToDate(item.getCreateTime()));
        holder.setText(R.id.value,item.getLoveValue());
        // Type codes 0, 1 and 2 each map to a fixed label; any other code sets no text on the name
        // view.
        switch (item.getType()) {
            case "0":
                name.setText("平台消费");
                break;
            case "1":
                name.setText("爱心钻捐赠");
                break;
            case "2":
                name.setText("现金捐赠");
                break;
            default:
                break;
        }
        // Footprint icons alternate by position: rows 0, 2 and 4 get the left-foot image and rows
        // 1, 3 and 5 get the right-foot one.
        if (holder.getLayoutPosition() % 2 == 0) {
            footer_icon.setBackgroundResource(R.mipmap.ic_left_foot);
        } else {
            footer_icon.setBackgroundResource(R.mipmap.ic_right_foot);
        }
        // The header point shows only on the first row.
        if (holder.getLayoutPosition() > 0) {
            mHeader.setVisibility(View.GONE);
        } else {
            mHeader.setVisibility(View.VISIBLE);
        }
        // The footer point shows only on the row whose position equals the last index of datas;
        // with 5 records that is position 4.
        if (holder.getLayoutPosition() == datas.size()-1) {
            mFooter.setVisibility(View.VISIBLE);
        } else {
            mFooter.setVisibility(View.GONE);
        }
    }
}
