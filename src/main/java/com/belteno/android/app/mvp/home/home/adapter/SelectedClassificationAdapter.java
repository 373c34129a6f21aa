/*
 * Vertical home-screen adapter that lists shop categories under a single header row, with one
 * section for each inner list of shoppinglist. Position 0 is the header, filled from the banner
 * list. Each later position p shows section p - 1 as a labelled horizontal strip, driven by its
 * own HomeShopAdapter, which also receives the cached-data flag. The divider under a section is
 * hidden only for the final section. Each inner list must be non-empty, because the label is read
 * from its first shop.
 */
package com.belteno.android.app.mvp.home.home.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belteno.android.app.R;
import com.belteno.android.app.bean.HomeChildBannerVo;
import com.belteno.android.app.bean.ShopItemVo;
import com.belteno.android.app.customView.SpacesItemDecoration;

import java.util.List;

public class SelectedClassificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<List<ShopItemVo>> shoppinglist;
    private boolean isCache;
    private LayoutInflater mLayoutInflater;
    private ViewPager viewPager;
    private List<HomeChildBannerVo> list;

    public SelectedClassificationAdapter(Context context, List<List<ShopItemVo>> shoppinglist, boolean isCache, List<HomeChildBannerVo> list) {
        this.context = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.shoppinglist = shoppinglist;
        this.isCache = isCache;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // getItemViewType gives the header type only to position 0, so only that position gets the
        // header layout and every other position gets a section row.
        if (viewType == ITEM_TYPE.ITEM1.ordinal()) {
            View rowview = mLayoutInflater.inflate(R.layout.item_home_child_header, parent, false);
            HeaderViewHolder holder = new HeaderViewHolder(rowview);
            return holder;
        }
        View rowview = mLayoutInflater.inflate(R.layout.item_home_child_selected_classofication, parent, false);
        ContentVieHolder holder = new ContentVieHolder(rowview);

        return holder;

    }


    /**
     * The constants' ordinals serve as the view type ids: ITEM1 for the header and ITEM2 for
     * sections.
     */
    public enum ITEM_TYPE {
        ITEM1,
        ITEM2
    }


    @Override
    public int getItemViewType(int position) {
        return position == 0 ? ITEM_TYPE.ITEM1.ordinal() : ITEM_TYPE.ITEM2.ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ContentVieHolder) {

            // The section at position p shows shoppinglist[p - 1] because position 0 is the
            // header. Its label comes from the first shop's type, and an unlisted type clears the
            // label.
            String shop_type = shoppinglist.get(position - 1).get(0).getType();
            switch (shop_type) {
                case "1":
                    ((ContentVieHolder) viewHolder).shopType.setText("592酒店");
                    break;
                case "0":
                    ((ContentVieHolder) viewHolder).shopType.setText("592美食");
                    break;
                case "4":
                    ((ContentVieHolder) viewHolder).shopType.setText("592定制");
                    break;
                case "2":
                    ((ContentVieHolder) viewHolder).shopType.setText("592旅行");
                    break;
                case "3":
                    ((ContentVieHolder) viewHolder).shopType.setText("592生活");
                    break;
                default:
                    ((ContentVieHolder) viewHolder).shopType.setText("");
                    break;
            }
            // A new layout manager and a new HomeShopAdapter are built on every bind, so a
            // recycled row always shows the current section. The spacing decoration is added once
            // in the holder instead, because adding it on each bind would stack spacing.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ((ContentVieHolder) viewHolder).shopList.setLayoutManager(layoutManager);
            HomeShopAdapter homeShopAdapter = new HomeShopAdapter(context, shoppinglist.get(position - 1), isCache);
            ((ContentVieHolder) viewHolder).shopList.setAdapter(homeShopAdapter);
            // With three sections, positions 1 and 2 keep their divider, and position 3, which
            // equals the list size, hides it.
            if (position == shoppinglist.size()) {
                ((ContentVieHolder) viewHolder).lineView.setVisibility(View.GONE);
            } else {
                ((ContentVieHolder) viewHolder).lineView.setVisibility(View.VISIBLE);
            }

        } else {
            // Searches the banners for the first one whose positionSub is 1 and whose position is
            // "f", and uses its name and subtitle. Each non-matching entry before it writes the
            // fixed default title, so the defaults remain when nothing matches. With an empty
            // banner list, the header texts stay as the layout inflated them.
            for (int i = 0; i < list.size(); i++){
                if (list.get(i).getPositionSub() == 1 && list.get(i).getPosition().equals("f")){
                    ((HeaderViewHolder) viewHolder).name.setText(list.get(i).getName());
                    ((HeaderViewHolder) viewHolder).nameSub.setText(list.get(i).getNameSub());
                    break;
                }
                else{
                    ((HeaderViewHolder) viewHolder).name.setText("分类精选");
                    ((HeaderViewHolder) viewHolder).nameSub.setText("collection");
                }

            }
        }
    }


    @Override
    public int getItemCount() {
        // A null list shows nothing, not even the header; otherwise there is one header plus one
        // row per section, so two sections give 3.
        return shoppinglist == null ? 0 : shoppinglist.size() + 1;
    }


    /**
     * Row that holds a section's label, its horizontal shop strip and the divider below it.
     */
    class ContentVieHolder extends RecyclerView.ViewHolder {
        private RecyclerView shopList;
        private TextView shopType;
        private View lineView;

        public ContentVieHolder(View rowView) {
            super(rowView);
            shopList = rowView.findViewById(R.id.shop_list);
            shopList.addItemDecoration(new SpacesItemDecoration(10, 0));
            shopType = rowView.findViewById(R.id.shop_type);
            lineView = rowView.findViewById(R.id.line_view);
        }
    }


}
