/*
 * Shows the user's addresses in a RecyclerView, one item_user_address row per UserAddressBean,
 * with name, phone, address and a default marker. Each row's delete link sends that address's id
 * through RequestInLogin and reports the outcome in a toast; a not-logged-in response calls
 * toLoginActivity. The optional OnItemClickListener receives a tapped row's ViewHolder. It is
 * wired on each bind, so it must be set before rows are bound. Deleting does not remove the bean
 * from datas or notify the adapter, so the row stays on screen until the caller reloads the list.
 */
package com.belteno.android.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.UserAddressBean;
import com.belteno.android.app.httpUtil.RequestInLogin;
import com.belteno.android.app.httpUtil.RequestInLoginHandler;
import com.belteno.android.app.util.ToastUtil;
import com.loopj.android.http.RequestParams;

import java.util.List;

/**
 * 用户地址管理
 *
 */
public class UserAddressAdapter extends RecyclerView.Adapter<UserAddressAdapter.ViewHolder> {
    List<UserAddressBean> datas;
    Context context;

    public UserAddressAdapter(Context context, List<UserAddressBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public UserAddressAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without a parent, so the XML root's layout params are dropped; the next lines
        // set full-width, content-height params explicitly.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_user_address,null);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(lp);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(UserAddressAdapter.ViewHolder viewHolder, final int i) {
        viewHolder.name.setText(datas.get(i).getRaddressName());
       // A value of 0 shows the default marker and any other value hides it. Both branches are
       // needed because a recycled row may still carry the visibility set for its previous item.
       if(datas.get(i).getRaddressDefault()==0){
           viewHolder.userDefualt.setVisibility(View.VISIBLE);
       } else {
           viewHolder.userDefualt.setVisibility(View.GONE);
       }
        viewHolder.telphone.setText(datas.get(i).getRaddressMobilephone());
        viewHolder.user_Address.setText(datas.get(i).getRaddressAddress());
        // The click captures i from this bind, and delete reads the bean at that index when
        // tapped.
        viewHolder.delete_user_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             delete(datas.get(i).getRaddressId());
            }
        });
        setOnListtener(viewHolder);

    }

    private OnItemClickListener mOnItemClickListener;

    //定义方法并传给外面的使用者
    public void setOnItemClickListener(OnItemClickListener listener)
    {
        this.mOnItemClickListener = listener;
    }

    //定义接口
    public interface OnItemClickListener
    {
        void OnItemClick(ViewHolder holder);
    }
    /**
     * Attaches a handler only when a listener exists at bind time. The holder passed back gives
     * the listener access to the row's views and its RecyclerView position methods.
     */
    protected void setOnListtener(final ViewHolder holder)
    {
        if(mOnItemClickListener != null)
        {
            //对RecyclerView内的每一个item设置监听
            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    mOnItemClickListener.OnItemClick(holder);
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name,telphone,user_Address,userDefualt,delete_user_address;
        public ViewHolder(View itemView) {
            super(itemView);
            name  = (TextView) itemView.findViewById(R.id.user_name);
            telphone  = (TextView) itemView.findViewById(R.id.user_telephone);
            userDefualt  = (TextView) itemView.findViewById(R.id.user_address_default);
            user_Address  = (TextView) itemView.findViewById(R.id.user_Address);
            delete_user_address  = (TextView) itemView.findViewById(R.id.delete_user_address);
        }
    }

    public void onItemClick(int position) {
    }

     /**
      * Puts the id under addressId and requests the address-delete endpoint through
      * RequestInLogin. On success the JSON body is parsed, and a toast appears only if its result
      * string contains the substring Success; any other result stays silent. requestError shows
      * the returned text s as a toast.
      */
     private void delete(int id){
         RequestParams rp = new RequestParams();
         rp.put("addressId", id);
         new RequestInLogin(context, new RequestInLoginHandler() {
             @Override
             public void notLogin() {
                 toLoginActivity(context);
             }
             @Override
             public void requestSuccess(String s) {
                 JSONObject jsonObject = JSON.parseObject(s);
                 String success = jsonObject.getString("result");
                 if (success.contains("Success")){
                     ToastUtil.showShort(context,"删除成功");
                 }
             }

             @Override
             public void requestError(String s) {
                 ToastUtil.showShort(context,s);
                 }
         }).requestUriInLogin("/api/v1/address/delAddressById", rp);
     }
}
