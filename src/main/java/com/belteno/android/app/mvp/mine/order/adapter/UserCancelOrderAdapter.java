/*
 * Shows a list of cancel reasons as text rows with a check image. Only the row whose layout
 * position equals the stored selection is marked as checked.
 */
package com.belteno.android.app.mvp.mine.order.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;

import java.util.List;

public class UserCancelOrderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    /**
     * A value of -1 means no row is selected. setmPosition alone does not redraw rows, so the list
     * shows the change only after the adapter is notified.
     */
    private int mPosition = -1;

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public UserCancelOrderAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);


    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.name, item);

        ImageView imageView = helper.getView(R.id.checkbox);

        if (mPosition == helper.getLayoutPosition()) {
            imageView.setBackgroundResource(R.mipmap.ic_user_check);
        } else {
            imageView.setBackgroundResource(R.mipmap.ic_user_uncheck);
        }
    }
}
