/*
 * Binds ShareFooterVo records to list rows, each showing a month-day date, a two-color share line
 * with shop name and count, and a two-color rebate line with income. convert formats the row's
 * date and compares it with the previous item in the list held in the list field to decide whether
 * the date and divider appear, so rows group by month-day in list order. addList appends to that
 * same list and redraws every row.
 */
package com.belteno.android.app.mvp.mine.share.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.mine.share.vo.ShareFooterVo;
import com.tortenix.spanbuilder.Spans;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ShareRebateAdapter extends BaseQuickAdapter<ShareFooterVo, BaseViewHolder> {

    /**
     * Holds the list passed to the constructor; getPositionForFirst reads the previous row from
     * it, and addList appends to it.
     */
    private List<ShareFooterVo> list;

    public List<ShareFooterVo> getList() {
        return list;
    }

    /**
     * data may be null, in which case addList appends nothing.
     */
    public ShareRebateAdapter(int layoutResId, @Nullable List<ShareFooterVo> data) {
        super(layoutResId, data);
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareFooterVo item) {
        TextView date = helper.getView(R.id.date);
        // Only month and day are kept, so entries from different years with the same month-day
        // format to the same text and group together.
        date.setText(dateToString(item.getFormat_time(), "MM-dd"));
        TextView name = helper.getView(R.id.name);
        TextView value = helper.getView(R.id.value);
        // Two segments with different color resources: a fixed prefix, then shop name and getNum
        // separated by two tabs.
        Spans nameSpan = Spans.builder().text("分享" + "\t\t")
                .color(mContext.getResources().getColor(R.color.goods_text_color))
                .text(item.getShop_name() + "\t\t" + item.getNum() + "人")
                .color(mContext.getResources().getColor(R.color.home_tab_text_color))
                .build();

        // Same two-segment pattern as the name line, with getSum_income as the second segment.
        Spans valueSpan = Spans.builder().text("获得返利" + "\t\t")
                .color(mContext.getResources().getColor(R.color.goods_text_color))
                .text(item.getSum_income() + "元")
                .color(mContext.getResources().getColor(R.color.home_tab_text_color))
                .build();
        name.setText(nameSpan);
        value.setText(valueSpan);
        // Date and divider are shown on the first row of each month-day group, and hidden on the
        // rows that follow it with the same month-day.
        if (getPositionForFirst(item, helper.getLayoutPosition()) == helper.getLayoutPosition()) {
            date.setVisibility(View.VISIBLE);
            helper.setGone(R.id.line, false);
        } else {
            date.setVisibility(View.GONE);
            helper.setGone(R.id.line, true);
        }
    }

    /**
     * A new formatter is built on each call, using the default locale.
     */
    private String dateToString(Date time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(time);

    }

    /**
     * Returns position - 1 if the previous row has the same month-day, and position if it differs
     * or for the first row. Example: for 03-05, 03-05, 03-06, it returns 0, 0 and 2.
     */
    private int getPositionForFirst(ShareFooterVo item, int position) {
        //异常验证
        if (position > 0 && position <= list.size()) {
            // Safe to index position - 1 because position > 0 was checked. Example: previous row
            // 03-05 and this row 03-05 gives position - 1, which differs from position, so convert
            // hides the date.
            if (dateToString(item.getFormat_time(), "MM-dd").equals(dateToString(list.get(position - 1).getFormat_time(), "MM-dd"))) {
                return position - 1;
            } else {
                return position;
            }
        }
        // Position 0, or a position past the list size, counts as the first row of its group.
        return position;
    }

    /**
     * 添加数据
     *
     * @param addList
     */
    public void addList(List<ShareFooterVo> addList) {
        // With a null list the append is skipped, but the redraw below still runs.
        if (this.list != null) {
            this.list.addAll(addList);
        }
        // A full refresh rebinds every row, so the grouping is recomputed, including the first new
        // row's comparison with the old last row.
        notifyDataSetChanged();
    }
}
