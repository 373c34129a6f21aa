/*
 * Feeds an ExpandableListView with SalonMenu groups and their DetListBean children, using
 * item_gird for group rows and item_salon_menu_child for child rows. Each child row shows its
 * name, and when its id appears in salonTypeArr, it also shows the count string at the same index
 * of countArr; otherwise the count is empty. Group and child ids are just positions.
 */
package com.belteno.android.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.belteno.android.app.R;
import com.belteno.android.app.bean.SalonMenu;

import java.util.List;

/**
 * 沙龙菜单：一级是分类，二级是它的子分类；子分类在购物车里有商品时显示件数。
 * salonTypeArr 与 countArr 一一对应：购物车里某子分类 id 与它的件数。
 */
public class SalonListMenuAdapter extends BaseExpandableListAdapter {
    private List<SalonMenu> datas;
    private List<String> salonTypeArr;
    private List<String> countArr;
    private LayoutInflater inflater;

    public SalonListMenuAdapter(Context context, List<SalonMenu> list, List<String> salonTypeArr, List<String> countArr) {
        inflater = LayoutInflater.from(context);
        this.datas = list;
        this.salonTypeArr = salonTypeArr;
        this.countArr = countArr;
    }

    @Override
    public int getGroupCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null detail list counts as no children, so that group expands to nothing.
        List<SalonMenu.DetListBean> detList = datas.get(groupPosition).getDetList();
        return detList == null ? 0 : detList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return datas.get(groupPosition).getDetList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions and change when data moves, so false tells the list not to rely on
        // them.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gird, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.name)).setText(datas.get(groupPosition).getDatadictionaryName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_salon_menu_child, parent, false);
        }
        SalonMenu.DetListBean child = datas.get(groupPosition).getDetList().get(childPosition);
        ((TextView) convertView.findViewById(R.id.name)).setText(child.getDatadictionarydetName());
        // The numeric id is turned into a string because salonTypeArr holds strings. For example,
        // id 12 matches the entry "12", and if that entry sits at index 3, countArr.get(3) is
        // shown.
        int index = salonTypeArr.indexOf(String.valueOf(child.getDatadictionarydetId()));
        ((TextView) convertView.findViewById(R.id.count)).setText(index < 0 ? "" : countArr.get(index));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
