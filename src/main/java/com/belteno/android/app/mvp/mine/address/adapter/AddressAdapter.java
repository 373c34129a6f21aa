/*
 * Fills each address row of a list. The receiver and mobile go in the top corners of a
 * SuperTextView, and the bottom line shows either the order address or area plus detail, depending
 * on the item's type. The check view's left icon shows whether the item's flag marks it as
 * default. Taps on edit, delete and the check view are registered as child clicks, so whoever owns
 * the adapter handles them through its item-child click listener.
 */
package com.belteno.android.app.mvp.mine.address.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.mine.address.vo.AddressVo;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressVo,BaseViewHolder> {

    public AddressAdapter(int layoutResId, @Nullable List<AddressVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressVo item) {
        SuperTextView superTextView = helper.getView(R.id.superTextView);
        superTextView.setClickable(false) ;
        TextView check_address = helper.getView(R.id.check_address);//默认address
        helper.addOnClickListener(R.id.editor);
        helper.addOnClickListener(R.id.delete);
        helper.addOnClickListener(R.id.check_address);
        superTextView.setLeftTopString(item.getReciver());
        // getType and getFlag are compared by calling equals on the item's value, so neither may
        // be null. Type "1" shows the order address; any other type joins area and detail with no
        // separator.
        if (item.getType().equals("1")){
            superTextView.setLeftBottomString(item.getOrderAddress()) ;
        }else {
            superTextView.setLeftBottomString(item.getArea() + item.getAddress_detail());
        }
        superTextView.setRightTopString(item.getMobile());
        if (item.getFlag().equals("0")){//默认地址
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_user_check);
            // setCompoundDrawables uses the drawable's existing bounds, so they are set to its
            // minimum size first; without this the icon would not be drawn.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            check_address.setCompoundDrawables(drawable,null,null,null);
        }else {//普通地址
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_user_uncheck);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            check_address.setCompoundDrawables(drawable,null,null,null);

        }


    }
}
