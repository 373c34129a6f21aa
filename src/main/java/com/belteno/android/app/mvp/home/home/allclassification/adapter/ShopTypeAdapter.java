/*
 * Lists shop types with one row highlighted: the owner stores a position via setSelection, and
 * convert styles the row whose layout position matches, adding a check icon on its right.
 */
package com.belteno.android.app.mvp.home.home.allclassification.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.home.shopType.vo.ShopTypeVo;

import java.util.List;

public class ShopTypeAdapter extends BaseQuickAdapter<ShopTypeVo, BaseViewHolder> {
    /**
     * -1 matches no row, so nothing is highlighted until a position is set; setSelection itself
     * does not redraw, so rows change only on their next bind.
     */
    private int selection = -1;; // 标记选中item的位置,初始无选中item,设置为-1
    private Context context;
    public ShopTypeAdapter(Context context, int layoutResId,@Nullable List<ShopTypeVo> data) {
        super(layoutResId,data);
        this.context = context;

    }

    public int getSelection() {
        return selection;
    }

    public void setSelection(int selection) {
        this.selection = selection;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopTypeVo item) {
        TextView CName = helper.getView(R.id.classification_name);
        CName.setText(item.getName());

        Drawable drawable= context.getResources().getDrawable(R.mipmap.ic_choose);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size here or the icon would have no area.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        if (selection == helper.getLayoutPosition()){ // 选中的item显示选中状态
            CName.setBackgroundResource(R.color.shop_type_selected_color);
            CName.setTextColor(context.getResources().getColor(R.color.appMainColor));
            CName.setCompoundDrawables(null, null, drawable, null);
        }else {
            CName.setBackgroundResource(R.color.white);
            CName.setCompoundDrawables(null, null, null, null);
            CName.setTextColor(context.getResources().getColor(R.color.shop_detail_text_color));
        }
    }
}
