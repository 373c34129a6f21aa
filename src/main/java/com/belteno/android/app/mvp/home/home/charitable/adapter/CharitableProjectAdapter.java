/*
 * Binds rescue project rows. Each row shows the first project image or a default image, a name
 * with the disease in parentheses, and two two-part labels for the amount and the count of aid
 * given. Each label is styled by spannable.
 */
package com.belteno.android.app.mvp.home.home.charitable.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.home.home.charitable.vo.CharitableProjectVo;
import com.belteno.android.app.util.GlideImageLoader;
import com.belteno.android.app.util.Util;
import com.tortenix.spanbuilder.Spans;

import java.util.List;

/**
 * description: 救助项目
 */
public class CharitableProjectAdapter extends BaseQuickAdapter<CharitableProjectVo, BaseViewHolder> {
  public CharitableProjectAdapter(int layoutResId, @Nullable List<CharitableProjectVo> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, CharitableProjectVo item) {
    ImageView projectImage = helper.getView(R.id.project_image);

    // Only the first image is shown, and an empty list falls back to the default head image;
    // getImgArray must not be null.
    if (item.getImgArray().size() > 0) {
      GlideImageLoader.getInstance()
          .displayImageRound(mContext, "https://img.charity-app.example:91/" + item.getImgArray().get(0), projectImage);
    } else {
      GlideImageLoader.getInstance()
          .displayImageRound(mContext, Integer.valueOf(R.mipmap.ic_default_head_img), projectImage);
    }

    // A helpName "A" with disease "B" shows as "A(B)".
    helper.setText(R.id.project_name, item.getHelpName()+"("+item.getDisease()+")");

    TextView moneyView = helper.getView(R.id.money);
    // The amount goes through Util.decimalFormatMoney, while the count below is shown exactly as
    // returned.
    moneyView.setText(spannable("已救助金额(元)\n",
            Util.decimalFormatMoney(item.getSalvageAmount())));

    TextView countView = helper.getView(R.id.count);
    countView.setText(spannable("已救助次数(次)\n",
            item.getSalvageNum()));
  }

  /**
   * 前段字号11，后段字号22，两段颜色不同
   */
  private Spannable spannable(String beforeStr, String text) {
    // The label is drawn at size 11 in goods_text_color and the value at size 22 in appMainColor.
    // Callers end the label with a newline, so the value sits on its own line.
    Spannable spanRank =
            Spans.builder().text(beforeStr, 11, ContextCompat.getColor(mContext, R.color.goods_text_color))
                    .text(text, 22, ContextCompat.getColor(mContext, R.color.appMainColor))
                    .build();
    return spanRank;
  }
}
