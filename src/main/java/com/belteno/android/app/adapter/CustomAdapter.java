/*
 * Renders a RecyclerView list of strings as ChoiceView rows built in code, one row per entry, and
 * marks at most one row as checked through checkedPosition. A tap stores that row's layout
 * position and redraws every row so the mark moves. It then passes the row view, its string and
 * its position to the optional listener.
 */
package com.belteno.android.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belteno.android.app.view.ChoiceView;

import java.util.List;

/**
 * 排序方式：每行一个选项，点中的那行打勾
 */
public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.ViewHolder> {
    private Context context;
    private List<String> datas;
    private OnRecyclerViewItemClickListener mOnItemClickListener;
    /**
     * -1 means no row is checked, so every row starts unchecked.
     */
    private int checkedPosition = -1;

    public CustomAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChoiceView view = new ChoiceView(context);
        // Set by hand because a view built in code gets no layout params from an inflater; rows
        // fill the width and wrap their height.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ChoiceView view = (ChoiceView) holder.itemView;
        view.setText(datas.get(position));
        view.setChecked(position == checkedPosition);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder at tap time instead of the captured
                // position, which can be stale once items move.
                checkedPosition = holder.getLayoutPosition();
                notifyDataSetChanged();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, datas.get(checkedPosition), checkedPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, String data, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
