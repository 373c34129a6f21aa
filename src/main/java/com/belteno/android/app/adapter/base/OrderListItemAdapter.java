/*
 * Shows an order summary in a single row. The row holds the first product's name, the order total,
 * the summed quantity of all products and a status label picked from a numeric order status. An
 * optional OnClick callback, if set before binding, gets taps on the status label. The constructor
 * fixes the status code, the order total and the Ecoupon flag.
 */
package com.belteno.android.app.adapter.base;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belteno.android.app.R;
import com.belteno.android.app.bean.OrderBean;

import java.util.List;

public class OrderListItemAdapter extends RecyclerView.Adapter<OrderListItemAdapter.ViewHolder> {
    private Context context;
    /**
     * The list must hold at least one product, because the single row always reads index 0.
     */
    private List<OrderBean.ProductsBean> datas;
    private OnClick mOnItemClickListener;
    private int type;
    /**
     * This is the order total, printed as given; a double such as 12.0 appears as "12.0".
     */
    private double order;
    /**
     * Read only for status 65, where a value of 1 selects the consumed label instead of the
     * awaiting-review label.
     */
    private int Ecoupon;

    public OrderListItemAdapter(Context context, List<OrderBean.ProductsBean> beans, int type, double order, int Ecoupon) {
        this.context = context;
        datas = beans;
        this.type = type;
        this.order = order;
        this.Ecoupon = Ecoupon;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root drops the layout's own root params, so full width and
        // wrap-content height are set by hand on the next two lines.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_orderlist_item, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(lp);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Quantities are summed over every product, not only the bound one. For example, counts 2
        // and 3 with order 12.5 give "总价12.5元       数量：5".
        int num = 0;
        for (int i = 0; i < datas.size(); i++) {
            num += datas.get(i).getOrderproductCount();
        }
        holder.name.setText(datas.get(position).getOrderproductProname());
        holder.text.setText("总价" + order + "元" + "       数量：" + num);
        // A status code not listed here leaves the label's text, color and background as they were
        // in the layout or an earlier bind. Several cases set no background and keep the existing
        // one.
        switch (type) {
            case 63:
                holder.status.setText("付款");
                holder.status.setTextColor(Color.WHITE);
                holder.status.setBackgroundResource(R.drawable.bg_fukuan);
                break;
            case 64:
                holder.status.setText("已付款");
                holder.status.setTextColor(Color.WHITE);
                holder.status.setBackgroundResource(R.drawable.bg_yifukuan);
                break;
            case 65:
                if (Ecoupon == 1) {
                    holder.status.setText("已消费");
                    holder.status.setBackgroundResource(R.drawable.bg_daipingjia);
                    holder.status.setTextColor(Color.WHITE);
                } else {
                    holder.status.setText("待评价");
                    holder.status.setBackgroundResource(R.drawable.bg_daipingjia);
                    holder.status.setTextColor(Color.WHITE);
                }
                break;
            case 66:
                holder.status.setText("已评价");
                holder.status.setTextColor(Color.WHITE);
                break;
            case 154:
                holder.status.setText("退款中");
                holder.status.setBackgroundResource(R.drawable.bg_tuikuan_zhong);
                holder.status.setTextColor(Color.WHITE);
                break;
            case 155:
                holder.status.setText("退款成功");
                holder.status.setTextColor(Color.WHITE);
                break;
            case 162:
                holder.status.setText("已消费");
                holder.status.setTextColor(Color.WHITE);
                break;
            case 163:
                holder.status.setText("已取消");
                holder.status.setTextColor(Color.WHITE);
                break;
            case 164:
                holder.status.setText("未消费");
                holder.status.setTextColor(Color.WHITE);
                break;
            case 236:
                holder.status.setText("退款失败");
                holder.status.setTextColor(Color.WHITE);
                break;
            case 286:
                holder.status.setText("同意退款");
                holder.status.setTextColor(Color.WHITE);
                break;
        }
        // 如果设置了回调，则设置点击事件
        if (mOnItemClickListener != null) {
            holder.status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a single row this is 0 once laid out.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.status, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // There is exactly one row whatever the list size, so only the first product's name is
        // shown while the summary covers them all.
        return 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView text;
        TextView status;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            text = (TextView) itemView.findViewById(R.id.text);
            status = (TextView) itemView.findViewById(R.id.status);
        }
    }

    /**
     * Receives the status label view and the row's layout position when the label is tapped.
     */
    public interface OnClick {
        void onItemClick(View view, int position);
    }

    public OnClick getmOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setmOnItemClickListener(OnClick mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
