/*
 * Lists coupons that can be exchanged for points and carries out the exchange once a row is
 * confirmed. Each bound row shows the coupon's text, amount, validity range and point cost.
 * Tapping a row opens an ExgDailog, and confirming it posts that coupon's id to the exchange
 * endpoint through HttpUtil, with the outcome shown as a toast.
 */
package com.belteno.android.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.ExgListBean;
import com.belteno.android.app.dialog.ExgDailog;
import com.belteno.android.app.httpUtil.HttpUtil;
import com.belteno.android.app.util.ToastUtil;
import com.belteno.android.app.util.Util;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;

import org.apache.http.Header;

/**
 * @Description: 积分优惠券兑换适配器
 */

public class ExgAdapter extends RecyclerView.Adapter<ExgAdapter.ViewHolder> {
    private Context context; //上下文
    private List<ExgListBean> datas; //积分优惠券
    /**
     * Shared by all rows. Only one dialog is shown at a time; a new tap replaces it only after the
     * previous one has stopped showing.
     */
    private ExgDailog dailog; //积分确认的dialog
    /**
     * A value of 1 shows the spending condition in place of the coupon name.
     */
    int TYPE;
    private LayoutInflater mLayoutInflater;

    public ExgAdapter(Context context, List<ExgListBean> datas, int type) {
        this.context = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.datas = datas;
        this.TYPE = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.item_exg_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (TYPE == 1) {
            // For example, a condition of 100 reads "满100方可使用".
            holder.couponsName.setText("满" + datas.get(position).getCouponsCondition() + "方可使用");
        } else {
            holder.couponsName.setText(datas.get(position).getCouponsName());
        }
        holder.money.setText("￥" + datas.get(position).getCouponsMoney());
        // Both timestamps go through Util.getDate and are joined with a hyphen after the "有效期至:"
        // label.
        holder.couponsTime.setText("有效期至:" + Util.getDate(datas.get(position).getCouponsStarttime()) + "-" + Util.getDate(datas.get(position).getCouponsEndtime()));
        holder.pointNum.setText(datas.get(position).getCouponsPoint() + "积分");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while a dialog is on screen, so dialogs for two rows cannot
                // stack.
                if (dailog != null && dailog.isShowing()) {
                    return;
                }
                // build the dialog for the clicked item so it exchanges this item's coupon
                dailog = new ExgDailog(context, new ExgDailog.SelectDelete() {
                    @Override
                    public void SelectOK() {
                        // position is the value captured when this row was bound, so the exchange
                        // uses the coupon shown on the tapped row.
                        exchange(datas.get(position).getCouponsId());
                    }

                    @Override
                    public void SelectCancel() {
                        // The field still refers to this dialog here, because no new one can be
                        // created while it is showing.
                        dailog.dismiss();
                    }
                });
                dailog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView money, couponsName, couponsTime, pointNum;

        public ViewHolder(View itemView) {
            super(itemView);
            money = (TextView) itemView.findViewById(R.id.money);
            couponsName = (TextView) itemView.findViewById(R.id.couponsName);
            couponsTime = (TextView) itemView.findViewById(R.id.couponsTime);
            pointNum = (TextView) itemView.findViewById(R.id.pointNum);

        }
    }

    /**
     * 兑换商品所需参数和兑换完成回调
     *
     * @param id
     */
    private void exchange(int id) {
        // HttpUtil.instance supplies the client, and the id is sent as the couponId form
        // parameter.
        HttpUtil httpUtil = HttpUtil.instance(context);
        RequestParams rp = new RequestParams();
        rp.put("couponId", id);
        httpUtil.post("http://shop.example/api/v1/user/exchange", rp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Every transport or HTTP failure shows the same network message, whatever the
                // status code.
                ToastUtil.showShort(context, "兑换失败，请检查网络后重试");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JSONObject json = JSON.parseObject(responseString);
                // Success is a substring test, so any result containing "Success" counts.
                // Otherwise the server's info text is shown in the toast.
                if (json.getString("result").contains("Success")) {
                    ToastUtil.showShort(context, "兑换成功");
                } else {
                    ToastUtil.showShort(context, json.getString("info"));
                }
            }
        });
    }
}
