/*
 * Shows shopping cart items in a RecyclerView and keeps a checked state for each row in the
 * isSelected map, keyed by list index. The constructor fills that map with false for each item,
 * and onBindViewHolder reads it back to set each checkbox. isView switches every row between the
 * item info layout and the edit layout. Row actions are not handled here: setOnListtener forwards
 * taps, checkbox changes, plus, minus and delete to the OnItemClickListener, so that listener must
 * be set before the rows are bound.
 */
package com.belteno.android.app.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belteno.android.app.R;
import com.belteno.android.app.bean.ShopItemBean;
import com.belteno.android.app.view.RoundImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * (●﹏●)购物车
 */
public class ShopCartAdapter extends RecyclerView.Adapter<ShopCartAdapter.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    private Context context;
    private LayoutInflater mLayoutInflater;
    private Set<String> hobbylist = new HashSet<String>();
    /**
     * Maps each row index to its checked state. onBindViewHolder unboxes the value for each bound
     * position, so the map must hold an entry for every index, or binding throws a
     * NullPointerException.
     */
    private HashMap<Integer, Boolean> isSelected;
    /**
     * 0 shows the normal item info; any other value shows the edit layout. It is set only by the
     * constructor, so every row uses the same mode.
     */
    private int isView;//是否是编辑状态
    private List<ShopItemBean> datas;

    public HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    /**
     * Replaces the whole map, and the new map must cover every row index for the reason given on
     * isSelected.
     */
    public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Marks every index from 0 to size minus 1 as unchecked. Any exception, such as one from a
     * null list, is caught and ignored, which leaves the map empty.
     */
    private void initDate() {
        try {
            for (int i = 0; i < datas.size(); i++) {
                getIsSelected().put(i, false);
            }
        } catch (Exception e) {

        }
    }

    public ShopCartAdapter(Context context, List<ShopItemBean> list, int isVable) {
        this.context = context;
        this.datas = list;
        mLayoutInflater = LayoutInflater.from(context);
        // The map has to exist before initDate runs, because initDate writes to it through
        // getIsSelected.
        isSelected = new HashMap<Integer, Boolean>();
        isView = isVable;
        initDate();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.item_shop_car_, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ImageLoader.getInstance().displayImage("http://shop-server.example/" + datas.get(position).getImagePath(), holder.roundImageView);
        holder.content.setText(datas.get(position).getProductName());
        // Prices and counts are shown as given, with fixed prefixes, so a count of 2 shows X2 in
        // one view and 2 in the other.
        holder.content_money.setText("￥" + datas.get(position).getProductNowprice());
        holder.all_money.setText("小计：￥" + datas.get(position).getSingleTotalPrice());
        holder.content_Color.setText(datas.get(position).getProductChooseName());
        holder.number.setText("X" + datas.get(position).getCount());
        holder.counts.setText("" + datas.get(position).getCount());
        // Sets the checkbox from the stored state, because a recycled holder still shows the
        // previous row's checkbox.
        holder.select.setChecked(getIsSelected().get(position));


        if (isView == 0) {//不是编辑状态
            holder.layout.setVisibility(View.GONE);
            holder.llGoodInfo.setVisibility(View.VISIBLE);
        } else {
            holder.layout.setVisibility(View.VISIBLE);
            holder.llGoodInfo.setVisibility(View.GONE);
        }

        setOnListtener(holder);

    }

    /**
     * Attaches nothing when no listener is set. Otherwise each handler passes the holder itself,
     * so the listener can read the row's position and views when the event happens.
     */
    protected void setOnListtener(final ViewHolder holder) {
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder);
                }
            });
            holder.select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mOnItemClickListener.onCheckBoxClick(holder);
                }
            });
            holder.add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemJiaClick(holder);
                }
            });
            holder.lose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemJianClick(holder);
                }
            });

            holder.tvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemDelete(holder);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Callbacks for row actions; each one receives the ViewHolder of the row that raised it.
     */
    public interface OnItemClickListener {
        void onItemClick(ViewHolder holder);//item

        void onCheckBoxClick(ViewHolder holder);//checkBox选中框

        void onItemJiaClick(ViewHolder holder);//加号

        void onItemJianClick(ViewHolder holder);//减号

        void onItemDelete(ViewHolder holder);//删除


    }

    /**
     * Its view fields are public, so code outside the adapter, such as the listener, can read and
     * change them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public CheckBox select;
        public RoundImageView roundImageView;
        public TextView content;
        public TextView content_Color;
        public TextView content_money;
        public TextView all_money;
        public TextView number;
        public ImageView add;
        public ImageView lose;
        public TextView counts;
        public RelativeLayout layout;
        LinearLayout llGoodInfo;
        public TextView tvDel;

        public ViewHolder(View itemView) {
            super(itemView);
            select = (CheckBox) itemView.findViewById(R.id.select);
            roundImageView = (RoundImageView) itemView.findViewById(R.id.round_image);
            content = (TextView) itemView.findViewById(R.id.content);
            content_Color = (TextView) itemView.findViewById(R.id.content_Color);
            content_money = (TextView) itemView.findViewById(R.id.content_money);
            all_money = (TextView) itemView.findViewById(R.id.all_money);
            number = (TextView) itemView.findViewById(R.id.number);
            add = (ImageView) itemView.findViewById(R.id.add);
            lose = (ImageView) itemView.findViewById(R.id.lose);
            counts = (TextView) itemView.findViewById(R.id.numbers);
            layout = (RelativeLayout) itemView.findViewById(R.id.rlEditStatus);
            llGoodInfo = (LinearLayout) itemView.findViewById(R.id.llGoodInfo);
            tvDel = (TextView) itemView.findViewById(R.id.tvDel);
        }

    }
}
