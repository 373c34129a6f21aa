/*
 * Binds each BillVo to a bill row that shows its name over its formatted creation time and a
 * signed, colored score. The adapter also keeps its own reference, datas, to a bill list; addList
 * appends a page to it and redraws all rows.
 */
package com.belteno.android.app.mvp.blackcard.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.blackcard.vo.BillVo;
import com.sflin.csstextview.CSSTextView;

import java.util.List;

public class BillAdapter extends BaseQuickAdapter<BillVo,BaseViewHolder> {

    /**
     * Holds the list the constructor passed to the base adapter when that list was non-null;
     * otherwise addList fills it in from getData().
     */
    private List<BillVo> datas;

    public List<BillVo> getDatas() {
        return datas;
    }

    public void setDatas(List<BillVo> datas) {
        this.datas = datas;
    }

    public BillAdapter(int layoutResId, @Nullable List<BillVo> data) {
        super(layoutResId, data);
        // Only a non-null list is kept. With null, datas stays null until setDatas or addList is called.
        if (data != null){
            this.datas = data;
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, BillVo item) {
        // Name and time share one view, split by a newline; each part is then colored by matching
        // its text.
        CSSTextView css = helper.getView(R.id.name_time);
        css.setText(item.getName()+"\n"+item.getCreate_time_format());
        css.setTextArrColor(item.getName(), Color.BLACK);
        css.setTextArrColor(item.getCreate_time_format(),Color.GRAY);
        if (item.getType().equals("1")){//1积分消耗
            helper.setText(R.id.scores,"-"+item.getScores());
            helper.setTextColor(R.id.scores,Color.RED);
        }else {
            helper.setText(R.id.scores,"+"+item.getScores());
            helper.setTextColor(R.id.scores,Color.DKGRAY);
        }
    }

    public void addList(List<BillVo> list) {

        if (list != null){
            if (datas == null){
                datas = getData();
            }
            datas.addAll(list);
        }
        // Runs even when list is null, so a null page still redraws.
        notifyDataSetChanged();
    }
}
