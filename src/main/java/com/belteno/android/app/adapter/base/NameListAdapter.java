/*
 * Backs a ListView or GridView with a list of beans. It inflates the chosen cell layout and fills
 * whichever of R.id.name and R.id.image that layout holds. Subclasses supply the text through name
 * and, for image cells, the address through image; getView calls them for each position it draws.
 */
package com.belteno.android.app.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belteno.android.app.R;
import com.belteno.android.app.util.GlideImageLoader;

import java.util.List;

/**
 * ListView/GridView adapter whose cell shows one name per bean (item_gird), or the image and name
 * that the cell layout holds (item_gird_image, item_gallery); the subclass says which.
 */
public abstract class NameListAdapter<T> extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, not copied, so edits to the caller's list show after
     * notifyDataSetChanged.
     */
    private List<T> datas;
    private LayoutInflater inflater;
    /**
     * Layout resource inflated for each new cell; it is item_gird unless the three-argument
     * constructor names another.
     */
    private int layout;

    public NameListAdapter(Context context, List<T> list) {
        this(context, list, R.layout.item_gird);
    }

    public NameListAdapter(Context context, List<T> list, int layout) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.datas = list;
        this.layout = layout;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no cells.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as given; only a missing one is inflated, with attachToRoot
        // false so the parent adds it itself.
        if (convertView == null) {
            convertView = inflater.inflate(layout, parent, false);
        }
        // Looked up on every call, with no holder cache. A layout without this id yields null and
        // the step is skipped.
        TextView name = (TextView) convertView.findViewById(R.id.name);
        if (name != null) {
            name.setText(name(datas.get(position)));
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.image);
        if (image != null) {
            GlideImageLoader.getInstance().displayImage(context, image(datas.get(position)), image);
        }
        return convertView;
    }

    protected abstract String name(T bean);

    /** The address of the bean's image, for a cell that shows one. */
    protected String image(T bean) {
        // Returns null for name-only cells; subclasses whose layout has R.id.image override it.
        return null;
    }
}
