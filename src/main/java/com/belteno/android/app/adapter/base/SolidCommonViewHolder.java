/*
 * Caches a row's child views by id in a SparseArray so repeated binds skip findViewById, and
 * offers setters for text and for images loaded from a url.
 */
package com.belteno.android.app.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belteno.android.app.util.GlideImageLoader;

/**
 * Row holder of SolidRVBaseAdapter: finds a row's views by id once and fills them.
 */
public class SolidCommonViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views = new SparseArray<>();

    public SolidCommonViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V getView(int id) {
        View view = views.get(id);
        // A missing id stores null, so that id is searched again on every call and then fails in
        // the setter.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    public void setText(int id, String text) {
        TextView textView = getView(id);
        textView.setText(text);
    }

    public void setImageFromInternet(int id, String url) {
        ImageView imageView = getView(id);
        GlideImageLoader.getInstance().displayImage(itemView.getContext(), url, imageView);
    }
}
