/*
 * Binds coupon records to item_coupon_unused rows in a RecyclerView. The STYLE value given at
 * construction picks the row icon, and each coupon's type picks its text. An optional click
 * listener receives the clicked Holder, which carries the row position set at bind time. addList
 * appends further loaded items to the backing list.
 */
package com.belteno.android.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belteno.android.app.R;
import com.belteno.android.app.bean.CounponBean;
import com.belteno.android.app.util.Util;

import java.util.List;

/**
 * @Description: 优惠券列表适配器
 */

public class CounponAdapter extends RecyclerView.Adapter<CounponAdapter.Holder> {
    Context context; //上下文
    /**
     * A value of 1 shows the unused icon; any other value shows the used icon.
     */
    int STYLE;
    List<CounponBean> datas; //优惠券信息

    public CounponAdapter(Context context, List<CounponBean> list, int type) {
        mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.datas = list;
        this.STYLE = type;
    }

    private LayoutInflater mLayoutInflater;
    private OnClick mOnItemClickListener;

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.item_coupon_unused, parent, false);
        Holder viewHolder = new Holder(v);
        return viewHolder;
    }

    /**
     * 加载更多
     *
     * @param addlist
     */
    public void addList(List<CounponBean> addlist) {
        // A null argument is ignored. Otherwise items are added to the same list object passed to
        // the constructor, so the caller's list grows as well.
        if (addlist != null) {
            datas.addAll(addlist);
        }
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.couponsMoney.setText("￥" + datas.get(position).getCouponsMoney());
        holder.couponsTime.setText("有效期至:" + datas.get(position).getCouponsEndtime());
        if (STYLE == 1) {
            holder.image.setImageResource(R.mipmap.ic_coupon_un_used);
        } else if (STYLE == 2) {
            holder.image.setImageResource(R.mipmap.ic_coupon_used);
        } else {
            holder.image.setImageResource(R.mipmap.ic_coupon_used);
        }
        // For type 1, a blank condition shows a fixed notice; otherwise a condition of "100" reads
        // "满100元方可使用". Other types show the coupon's own name.
        if (datas.get(position).getCouponsType() == 1) {//获得的是轻奢优惠券
            if (Util.isBlank(datas.get(position).getCouponsCondition())) {
                holder.couponsName.setText("该商品不满足轻奢条件");
            } else {
                holder.couponsName.setText("满" + datas.get(position).getCouponsCondition() + "元方可使用");
            }
        } else {
            holder.couponsName.setText(datas.get(position).getCouponsName());
        }
        // The Holder is reused across positions, so the current position is stored here for the
        // click callback to know which data row was tapped.
        holder.setmPosition(position);
        setOnListtener(holder);
    }

    public void setOnItemClickListener(OnClick listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return datas == null ? 0 : datas.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView couponsName, couponsMoney, couponsTime;
        ImageView image;
        int mPosition;

        public int getmPosition() {
            return mPosition;
        }

        public void setmPosition(int mPosition) {
            this.mPosition = mPosition;
        }


        public Holder(View itemView) {
            super(itemView);
            couponsName = (TextView) itemView.findViewById(R.id.couponsName);
            couponsTime = (TextView) itemView.findViewById(R.id.couponsTime);
            image = (ImageView) itemView.findViewById(R.id.image);
            couponsMoney = (TextView) itemView.findViewById(R.id.money);
        }
    }

    /**
     * A click handler is attached only if a listener is already set, so a listener registered
     * after rows are bound reaches only rows bound afterwards. The handler passes the whole Holder
     * to the listener.
     */
    protected void setOnListtener(final Holder holder) {
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mOnItemClickListener.OnItemClick(holder);
                }
            });
        }
    }

    public interface OnClick {
        void OnItemClick(Holder holder);
    }
}
