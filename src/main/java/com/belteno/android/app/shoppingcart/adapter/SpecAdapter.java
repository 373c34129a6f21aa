/*
 * Renders product specification chips in three styles: sold out when the flag is "1", selected
 * when the row's position equals selection, and plain otherwise. setSelection stores the chosen
 * index and shows a sold-out toast for a flagged chip; rows restyle only after the caller notifies
 * the adapter.
 */
package com.belteno.android.app.shoppingcart.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.shoppingcart.spec.vo.SpecVo;

import java.util.List;

public class SpecAdapter extends BaseQuickAdapter<SpecVo, BaseViewHolder> {

    private Context context;
    /**
     * Starts at 0, so the first chip is styled as selected until setSelection is called.
     */
    private int selection = 0;

    public SpecAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<SpecVo> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Stores the position and shows the sold-out toast if that chip is sold out. The caller must
     * notify the adapter for the chips to redraw.
     */
    public void setSelection(int selection) {
        this.selection = selection;
        // Out-of-range values, such as -1, are still stored so no chip matches, but skip the toast
        // check.
        if (selection >= 0 && selection < getData().size()) {
            SpecVo chosen = getData().get(selection);
            if (chosen != null && "1".equals(chosen.getFlag())) {
                ToastUtils.show("此规格已售罄");
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecVo item) {
        RadiusTextView spec_name = helper.getView(R.id.spec_name);
        spec_name.setText(item.getName());
        // Flag "1" (sold out) styling takes precedence over selection. The toast fires only when
        // such a chip is chosen through setSelection.
        if (item.getFlag().equals("1")) {
            spec_name.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.search_color));
            spec_name.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.search_color));
            spec_name.setTextColor(mContext.getResources().getColor(R.color.shop_detail_text_color));
        } else if (selection == helper.getLayoutPosition()) {
            // Each branch sets background, stroke and text colours so a recycled chip keeps none
            // of its previous style.
            spec_name.getDelegate().setBackgroundColor(Color.parseColor("#F4EAD5"));
            spec_name.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.appMainColor));
            spec_name.getDelegate().setTextColor(mContext.getResources().getColor(R.color.appMainColor));
            spec_name.getDelegate().setTextPressedColor(mContext.getResources().getColor(R.color.appMainColor));
        } else {
            spec_name.getDelegate().setBackgroundColor(Color.WHITE);
            spec_name.getDelegate().setStrokeColor(Color.parseColor("#F4F4F4"));
            spec_name.getDelegate().setTextColor(Color.parseColor("#959595"));
            spec_name.getDelegate().setTextPressedColor(Color.parseColor("#959595"));
        }
    }
}
