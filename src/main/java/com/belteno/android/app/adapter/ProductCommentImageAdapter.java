package com.belteno.android.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belteno.android.app.R;
import com.belteno.android.app.bean.ProductCommenBean;
import com.belteno.android.app.util.GlideImageLoader;

import java.util.List;

/**
 * 商品评论的图片
 */
public class ProductCommentImageAdapter extends RecyclerView.Adapter<ProductCommentImageAdapter.ViewHolder> {
    private Context context;
    private List<ProductCommenBean.ImgsBean> datas;

    public ProductCommentImageAdapter(Context context, List<ProductCommenBean.ImgsBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GlideImageLoader.getInstance().displayImage(context, "http://shop.example/" + datas.get(position).getProductcommentimgImg(), holder.image);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
        }
    }
}
