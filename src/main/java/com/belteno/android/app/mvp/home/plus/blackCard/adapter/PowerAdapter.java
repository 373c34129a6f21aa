/*
 * Binds energy records as rows with a time, a signed amount and a title that pairs a gain or use
 * icon with a label for the record's sub-type. The type decides the sign and icon, and the
 * sub-type code picks the label text.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.home.plus.blackCard.entity.PowerRecode;

import java.util.List;

public class PowerAdapter extends BaseQuickAdapter<PowerRecode, BaseViewHolder> {


    public PowerAdapter(int layoutResId, @Nullable List<PowerRecode> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PowerRecode item) {
        TextView title =helper.getView(R.id.title);
        helper.setText(R.id.time,item.getFormat_time());
        helper.setText(R.id.content, item.getValue());
        Drawable img;
        // Type "0" is a gain, shown with "+" and the get icon; any other type is a use, shown with
        // "-" and the use icon, so value 20 becomes "+20" or "-20".
        if (item.getType().equals("0")) {
            img = mContext.getResources().getDrawable(R.mipmap.ic_get_power);
            helper.setText(R.id.content, "+"+item.getValue());
        } else {
            img = mContext.getResources().getDrawable(R.mipmap.ic_use_power);
            helper.setText(R.id.content, "-"+item.getValue());
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without bounds the icon would not appear.
        int w = img.getMinimumWidth();
        int h = img.getMinimumHeight();
        img.setBounds(0, 0, w, h);
        title.setCompoundDrawables(img, null, null, null);
        // Sub-type codes outside "0" to "15" keep this empty label, so the title shows only the
        // icon.
        String name = "";
        // The switch compares strings, so codes must arrive as plain decimal text such as "10",
        // not "010".
        switch (item.getType_sub()) {
            case "0":
                name = "专区消费";
                break;
            case "1":
                name = "推荐会员成为黑卡会员";
                break;
            case "2":
                name = "推荐成为普通会员";
                break;
            case "3":
                name = "推荐商户";
                break;
            case "4":
                name = "平台消费";
                break;
            case "5":
                name = "系统发放";
                break;
            case "6":
                name = "分享商户";
                break;
            case "7":
                name = "点评";
                break;
            case "8":
                name = "慈善捐赠";
                break;
            case "9":
                name = "签到";
                break;
            case "10":
                name = "点击浏览商户";
                break;
            case "11":
                name = "资讯浏览";
                break;
            case "12":
                name = "个人信息";
                break;
            case "13":
                name = "绑定微信";
                break;
            case "14":
                name = " 绑定支付宝";
                break;
            case "15":
                name = " 红利周期能量消耗";
                break;
        }
        title.setText(name);
    }
}
