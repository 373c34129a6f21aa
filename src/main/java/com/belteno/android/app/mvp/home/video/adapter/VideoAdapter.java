/*
 * Shows video cards in the grid: convert loads each cover image from a fixed host prefix plus the
 * item's image path and fills in title, time and play count. The adapter keeps its own reference
 * to the starting list, which the fragment reads through getList and grows through addList.
 */
package com.belteno.android.app.mvp.home.video.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.VideoVo;
import com.belteno.android.app.util.GlideImageLoader;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<VideoVo, BaseViewHolder> {
    private Context context;
    /**
     * The same list reference given to the base adapter's constructor; addList appends to it.
     */
    private List<VideoVo> list;

    public List<VideoVo> getList() {
        return list;
    }

    public void setList(List<VideoVo> list) {
        this.list = list;
    }

    public VideoAdapter(Context context, int layoutResId, @Nullable List<VideoVo> data) {
        super(layoutResId, data);
        this.context = context;
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoVo item) {
        ImageView imageView = helper.getView(R.id.video_img);
        GlideImageLoader.getInstance().displayImage(context, "https://www.video-app.example:91/" + item.getImg(), imageView);
        helper.setText(R.id.video_name, item.getTitle());
        helper.setText(R.id.video_time, item.getCreate_time());
        // A video with no nested video object shows an empty play count instead of throwing.
        helper.setText(R.id.play_count, item.getVideo() == null ? "" : item.getVideo().getPlayCount() + "");
    }

    @Override
    public int getItemCount() {
        return list == null || list.size() == 0 ? 1 : list.size();
    }

    public void addList(List<VideoVo> data) {
        // Null data adds nothing, but the grid is still redrawn.
        if (data != null)
            list.addAll(data);
        notifyDataSetChanged();
    }
}
