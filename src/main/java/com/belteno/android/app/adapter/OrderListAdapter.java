/*
 * Binds a list of OrderBean orders to RecyclerView rows. Each row shows the merchant image and a
 * nested RecyclerView of that order's products, driven by a fresh OrderListItemAdapter. Tapping a
 * row opens a detail activity chosen from the order's type fields and passes along the order's
 * Bhid. If an OnClick listener is registered through setOnItemClickListener before binding, it
 * takes over the row tap from that routing. The datas list belongs to the caller and grows through
 * addAll or addList; neither calls notifyDataSetChanged, so the caller has to.
 */
package com.belteno.android.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belteno.android.app.R;
import com.belteno.android.app.activity.BuyOk;
import com.belteno.android.app.activity.BuyOrderListDetail;
import com.belteno.android.app.activity.ISEcouponActivity;
import com.belteno.android.app.activity.OrderDetail;
import com.belteno.android.app.activity.OrderDetail_;
import com.belteno.android.app.activity.OrderListActivity;
import com.belteno.android.app.activity.PinglunOk;
import com.belteno.android.app.activity.ShopOrderBuyDetail;
import com.belteno.android.app.activity.YiZhiFuDetail;
import com.belteno.android.app.adapter.base.OrderListItemAdapter;
import com.belteno.android.app.bean.OrderBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 订单列表
 */
