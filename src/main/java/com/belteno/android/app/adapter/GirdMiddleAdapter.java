package com.belteno.android.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belteno.android.app.R;
import com.belteno.android.app.bean.ADInfo;
import com.belteno.android.app.util.GlideImageLoader;

import java.util.List;

/**
 * 首页推荐商家：每格一张图
 */
public class GirdMiddleAdapter extends BaseAdapter {
    private Context context;
    private List<ADInfo> datas;
    private LayoutInflater inflater;

    public GirdMiddleAdapter(Context context, List<ADInfo> list) {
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
            convertView = inflater.inflate(R.layout.item_gallery, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GlideImageLoader.getInstance().displayImage(context, "http://" + datas.get(position).getPic(), holder.image);
        return convertView;
    }

    class ViewHolder {
        ImageView image;
    }
}
