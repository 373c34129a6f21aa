/*
 * Renders each detail record as a row with a type icon, a two-line name and an amount. The name
 * shows the type label over the formatted time, and the amount is followed by a unit. The adapter
 * keeps the list it was constructed with, so callers can clear that list or append to it through
 * getDatas and addList.
 */
package com.belteno.android.app.mvp.home.home.charitable.lovebank.lovedetailed.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.home.home.charitable.lovebank.lovedetailed.vo.DetailedVo;
import com.tortenix.spanbuilder.Spans;

import java.util.List;

public class DetailedAdapter extends BaseQuickAdapter<DetailedVo, BaseViewHolder> {
    private Context context;
    private List<DetailedVo> datas;

    public List<DetailedVo> getDatas() {
        return datas;
    }

    public DetailedAdapter(Context context, int layoutResId, @Nullable List<DetailedVo> data) {
        super(layoutResId, data);
        this.context = context;
        datas = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailedVo item) {
        ImageView view = helper.getView(R.id.type_icon);
        TextView name = helper.getView(R.id.name);
        TextView value = helper.getView(R.id.value);
        // Type "0" gets the consumption icon, and every other value, including "1" and "2", gets
        // the donation icon.
        if (item.getType().equals("0")) {
            view.setBackgroundResource(R.mipmap.ic_love_consumption);
        } else {
            view.setBackgroundResource(R.mipmap.ic_love_donation);
        }
        // An unlisted type keeps this empty, so the first line is blank above the time.
        String valueStr = "";
        switch (item.getType()) {
            case "0":
                valueStr = "平台消费";
                break;
            case "1":
                valueStr = "爱心币捐赠";
                break;
            case "2":
                valueStr = "爱心现金捐赠";
                break;
        }
        // The label at size 16 sits above the time at size 13, each in its own color, combined
        // into one spanned text.
        Spans spans = Spans.builder().text(valueStr + "\n", 16, context.getResources().getColor(R.color.home_tab_text_color)).text(item.getFormatTime(), 13, context.getResources().getColor(R.color.search_color)).build();
        Spans spans2 = Spans.builder().text(item.getValue(), 18, context.getResources().getColor(R.color.home_tab_text_color)).text("元", 13, context.getResources().getColor(R.color.logo_hint_color)).build();
        name.setText(spans);
        value.setText(spans2);
    }

    public void addList(List<DetailedVo> datas2) {
        if (datas2 != null) {
            datas.addAll(datas2);
        }
        // The whole list is redrawn even when nothing was added, for example when the page is
        // null.
        notifyDataSetChanged();
    }
}
