package com.belteno.android.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belteno.android.app.R;
import com.belteno.android.app.bean.BrandMerBean;

import java.util.List;

/**
 * 关注品牌：每格一个商家
 */
public class BrandMerAdapter extends BaseAdapter {
    private List<BrandMerBean> datas;
    private LayoutInflater inflater;

    public BrandMerAdapter(Context context, List<BrandMerBean> list) {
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gird, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText("商家编号:" + datas.get(position).getMerchantId());
        return convertView;
    }

    class ViewHolder {
        TextView name;
    }
}
