/*
 * Shows merchant cells in the item_gird_image layout through NameListAdapter. Each label comes
 * from getMerchantName, and each image URL is a fixed host followed by getMerchantImg, so the
 * stored value must be a path under that host.
 */
package com.belteno.android.app.adapter;

import android.content.Context;

import com.belteno.android.app.R;
import com.belteno.android.app.adapter.base.NameListAdapter;
import com.belteno.android.app.bean.ChoosePinPai;

import java.util.List;

/**
 * 品牌：每格一个商家的图和名称
 */
public class ChoosePinPaiAdapter extends NameListAdapter<ChoosePinPai> {

    public ChoosePinPaiAdapter(Context context, List<ChoosePinPai> list) {
        super(context, list, R.layout.item_gird_image);
    }

    @Override
    protected String name(ChoosePinPai bean) {
        return bean.getMerchantName();
    }

    @Override
    protected String image(ChoosePinPai bean) {
        return "http://api.example/" + bean.getMerchantImg();
    }
}
