/*
 * Renders ArticleVo items as list rows, showing their counts, a formatted creation time and up to
 * three images in a nested three-column grid filled by ArticleImgAdapter. Tapping an image raises
 * the item's read count in memory, opens InformationDetail with the row's article id and refreshes
 * that row. addList appends further items to the list the adapter reads and redraws everything.
 */
package com.belteno.android.app.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.ArticleVo;
import com.belteno.android.app.mvp.information.InformationDetail;
import com.belteno.android.app.util.Util;

import java.util.List;

public class ArticleAdapter extends BaseQuickAdapter<ArticleVo, BaseViewHolder> {

    private List<ArticleVo> datas;

    /**
     * Keeps a reference to the list the base class holds. addList and the click handler both read through it.
     */
    public ArticleAdapter(int layoutResId, @Nullable List<ArticleVo> data) {
        super(layoutResId, data);
        this.datas = getData();
    }

    public List<ArticleVo> getDatas() {
        return datas;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ArticleVo item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.share_number, "" + item.getShare_num());
        // A zero count shows a fixed text label instead of the number, while 3 comments shows "3".
        // The like count below follows the same rule.
        helper.setText(R.id.comment_num, item.getComment_num() == 0 ? "评论" : String.valueOf(item.getComment_num()));
        helper.setText(R.id.liked_num, item.getGood() == 0 ? "赞" : String.valueOf(item.getGood()));
        helper.setText(R.id.comment_time, Util.StampToDate(item.getCreateTime()));
        helper.setText(R.id.read_number, "" + item.getRead_num());
        GridView gridView = helper.getView(R.id.image);
        // Rows with an empty image string hide the grid, so a recycled row never shows an earlier
        // item's images.
        if (TextUtils.isEmpty(item.getImgs())) {
            gridView.setVisibility(View.GONE);
        } else {
            try {
                gridView.setVisibility(View.VISIBLE);
                // Util.convertStrToArray splits the single image string into a list, and
                // ArticleImgAdapter then shows at most three entries.
                List<String> imgs = Util.convertStrToArray(item.getImgs());
                gridView.setNumColumns(3);
                gridView.setAdapter(new ArticleImgAdapter(mContext, imgs, true));
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The read count changes only on the local item, and notifyItemChanged
                        // below redraws the row with the new number.
                        item.setRead_num(item.getRead_num() + 1);
                        Intent intent = new Intent(mContext, InformationDetail.class);
                        // The id comes from the holder's current adapter position rather than from
                        // the item captured when the row was bound.
                        intent.putExtra("articleid", getDatas().get(helper.getAdapterPosition()).getId());
                        mContext.startActivity(intent);
                        notifyItemChanged(helper.getAdapterPosition());
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    /**
     * A null argument leaves the data as it is but still triggers a full redraw.
     */
    public void addList(List<ArticleVo> data) {
        if (data != null)
            datas.addAll(data);
        notifyDataSetChanged();
    }
}
