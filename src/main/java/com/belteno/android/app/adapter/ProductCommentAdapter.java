/*
 * Shows product comments in a RecyclerView, one row per ProductCommenBean. Each row holds the
 * product name, star rating, content and creation time, plus a vertical nested list of the
 * comment's images through ProductCommentImageAdapter. Tapping a row opens ShopDetail for the
 * commented product. The list passed to the constructor is used directly, so addList and addAll
 * append to the caller's list, and neither notifies the RecyclerView.
 */
package com.belteno.android.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.belteno.android.app.R;
import com.belteno.android.app.activity.ShopDetail;
import com.belteno.android.app.bean.ProductCommenBean;

import java.util.List;

/**
 * 商品评论详情
 * @function  自定义商品评论详情RecyclerViewAdapter
 *
 */

public class ProductCommentAdapter extends RecyclerView.Adapter<ProductCommentAdapter.ViewHolder> {
    List<ProductCommenBean> datas;
    Context context;
    /**
     * Overwritten on every bind, so it holds only the last image adapter created.
     */
    private ProductCommentImageAdapter adapter;

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, neirong,time;
        RatingBar room_ratingbar;
        RecyclerView list;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            neirong = (TextView) itemView.findViewById(R.id.neirong);
            room_ratingbar = (RatingBar) itemView.findViewById(R.id.room_ratingbar);
            time=(TextView)itemView.findViewById(R.id.time);
            list = (RecyclerView) itemView.findViewById(R.id.recyclerview);
        }
    }

    public ProductCommentAdapter(Context context, List<ProductCommenBean> list) {
        super();
        this.context = context;
        this.datas = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so explicit params set the row to full width and content
        // height.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_comment_, null);
        // 设置布局大小
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(lp);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }
    /**
     * Skips a null argument; addAll below instead checks for a null datas field and would throw on
     * a null argument.
     */
    public void addList(List<ProductCommenBean>addlist){
        if(addlist!=null){
            datas.addAll(addlist);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.title.setText(datas.get(position).getProductName());
        holder.room_ratingbar.setRating(datas.get(position).getProductcommentStar());
        holder.neirong.setText(datas.get(position).getProductcommentContent());
        holder.time.setText(datas.get(position).getProductcommentCreatetimeStr());
        LinearLayoutManager LayoutManager = new LinearLayoutManager(context);
        holder.list.setLayoutManager(LayoutManager);
        // Each bind creates a fresh image adapter and a new LinearLayoutManager for the nested
        // list.
        adapter = new ProductCommentImageAdapter(context, datas.get(position).getImgs());
        holder.list.setAdapter(adapter);
        
        holder.itemView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, ShopDetail.class);
				// Appending an empty string turns the product id into a String extra, whatever
				// numeric type the getter returns.
				intent.putExtra("proid",   datas.get(position).getProductcommentProductid()+"");
				context.startActivity(intent);
			}
		});
      
    }

    /**
     * Reads datas directly, so the count changes as soon as addList or addAll appends.
     */
    @Override
    public int getItemCount() {
        return datas.size();
    }
    
    public void addAll(List<ProductCommenBean>list){
    	if(datas!=null){
    		datas.addAll(list);
    	}
    }
}
