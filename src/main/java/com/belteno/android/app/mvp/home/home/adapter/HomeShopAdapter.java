/*
 * Horizontal adapter for one category of shops; SelectedClassificationAdapter creates one for each
 * section. It reports one more item than the list holds. Positions below the list size bind a shop
 * card, and the extra last position shows only a "view all" tile, which opens
 * AllClassificationActivity for the category of the preceding shop. A shop card opens the shop
 * detail page through Util, unless the adapter was built for cached data, in which case a tap only
 * shows a toast. LoveStar turns the love score into the star bar value.
 */
package com.belteno.android.app.mvp.home.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.ShopItemVo;
import com.belteno.android.app.customView.StarBar;
import com.belteno.android.app.mvp.home.home.allclassification.AllClassificationActivity;
import com.belteno.android.app.util.GlideImageLoader;
import com.belteno.android.app.util.Util;

import java.util.List;

public class HomeShopAdapter extends RecyclerView.Adapter<HomeShopAdapter.ViewHolder> {
    private Context context;
    private List<ShopItemVo> shoppinglist;
    /**
     * True when the list came from cached data; shop cards then answer a tap with a toast instead
     * of navigating.
     */
    private boolean isCache;
    private LayoutInflater mLayoutInflater;
    private OnItemClickListener onItemClickListener;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public HomeShopAdapter(Context context, List<ShopItemVo> shoppinglist, boolean isCache) {
        this.context = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.shoppinglist = shoppinglist;
        this.isCache = isCache;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowview = mLayoutInflater.inflate(R.layout.item_home_shop, parent, false);
        ViewHolder holder = new ViewHolder(rowview);
        return holder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The extra position, equal to the list size, is the "view all" tile. The card layout is
        // hidden and the tile shown here because recycled rows can serve either kind.
        if (position == shoppinglist.size()) {
            holder.linearLayout_all.setVisibility(View.GONE);
            holder.linearLayout_only.setVisibility(View.VISIBLE);
            //查看全部 跳转到对应的店铺类型页面
            holder.linearLayout_only.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AllClassificationActivity.class);
                    // The category is taken from the last shop in the list, and each known type
                    // string maps to a fixed typeid and tab position, e.g. type "4" sends typeid
                    // "10003" and position 2. An empty list (position 0) or an unknown type starts
                    // the activity with no extras.
                    switch (position > 0 ? shoppinglist.get(position-1).getType() : ""){
                        case "1":
                            intent.putExtra("typeid", "10002");
                            intent.putExtra("position",1);
                            break;
                        case "0":
                            intent.putExtra("typeid", "10001");
                            intent.putExtra("position",0);
                            break;
                        case "4":
                            intent.putExtra("typeid", "10003");
                            intent.putExtra("position",2);
                            break;
                        case "2":
                            intent.putExtra("typeid", "10004");
                            intent.putExtra("position",3);
                            break;
                        case "3":
                            intent.putExtra("typeid", "10005");
                            intent.putExtra("position",4);
                            break;
                    }
                    context.startActivity(intent);
                }
            });

        } else {

            // Visibility is reset on every bind because a recycled holder may last have shown the
            // tile.
            holder.linearLayout_all.setVisibility(View.VISIBLE);
            holder.linearLayout_only.setVisibility(View.GONE);
            // Fixed translucent dark backdrop, alpha 230 of 255, behind the score.
            holder.score_layout.setBackgroundColor(Color.argb(230, 34, 25, 16));
            holder.name.setText(shoppinglist.get(position).getShop_name());
            holder.score.setText(shoppinglist.get(position).getScores() + "");
            // The info line shows area, distance in km and type name, separated by bars padded
            // with tabs.
            holder.info.setText(shoppinglist.get(position).getShop_area_name() + "\t|\t" + shoppinglist.get(position).getDistance()
                    + "km\t|\t" + shoppinglist.get(position).getShop_type_name());
            GlideImageLoader.getInstance().displayImage(context, "https://www.shopapp.example:91/" + shoppinglist.get(position).getShop_img_0(),
                    holder.imageView);
            holder.starBar.setStarMark(LoveStar(shoppinglist.get(position).getLove_scores()));
            // The click listener is replaced on each bind so that a recycled row never keeps an
            // earlier position's action.
            if (isCache) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        com.hjq.toast.ToastUtils.show("网络不给力");
                    }
                });
            } else {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The context is cast to Activity here, so for live data the adapter must
                        // be created with an Activity context.
                        Util.onIntentShopDetail(shoppinglist.get(position).getShopid(), (Activity) context);
                    }
                });

            }
        }

    }

    @Override
    public int getItemCount() {
        // One extra slot holds the trailing "view all" tile, so an empty list still yields one
        // item.
        return shoppinglist.size() + 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout score_layout;
        /**
         * linearLayout_only is typed as ImageView and is the "view all" tile that is toggled
         * against linearLayout_all.
         */
        private ImageView imageView,linearLayout_only;
        private TextView name;
        private TextView info;
        private TextView score;
        private StarBar starBar;
        private LinearLayout linearLayout_all;

        public ViewHolder(View rowView) {
            super(rowView);
            score_layout = rowView.findViewById(R.id.score_layout);
            imageView = rowView.findViewById(R.id.imageView);
            name = rowView.findViewById(R.id.name);
            info = rowView.findViewById(R.id.info);
            score = rowView.findViewById(R.id.score);
            starBar = rowView.findViewById(R.id.starBar);
            linearLayout_all = rowView.findViewById(R.id.linearLayout_all);
            linearLayout_only = rowView.findViewById(R.id.linearLayout_only);
        }
    }


    /**
     * Maps a love score to 0–5 stars by band: 1–100 gives 1, 101–200 gives 2, 201–500 gives 3,
     * 501–999 gives 4, and 1000 and up gives 5. Zero or a negative score falls through every
     * branch and gives 0. For example, 150 yields 2 and 999 yields 4.
     */
    private float LoveStar(int score) {
        int mark=0;
        if (score >=1 && score <= 100) {
            mark=1;
        } else if (score >=101 && score<= 200) {
            mark=2;
        } else if(score >=201 && score <= 500) {
            mark=3;
        }else if(score  >=501 && score <1000){
            mark=4;
        }else if(score >= 1000){
            mark=5;
        }
        return mark;
    }


    /**
     * Callback type for the listener field; its single method receives the clicked position.
     */
    public interface OnItemClickListener {
        /**
         * 菜单项单击
         *
         * @param position 位置
         */
        void OnMenuClick(int position);


    }

}
