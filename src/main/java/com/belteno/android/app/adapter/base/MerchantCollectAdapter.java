/*
 * Shows the user's saved merchants and lets each row cancel its saved state. Binding loads the
 * merchant image and name and gives the cancel icon a listener. A tap sends the merchant id to the
 * delete endpoint through RequestInLogin. On a result containing "Success" the matching bean is
 * removed from the shared list and the whole list is refreshed.
 */
package com.belteno.android.app.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.UserMerchantBean;
import com.belteno.android.app.httpUtil.RequestInLogin;
import com.belteno.android.app.httpUtil.RequestInLoginHandler;
import com.belteno.android.app.util.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * The adapter works directly on the list passed in, so the caller's list and this adapter change
 * together.
 */
public class MerchantCollectAdapter extends RecyclerView.Adapter<MerchantCollectAdapter.ViewHolder> {
    private Context context;
    private List<UserMerchantBean> datas;
    private LayoutInflater mInflater;

    public MerchantCollectAdapter(Context context, List<UserMerchantBean> beans) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        datas = beans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row the parent's layout params,
        // and RecyclerView attaches the view itself.
        ViewHolder holder = new ViewHolder(mInflater.inflate(R.layout.item_collect, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ImageLoader.getInstance().displayImage("http://mall.example/" + datas.get(position).getMerImg(), holder.imageView);
        holder.productName.setText(datas.get(position).getMername());
        // The listener captures the position from bind time. After each removal removeItem calls
        // notifyDataSetChanged, which rebinds every row with its new position.
        holder.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quxiaoshoucang(datas.get(position).getMercollectMerid(),position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView productName;
        ImageView cancel;
        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            productName = (TextView) itemView.findViewById(R.id.productName);
            cancel = (ImageView) itemView.findViewById(R.id.cancel);
        }
    }

    /**
     * The bean is taken at tap time so the success callback can find it by identity even if other
     * rows were removed while the request was in flight.
     */
    private void quxiaoshoucang(int id, final int pos) {
        final UserMerchantBean bean = datas.get(pos);
        RequestParams rp = new RequestParams();
        rp.put("merid", id);
        new RequestInLogin(context, new RequestInLoginHandler() {
            @Override
            public void notLogin() {
                toLoginActivity(context);
            }

            @Override
            public void requestSuccess(String response) {
                // Success is detected by a substring match on the result field, so any value
                // containing "Success" counts.
                if (JSON.parseObject(response).getString("result").contains("Success")) {
                    ToastUtil.showShort(context, "取消收藏");
                    // If the bean is already gone, indexOf gives -1 and nothing is removed.
                    int index = datas.indexOf(bean);
                    if (index >= 0) {
                        removeItem(index);
                    }
                }
            }

            @Override
            public void requestError(String error) {
                ToastUtil.showShort(context, error);
            }
        }).requestUriInLogin("/api/v1/user/delmercollect2", rp);
    }

    /**
     * A full refresh is used instead of an item-level notify, so every row rebinds and the
     * captured click positions match the shortened list.
     */
    public void removeItem(int position) {
        datas.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Items are appended without any notify call, so the caller must notify before the new rows
     * show.
     */
    public void addList(List<UserMerchantBean> addlist) {
        if (addlist != null) {
            datas.addAll(addlist);
        }
    }
}
