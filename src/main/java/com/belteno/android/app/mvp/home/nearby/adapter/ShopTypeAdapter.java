/*
 * Shows shop type names and highlights the row whose layout position equals mPositon, using the
 * app main color and a selected background. Every other row gets the default tab color and
 * background. setmPositon only stores the new index, and convert runs only when a row is bound, so
 * callers must refresh the adapter to move the highlight.
 */
package com.belteno.android.app.mvp.home.nearby.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.home.shopType.vo.ShopTypeVo;

import java.util.List;

public class ShopTypeAdapter extends BaseQuickAdapter<ShopTypeVo,BaseViewHolder> {

    private List<ShopTypeVo> datas;
    private Context context;

    /**
     * Starts at 0, so the first row is highlighted until a caller changes it.
     */
    private int mPositon = 0;

    public ShopTypeAdapter(Context context, int layoutResId, @Nullable List<ShopTypeVo> data) {
        super(layoutResId, data);
        this.context = context;
        this.datas = data;
    }

    public int getmPositon() {
        return mPositon;
    }

    public void setmPositon(int mPositon) {
        this.mPositon = mPositon;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopTypeVo item) {
        helper.setText(R.id.type_name,item.getName());
        // Both branches set the text color and the background, so a recycled row never keeps a
        // highlight left over from its earlier position.
        if (mPositon==helper.getLayoutPosition()){
            helper.setTextColor(R.id.type_name,context.getResources().getColor(R.color.appMainColor));
            helper.setBackgroundRes(R.id.type_name,R.drawable.bg_near_menu_type_selected);
        }else {
            helper.setTextColor(R.id.type_name,context.getResources().getColor(R.color.home_tab_text_color));
            helper.setBackgroundRes(R.id.type_name,R.drawable.bg_near_by_type);
        }
    }

}
