/*
 * Binds each key/value Pair to one row of the layout passed to the constructor: first goes to the
 * key text view and second to the value text view.
 */
package com.belteno.android.app.mvp.mine.agent.adapter;

import android.support.annotation.Nullable;
import android.util.Pair;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;

import java.util.List;

public class AgentDetailAdapter extends BaseQuickAdapter<Pair<String,String>,BaseViewHolder> {
    public AgentDetailAdapter(int layoutResId, @Nullable List<Pair<String,String>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Pair<String, String> item) {
        helper.setText(R.id.key,item.first);
        helper.setText(R.id.value,item.second);
    }
}
