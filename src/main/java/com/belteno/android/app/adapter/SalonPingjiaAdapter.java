/*
 * Shows salon reviews in a RecyclerView, one row per SalonPinjiaBean. Each row carries the user's
 * avatar, name, time, text and like count, plus a like icon chosen from getZan. Taps on the like
 * icon go to an optional OnItemClick listener as isZan with the row's ViewHolder. The holder's
 * stored position tells the host which review was tapped. The datas list is the caller's, and the
 * adapter offers no method to add to it.
 */
package com.belteno.android.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belteno.android.app.R;
import com.belteno.android.app.bean.SalonPinjiaBean;
import com.belteno.android.app.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 沙龙  -->   评价适配器
 */
public class SalonPingjiaAdapter extends RecyclerView.Adapter<SalonPingjiaAdapter.ViewHolder>{

    private Context context;
    private List<SalonPinjiaBean> datas;


    /**
     * Optional host listener; rows are wired to it only while it is non-null at bind time.
     */
    private OnItemClick mOnItemClickListener;
    public SalonPingjiaAdapter(Context context  ,List<SalonPinjiaBean> beans) {
        this.context = context ;
        datas=beans;
    }


    /***
     * 点赞的点击事件监听
     */
    public static interface OnItemClick{
        public void isZan(ViewHolder vh);
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so explicit full-width, content-height params are set right
        // after.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_salon_pingjia, null);
        // 设置布局大小
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(lp);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.userName.setText(datas.get(position).getUserName());
        holder.userTime.setText(datas.get(position).getMerchantcommentDatetimeStr());
        holder.userContent.setText(datas.get(position).getMerchantcommentCotent());
        holder.userDianzanCount.setText(datas.get(position).getMerchantcommentSparesec());
        // The avatar URL is a fixed base URL followed by the user's image path, loaded
        // asynchronously by ImageLoader.
        ImageLoader.getInstance().displayImage("http://images.example/"+datas.get(position).getUserImgurl(),holder.userHeadImage);
        // Zan equal to 1 shows the liked icon, and any other value shows the not-liked one. Both
        // branches set the image, so a recycled holder never keeps the previous row's icon.
        if(datas.get(position).getZan()==1){
            holder.userDianzan.setImageResource(R.mipmap.ic_yizan);
        }else{
            holder.userDianzan.setImageResource(R.mipmap.ic_weidianzan);
        }

        // Position is stored before the listener is attached, so isZan handlers can read it with
        // getmPosition.
        holder.setmPosition(position);
        setOnListtener(holder);
    }

    /**
     * Set this before rows are bound; rows bound earlier get no like listener until they are
     * rebound.
     */
    public void setOnItemClickListener(OnItemClick listener){
        this.mOnItemClickListener = listener;
    }
    @Override
    public int getItemCount() {
        return datas.size();
    }
    
    
    public class ViewHolder extends RecyclerView.ViewHolder {
    	CircleImageView userHeadImage;
    	TextView userName;
    	TextView userTime;
    	TextView userContent;
    	TextView userDianzanCount;
        public ImageView userDianzan;
     
       /**
        * Bind-time position; it goes stale if items move without a rebind.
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

            userHeadImage       = (CircleImageView)itemView.findViewById(R.id.user_head_image);
            userName            = (TextView)itemView.findViewById(R.id.user_name);
            userTime            = (TextView)itemView.findViewById(R.id.user_time);
            userContent         = (TextView)itemView.findViewById(R.id.user_content);
            userDianzanCount    = (TextView)itemView.findViewById(R.id.user_dianzan_count);
            userDianzan         = (ImageView)itemView.findViewById(R.id.user_dianzan);

        }

    }

    /**
     * When no listener is set, the icon keeps a handler from an earlier bind of this holder, or
     * none.
     */
    protected void setOnListtener(final ViewHolder holder)
    {
        if(mOnItemClickListener != null){
            holder.userDianzan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.isZan(holder);
                }
            });
        }
    }
}
