/*
 * Lists hotel rooms with an image, name, monthly sales and rating, plus a price whose form depends
 * on the membership level from VipPlus.getUserPlus. Level -1 shows the plain price. Levels 0 and 1
 * show a tag and a struck-through list price beside the discounted one when the room has a
 * discount for that level; otherwise they show the plain price and hide the tag. notifyData swaps
 * the whole list, and taps on the reserve button go to the adapter's child click listener.
 */
package com.belteno.android.app.mvp.shop.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.mvp.shop.vo.HotelRoomVo;
import com.belteno.android.app.util.GlideImageLoader;
import com.belteno.android.app.util.VipPlus;
import com.tortenix.spanbuilder.Spans;

import java.text.NumberFormat;
import java.util.List;

public class HotelAdapter extends BaseQuickAdapter<HotelRoomVo,BaseViewHolder> {
    /**
     * Currency formatter for the device's default locale, capped at two fraction digits in the
     * constructor and shared by every binding.
     */
    private NumberFormat nf = NumberFormat.getCurrencyInstance();
    private List<HotelRoomVo> datas;
    public HotelAdapter(int layoutResId, @Nullable List<HotelRoomVo> data) {
        super(layoutResId, data);
        nf.setMaximumFractionDigits(2);
        datas = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelRoomVo item) {
        ImageView image = helper.getView(R.id.image);
        GlideImageLoader.getInstance().displayImage(mContext,"https://www.shop.example:91/"+item.getImg(),image);
        TextView name = helper.getView(R.id.name);
        name.setText(item.getName());
        TextView roomNumberPraise = helper.getView(R.id.room_number_praise);
        // The two fields are joined by two tab characters; 12 sales and a rate of 98 give
        // "月售12\t\t好评率98%".
        roomNumberPraise.setText("月售"+item.getBuyNum()+"\t\t好评率"+item.getGood_rate()+"%");
        RadiusTextView room_tag = helper.getView(R.id.vip_tag);
        TextView money = helper.getView(R.id.money);
        helper.addOnClickListener(R.id.btn_reserve);

        // Levels other than -1, 0 and 1 match no case, which leaves the price and tag views as the
        // recycled holder had them.
        switch (VipPlus.getUserPlus()){
            //非会员价
            case -1:
                money.setText(nf.format(item.getPrice()));
                room_tag.setVisibility(View.GONE);
                money.setTextColor(mContext.getResources().getColor(R.color.money_color));
                break;
            //普通会员
            case 0:
                //若为0，则设置统一的标签，优惠为统一价格
                if (item.getActivity_tag_id().equals("0")){
                    room_tag.setText("轻奢会员专享");
                    room_tag.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.app_orange));
                }else {
                    room_tag.setText(item.getActivity_tag_name());
                    // The stored color code has no hash, so "#" is prepended; Color.parseColor
                    // throws IllegalArgumentException if the result is not a valid color string.
                    room_tag.getDelegate().setBackgroundColor(Color.parseColor("#"+item.getActivity_tag_color_code()));
                }

                // A zero discount hides the tag even though it was filled above. Otherwise the
                // discount is subtracted from the list price: a price of 299 with dis_member 50
                // shows a struck 299 followed by 249, both formatted through nf.
                if (item.getDis_member()==0){
                    //优惠价格为0，说明不是活动商品，则不显示标签
                    room_tag.setVisibility(View.GONE);
                    money.setText(nf.format(item.getPrice()));
                    money.setTextColor(mContext.getResources().getColor(R.color.money_color));
                }else {
                    room_tag.setVisibility(View.VISIBLE);
                    //普通会员显示市场价和会员直降价格
                    money.setText(getSpan(nf.format(item.getPrice()),nf.format(item.getPrice()-item.getDis_member())));
                }
                break;
            //黑卡会员
            case 1:
                //若为0，则设置统一的标签，优惠为统一价格
                if (item.getActivity_tag_id().equals("0")){
                    room_tag.setText("黑卡会员专享");
                    // Only this level sets the tag's text color; level 0 leaves it as the layout
                    // or a previous binding set it.
                    room_tag.setTextColor(mContext.getResources().getColor(R.color.app_orange));
                    room_tag.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.home_tab_text_color));
                }else {
                    room_tag.setText(item.getActivity_tag_name());
                    room_tag.getDelegate().setBackgroundColor(Color.parseColor("#"+item.getActivity_tag_color_code()));
                }

                // Same rule as level 0, but with dis_plusmember as the subtracted amount.
                if (item.getDis_plusmember()==0){
                    //优惠价格为0，说明不是活动商品，则不显示标签
                    room_tag.setVisibility(View.GONE);
                    money.setText(nf.format(item.getPrice()));
                    money.setTextColor(mContext.getResources().getColor(R.color.money_color));
                }else {
                    room_tag.setVisibility(View.VISIBLE);
                    //加盟会员显示市场价和加盟会员直降价格
                    money.setText(getSpan(nf.format(item.getPrice()),nf.format(item.getPrice()-item.getDis_plusmember())));
                }
                break;
        }
    }

    /**
     * Shows the old price at size 12 in the muted goods color with a strike line, then the new
     * price at size 16 in the money color, on one line with no separator.
     */
    private Spannable getSpan(String oldPrice,String newPrice){
        return Spans.builder()
                .text(oldPrice,12,mContext.getResources().getColor(R.color.goods_text_color))
                .deleteLine()
                .text(newPrice,16,mContext.getResources().getColor(R.color.money_color))
                .build();
    }

    /**
     * Clears the constructor's list and reports the removal before adding the new rooms and
     * reporting the insertion, so the RecyclerView's item counts agree at each step; null input
     * changes nothing.
     */
    public void notifyData(List<HotelRoomVo> roomVos) {
        if (roomVos!=null){
            int size = datas.size();
            datas.clear();
            this.notifyItemRangeRemoved(0,size);
            datas.addAll(roomVos);
            this.notifyItemRangeInserted(0,roomVos.size());
        }
    }
}
