/*
 * Binds each video comment to a list row: the avatar, the comment text, its formatted time and the
 * author's name. The quick-adapter base class calls convert once for each item shown, so a
 * recycled row view is fully rewritten every time.
 */
package com.belteno.android.app.mvp.home.video.detail;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.CircleImageView;
import com.belteno.android.app.util.GlideImageLoader;
import com.belteno.android.app.util.Util;

import java.util.List;

public class VideoCommentAdapter extends BaseQuickAdapter<VideoCommentsVo, BaseViewHolder> {
    public VideoCommentAdapter(int layoutResId, @Nullable List<VideoCommentsVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoCommentsVo item) {
        CircleImageView circleImageView = (CircleImageView) helper.getView(R.id.header_image);
        // A recycled row may still hold an avatar loaded for an earlier item, so the drawable is
        // cleared before the default image is set as the background.
        if (TextUtils.isEmpty(item.getUser_headpic())) {
            circleImageView.setImageDrawable(null);
            circleImageView.setBackgroundResource(R.mipmap.ic_video_header);
        } else {
            // A non-empty avatar path is relative and is appended to a fixed server prefix before
            // Glide loads it.
            GlideImageLoader.getInstance().displayImage(mContext, "https://www.vendor-host.example:91/" + item.getUser_headpic(), circleImageView);
        }
        helper.setText(R.id.comment_content, item.getContent())
                .setText(R.id.comment_time, Util.StampToDate(item.getCreatetime()))
                .setText(R.id.name, item.getUsername());
    }
}
