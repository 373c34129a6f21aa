/*
 * Binds each payment option to a row that shows its name and icon, and marks at most one row as
 * chosen. The chosen index is kept in selection, which starts at 0 so the first row is checked.
 * The owner changes it with setSelection and must then refresh the list so the rows redraw.
 */
package com.belteno.android.app.mvp.pay;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;

import java.util.List;

public class ChoosePayAdapter extends BaseQuickAdapter<ChoosePayVo, BaseViewHolder> {
    private int selection = 0;
    public ChoosePayAdapter(int layoutResId, @Nullable List<ChoosePayVo> data) {
        super(layoutResId, data);
    }

    public int getSelection() {
        return selection;
    }

    public void setSelection(int selection) {
        this.selection = selection;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoosePayVo item) {
        helper.setText(R.id.pay_num, item.getName());
        helper.setBackgroundRes(R.id.pay_icon, item.getImageReourse());
        TextView status = helper.getView(R.id.need_black_card);
        // The row whose layout position equals selection gets the checked image, and every other
        // row gets the unchecked one. With selection 1, row 0 shows unchecked and row 1 shows
        // checked.
        if (selection == helper.getLayoutPosition()) {
            helper.setBackgroundRes(R.id.selection, R.mipmap.ic_user_check);
        } else {
            helper.setBackgroundRes(R.id.selection, R.mipmap.ic_user_uncheck);
        }
    }
}
