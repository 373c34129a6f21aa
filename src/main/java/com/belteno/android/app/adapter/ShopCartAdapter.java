/*
 * Binds ShopItemBean entries into item_shop_cart rows showing name, option text, price and count,
 * each with two image buttons. The adapter never changes quantities itself. A tap on either button
 * hands the row's ViewHolder, which carries its position and the public count TextView, to the
 * OnItemClick listener. Listeners are attached during getView, so setOnItemClickListener must be
 * called before rows are bound, or those rows get no click handling.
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
import com.belteno.android.app.bean.ShopItemBean;

import java.util.List;

/**
 * 详情购物车
 *
 */
public class ShopCartAdapter extends BaseAdapter {

    private Context context;
    private List<ShopItemBean> datas;
    private LayoutInflater inflater;
    /**
     * Reassigned on each getView call; only the row being bound uses it.
     */
    ShopCartAdapter.ViewHolder holder = null;


    public ShopCartAdapter(Context context, List<ShopItemBean> datas) {
        this.context = context;
        this.inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.datas = datas;
    }


    @Override
    public int getCount() {
        // A null list shows zero rows, but getItem and getView still index datas directly.
        return datas == null ? 0 : datas.size();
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

        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.item_shop_cart, null);
            holder = new ViewHolder();
            // The tv_left_sub view is stored as add and routed to onItemJiaClick. The tv_right_add
            // view is stored as lose and routed to onItemJianClick.
            holder.add = (ImageView) convertView.findViewById(R.id.tv_left_sub);
            holder.lose = (ImageView) convertView.findViewById(R.id.tv_right_add);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.guige = (TextView) convertView.findViewById(R.id.guige);
            holder.money = (TextView) convertView.findViewById(R.id.money);
            holder.tv_middle_content = (TextView) convertView.findViewById(R.id.tv_middle_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(datas.get(position).getProductName());
        holder.guige.setText(datas.get(position).getProductChooseName());
        holder.money.setText("￥"+datas.get(position).getProductNowprice());
        // Concatenating with an empty string makes the count a String, so setText never treats it
        // as a resource id.
        holder.tv_middle_content.setText(datas.get(position).getCount()+"");

        // Stored on the holder so the click callbacks can tell which item was tapped; a recycled
        // holder gets its new position here.
        holder.setPosition(position);
        setOnListtener(holder);
        return convertView;
    }

    //声明自定义的接口
    private OnItemClick mOnItemClickListener;

    //定义方法并传给外面的使用者
    public void setOnItemClickListener(OnItemClick listener)
    {
        this.mOnItemClickListener = listener;
    }

    //定义接口
    public interface OnItemClick
    {
        void onItemJiaClick(ShopCartAdapter.ViewHolder holder);

        void onItemJianClick(ShopCartAdapter.ViewHolder holder);
    }

    /**
     * Does nothing when no listener is set. Otherwise it replaces both click handlers every time a
     * row is bound. The holder object itself is reused, and its Position has already been updated
     * before this call, so callbacks see the current row.
     */
    protected void setOnListtener(final ShopCartAdapter.ViewHolder holder)
    {
        if(mOnItemClickListener != null)
        {
            holder.add.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {

                    mOnItemClickListener.onItemJiaClick(holder);
                }
            });
            holder.lose.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    mOnItemClickListener.onItemJianClick(holder);
                }
            });
        }
    }


    public class ViewHolder {
        ImageView add;
        TextView name;
        TextView guige;
        TextView money;
        /**
         * Public so the listener can change the displayed count directly after a tap.
         */
        public TextView tv_middle_content;
        ImageView lose;
        int Position;

        public int getPosition() {
            return Position;
        }

        public void setPosition(int position) {
            Position = position;
        }
    }
}
