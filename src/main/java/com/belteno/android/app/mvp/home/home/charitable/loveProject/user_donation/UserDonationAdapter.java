/*
 * Fills each item_donation row from a DonationVo. The type code picks a fixed label, the money
 * goes through Util.decimalFormatMoney, and the creation time goes through
 * Util.StamToYearMonthDay.
 */
package com.belteno.android.app.mvp.home.home.charitable.loveProject.user_donation;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.home.home.charitable.loveProject.user_donation.vo.DonationVo;
import com.belteno.android.app.util.Util;

import java.util.List;

public class UserDonationAdapter extends BaseQuickAdapter<DonationVo, BaseViewHolder> {

    /**
     * The list goes straight to BaseQuickAdapter. The activity later replaces its contents with
     * setNewData or extends them with addData.
     */
    public UserDonationAdapter(int layoutResId, @Nullable List<DonationVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DonationVo item) {
        String name = "";
        // Only the codes 0, 1, 2, 5 and 7 have labels. Any other code leaves the name empty, so
        // the row shows a blank label but still shows money and time.
        switch (item.getType()){
            case "0":
               name = "爱心币捐赠";
                break;

            case "1":
                name = "用户现金捐赠";
                break;
            case "2":
                name = "现金流水捐赠";
                break;
            case "5":
                name = "积分流水捐赠";
                break;
            case "7":
                name = "黑卡积分捐赠";
                break;
        }


        helper.setText(R.id.name,name);
        helper.setText(R.id.money, Util.decimalFormatMoney(item.getMoney()));
        helper.setText(R.id.time,Util.StamToYearMonthDay(item.getCreateTime()));
    }

}
