/*
 * Renders a list of spec chips, one per SpecVo, and keeps a single selected index in mPosition.
 * Each bind picks one of four colour schemes from two inputs: whether the spec's flag equals "1"
 * and whether the row is the selected one. Tapping a chip moves the selection to that row, redraws
 * every row so the old highlight clears, then forwards the tap to the registered item-click
 * listener with the new index.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.aries.ui.view.radius.RadiusTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.shoppingcart.spec.vo.SpecVo;

import java.util.List;

public class BlackCardGoodsAdapter extends BaseQuickAdapter<SpecVo,BaseViewHolder> {

   /**
    * Index of the highlighted row. It starts at 0, so the first spec is drawn as selected before
    * any tap. A caller may change it through setmPosition, but the list only repaints on the next
    * bind or notify.
    */
   private int mPosition = 0;

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public BlackCardGoodsAdapter(int layoutResId, @Nullable List<SpecVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SpecVo item) {
        RadiusTextView textView = helper.getView(R.id.spec_name);
        textView.setText(item.getName());
        // A selected row with flag "1" is filled with search_color and keeps the ordinary text
        // colour. Other selected rows use the bg_spec fill with appMainColor stroke and text.
        // Unselected rows look the same in both branches.
        if (item.getFlag().equals("1")){
            if (mPosition == helper.getAdapterPosition()){
                textView.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.search_color));
                textView.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.search_color));
                textView.setTextColor(mContext.getResources().getColor(R.color.shop_detail_text_color));
            }else {
                textView.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.white));
                textView.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.spec_text_color));
                textView.setTextColor(mContext.getResources().getColor(R.color.shop_detail_text_color));
            }
        }else {
            if (mPosition == helper.getAdapterPosition()){
                textView.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.bg_spec));
                textView.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.appMainColor));
                textView.setTextColor(mContext.getResources().getColor(R.color.appMainColor));
            }else {
                textView.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.white));
                textView.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.spec_text_color));
                textView.setTextColor(mContext.getResources().getColor(R.color.shop_detail_text_color));
            }
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sold-out toast is only a notice: the selection change and the listener call
                // below still run for a flag "1" spec.
                if (item.getFlag().equals("1")) {
                    ToastUtils.show("此规格已售罄");
                }
                setmPosition(helper.getAdapterPosition());
                // A full refresh is needed because the previously highlighted row must be rebound
                // in its unselected colours. Refreshing only the tapped row would leave two rows
                // highlighted.
                notifyDataSetChanged();
                // The chip fills its row, so the tap is also the row's click, where a dialog takes the spec.
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(BlackCardGoodsAdapter.this, view, getmPosition());
                }
            }
        });
    }
}
