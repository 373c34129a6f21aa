package com.belteno.android.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belteno.android.app.R;

import org.json.JSONObject;

import java.util.List;

/**
 * 城市列表：每行一个城市名（areaName）
 */
public class AddressAdapter extends BaseAdapter {
    private List<JSONObject> datas;
    private LayoutInflater inflater;

    public AddressAdapter(Activity activity, List<JSONObject> list) {
        inflater = LayoutInflater.from(activity);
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gird, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(datas.get(position).optString("areaName"));
        return convertView;
    }

    class ViewHolder {
        TextView name;
    }
}
