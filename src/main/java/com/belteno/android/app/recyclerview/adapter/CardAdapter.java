package com.belteno.android.app.recyclerview.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.belteno.android.app.R;
import com.belteno.android.app.shoppingcart.vo.ShopVo;

import java.util.List;

/**
 * Member-shop cards of the card gallery, drawn as the shop gallery draws its rows.
 */
public class CardAdapter extends ShopGalleryAdapter {
    public CardAdapter(Context context, @Nullable List<ShopVo> data) {
        super(R.layout.item_recommend_distributor, data);
    }
}
