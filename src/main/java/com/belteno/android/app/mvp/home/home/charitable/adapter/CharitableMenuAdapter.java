/*
 * Renders menu entries, each showing a name and a drawable resource id, through BaseQuickAdapter's
 * per-row convert.
 */
package com.belteno.android.app.mvp.home.home.charitable.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.home.home.charitable.vo.CharitableMenuVo;

import java.util.List;

public class CharitableMenuAdapter extends BaseQuickAdapter<CharitableMenuVo, BaseViewHolder> {
  public CharitableMenuAdapter(int layoutResId, @Nullable List<CharitableMenuVo> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, CharitableMenuVo item) {
    helper.setText(R.id.name, item.getName());
    // getRecourse must return a valid drawable resource id. It is set as the background, not the
    // image source, so the drawable fills the view's bounds.
    helper.setBackgroundRes(R.id.image, item.getRecourse());
  }
}
