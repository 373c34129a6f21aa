package com.belteno.android.app.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belteno.android.app.R;

import java.util.List;

/**
 * ListView/GridView adapter whose cell (item_gird) shows one name per bean; the subclass says
 * which.
 */
public abstract class NameListAdapter<T> extends BaseAdapter {
    private List<T> datas;
    private LayoutInflater inflater;

    public NameListAdapter(Context context, List<T> list) {
        inflater = LayoutInflater.from(context);
        this.datas = list;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gird, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.name)).setText(name(datas.get(position)));
        return convertView;
    }

    protected abstract String name(T bean);
}
