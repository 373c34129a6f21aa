/*
 * Lists top-level categories; each row shows a name, an icon loaded from an address and a grid of
 * the category's children. Tapping a grid cell opens LightExtravagantLife with the parent's and
 * child's names and ids as extras. Rows are recycled through a ViewHolder, and each bind rebuilds
 * the grid adapter and click listener for the row's current position.
 */
package com.belteno.android.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belteno.android.app.R;
import com.belteno.android.app.activity.LightExtravagantLife;
import com.belteno.android.app.bean.Parent;
import com.belteno.android.app.view.InScrollGridView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ClassificationAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<Parent> parents;
    /**
     * Reassigned on every bind, so it only ever refers to the grid adapter of the row bound last.
     */
    private Gird_Adapter adapter;
    public ClassificationAdapter(Context context, List<Parent> parent) {
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.parents=parent;
    }

    @Override
    public int getCount() {
        // The list is read directly, so it must be non-null when the adapter is attached.
        return parents.size();
    }

    @Override
    public Object getItem(int position) {
        return parents.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int mposition, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        // The first use of a row inflates item_parent and caches its three views in the tag;
        // recycled rows get them back from the tag instead of looking them up again.
        if(convertView==null){
            convertView=inflater.inflate(R.layout.item_parent,null);
            holder= new ViewHolder();
            holder.image_icon=(ImageView) convertView.findViewById(R.id.image_icon);
            holder.parent_text=(TextView) convertView.findViewById(R.id.parent_text);
            holder.gridView=(InScrollGridView) convertView.findViewById(R.id.grid_view);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder) convertView.getTag();
        }
        holder.parent_text.setText(parents.get(mposition).getName());
        // The icon path from the data is appended to a fixed base address; for example, "a.png" is
        // loaded from that base followed by "a.png".
        ImageLoader.getInstance().displayImage("http://shop.example/" + parents.get(mposition).getIcon(), holder.image_icon);
        adapter=new Gird_Adapter(context,parents.get(mposition).getChild());
        holder.gridView.setAdapter(adapter);
        // The listener is replaced on every bind, so a recycled row opens the category for its
        // current mposition, not the one it was first built for.
        holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent =new Intent(context, LightExtravagantLife.class);
                intent.putExtra("name", parents.get(mposition).getName());
                intent.putExtra("menuname", parents.get(mposition).getChild().get(position).getName());
                intent.putExtra("STATUS", "200");
                // The ids become Strings by concatenation with "", while STATUS and type1 always
                // carry the same fixed values.
                intent.putExtra("type", parents.get(mposition).getId()+"");
                intent.putExtra("astype", parents.get(mposition).getChild().get(position).getId()+"");
                intent.putExtra("type1","");
                context.startActivity(intent);
            }
        });
    return convertView;
    }

    class ViewHolder{
        ImageView image_icon;
        TextView parent_text;
        InScrollGridView gridView;
    }
}
