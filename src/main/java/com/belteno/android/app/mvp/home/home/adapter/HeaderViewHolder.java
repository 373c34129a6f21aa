/*
 * Holds the title and subtitle views of the header row that SelectedClassificationAdapter creates
 * for position 0 and fills either from banner data or with fixed defaults.
 */
package com.belteno.android.app.mvp.home.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belteno.android.app.R;

class HeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView name, nameSub;
    public HeaderViewHolder(View view) {
        super(view);
        this.name = (TextView) view.findViewById(R.id.name);
        this.nameSub = (TextView) view.findViewById(R.id.nameSub);
    }
}
