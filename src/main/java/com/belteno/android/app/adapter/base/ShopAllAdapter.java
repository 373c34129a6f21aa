/*
 * Shows a list of shops in a RecyclerView with one header row on top. Row 0 is always the header,
 * which shows the add text and reports taps to the listener given to setOnItemClickListener. Every
 * later row shows the shop at datas index position minus one and opens BusinessDetailActivity for
 * that shop when tapped. getItemViewType and onCreateViewHolder agree on the row kind through the
 * ITEM_TYPE ordinals, and getItemCount adds one for the header.
 */
package com.belteno.android.app.adapter.base;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.belteno.android.app.R;
import com.belteno.android.app.activity.BusinessDetailActivity;
import com.belteno.android.app.bean.AllShopListBean;
import com.belteno.android.app.util.Util;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/*
* (●__●)
* 店铺所有adaptr
* */
public class ShopAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives header taps; while it is null, tapping the header does nothing.
     */
    private OnItemClick mOnRefreshListener;
    private LayoutInflater mLayoutInflater;
    private Context context;
    private List<AllShopListBean> datas;
    private String add ;

    /**
     * Keeps the caller's list by reference, so later changes to that list, including those made by
     * addList, change what the rows read.
     */
    public ShopAllAdapter(Context context, List<AllShopListBean> beans,String add) {
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.datas = beans;
        this.add=add;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only the ITEM1 ordinal gets the header layout; any other view type gets the shop row
        // layout.
        return viewType == ITEM_TYPE.ITEM1.ordinal() ?
                new Item1ViewHolder(mLayoutInflater.inflate(R.layout.item_shop_detail_local_refresh, parent, false)) :
                new Item2ViewHolder(mLayoutInflater.inflate(R.layout.item_shop_detail, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Only row 0 is the header, so with 3 shops, rows 1 to 3 are shop rows.
        return position == 0 ? ITEM_TYPE.ITEM1.ordinal() : ITEM_TYPE.ITEM2.ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof Item1ViewHolder) {
            ((Item1ViewHolder) holder).mTextView.setText(add);
            ((Item1ViewHolder) holder).mTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's position when the tap happens, not when the row was
                    // bound, and passes it to Cancel along with the header text view.
                    int pos = holder.getLayoutPosition();
                    if (null != mOnRefreshListener) {
                        mOnRefreshListener.Cancel(((Item1ViewHolder) holder).mTextView,pos);
                    }
                }
            });
        } else if (holder instanceof Item2ViewHolder) {
            // Each shop row reads datas at position minus one to skip the header, so row 1 shows
            // datas.get(0). The image URL is the fixed server prefix followed by getMerchantImg.
            ImageLoader.getInstance().displayImage("http://shop-server.example/" + datas.get(position - 1).getMerchantImg(), ((Item2ViewHolder) holder).shop_image);
            ((Item2ViewHolder) holder).shop_name.setText(datas.get(position - 1).getMerchantName());
            ((Item2ViewHolder) holder).julu.setText(datas.get(position - 1).getDistanceStr());
            // A blank product recommendation shows the fixed placeholder label, so a recycled row
            // never keeps the old text.
            if (Util.isBlank(datas.get(position - 1).getProdRecom())){
                ((Item2ViewHolder) holder).jiachangname.setText("暂无类别");
            }else {
                ((Item2ViewHolder) holder).jiachangname.setText(datas.get(position - 1).getProdRecom());
            }
            // The per-person spending line is hidden when the coupon text is blank and is
            // otherwise shown with a ￥ prefix.
            if (Util.isBlank(datas.get(position - 1).getEcouponRecom())){
                ((Item2ViewHolder) holder).ecouponRecom.setVisibility(View.GONE);
            }else {
                ((Item2ViewHolder) holder).ecouponRecom.setVisibility(View.VISIBLE);
                ((Item2ViewHolder) holder).ecouponRecom.setText("人均消费￥"+datas.get(position - 1).getEcouponRecom());
            }

            // Only a merchantCanPay value of exactly 1 gives the first label; 0 or any other
            // number gives the second.
            if (datas.get(position - 1).getMerchantCanPay() == 1){
                ((Item2ViewHolder) holder).yuyue.setText("免预约");
            }else {
                ((Item2ViewHolder) holder).yuyue.setText("可预约");
            }

            // The tag is shown with a ￥ prefix when the value is above zero, so 30 becomes ￥30. It
            // is also shown when the Util.isBlank test on the value's text form passes, and it is
            // hidden otherwise.
            if (datas.get(position - 1).getMerchantOffPoint() >0 || Util.isBlank(datas.get(position - 1).getMerchantOffPoint()+"")){
                ((Item2ViewHolder) holder).merchantOffPoint.setVisibility(View.VISIBLE);
                ((Item2ViewHolder) holder).merchantOffPoint.setText("￥"+datas.get(position - 1).getMerchantOffPoint());
            }else {
                ((Item2ViewHolder) holder).merchantOffPoint.setVisibility(View.GONE);
            }


            // The click opens the detail screen for the shop at the position given to this bind,
            // minus one for the header.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,BusinessDetailActivity.class);
                    intent.putExtra("merchantId",datas.get(position - 1).getMerchantId());
                    context.startActivity(intent);
                }
            });

        }
    }

    @Override

    public int getItemCount() {
        // One more than the shop count to make room for the header, so an empty list still shows
        // the header alone.
        return datas.size() + 1;
    }

    public static class Item1ViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView;

        public Item1ViewHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.local_address);
        }

    }

    public static class Item2ViewHolder extends RecyclerView.ViewHolder {
        ImageView shop_image;
        TextView shop_name;
        TextView julu;
        TextView jiachangname;
        TextView ecouponRecom;
        TextView yuyue;
        TextView merchantOffPoint;
        RatingBar room_ratingbar;


        public Item2ViewHolder(View itemView) {
            super(itemView);
            shop_image = (ImageView) itemView.findViewById(R.id.shop_image);
            shop_name = (TextView) itemView.findViewById(R.id.shop_name);
            julu = (TextView) itemView.findViewById(R.id.julu);
            jiachangname = (TextView) itemView.findViewById(R.id.jiachangname);
            ecouponRecom = (TextView) itemView.findViewById(R.id.ecouponRecom);
            yuyue = (TextView) itemView.findViewById(R.id.yuyue);
            merchantOffPoint = (TextView) itemView.findViewById(R.id.merchantOffPoint);
            room_ratingbar = (RatingBar) itemView.findViewById(R.id.room_ratingbar);
        }
    }

    /**
     * Only the ordinals are used as view type numbers: ITEM1 is 0 and ITEM2 is 1.
     */
    public enum ITEM_TYPE {
        ITEM1,
        ITEM2,
    }

    public void setOnItemClickListener(OnItemClick listener) {
        mOnRefreshListener = listener;
    }

    public interface OnItemClick {
        void Cancel(View view, int i);
    }


    /**
     * Appends to the shared list and ignores null. It does not notify the RecyclerView, so the
     * caller must call a notify method before the new rows appear.
     */
    public void addList(List<AllShopListBean> addlist){
        if (addlist != null){
            datas.addAll(addlist);
        }

    }


}
