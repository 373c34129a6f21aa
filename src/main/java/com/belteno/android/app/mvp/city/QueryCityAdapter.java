/*
 * Backs a ListView whose items are shown through String.valueOf, one text row each, and narrows
 * them with a substring filter. The constructor keeps the caller's list as the full source and
 * shows a copy of it. The filter builds matches from the full source on the Filter worker thread,
 * then swaps them in on publish, so narrowing never removes anything from the source.
 */
package com.belteno.android.app.mvp.city;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * List of city names narrowed by a filter to the names that contain the typed text; getNewValues
 * holds the rows now shown.
 */
public class QueryCityAdapter<T> extends BaseAdapter implements Filterable {
    private final Context mContext;
    private final List<T> mOriginalValues;
    private List<T> mNewValues;
    private Filter mFilter;

    public QueryCityAdapter(Context context, List<T> values) {
        mContext = context;
        // Kept without copying, so later changes to the caller's list reach the next filter run
        // but not the shown rows before then.
        mOriginalValues = values;
        mNewValues = new ArrayList<>(values);
    }

    public List<T> getNewValues() {
        return mNewValues;
    }

    @Override
    public int getCount() {
        return mNewValues.size();
    }

    @Override
    public T getItem(int position) {
        return mNewValues.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so after a filter the same id can name a different item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when no recycled view is passed in; a recycled row is reused
            // and just given new text.
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(String.valueOf(getItem(position)));
        return convertView;
    }

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<T> matches = new ArrayList<>();
                    // A null or blank constraint trims to "", which every string contains, so
                    // every item comes back.
                    String text = constraint == null ? "" : constraint.toString().trim();
                    for (T value : mOriginalValues) {
                        // Case-sensitive substring test on the text form: "an" matches "Wuhan",
                        // but "AN" does not.
                        if (String.valueOf(value).contains(text)) {
                            matches.add(value);
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = matches;
                    results.count = matches.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Replaces the list instead of editing it, so a list obtained earlier from
                    // getNewValues no longer reflects the rows.
                    mNewValues = (List<T>) results.values;
                    notifyDataSetChanged();
                }
            };
        }
        return mFilter;
    }
}
