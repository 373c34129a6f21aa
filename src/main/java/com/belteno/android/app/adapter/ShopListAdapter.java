/*
 * Binds ShopListBean products into item_shop rows, each with an image, name, current price, sold
 * count and an optional coupon icon. Each row's look depends only on its bean. getView also
 * records the position it last bound in mPositon. addAll appends more beans to the same list
 * object that was passed to the constructor.
 */
package com.belteno.android.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belteno.android.app.R;
import com.belteno.android.app.bean.ShopListBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ShopListAdapter extends BaseAdapter {
    private Context context;
    private List<ShopListBean> datas;
    private LayoutInflater inflater;
    /**
     * Holds whichever position getView bound most recently; during scrolling this need not be a
     * row the user touched.
     */
    int mPositon;
    public int getmPositon() {
        return mPositon;
    }
    public void setmPositon(int mPositon) {
        this.mPositon = mPositon;
    }
    public ShopListAdapter(Context context, List<ShopListBean> list) {
        this.context = context;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.datas = list;
    }

    @Override
    public int getCount() {
        // datas is used without a null check, so the adapter needs a non-null list from the
        // constructor.
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Local to each call: a new row creates and tags it, and a recycled row supplies it from
        // the tag.
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.item_shop, null);
            holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.textView);
            holder.textView2 = (TextView) convertView.findViewById(R.id.textView2);
            holder.textView3 = (TextView) convertView.findViewById(R.id.text3);
            holder.ic_image = (ImageView) convertView.findViewById(R.id.ic_image);
            holder.buy = (TextView) convertView.findViewById(R.id.buy);
            holder.ic_table = (ImageView) convertView.findViewById(R.id.ic_table);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setmPositon(position);
        // If getIsEcoupon() contains "0", ic_table is cleared; otherwise it gets the coupon
        // icon. A null value makes contains throw, and the catch clears ic_table and fills the
        // same text and image.
        try{
            String isEcoupon =   datas.get(position).getIsEcoupon();
            // contains matches the character anywhere in the value, so a value such as "10" also
            // takes the no-icon branch.
            if (isEcoupon.contains("0")){
                // Clearing the drawable matters because a recycled row may still show the coupon
                // icon from an earlier item.
                holder.ic_table.setImageDrawable(null);
                ImageLoader.getInstance().displayImage("http://shop-images.example/"+datas.get(position).getProimg(),holder.ic_image);
                holder.textView.setText(datas.get(position).getProname());
                holder.textView2.setText("￥"+datas.get(position).getPronowprice());
                holder.textView3.setText("已售"+datas.get(position).getProsold());
            }else {
                holder.ic_table.setImageResource(R.mipmap.ic_youhuitubiao);
                ImageLoader.getInstance().displayImage("http://shop-images.example/"+datas.get(position).getProimg(),holder.ic_image);
                holder.textView.setText(datas.get(position).getProname());
                holder.textView2.setText("￥"+datas.get(position).getPronowprice());
                holder.textView3.setText("已售"+datas.get(position).getProsold());
            }
        }catch (Exception e){
            holder.ic_table.setImageDrawable(null);
            ImageLoader.getInstance().displayImage("http://shop-images.example/"+datas.get(position).getProimg(),holder.ic_image);
            holder.textView.setText(datas.get(position).getProname());
            holder.textView2.setText("￥"+datas.get(position).getPronowprice());
            holder.textView3.setText("已售"+datas.get(position).getProsold());
        }
        return convertView;
    }
    /**
     * Appends in place when datas is non-null, and silently drops the list otherwise. It does not
     * call notifyDataSetChanged, so the caller has to refresh the view. Because no copy was made,
     * the caller's original list grows too.
     */
    public void addAll(List<ShopListBean> list) {
        if (datas != null) {
            datas.addAll(list);
        }
    }
    class ViewHolder {
        TextView textView, textView2, textView3,buy;
        ImageView ic_image,ic_table;
    }
}
