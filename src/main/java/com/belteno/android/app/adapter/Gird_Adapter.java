package com.belteno.android.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belteno.android.app.R;
import com.belteno.android.app.bean.Parent;
import com.belteno.android.app.util.GlideImageLoader;

import java.util.List;

/**
 * 全部分类的子分类：每格一个图标和名称
 */
public class Gird_Adapter extends BaseAdapter {
    private Context context;
    private List<Parent> datas;
    private LayoutInflater inflater;

    public Gird_Adapter(Context context, List<Parent> list) {
        this.context = context;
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
            convertView = inflater.inflate(R.layout.item_gird_image, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GlideImageLoader.getInstance().displayImage(context, "http://shop.example/" + datas.get(position).getIcon(), holder.image);
        holder.name.setText(datas.get(position).getName());
        return convertView;
    }

    class ViewHolder {
        ImageView image;
        TextView name;
    }
}
