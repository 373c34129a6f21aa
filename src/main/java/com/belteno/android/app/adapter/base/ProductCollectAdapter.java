/*
 * Lists the user's saved products and lets each row cancel its saved state. Binding loads the
 * product image and name and attaches a cancel listener that captures the row position. A tap
 * sends the product id through RequestInLogin to the product-delete endpoint. On a result
 * containing "Success" the bean is dropped from the list the adapter shares with its caller.
 */
package com.belteno.android.app.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belteno.android.app.R;
import com.belteno.android.app.httpUtil.RequestInLogin;
import com.belteno.android.app.httpUtil.RequestInLoginHandler;
import com.belteno.android.app.util.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ProductCollectAdapter extends RecyclerView.Adapter<ProductCollectAdapter.ViewHolder> {
    /**
     * This is the caller's list itself, so adds and removals here change it too.
     */
    private List<ProductCollectBean> datas;
    private Context context;
    public ProductCollectAdapter(Context context, List<ProductCollectBean> beans) {
        this.context= context;
        datas = beans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root loses the layout's root params, so width and height are set
        // explicitly below.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(lp);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ImageLoader.getInstance().displayImage("http://mall.example/" + datas.get(position).getProductBigImg(),holder.imageView);
        holder.productName.setText(datas.get(position).getProductName());
        // The position captured here stays correct only because every removal triggers a full
        // rebind.
        holder.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quxiaoshoucang(datas.get(position).getProductcollectProid(),position);
            }
        });
    }

    /**
     * Appends without notifying, so the caller must refresh the adapter afterwards.
     */
    public void addList(List<ProductCollectBean> addlist) {
        if (addlist != null) {
            datas.addAll(addlist);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();

    }

    class ViewHolder extends RecyclerView.ViewHolder {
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

    private void quxiaoshoucang(int id, final int pos) {
        // The bean is read now, using the position from the last bind, before the asynchronous
        // request starts.
        final ProductCollectBean bean = datas.get(pos);
        RequestParams rp = new RequestParams();
        // The product id goes under the key merid, the same key MerchantCollectAdapter uses for
        // merchant ids; only the endpoint differs.
        rp.put("merid", id);
        new RequestInLogin(context, new RequestInLoginHandler() {
            @Override
            public void notLogin() {
                toLoginActivity(context);
            }

            @Override
            public void requestSuccess(String response) {
                // A substring match on the result field decides success; no other field is
                // checked.
                if (JSON.parseObject(response).getString("result").contains("Success")) {
                    ToastUtil.showShort(context, "取消收藏");
                    // The row is removed by its bean, since earlier removals may have shifted
                    // indexes. A full refresh rebinds every row afterwards.
                    datas.remove(bean);
                    notifyDataSetChanged();
                }
            }

            @Override
            public void requestError(String error) {
                ToastUtil.showShort(context, error);
            }
        }).requestUriInLogin("/api/v1/user/delprocollect", rp);
    }

}
