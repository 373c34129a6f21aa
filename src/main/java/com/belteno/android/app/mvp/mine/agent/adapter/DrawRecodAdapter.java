/*
 * Renders one withdrawal record per row: a title with the last four digits of the bank card, a
 * status label chosen by the flag, the creation date, and the amount as a negative figure.
 */
package com.belteno.android.app.mvp.mine.agent.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.AgentDrawRecodVo;
import com.belteno.android.app.util.Util;

import java.util.List;

public class DrawRecodAdapter extends BaseQuickAdapter<AgentDrawRecodVo,BaseViewHolder> {
    public DrawRecodAdapter(int layoutResId, @Nullable List<AgentDrawRecodVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentDrawRecodVo item) {
        // The card number needs at least four characters, because substring runs from length minus
        // 4 to the end; for a card ending in 1234, the title ends in 1234.
        helper.setText(R.id.tv_detailTitle,"黑钻兑换至建行尾号"+item.getBank_cardno().
                substring(item.getBank_cardno().length()-4,item.getBank_cardno().length()));
        // Flag values 0 to 3 map to under review, approved and paying out, rejected, and paid out;
        // any other value sets no status text.
        switch (item.getFlag()){
            case "0":helper.setText(R.id.tv_flowType,"[审核中]");
                break;
            case "1":helper.setText(R.id.tv_flowType,"[审核通过，放款中]");
                break;
            case "2":helper.setText(R.id.tv_flowType,"[审核失败，拒绝放款]");
                break;
            case "3":helper.setText(R.id.tv_flowType,"[提现资金到账,完成]");
                break;
        }
        helper.setText(R.id.tv_detailDate, Util.StampToDate(item.getCreate_time()));
        // The amount is shown with a leading minus sign after Util.decimalFormat formats it.
        helper.setText(R.id.tv_flowCount,"-"+Util.decimalFormat(item.getScores()));
    }
}
