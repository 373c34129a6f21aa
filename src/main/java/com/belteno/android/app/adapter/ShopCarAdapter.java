/*
 * Binds a list of ShopItemBean cart entries into item_shop_car rows, each showing an image, name,
 * option text, unit price, subtotal and count, plus a CheckBox. The checked state is kept in
 * isCheckMap, keyed by row position rather than stored in the beans, so it survives view
 * recycling. configCheckMap fills that map for every current position, and it must cover each
 * position before getView runs. Each checkbox change records the new state first, then passes the
 * view and position to the optional OnitemClick callback.
 */
package com.belteno.android.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.belteno.android.app.R;
import com.belteno.android.app.bean.ShopItemBean;
import com.belteno.android.app.view.RoundImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车
 *
 */
public class ShopCarAdapter extends BaseAdapter {

    private Context context;
    private List<ShopItemBean> datas;
    private LayoutInflater inflater;
    /**
     * Shared across calls and reassigned by getView for each row, so it only refers to the row
     * bound most recently.
     */
    ShopCarAdapter.ViewHolder holder = null;

    private OnitemClick onitemClick;
    /**
     * Maps a row position to its checked flag. The constructor seeds an entry of false for each
     * item. getView unboxes the entry for its position, so a position with no entry makes getView
     * throw a NullPointerException.
     */
    private Map<Integer, Boolean> isCheckMap = new HashMap<>();

    public ShopCarAdapter(Context context, List<ShopItemBean> datas) {
        this.context = context;
        this.inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.datas = datas;
        configCheckMap(false);
    }

    /**
     * Sets each position from 0 to datas.size()-1 to bool, for example true for select-all, and
     * leaves entries beyond the current size untouched. It does not call notifyDataSetChanged, so
     * visible checkboxes keep their old state until the list redraws.
     */
    public void configCheckMap(boolean bool) {
        for (int i = 0; i < datas.size(); i++) {
            isCheckMap.put(i, bool);
        }
    }

    public OnitemClick getOnitemClick() {
        return onitemClick;
    }

    public void setOnitemClick(OnitemClick onitemClick) {
        this.onitemClick = onitemClick;
    }

    /**
     * Called after each checkbox change, at a point where isCheckMap already holds the new value.
     */
    public interface OnitemClick {
        void OnCheckClick(View v, int position);
    }

    @Override
    public int getCount() {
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

        // A recycled row reuses the ViewHolder stored in its tag instead of repeating the
        // findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.item_shop_car, null);
            holder = new ViewHolder();
            holder.select = (CheckBox) convertView.findViewById(R.id.select);
            holder.roundImageView = (RoundImageView) convertView.findViewById(R.id.round_image);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.content_Color = (TextView) convertView.findViewById(R.id.content_Color);
            holder.content_money = (TextView) convertView.findViewById(R.id.content_money);
            holder.all_money = (TextView) convertView.findViewById(R.id.all_money);
            holder.number = (TextView) convertView.findViewById(R.id.number);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageLoader.getInstance().displayImage("http://shop-images.example/"+datas.get(position).getImagePath(),holder.roundImageView);
        holder.content.setText(datas.get(position).getProductName());
        holder.content_money.setText("￥"+datas.get(position).getProductNowprice());
        holder.all_money.setText("小计：￥"+datas.get(position).getSingleTotalPrice());
        holder.content_Color.setText(datas.get(position).getProductChooseName());
        holder.number.setText("X" + datas.get(position).getCount());
        // The listener is replaced on every bind, so a recycled CheckBox reports the position it
        // now shows, not the one it was inflated for.
        holder.select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheckMap.put(position, isChecked);
                if (onitemClick != null) {
                    onitemClick.OnCheckClick(buttonView, position);
                }
            }
        });

        // Runs after the new listener is attached. If the recycled box is in the other state,
        // setChecked fires that listener, which writes the same value back for this position and
        // calls OnCheckClick. For example, a row left checked and reused for position 5, stored as
        // false, triggers OnCheckClick(box, 5).
        holder.select.setChecked(isCheckMap.get(position));

        return convertView;
    }

    public class ViewHolder {
        CheckBox select;
        RoundImageView roundImageView;
        TextView content;
        TextView content_Color;
        TextView content_money;
        TextView all_money;
        TextView number;

        public int mPosition;

        public int getmPosition() {
            return mPosition;
        }

        public void setmPosition(int mPosition) {
            this.mPosition = mPosition;
        }
    }
}
