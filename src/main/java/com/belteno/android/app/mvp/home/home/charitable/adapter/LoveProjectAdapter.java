/*
 * Binds project article rows from CharitableVo. The image path is appended to a fixed image host
 * and loaded with rounded content, and the title, creation time, click count and zan count are set
 * as text.
 */
package com.belteno.android.app.mvp.home.home.charitable.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.home.home.charitable.vo.CharitableVo;
import com.belteno.android.app.util.GlideImageLoader;

import java.util.List;

/**
 * description: 爱心银行
 */
public class LoveProjectAdapter extends BaseQuickAdapter<CharitableVo, BaseViewHolder> {
  public LoveProjectAdapter(int layoutResId, @Nullable List<CharitableVo> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, CharitableVo item) {
    ImageView image = helper.getView(R.id.image_url);
    TextView title = helper.getView(R.id.title);

    // getImg must be a path relative to the image host, as in the other CharitableVo adapter, but
    // this row uses displayImageContentRound.
    GlideImageLoader.getInstance()
        .displayImageContentRound(mContext,
            "https://img.charity-app.example:91/" + item.getImg(),
            image);
    title.setText(item.getTitle());
    // The time and both counts are shown exactly as returned, with no formatting.
    helper.setText(R.id.time,item.getCreateTime());
    helper.setText(R.id.number,item.getClick_num());
    helper.setText(R.id.zan_num,item.getGood_num());
  }


}