public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder>{

    private Context context;
	private List<OrderBean> datas;

	/**
	 * Holds only the most recently created item adapter, since each bind overwrites it; it refers
	 * to no particular row.
	 */
	private OrderListItemAdapter adapter;


	/**
	 * Optional host listener; when set, setOnListtener installs it on itemView instead of the
	 * type-based routing.
	 */
	private OnClick mOnItemClickListener;
    public OrderListAdapter(Context context  ,List<OrderBean> beans) {
        this.context = context ;
        datas=beans;
    }

    /***
     * item的点击事件监听
     */
    public interface OnClick{
    	void OnItemClick(ViewHolder vh);
	}



	@Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root layout params from the XML, which is why
        // explicit full-width, content-height params are set below.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, null);
        // 设置布局大小
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(lp);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int mPosition) {
			ImageLoader.getInstance().displayImage("http://images.example/"+datas.get(mPosition).getMerchantImg(), holder.imageView);
			LinearLayoutManager LayoutManager = new LinearLayoutManager(context);
			holder.listview.setLayoutManager(LayoutManager);
			// A new item adapter is built on every bind from this order's products, order type,
			// old price and e-coupon flag.
			adapter = new OrderListItemAdapter(context,datas.get(mPosition).getProducts(),datas.get(mPosition).getOrderOrdertype(),datas.get(mPosition).getOrderOldPrice(),datas.get(mPosition).getIsEcoupon());
			holder.listview.setAdapter(adapter);
			// Records the bound position so the click handler can read it back through
			// getmPosition; at bind time it equals the captured mPosition.
			holder.setmPosition(mPosition);

			// Routing by getOrderOrdertype: 64 opens ShopOrderBuyDetail when getOrderType is 147,
			// otherwise ISEcouponActivity if isEcoupon is 1, otherwise YiZhiFuDetail; 63, 65 and
			// 66 are handled below, and any other value does nothing. For example, type 65 with
			// isEcoupon 0 opens BuyOk with orderBhid.
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//订单类型 等于64 为特卖
					if(datas.get(mPosition).getOrderOrdertype() == 64){
						//去判断他是不是门店自提 如果是门店自提 那么这个订单的类型就为147的一个类型
						if(datas.get(mPosition).getOrderType() == 147){
							Intent intent = new Intent(context, ShopOrderBuyDetail.class);
							intent.putExtra("orderBhid",datas.get(holder.getmPosition()).getOrderBhid());
							context.startActivity(intent);

						}else{
							if(datas.get(mPosition).getIsEcoupon() == 1){
								Intent intent = new Intent(context, ISEcouponActivity.class);
								intent.putExtra("orderBhid",datas.get(holder.getmPosition()).getOrderBhid());
								context.startActivity(intent);
							}else{
								Intent intent = new Intent(context,YiZhiFuDetail.class);
								intent.putExtra("orderBhid",datas.get(holder.getmPosition()).getOrderBhid());
								context.startActivity(intent);
							}
						}
					}else if(datas.get(mPosition).getOrderOrdertype() == 63){
						//先去判断他是不是代购 如果是代购 啊那么这个订单就只响应代购
						if(datas.get(mPosition).getOrderMeBuy() == 1){
							// This path and the non-147 path below use startActivityForResult with
							// request code 1, which requires context to be an OrderListActivity or
							// the cast throws ClassCastException.
							Intent intent = new Intent(context,OrderDetail_.class);
							intent.putExtra("bhid", datas.get(holder.getmPosition()).getOrderBhid());
							intent.putExtra("merchantImg",datas.get(holder.getmPosition()).getMerchantImg());
							((OrderListActivity)context).startActivityForResult(intent, 1);

						}else{
							if(datas.get(mPosition).getOrderType() == 147){
								Intent intent = new Intent(context,ShopOrderBuyDetail.class);
								intent.putExtra("orderBhid", datas.get(holder.getmPosition()).getOrderBhid());
								context.startActivity(intent);
							}else{
								// Extra keys differ by target: the 63 paths send bhid (plus
								// merchantImg or orderMeBuy), while the 64 and 65 paths send
								// orderBhid.
								Intent intent = new Intent(context,OrderDetail.class);
								intent.putExtra("bhid", datas.get(holder.getmPosition()).getOrderBhid());
								intent.putExtra("orderMeBuy", datas.get(holder.getmPosition()).getOrderMeBuy());
								((OrderListActivity)context).startActivityForResult(intent, 1);
							}
						}
					}else if(datas.get(mPosition).getOrderOrdertype() == 65){//订单类型 等于65 为团购
						if(datas.get(mPosition).getIsEcoupon() == 1){
							Intent intent = new Intent(context,BuyOrderListDetail.class);
							intent.putExtra("orderBhid", datas.get(holder.getmPosition()).getOrderBhid());
							// The Ecoupon extra is always 1 on this branch.
							intent.putExtra("Ecoupon",datas.get(mPosition).getIsEcoupon());
							context.startActivity(intent);
						}else{
						Intent intent = new Intent(context,BuyOk.class);
						intent.putExtra("orderBhid", datas.get(holder.getmPosition()).getOrderBhid());
						context.startActivity(intent);}
					}else if(datas.get(mPosition).getOrderOrdertype() == 66){//订单类型 等于66 为评论
						Intent intent = new Intent(context,PinglunOk.class);
						intent.putExtra("merchantImg", datas.get(holder.getmPosition()).getMerchantImg());
						intent.putExtra("bhid", datas.get(holder.getmPosition()).getOrderBhid());//订单id
						context.startActivity(intent);
					}
				}
			});

		// Runs after the routing listener is set, so a registered OnClick listener replaces it on
		// itemView.
		setOnListtener(holder);
    }

	public void setOnItemClickListener(OnClick listener){
		this.mOnItemClickListener = listener;
	}
	protected void setOnListtener(final ViewHolder holder)
	{
		if(mOnItemClickListener != null){
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mOnItemClickListener.OnItemClick(holder);
				}
			});
		}
	}

    @Override
    public int getItemCount() {
        return datas.size();
    }
    
    
    /**
     * Guards only against a null datas; a null list argument throws from addAll.
     */
    public void addAll(List<OrderBean>list){
    	if(datas!=null){
    		datas.addAll(list);
    	}
    }

	/**
	 * Guards the argument instead: a null addlist is ignored, but a null datas throws.
	 */
	public void addList(List<OrderBean>addlist){
		if(addlist!=null){
			datas.addAll(addlist);
		}
	}

    public class ViewHolder extends RecyclerView.ViewHolder {
     
    	ImageView imageView;
    	RecyclerView listview;

		/**
		 * Position captured at bind time; it is not updated if items move without a rebind.
		 */
		int mPosition;


		public int getmPosition() {
			return mPosition;
		}

		public void setmPosition(int mPosition) {
			this.mPosition = mPosition;
		}

		public ViewHolder(View itemView) {
            super(itemView);
            imageView       = (ImageView)itemView.findViewById(R.id.item_image);
    		listview    = (RecyclerView)itemView.findViewById(R.id.recyclerview);
        }
    }
}
