package com.belteno.android.app.mvp.home.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.BaseApplication;
import com.belteno.android.app.mvp.home.shopType.vo.ShopTypeVo;

import java.util.List;

public class PopularTypeAdapter extends BaseQuickAdapter<ShopTypeVo,BaseViewHolder> {
    public PopularTypeAdapter(int layoutResId, @Nullable List<ShopTypeVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopTypeVo item) {
        ImageView iv_popularTypePic = helper.getView(R.id.iv_popularTypePic);
        Glide.with(BaseApplication.getInstance())
                .load("https://www.shopapp.example:91/"+item.getImg())
                .into(iv_popularTypePic);
        helper.setText(R.id.tv_popularTypeName,item.getName());
    }
}
