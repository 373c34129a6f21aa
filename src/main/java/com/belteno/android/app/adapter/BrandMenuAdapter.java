/*
 * Shows a fixed grid of eight labels in a RecyclerView, one item_gird cell per MENUS entry, and
 * reports taps to one optional listener. The listener receives the ViewHolder itself rather than a
 * position, so the receiver reads the position from the holder and maps it onto the MENUS order.
 */
package com.belteno.android.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belteno.android.app.R;

/**
 * 品牌页的八个菜单，顺序与 BrandFragment 的点击分支一致
 */
public class BrandMenuAdapter extends RecyclerView.Adapter<BrandMenuAdapter.ViewHolder> {
    /**
     * Both the labels and the cell count: getItemCount returns MENUS.length, so appending an entry
     * adds a cell without shifting the positions before it.
     */
    private static final String[] MENUS = {"中餐", "西餐", "日韩料理", "其他亚洲菜", "自助餐", "西点", "特色菜", "全部分类"};
    private LayoutInflater inflater;
    private OnItemClickListener mOnItemClickListener;

    public BrandMenuAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_gird, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.name.setText(MENUS[position]);
        // A fresh listener is set on every bind so that a recycled holder never keeps an earlier
        // one, and the null check makes taps do nothing before setOnItemClickListener is called.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return MENUS.length;
    }

    public interface OnItemClickListener {
        void onItemClick(ViewHolder holder);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
        }
    }
}
