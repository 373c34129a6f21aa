/*
 * Drives a RecyclerView whose first three rows are fixed sections (an area grid, a history grid
 * and a hot-city grid) and whose remaining rows each show one open city's name. getItemViewType
 * picks the row type from the position alone, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it. For each section, binding builds a nested four-column grid with its
 * own adapter and forwards taps to the listener set for that section. Callers must supply the
 * areas list and every listener before the rows are bound or tapped, because binding and taps use
 * them without checks.
 */
package com.belteno.android.app.mvp.city;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.MaxRecyclerView;
import com.belteno.android.app.mvp.city.choosecity.HotAdapter;
import com.belteno.android.app.mvp.city.choosecity.adapter.AreaAdapter;
import com.belteno.android.app.mvp.city.choosecity.adapter.HistoryCityAdapter;
import com.belteno.android.app.mvp.city.choosecity.vo.CityObjVo;
import com.belteno.android.app.mvp.city.choosecity.vo.CityVoList;

import java.util.List;

public class CityPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Supplies the hot-city grid.
     */
    private List<CityVoList>hotList;
    /**
     * Fixes the row count and gives each open-city row its name, read at the same adapter
     * position.
     */
    private List<CityVoList>openList;
    private Context context;
    private List<HistoryCity> historyCities;
    private LayoutInflater layoutInflater;
    /**
     * Set by CityAreaHolder's constructor or setArea_list. Binding the area row fills this field,
     * not a view taken from the holder. It therefore points at the grid of the most recently
     * created area holder.
     */
    private MaxRecyclerView area_list;
    private OnItemClickListener onItemClickListener;
    private List<CityObjVo> areas;
    private onItemAreaClickListener onItemAreaClickListener;
    private onItemHistoryClickListener onItemHistoryClickListener;
    private onItemHotClickListener onItemHotClickListener;



    /**
     * Each callback receives the tapped item's index inside its own nested grid.
     * OnItemClickListener receives the adapter position of an open-city row instead.
     */
    interface onItemAreaClickListener{
         void onItemAreaClick(int position);
    }
    interface OnItemClickListener{
        void onItemClick(int position);
    }
    interface onItemHistoryClickListener{
        void onItemClick(int position);
    }
    interface onItemHotClickListener{
        void onItemClick(int position);
    }

    public onItemHistoryClickListener getOnItemHistoryClickListener() {
        return onItemHistoryClickListener;
    }

    public void setOnItemHistoryClickListener(onItemHistoryClickListener onItemHistoryClickListener) {
        this.onItemHistoryClickListener = onItemHistoryClickListener;
    }

    public onItemHotClickListener getOnItemHotClickListener() {
        return onItemHotClickListener;
    }

    public void setOnItemHotClickListener(onItemHotClickListener onItemHotClickListener) {
        this.onItemHotClickListener = onItemHotClickListener;
    }

    public  void setOnItemAreaClickListener(onItemAreaClickListener onItemAreaClickListener){
        this.onItemAreaClickListener=onItemAreaClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public RecyclerView getArea_list() {
        return area_list;
    }

    public void setArea_list(MaxRecyclerView area_list) {
        this.area_list = area_list;
    }

    public List<CityObjVo> getAreas() {
        return areas;
    }

    public void setAreas(List<CityObjVo> areas) {
        this.areas = areas;
    }


    public CityPickerAdapter(Context context, List<CityVoList> hotList, List<CityVoList> openList, List<HistoryCity> historyCities) {
        this.hotList = hotList;
        this.openList = openList;
        this.context = context;
        this.historyCities = historyCities;
        layoutInflater= LayoutInflater.from(context);
    }

    /**
     * The constants' ordinal values serve as the integer view types. Both getItemViewType and
     * onCreateViewHolder compare by ordinal, so the two stay in step if the constants are
     * reordered.
     */
    public enum ITEM_TYPE {

        ITEM_TYPE_CITY_AREA,
        ITEM_TYPE_CITY_HISTORY,
        ITEM_TYPE_CITY_HOT,
        ITEM_TYPE_CITY_OPEN;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The checks run in turn. Any type that is not area, history or hot falls through to the
        // open-city layout.
        if (viewType==ITEM_TYPE.ITEM_TYPE_CITY_AREA.ordinal()){
            return new CityAreaHolder(layoutInflater.inflate(R.layout.item_city_area_list,parent,false));
        }
        if (viewType==ITEM_TYPE.ITEM_TYPE_CITY_HISTORY.ordinal()){
            return new HistoryHolder(layoutInflater.inflate(R.layout.item_city_history_list,parent,false));
        }
        if (viewType==ITEM_TYPE.ITEM_TYPE_CITY_HOT.ordinal()){
            return new HotCityHolder(layoutInflater.inflate(R.layout.item_city_hot_list,parent,false));
        }else {
            return new OpenCityHolder(layoutInflater.inflate(R.layout.item,parent,false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CityAreaHolder){
            // Each bind makes a new layout manager and adapter from the current areas list, so
            // setAreas must run before the area row is bound.
            area_list.setLayoutManager(new GridLayoutManager(context,4));
            AreaAdapter areaAdapter = new AreaAdapter(context, R.layout.item_city_area,areas);
            area_list.setAdapter(areaAdapter);
              areaAdapter.setOnItemClickListener(new com.belteno.android.app.indexbar.utils.OnItemClickListener() {
                  @Override
                  public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                      // The position here indexes areas, not the outer list.
                      onItemAreaClickListener.onItemAreaClick(position);
                  }

                  @Override
                  public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                      return false;
                  }
              });
        }
        if (holder instanceof HistoryHolder){
            HistoryHolder historyHolder= (HistoryHolder) holder;
            historyHolder.history_list.setLayoutManager(new GridLayoutManager(context,4));
            // The history grid shows historyCities in full and reports taps by their index in that
            // list.
            HistoryCityAdapter historyCityAdapter = new HistoryCityAdapter(R.layout.item_city_area,historyCities);
            historyHolder.history_list.setAdapter(historyCityAdapter);
            historyCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    onItemHistoryClickListener.onItemClick(position);
                }
            });
        }
        if (holder instanceof HotCityHolder){
            HotCityHolder hotCityHolder= (HotCityHolder) holder;
            hotCityHolder.hot_city_list.setLayoutManager(new GridLayoutManager(context,4));
            // The hot-city grid shows all of hotList in the same four-column form.
            HotAdapter hotAdapter = new HotAdapter(R.layout.item_city_area,hotList);
            hotCityHolder.hot_city_list.setAdapter(hotAdapter);
            hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    onItemHotClickListener.onItemClick(position);
                }
            });
        }
        if (holder instanceof OpenCityHolder){
            OpenCityHolder openCityHolder= (OpenCityHolder) holder;
            // For example, position 5 shows openList.get(5).getName(). Its click listener captures
            // that same final position.
            openCityHolder.city_name.setText(openList.get(position).getName());
            openCityHolder.city_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The section rows take up the first three positions. An openList of ten entries gives
        // three section rows plus seven name rows for indexes 3 to 9, so openList entries 0 to 2
        // are never shown as names. With fewer than three entries, some sections do not appear.
        return openList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position decides the type: 0 is area, 1 is history, 2 is hot, and every later
        // position is an open city.
        if (position == 0)
            return ITEM_TYPE.ITEM_TYPE_CITY_AREA.ordinal();
        if (position == 1)
            return ITEM_TYPE.ITEM_TYPE_CITY_HISTORY.ordinal();
        if (position == 2)
            return ITEM_TYPE.ITEM_TYPE_CITY_HOT.ordinal();

        return ITEM_TYPE.ITEM_TYPE_CITY_OPEN.ordinal();
    }



    /**
     * Not static, so its constructor can write the outer adapter's area_list field that binding
     * later uses.
     */
    private class CityAreaHolder extends RecyclerView.ViewHolder {
        public TextView area_name;


        public CityAreaHolder(View itemView) {
            super(itemView);
            area_name = itemView.findViewById(R.id.area_name);
            area_list = itemView.findViewById(R.id.area_list);
        }
    }
    /**
     * Static holders like this one only keep the views found in their inflated layout. The adapter
     * reaches them through the holder's fields.
     */
    public static class HistoryHolder extends RecyclerView.ViewHolder {
        private TextView areaName;
        private RecyclerView history_list;

        public HistoryHolder(View itemView) {
            super(itemView);
            areaName = itemView.findViewById(R.id.area_name);
            history_list = itemView.findViewById(R.id.history_list);
        }
    }
    public static class HotCityHolder extends RecyclerView.ViewHolder {
        private RecyclerView hot_city_list;

        public HotCityHolder(View itemView) {
            super(itemView);
            hot_city_list = itemView.findViewById(R.id.hot_city_list);
        }
    }
    public static class OpenCityHolder extends RecyclerView.ViewHolder {
        private TextView city_name;

        public OpenCityHolder(View itemView) {
            super(itemView);
            city_name = itemView.findViewById(R.id.city_name);
        }
    }
}
