/*
 * ListView adapter that shows salon items, one per SalonAllShop, with image, name, star rating,
 * starting price and sold count. getView reuses convertView and keeps a ViewHolder as its tag, so
 * view lookups happen only once per inflated row. The buy button reports clicks to an optional
 * OnItemClick listener with the row's holder, whose stored position identifies the item. The
 * listener is attached during getView, so it must be set before rows are drawn.
 */
package com.belteno.android.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.belteno.android.app.R;
import com.belteno.android.app.bean.SalonAllShop;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 沙龙详情 -->热卖列表
 */
public class SalonListShopAdapter extends BaseAdapter {


	private Context context;
	private LayoutInflater inflater;
	private List<SalonAllShop> datas;
	private OnItemClick mOnItemClickListener;


	public SalonListShopAdapter(Context context ,List<SalonAllShop>list){
		this.context=context;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		datas=list;
	}
	
	@Override
	public int getCount() {
		// Reads the caller's list directly; the adapter never notifies on its own.
		return datas.size();
	}


	
	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Uses the position as the id, so ids are not stable if the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		 ViewHolder holder;
		 if(convertView ==null){
		 	// Inflated with a null parent, so root layout params from the XML are not applied.
		 	convertView = inflater.inflate(R.layout.item_salon_list_shop,null);
		 	holder = new ViewHolder();
		 	holder.image = (ImageView)convertView.findViewById(R.id.ic_image_head);
		 	holder.name = (TextView)convertView.findViewById(R.id.name);
			 holder.count =(TextView)convertView.findViewById(R.id.count);
			 holder.money = (TextView)convertView.findViewById(R.id.money);
			 holder.buy = (TextView)convertView.findViewById(R.id.buy);
			 holder.room_ratingbar = (RatingBar)convertView.findViewById(R.id.room_ratingbar);
			 convertView.setTag(holder);
		 }else{
		 	holder = (ViewHolder)convertView.getTag();
		 }

		 ImageLoader.getInstance().displayImage("http://images.example/"+datas.get(position).getProimg(), holder.image);
		 holder.name.setText(datas.get(position).getProname());
		 holder.room_ratingbar.setRating(datas.get(position).getStar());
		 // Price text wraps the value as ￥ + price + 起, so a price of 88 gives ￥88起; the sold text
		 // below wraps the count the same way.
		 holder.money.setText("￥"+datas.get(position).getPronowprice()+"起");
		 holder.count.setText("已售"+datas.get(position).getProsold()+"份");
		 // Stored before the listener is attached so OnBuyClick can find the item through
		 // getPosition.
		 holder.setPosition(position);

		 setOnListtener(holder);
		return convertView;
	}

	/**
	 * 设置item点击事件
	 * @param holder
	 */
	protected void setOnListtener(final ViewHolder holder)
	{
		// With no listener set, the buy button keeps whatever listener a recycled row already had,
		// or none.
		if(mOnItemClickListener != null){
			holder.buy.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mOnItemClickListener.OnBuyClick(holder);
				}
			});
		}
	}
	
	 static public interface OnItemClick{
		 public void OnBuyClick(ViewHolder vh);

	}

	public void setmOnItemClickListener(OnItemClick mOnItemClickListener) {
		this.mOnItemClickListener = mOnItemClickListener;
	}

	public class ViewHolder{
		ImageView image;
		TextView name;
		TextView count;
		TextView money;
		TextView buy;
		RatingBar room_ratingbar;

		int Position;

		public int getPosition() {
			return Position;
		}

		public void setPosition(int position) {
			Position = position;
		}
	}
}
