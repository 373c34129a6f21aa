/*
 * Supplies image cells for an article's image grid from a list of image strings, showing at most
 * three of them. Each cell is inflated once and then reused through a ViewHolder stored in its
 * tag. A cell is 180 dp tall when the list holds exactly one image and 100 dp tall otherwise. With
 * isHost set, each string is loaded as given, and strings containing "gif" go through the GIF
 * loader. Without isHost, each string is appended to a fixed server prefix.
 */
package com.belteno.android.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belteno.android.app.R;
import com.belteno.android.app.util.GlideImageLoader;
import com.sflin.csstextview.DensityUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ArticleImgAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<String> img;

    /**
     * True loads image strings as given, with GIF handling. False prefixes each string with the
     * server address.
     */
    boolean isHost;

    public ArticleImgAdapter(Context context, List<String> arrayList, boolean isHost) {
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.img = arrayList;
        this.isHost = isHost;
    }

    @Override
    public int getCount() {
        // Caps the grid at three cells, so five images give 3 cells and two images give 2.
        return img.size() < 3 ? img.size() : 3;
    }

    @Override
    public Object getItem(int position) {
        return img.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_article_imgs, null);
            viewHolder = new ViewHolder();
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.img);
            AutoUtils.autoSize(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        AutoLinearLayout.LayoutParams gridParams = (AutoLinearLayout.LayoutParams) viewHolder.imageView.getLayoutParams();
        // The height depends on the size of the whole list, not on the capped cell count, so only
        // a one-image list gets the tall cell.
        if (img.size() == 1) {
            gridParams.height = DensityUtil.dp2px(context, 180f);
        } else {
            gridParams.height = DensityUtil.dp2px(context, 100f);
        }
        viewHolder.imageView.setLayoutParams(gridParams);
        if (isHost) {
            // Any string containing "gif" anywhere, not only as its extension, is loaded with the
            // GIF loader.
            if (img.get(position).contains("gif")) {
                GlideImageLoader.getInstance().displayImageGif(context, img.get(position), viewHolder.imageView);
            } else {
                GlideImageLoader.getInstance().displayImage(context, img.get(position), viewHolder.imageView);
            }
        } else {
            // Relative image paths are resolved against the app's image server
            GlideImageLoader.getInstance().displayImage(context, "https://images.example:91/app/" + img.get(position), viewHolder.imageView);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView imageView;
    }
}
