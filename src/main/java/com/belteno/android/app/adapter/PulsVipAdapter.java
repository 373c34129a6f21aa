/*
 * Feeds a grid where each cell pairs the title at one index with the image resource at that same
 * index. The cell count comes from the title array, so the image array must be at least as long.
 * Cells are inflated once and then reused, with their views cached in a ViewHolder stored as the
 * view's tag.
 */
package com.belteno.android.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belteno.android.app.R;

public class PulsVipAdapter extends BaseAdapter
{
    private LayoutInflater inflater = null;

    private String[] mTitleArr = null;
 
    private int [] mImgIdArr = null;

    public PulsVipAdapter(Context context,String[] titleArr, int[] imgIndArr)
    {
    	this.mTitleArr = titleArr;
    	this.mImgIdArr = imgIndArr;
    	inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount()
    {
        return mTitleArr.length;    //返回标题的数目
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the position itself rather than the title at that position.
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        if (convertView == null)
        {
            // Inflating with a null parent means the parent's layout params are not applied to the
            // new cell.
            convertView = inflater.inflate(R.layout.item_vip_plus, null);
            holder = new ViewHolder();
            holder.titleName = (TextView) convertView.findViewById(R.id.gridview_text);
            holder.image = (ImageView) convertView.findViewById(R.id.gridview_img);
            // Storing the holder as the tag lets a reused convertView skip the findViewById
            // lookups.
            convertView.setTag(holder);
        } 
        else 
        {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.titleName.setText(mTitleArr[position]); //按照GRIDVIEW的当前位置设置文字
        // The image is applied as the view's background, not as its image source.
        holder.image.setBackgroundResource(mImgIdArr[position]);//按照GRIDVIEW的当前位置设置图片
        return convertView;
    }

    private class ViewHolder 
    {
        TextView titleName = null;
        ImageView image = null;
    }
    
}
