/*
 * Lists merchant comments in a RecyclerView. Each row shows the merchant name, comment text and
 * time, plus the comment's images in a four-column grid through ProductMerchantImageAdapter.
 * Tapping a row opens BusinessDetailActivity with that row's merchant id. Rows are appended to the
 * caller's list through addList or addAll without notifying the RecyclerView.
 */
package com.belteno.android.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belteno.android.app.R;
import com.belteno.android.app.activity.BusinessDetailActivity;
import com.belteno.android.app.bean.ProductMerchantBean;

import java.util.List;

/**
 * 商家评论
 */
public class ProductMerchantAdapter extends RecyclerView.Adapter<ProductMerchantAdapter.ViewHolder>{

	
    Context context;
    List<ProductMerchantBean> datas = null;
    /**
     * Replaced on every bind; only the latest image adapter is kept here.
     */
    private ProductMerchantImageAdapter adapter;


    public ProductMerchantAdapter(Context context ,List<ProductMerchantBean> list ) {
        super();
        this.context = context;
        this.datas = list;
    }

    public  static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title,neirong,time;
        public RecyclerView list;
        public int mPosition;

        public int getmPosition() {
            return mPosition;
        }

        public void setmPosition(int mPosition) {
            this.mPosition = mPosition;
        }

        public ViewHolder(View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.title);
            neirong = (TextView) itemView.findViewById(R.id.neirong);
            time    = (TextView) itemView.findViewById(R.id.time);
            list = (RecyclerView) itemView.findViewById(R.id.recyclerview);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the layout's own root params are kept
        // and no manual params are needed.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_comment, parent, false);

        return new ViewHolder(view);
    }

    /**
     * Ignores a null argument; addAll below checks the datas field instead and would throw on a
     * null argument.
     */
    public void addList(List<ProductMerchantBean>addlist){
        if(addlist!=null){
            datas.addAll(addlist);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.title.setText(datas.get(position).getMerchantName());
        holder.neirong.setText(datas.get(position).getMerchantcommentCotent());
        holder.time.setText(datas.get(position).getMerchantcommentDatetimeStr());
        // Four columns per row; for example, seven images fill one full row and three cells of a
        // second.
        GridLayoutManager LayoutManager = new GridLayoutManager(context,4);
        holder.list.setLayoutManager(LayoutManager);

        adapter = new ProductMerchantImageAdapter(context, datas.get(position).getImgs());
        holder.list.setAdapter(adapter);

        //商品评论 --> 商家名称 ---》 跳转商家
        holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, BusinessDetailActivity.class);
				// Looks up datas at click time using the position captured when the row was bound.
				intent.putExtra("merchantId",datas.get(position).getMerchantId());
				context.startActivity(intent);
			}
		});
        
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void addAll(List<ProductMerchantBean>list){
    	if(datas!=null){
    		datas.addAll(list);
    	}
    }
    
}
