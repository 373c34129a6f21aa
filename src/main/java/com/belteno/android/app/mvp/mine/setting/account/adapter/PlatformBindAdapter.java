/*
 * Draws each PlatformVo as a list row with an icon, a name and a status button. The button's text
 * and colours depend on the row's name and its bound flag. Taps on the status button are
 * registered as child clicks, so the list's owner can react to each row.
 */
package com.belteno.android.app.mvp.mine.setting.account.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.aries.ui.view.radius.RadiusTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.mine.setting.account.PlatformVo;

import java.util.List;

public class PlatformBindAdapter extends BaseQuickAdapter<PlatformVo, BaseViewHolder> {

    public PlatformBindAdapter(int layoutResId, @Nullable List<PlatformVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlatformVo item) {
        // Ids of zero or below skip setImageResource, so the row keeps the layout's image or the
        // one a recycled row already shows.
        if (item.getImageRecourse()>0){
            helper.setImageResource(R.id.platform_image, item.getImageRecourse());
        }
        helper.setText(R.id.platform_name, item.getName());
        helper.addOnClickListener(R.id.platform_bind_status);
        RadiusTextView view = helper.getView(R.id.platform_bind_status);
        // Rows are told apart only by their display name, so names must match these literals
        // exactly. Both payment-password rows show a set-or-modify label in orange. The real-name
        // row only changes its label, and every other name is treated as a bindable platform.
        if (item.getName().equals("支付密码设置"))
        {

            view.setText(item.isBind() ? "去修改" : "去设置");
            view.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.app_orange));
            view.setTextColor(mContext.getResources().getColor(R.color.app_orange));

        }else    if (item.getName().equals("爱心币支付密码设置"))
        {

            view.setText(item.isBind() ? "去修改" : "去设置");
            view.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.app_orange));
            view.setTextColor(mContext.getResources().getColor(R.color.app_orange));

        }

        else  if (item.getName().equals("实名认证"))
        {
            view.setText(item.isBind() ? "已认证" : "去认证");
        } else {
            // Bindable platforms show a bind or unbind label with a text colour chosen by the
            // flag, and their stroke width is set to zero.
            view.setText(item.isBind() ? "解除绑定" : "点击绑定");
            view.setTextColor(ContextCompat.getColor(item.isBind() ? mContext : mContext,
                    item.isBind() ? R.color.appMainColor : R.color.donation_txt_color));
            view.getDelegate().setStrokeWidth(0);
        }


    }
}
