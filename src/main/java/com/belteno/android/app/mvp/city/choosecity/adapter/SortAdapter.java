/*
 * Backs a ListView of cities and shows a letter header above the first city of each group. A row's
 * section is the first character of CharacterParser.getSelling applied to its name. getView shows
 * the header only when the row's position equals the first position with that character, which
 * getPositionForSection finds by a linear scan. The list is expected to be ordered so that each
 * group's rows are contiguous. updateListView swaps in a new list and refreshes the view.
 */
package com.belteno.android.app.mvp.city.choosecity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.belteno.android.app.R;
import com.belteno.android.app.mvp.city.choosecity.CharacterParser;
import com.belteno.android.app.mvp.city.choosecity.vo.CityVoList;

import java.util.List;

public class SortAdapter extends BaseAdapter implements SectionIndexer {
    private List<CityVoList> list = null;
    private Context mContext;
    private CharacterParser characterParser;

    public SortAdapter(Context mContext, List<CityVoList> list) {
        this.mContext = mContext;
        this.list = list;
        characterParser = CharacterParser.getInstance();
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     *
     * @param list
     */
    public void updateListView(List<CityVoList> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * The list must be non-null; both the constructor and updateListView store it as given.
     */
    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup arg2) {
        ViewHolder viewHolder = null;
        final CityVoList mContent = list.get(position);
        // The row layout is inflated only once per view, and its two TextViews are cached in the
        // tag for later reuse.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item, null);
            viewHolder.tvTitle = (TextView) view.findViewById(R.id.city_name);
            viewHolder.tvLetter = (TextView) view.findViewById(R.id.city_letter);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        //根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);


        //如果当前位置等于该分类首字母的Char的位置,则认为是第一次出现
        viewHolder.tvLetter.setText(getAlpha(mContent.getName()));
        // For example, if rows 0 and 1 both convert to strings starting with 'b', the scan returns
        // 0 for section 'b'. Row 0 then shows its letter, and row 1 hides it.
        if (position == getPositionForSection(section)) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(getAlpha(mContent.getName()));
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }

        CityVoList mCity = list.get(position);
        // replace removes every "市" character in the name, not just a trailing one.
        viewHolder.tvTitle.setText(mCity.getName().replace("市",""));

        return view;

    }


    final static class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
    }


    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // The section is the raw char code, so 'b' and 'B' count as different sections, although
        // getAlpha would show both as "B".
        return characterParser.getSelling(list.get(position).getName()).charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Each call scans from the start, so binding one row costs time proportional to the list
        // size; -1 means that no row matches.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getName();
            char firstChar =
                    characterParser.getSelling(sortStr).charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }


    /**
     * 提取英文的首字母，非英文字母用#代替。
     *
     * @param str
     * @return
     */
    public String getAlpha(String str) {
        // Takes the first character, uppercases it, and falls back to "#" if it is not A–Z; for
        // example, "7" gives "#". getSelling must return a non-empty string for substring(0, 1) to
        // work.
        String sortStr =
                characterParser.getSelling(str).substring(0, 1).toUpperCase();
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    @Override
    public Object[] getSections() {
        // No section labels are provided; only the position lookups of SectionIndexer are
        // implemented.
        return null;
    }

}
