/*
 * Fills each list row from a CharitableVo. The item's image path is appended to a fixed image host
 * and loaded with rounded corners, and the title is set as text. BaseQuickAdapter calls convert
 * for every row it binds, reusing holders.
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

public class CharitableAdapter extends BaseQuickAdapter<CharitableVo, BaseViewHolder> {
  public CharitableAdapter(int layoutResId, @Nullable List<CharitableVo> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, CharitableVo item) {
    ImageView image = helper.getView(R.id.image_url);
    TextView title = helper.getView(R.id.title);

    // getImg is appended as is, so it must be a path relative to the host; a null value yields a
    // URL ending in "null".
    GlideImageLoader.getInstance()
            .displayImageRound(mContext, "https://img.charity-app.example:91/" + item.getImg(), image);

    title.setText(item.getTitle());
  }
}
