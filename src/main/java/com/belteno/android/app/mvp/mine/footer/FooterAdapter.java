/*
 * Binds each FooterEntity to one row of the merchant-collection layout. It fills the logo, name,
 * resume and score and labels the delete button. It also registers the delete and content views as
 * child-click targets, which is how taps reach FooterActivity's onItemChildClick.
 */
package com.belteno.android.app.mvp.mine.footer;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.util.GlideImageLoader;

import java.util.List;

public class FooterAdapter extends BaseItemDraggableAdapter<FooterEntity,BaseViewHolder> {
    public FooterAdapter(List<FooterEntity> list) {
        super(R.layout.item_collection_merchant, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FooterEntity item) {

        ImageView merchantLogo= (ImageView) helper.getView(R.id.merchant_logo);
        TextView name= (TextView) helper.getView(R.id.name);
        TextView resume= (TextView) helper.getView(R.id.resume);
        TextView score= (TextView) helper.getView(R.id.score);


        // The logo URL is a fixed host prefix followed by item.getImg() as stored.
        GlideImageLoader.getInstance().displayImage(mContext,"https://www.images.example:91/app/"+item.getImg(),merchantLogo);
        name.setText(item.getShopname());
        helper.setText(R.id.delete,"删除");
        resume.setText(item.getResume());
        score.setText("评分"+item.getScore());
        // Without these registrations, taps on delete or content would not reach the activity's
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.delete);
        helper.addOnClickListener(R.id.content);
    }
}
