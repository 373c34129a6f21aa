/*
 * Shows a list of CheckBox cells, each labelled "规格" plus its productchoosetype id, and keeps at
 * most one checked by remembering that cell's position in mPosition. Checking a box stores its
 * position, and unchecking the current one resets mPosition to -1. After either change the outside
 * listener is told, and notifyDataSetChanged redraws every cell so that only the stored position
 * shows as checked.
 */
package com.belteno.android.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.belteno.android.app.R;
import com.belteno.android.app.bean.choselist;

import java.util.List;

/**
 * 规格选择：每格一个规格，只能选中一个；getmPosition 是选中的那一格
 */
public class ChooseAdapter extends BaseAdapter {
    private List<choselist> datas;
    private LayoutInflater inflater;
    private CompoundButton.OnCheckedChangeListener listener;
    /**
     * -1 means no cell is chosen, which is also the starting state.
     */
    int mPosition = -1;

    public ChooseAdapter(Context context, List<choselist> list) {
        inflater = LayoutInflater.from(context);
        this.datas = list;
    }

    public void setListener(CompoundButton.OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public int getmPosition() {
        return mPosition;
    }

    @Override
    public int getCount() {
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_choose, parent, false);
            holder = new ViewHolder();
            holder.choose = (CheckBox) convertView.findViewById(R.id.choose);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The old listener is removed before setChecked. Otherwise, restoring the state of a
        // recycled view would fire the previous cell's listener and overwrite mPosition with that
        // cell's position.
        holder.choose.setOnCheckedChangeListener(null);
        holder.choose.setText("规格" + datas.get(position).getProductchoosetypeId());
        holder.choose.setChecked(position == mPosition);
        holder.choose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Example: with cell 2 checked, tapping cell 5 sets mPosition to 5. The redraw
                // then unchecks cell 2 while its listener is detached, so mPosition stays 5.
                if (isChecked) {
                    mPosition = position;
                } else if (mPosition == position) {
                    mPosition = -1;
                }
                if (listener != null) {
                    listener.onCheckedChanged(buttonView, isChecked);
                }
                // 其他格取消选中
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    class ViewHolder {
        CheckBox choose;
    }
}
