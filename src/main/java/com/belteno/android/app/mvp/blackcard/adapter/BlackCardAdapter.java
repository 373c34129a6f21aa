/*
 * Shows recharge card choices as two row kinds, amount cards and an other-amount footer, and marks
 * the one at the selected position. The owner stores the chosen layout position through
 * setSelection, and convert compares each row's position against it. setSelection does not refresh
 * anything, so the owner must notify the adapter after changing it.
 */
package com.belteno.android.app.mvp.blackcard.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.blackcard.vo.BlackCardVo;
import com.sflin.csstextview.CSSTextView;

import java.util.List;

public class BlackCardAdapter extends BaseMultiItemQuickAdapter<BlackCardVo,BaseViewHolder> {


    /**
     * -1 matches no layout position, so no row starts highlighted.
     */
    private int selection = -1;

    public int getSelection() {
        return selection;
    }

    public void setSelection(int selection) {
        this.selection = selection;
    }

    public BlackCardAdapter(Context context, List<BlackCardVo> data) {
        super(data);

        // CONTENT rows use the amount layout, FOOTER rows the other-amount one. Any other type
        // binds nothing.
        addItemType(BlackCardVo.CONTENT, R.layout.item_black_card_amount);
        addItemType(BlackCardVo.FOOTER, R.layout.item_black_card_other_amount);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlackCardVo item) {
        switch (helper.getItemViewType()){
            case BlackCardVo.CONTENT:
                helper.setText(R.id.card_name,item.getCardName());
                CSSTextView css = helper.getView(R.id.card_amount);
                // For an amount of 500 the text is "500元"; 元 is then sized 15 and the number 30.
                css.setText(item.getCardAmount()+"元");
                css.setTextArrSize("元", 15);
                // String.valueOf yields the same text the concatenation put before 元, so this span
                // finds the number.
                css.setTextArrSize(String.valueOf(item.getCardAmount()), 30);
                helper.setBackgroundRes(R.id.rootView,item.getImageRecourse());
                if (selection == helper.getLayoutPosition()){
                    helper.setBackgroundRes(R.id.bg_card, R.mipmap.ic_black_card_choose);
                }else {
                    // Clears a marker that a recycled holder may still carry from another
                    // position.
                    helper.setBackgroundRes(R.id.bg_card, 0);
                }

                break;

            case BlackCardVo.FOOTER:
                // Unlike CONTENT rows, the card image goes on bg_card and the marker on choose_img.
                helper.setBackgroundRes(R.id.bg_card, item.getImageRecourse());
                helper.setText(R.id.card_name,item.getCardName());
                if(selection == helper.getLayoutPosition()){
                    helper.setBackgroundRes(R.id.choose_img, R.mipmap.ic_black_card_choose);
                }else {
                    // Same clearing as for content rows, on the footer's choose_img.
                    helper.setBackgroundRes(R.id.choose_img, 0);
                }

                break;

            default:
                break;
        }
    }
}
