/*
 * Fills one comment row from an InformationComment: the commenter's name, the comment text, the
 * reply count, the creation time turned into a date string, and the commenter's avatar loaded into
 * a CircleImageView.
 */
package com.belteno.android.app.mvp.information.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.CircleImageView;
import com.belteno.android.app.mvp.information.vo.InformationComment;
import com.belteno.android.app.util.GlideImageLoader;
import com.belteno.android.app.util.Util;

import java.util.List;

public class CommmentAdapter extends BaseQuickAdapter<InformationComment,BaseViewHolder> {
    public CommmentAdapter(int layoutResId, @Nullable List<InformationComment> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationComment item) {
         helper.setText(R.id.name,item.getUser_name());
         helper.setText(R.id.comment,item.getComment());
         // Concatenating with an empty string turns the reply count into a String before it is set
         // as text.
         helper.setText(R.id.comment_num,item.getReply_num()+"");
         helper.setText(R.id.create_time, Util.StampToDate(item.getCreate_time()));
        CircleImageView iconImage=helper.getView(R.id.user_logo);
        // The avatar address is a fixed host prefix followed by getUser_headpic, so that value
        // must be a path relative to that host.
        GlideImageLoader.getInstance().displayImage(mContext, "https://images.example:91/" +item.getUser_headpic(),iconImage);
    }
}
