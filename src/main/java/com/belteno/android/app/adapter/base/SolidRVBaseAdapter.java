package com.belteno.android.app.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter for one list of beans: the subclass names the row layout and binds a bean
 * to its row; a tap on a row reports the row's position in its RecyclerView.
 */
public abstract class SolidRVBaseAdapter<T> extends RecyclerView.Adapter<SolidCommonViewHolder> {
    protected Context mContext;
    protected List<T> mBeans;

    public SolidRVBaseAdapter(Context context, List<T> beans) {
        mContext = context;
        mBeans = beans;
    }

    @Override
    public SolidCommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(getItemLayoutID(viewType), parent, false);
        return new SolidCommonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SolidCommonViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(holder.getLayoutPosition());
            }
        });
        onBindDataToView(holder, mBeans.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mBeans == null ? 0 : mBeans.size();
    }

    public abstract int getItemLayoutID(int viewType);

    protected abstract void onBindDataToView(SolidCommonViewHolder holder, T bean, int position);

    protected void onItemClick(int position) {
    }
}
