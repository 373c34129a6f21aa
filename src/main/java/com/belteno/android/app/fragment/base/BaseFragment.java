/*
 * Template for fragments. onAttach keeps the context. onCreateView inflates the subclass's layout
 * into contentView and then calls initView and getData in that order, so both can use
 * getContentView.
 */
package com.belteno.android.app.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the older fragments, in the order of activity.Base.BaseActivity: inflate the layout,
 * then initView, then getData.
 */
public abstract class BaseFragment extends Fragment {
    private View contentView;
    private Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        contentView = inflater.inflate(setLayoutResourceID(), container, false);
        initView();
        // Runs on every view creation, so a fragment whose view is rebuilt loads its data again.
        getData();
        return contentView;
    }

    protected abstract int setLayoutResourceID();

    protected void initView() {
    }

    protected void getData() {
    }

    public View getContentView() {
        return contentView;
    }

    public Context getMContext() {
        return mContext;
    }
}
