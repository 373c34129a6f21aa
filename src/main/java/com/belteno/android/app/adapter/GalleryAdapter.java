/*
 * Shows ImageUrlBean pictures in a RecyclerView, loading each through GlideImageLoader from a
 * fixed host plus the bean's merchant image path. Taps go to an optional listener together with
 * the tapped item's position. The adapter keeps a reference to the caller's list, so changes to
 * that list appear only after the caller issues a notify call.
 */
package com.belteno.android.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belteno.android.app.R;
import com.belteno.android.app.bean.ImageUrlBean;
import com.belteno.android.app.util.GlideImageLoader;

import java.util.List;

/**
 * 商家图片：横向一排，点图看大图
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
    private Context context;
    private List<ImageUrlBean> datas;
    private OnItemClickLitener mOnItemClickLitener;

    public GalleryAdapter(Context context, List<ImageUrlBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setOnItemClickLitener(OnItemClickLitener listener) {
        this.mOnItemClickLitener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        GlideImageLoader.getInstance().displayImage(context, "http://mall.example/" + datas.get(position).getMerchantimgImg(), holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is taken from the holder when tapped, because the bound position
                // may be out of date after the list changes. With no listener set, taps do
                // nothing.
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items instead of failing.
        return datas == null ? 0 : datas.size();
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
        }
    }
}
