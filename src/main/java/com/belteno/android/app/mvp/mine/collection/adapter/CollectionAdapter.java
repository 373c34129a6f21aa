/*
 * Draws one favourite shop per row of item_collection_merchant: a logo loaded through
 * GlideImageLoader from a fixed base address plus the shop's image path, then the name, the
 * summary and the score.
 */
package com.belteno.android.app.mvp.mine.collection.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.CollectionShopVo;
import com.belteno.android.app.util.GlideImageLoader;

import java.util.List;

public class CollectionAdapter extends BaseItemDraggableAdapter<CollectionShopVo, BaseViewHolder> {
    public CollectionAdapter(List<CollectionShopVo> shopVoList) {
        // The list passed in becomes the row data.
        super(R.layout.item_collection_merchant, shopVoList);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionShopVo item) {
        ImageView merchantLogo = helper.getView(R.id.merchant_logo);
        TextView name = helper.getView(R.id.name);
        TextView resume = helper.getView(R.id.resume);
        TextView score = helper.getView(R.id.score);
        GlideImageLoader.getInstance().displayImage(mContext, "https://www.shop.example:91/" + item.getShopimg(), merchantLogo);
        name.setText(item.getShopname());
        resume.setText(item.getShopresume());
        score.setText("评分" + item.getShopscores());
        // Registering delete and content as child clicks is what routes those taps to the
        // OnItemChildClickListener in UserCollection.
        helper.addOnClickListener(R.id.delete);
        helper.addOnClickListener(R.id.content);
    }
}
