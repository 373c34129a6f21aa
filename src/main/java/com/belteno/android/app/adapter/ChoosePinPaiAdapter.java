package com.belteno.android.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belteno.android.app.R;
import com.belteno.android.app.bean.ChoosePinPai;
import com.belteno.android.app.util.GlideImageLoader;

import java.util.List;

/**
 * 品牌：每格一个商家的图和名称
 */
public class ChoosePinPaiAdapter extends BaseAdapter {
    private Context context;
    private List<ChoosePinPai> datas;
    private LayoutInflater inflater;

    public ChoosePinPaiAdapter(Context context, List<ChoosePinPai> list) {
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
        GlideImageLoader.getInstance().displayImage(context, "http://api.example/" + datas.get(position).getMerchantImg(), holder.image);
        holder.name.setText(datas.get(position).getMerchantName());
        return convertView;
    }

    class ViewHolder {
        ImageView image;
        TextView name;
    }
}
