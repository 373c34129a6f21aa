/*
 * The fragment loads the logged-in user's cart from the server, shows it in a RecyclerView through
 * ShopCartAdapter, and tracks the checked rows in two sets: hobbylist for cart ids and productIds
 * for product ids. Each change to the selection, from a row checkbox or from check_all, posts the
 * selected cart ids to chooseItem and shows the returned total and count. Quantity buttons, single
 * and batch delete, collecting, and checkout read those sets or the row data. A successful delete,
 * or a failed quantity update, calls getData again, which rebuilds the adapter and its listeners
 * and clears both sets. The toolbar toggle switches between pay mode and edit mode through
 * isViewable, which is only read when getData builds a new adapter.
 */
package com.belteno.android.app.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.activity.FirmOrderActivity;
import com.belteno.android.app.activity.LoginActivity;
import com.belteno.android.app.activity.MainActivity;
import com.belteno.android.app.activity.OrderCartShangMen;
import com.belteno.android.app.adapter.base.ShopCartAdapter;
import com.belteno.android.app.bean.ShopItemBean;
import com.belteno.android.app.dialog.DeleteDialog;
import com.belteno.android.app.dialog.LoginDialog;
import com.belteno.android.app.fragment.base.BaseFragment;
import com.belteno.android.app.httpUtil.HttpUtil;
import com.belteno.android.app.httpUtil.RequestInLogin;
import com.belteno.android.app.httpUtil.RequestInLoginHandler;
import com.belteno.android.app.util.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.http.Header;

public class ShoppingCarFragment extends BaseFragment {
    /**
     * Shared by the per-item delete dialog and the batch delete dialog; whichever was assigned
     * last is the one that delete() and deleteAll() dismiss on success.
     */
    private DeleteDialog deleteDialog;
    /**
     * number counts clicks on bianji starting from 1; count keeps number % 2 from the last click,
     * 1 for edit mode and 0 for pay mode.
     */
    int number = 1;
    int count;
    private TextView totalPrice;
    /**
     * Cart ids of the checked rows, kept as strings; being a set, checking the same row twice
     * stores it once. It feeds chooseItem, batch delete and the checkout extras.
     */
    private Set<String> hobbylist = new HashSet<>();
    /**
     * Product ids of the checked rows, read only when building the collect request.
     */
    private Set<String> productIds=new HashSet<>();
    private List<ShopItemBean> datas;
    private ShopCartAdapter adapter;
    private TextView bianji;
    private Toolbar toolbar;
    private LinearLayout cart_no_data;
    private TextView quguangguang;
    private TextView title;
    private TextView delete;
    private RecyclerView shop_list;
    /**
     * 0 in pay mode, 1 in edit mode; handed to the adapter constructor, so a change shows only
     * after the next getData.
     */
    int isViewable=0;
    private TextView jiaru;
    private TextView pay_status;
    private CheckBox check_all;
    /**
     * Taken from the cart response, 0 when the key is absent, and passed on to FirmOrderActivity.
     */
    int usedPoint;
    private String type;
    LoginDialog dialog;
    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initView() {
        //登录提示对话框，点击登录跳转到登录界面
        dialog = new LoginDialog(getMContext(), new LoginDialog.OnSelectHandler() {
            @Override
            public void onLogin() {
                Intent in = new Intent(getMContext(), LoginActivity.class);
                startActivity(in);
            }
        });
        cart_no_data=(LinearLayout)getContentView().findViewById(R.id.cart_no_data);
        quguangguang=(TextView)getContentView().findViewById(R.id.quguangguang);
        toolbar = (Toolbar) getContentView().findViewById(R.id.toolbar);
        bianji = (TextView)getContentView().findViewById(R.id.city);
        title = (TextView) getContentView().findViewById(R.id.title);
        delete=(TextView)getContentView().findViewById(R.id.delete);
        totalPrice=(TextView)getContentView().findViewById(R.id.totalPrice);
        jiaru=(TextView)getContentView().findViewById(R.id.jiaru);
        pay_status=(TextView)getContentView().findViewById(R.id.pay_status);
        check_all=(CheckBox)getContentView().findViewById(R.id.check_all);
        bianji.setText("编辑");
        title.setText("购物车");
        shop_list=(RecyclerView)getContentView().findViewById(R.id.shop_list);
        shop_list.setLayoutManager(new LinearLayoutManager(getContext()));
        bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Worked example: the first click gives 1 % 2 = 1 and enters edit mode; the second
                // gives 2 % 2 = 0 and returns to pay mode, alternating from then on.
                count=(number++ % 2);
                if(count==0){
                    bianji.setText("编辑");
                    pay_status.setVisibility(View.VISIBLE);
                    // Opaque white in ARGB.
                    pay_status.setTextColor(0xffffffff);
                    delete.setVisibility(View.GONE);
                    isViewable=0;
                    jiaru.setVisibility(View.GONE);

                }else{
                    bianji.setText("完成");
                    pay_status.setVisibility(View.GONE);
                    delete.setVisibility(View.VISIBLE);
                    isViewable=1;
                    jiaru.setVisibility(View.VISIBLE);
                }
                // Reloading is what applies the new isViewable, since only a freshly built adapter
                // reads it.
                getData();
            }
        });
    }

    @Override
    protected void getData() {
        // The not-logged-in callback does nothing here, so the list simply stays as it was.
        new RequestInLogin(getMContext(), new RequestInLoginHandler() {
            @Override
            public void notLogin() {

            }

            @Override
            public void requestSuccess(String response) {
                dialog.dismiss();
                JSONObject json= JSON.parseObject(response);
                // type is read first. An absent usedPoint counts as no points used.
                try {
                    type=json.getString("type");
                    Integer points = json.getInteger("usedPoint");
                    usedPoint = points == null ? 0 : points;
                } catch (Exception e) {

                }
                // Rows are mapped from the "items" array into ShopItemBean objects.
                datas= JSONArray.parseArray(json.getString("items"),ShopItemBean.class);
                // A new adapter on every load drops all earlier checkbox state, which is why both
                // id sets are cleared right after.
                adapter=new ShopCartAdapter(getMContext(),datas,isViewable);
                shop_list.setAdapter(adapter);
                hobbylist.clear();
                productIds.clear();
                try {
                    // If datas is null, size() throws as well, so a null list and an empty one
                    // both end in the catch.
                    int num=datas.size();
                    // An empty list goes to the catch as well, which shows the empty-cart view.
                    if(num==0){
                        throw new IllegalStateException("empty cart");
                    }
                    cart_no_data.setVisibility(View.GONE);
                }catch (Exception e){
                    cart_no_data.setVisibility(View.VISIBLE);
                    quguangguang.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //跳转回首页
                            Intent intent=new Intent(getMContext(), MainActivity.class);
                            startActivity(intent);
                            // Finishes the host activity after starting MainActivity, so back does
                            // not return to this cart.
                            getActivity().finish();
                        }
                    });
                    // Returning here leaves the row, check_all, delete, jiaru and pay listeners
                    // unbound on this load.
                    return;
                }
                adapter.setOnItemClickListener(new ShopCartAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(ShopCartAdapter.ViewHolder holder) {
                    }
                    @Override
                    public void onCheckBoxClick(ShopCartAdapter.ViewHolder holder) {
                        if(holder.select.isChecked()){
                            // holder.getPosition() indexes datas directly; ids become strings
                            // through "" + so they match the set's entries. getMoney then asks the
                            // server for the new totals.
                            hobbylist.add(""+datas.get(holder.getPosition()).getCartId());
                            productIds.add(""+datas.get(holder.getPosition()).getProductId());
                        }else{
                            hobbylist.remove(""+datas.get(holder.getPosition()).getCartId());
                            productIds.remove(""+datas.get(holder.getPosition()).getProductId());
                        }
                        getMoney();
                    }
                    @Override
                    public void onItemJiaClick(ShopCartAdapter.ViewHolder holder) {
                        String numText=holder.counts.getText().toString().trim();
                        // The shown count changes at once. The server reply does not update it,
                        // and a failed request reloads the list from the server.
                        holder.counts.setText(String.valueOf(Integer.parseInt(numText)+1));
                        // The cart id is passed as both id and cardid. Example: counts showing "2"
                        // becomes "3" and num=3 is sent.
                        UpdateCount(datas.get(holder.getPosition()).getCartId(),datas.get(holder.getPosition()).getCartId(),String.valueOf(Integer.parseInt(numText)+1));

                    }
                    @Override
                    public void onItemJianClick(ShopCartAdapter.ViewHolder holder) {
                        String numText=holder.counts.getText().toString().trim();
                        // At 0 only a toast is shown and nothing is sent, so this button never
                        // sets a count below 0.
                        if(Integer.parseInt(numText)<=0){
                            ToastUtil.showShort(getMContext(), "数量不能少于0");
                        }else{
                            holder.counts.setText(String.valueOf(Integer.parseInt(numText)-1));
                            UpdateCount(datas.get(holder.getPosition()).getCartId(),datas.get(holder.getPosition()).getCartId(),String.valueOf(Integer.parseInt(numText)-1));

                        }

                    }

                    @Override
                    public void onItemDelete(ShopCartAdapter.ViewHolder holder) {
                        // A new dialog replaces the shared field for this row; confirming deletes
                        // only the row at the holder's position.
                        deleteDialog = new DeleteDialog(getMContext(), new DeleteDialog.SelectDelete() {
                            @Override
                            public void SelectCall() {
                                delete(datas.get(holder.getPosition()).getCartId(),datas.get(holder.getPosition()).getCartId());
                            }

                            @Override
                            public void SelectCancel() {
                                deleteDialog.dismiss();
                            }
                        });
                        if(!deleteDialog.isShowing()){
                            deleteDialog.show();
                        }

                    }
                });
                /****************************
                 *
                 * 全选和全不选的逻辑设置
                 *
                 */
                if(datas!=null){
                    // Removes each row's cart id from hobbylist and marks positions 0 to size-1 as
                    // unselected in the adapter's map.
                    for(int i=0;i<datas.size();i++){
                        hobbylist.remove(""+datas.get(i).getCartId());
                        adapter.getIsSelected().put(i, false); // 初始化数据

                    }
                }
                // Checking adds every row's ids and marks every position selected; unchecking
                // removes them all. notifyDataSetChanged redraws the row checkboxes from the map,
                // then getMoney refreshes the totals.
                check_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if(isChecked){
                            if(datas!=null){
                                for(int i=0;i<datas.size();i++){
                                    hobbylist.add(""+datas.get(i).getCartId());
                                    productIds.add(""+datas.get(i).getProductId());
                                    adapter.getIsSelected().put(i, true);
                                }
                            }
                        }else{
                            if(datas!=null){
                                for(int i=0;i<datas.size();i++){
                                    hobbylist.remove(""+datas.get(i).getCartId());
                                    productIds.remove(""+datas.get(i).getProductId());
                                    adapter.getIsSelected().put(i,false);
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                        getMoney();
                    }
                });
                //批量删除！
                deleteDialog = new DeleteDialog(getMContext(), new DeleteDialog.SelectDelete() {
                    @Override
                    public void SelectCall() {
                        deleteAll();
                    }

                    @Override
                    public void SelectCancel() {
                        deleteDialog.dismiss();
                    }
                });
                // Kept in a final local so the delete button can put the batch dialog back into
                // the shared field after a per-item delete has replaced it.
                final DeleteDialog batchDialog = deleteDialog;
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDialog = batchDialog;
                        if(!deleteDialog.isShowing()){
                            deleteDialog.show();
                        }

                    }
                });
                //收藏逻辑实现，加入收藏夹
                jiaru.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shoucang();
                    }
                });
                //跳转到购买界面
                pay_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //当hoblist没有内容时，弹出提示
                        if (hobbylist.size()==0){
                            ToastUtil.showShort(getMContext(),"您还未选中商品");
                        }else if(datas.get(0).getSpType()==147){
                            Intent intent=new Intent(getMContext(),OrderCartShangMen.class);
                            intent.putStringArrayListExtra("cartIds",getHobblist());
                            intent.putExtra("productSptype",datas.get(0).getSpType());
                            startActivity(intent);
                        }else {
                            Intent intent = new Intent(getMContext(), FirmOrderActivity.class);
                            intent.putStringArrayListExtra("cartIds",getHobblist());
                            intent.putExtra("usedPoint",usedPoint);
                            intent.putExtra("type",type);
                            startActivity(intent);
                        }

                    }
                });

            }

            @Override
            public void requestError(String error) {
                ToastUtil.showShort(getMContext(),error);
            }
        }).requestUriInLogin("/api/v1/cart/myshopCart");

    }
    /**
     * The success branch changes nothing, since the shown count was already set. A failure shows a
     * toast and reloads, which puts back the server's counts.
     */
    private void UpdateCount(int id,int cardid,String count) {
        HttpUtil httpUtil = HttpUtil.instance(getMContext());
        RequestParams rp=upDataCount(id,cardid,count);
        String requestUri = "https://shop.example/api/v1/cart/updateItem";
        httpUtil.post(requestUri, rp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtil.showShort(getMContext(), "修改数量失败");
                getData();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JSONObject json = JSON.parseObject(responseString);
                String result = json.getString("result");
                if (result.contains("Success")) {
                }
            }

        });
    }
    /**
     * Posts the selected cart ids and shows the server's total and count. With nothing selected no
     * cartIds are sent. Failures are ignored, so the old labels stay.
     */
    private void getMoney() {
        HttpUtil httpUtil = HttpUtil.instance(getMContext());
        RequestParams rp=getRequestParams();
        String requestUri = "https://shop.example/api/v1/cart/chooseItem";
        httpUtil.post(requestUri, rp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JSONObject json=JSON.parseObject(responseString);
                String money=json.getString("totalPrice");

                String totalCount=json.getString("totalCount");
                // Worked example: totalPrice "100" and usedPoint 500 give 100 - 500/50 = 90.0,
                // shown after the label. A missing or non-numeric value throws and leaves only the
                // label.
                try{
                    double userpoint=json.getDouble("usedPoint");
                    totalPrice.setText("合计：￥"+(Double.parseDouble(money)- userpoint /50));
                }catch(Exception e){
                    totalPrice.setText("合计:");
                }
                pay_status.clearFocus();
                // The same count appears on both the pay and the delete buttons, whichever mode is
                // showing.
                pay_status.setText("去支付("+totalCount+")");
                delete.clearFocus();
                delete.setText("删除("+totalCount+")");

            }
        });
    }
    /**
     * Integer.parseInt throws NumberFormatException if count is not a whole number.
     */
    public RequestParams upDataCount(int id,int cardid,String count){
        RequestParams rp = new RequestParams();
        rp.put("id",id);
        rp.put("cartIds",cardid);
        rp.put("num", Integer.parseInt(count));
        return rp;

    }
    /**
     * add, unlike put, repeats the cartIds key once per selected id; HashSet iteration order is
     * unspecified, so the id order is too.
     */
    public RequestParams getRequestParams() {
        RequestParams rp = new RequestParams();
        Iterator cardId = hobbylist.iterator();
        while (cardId.hasNext()) {
            rp.add("cartIds", String.valueOf(cardId.next()));

        }
        return rp;

    }
    /**
     * Copies the set into an ArrayList because putStringArrayListExtra needs one.
     */
    public ArrayList<String> getHobblist() {
        ArrayList<String> cardId=new ArrayList<String>();
        Iterator cardid = hobbylist.iterator();
        while(cardid.hasNext()){
            cardId.add(String.valueOf(cardid.next()));
        }
        return cardId;
    }

    /**
     * Sends the selected cart ids under the key ids. Nothing happens unless the result contains
     * "Success".
     */
    private void deleteAll() {
        RequestParams rp =deleteAllRequestParams();
        new RequestInLogin(getMContext(), new RequestInLoginHandler() {
            @Override
            public void notLogin() {

            }

            @Override
            public void requestSuccess(String response) {
                JSONObject json = JSON.parseObject(response);
                String result = json.getString("result");
                if (result.contains("Success")) {
                    ToastUtil.showShort(getMContext(), "删除成功");
                    hobbylist.clear();
                    // If check_all was checked, this fires its listener, which clears the
                    // selection and calls getMoney once more.
                    check_all.setChecked(false);
                    totalPrice.setText("合计:");
                    // Dismisses whatever dialog the shared field holds at this point.
                    deleteDialog.dismiss();
                    getData();
                }
            }
            @Override
            public void requestError(String error) {
                ToastUtil.showShort(getMContext(),error);
            }
        }).requestUriInLogin("/api/v1/cart/batchdelItem",rp);
    }

    /**
     * Removes a single row; on success the dialog is dismissed and the list reloads, clearing the
     * selection.
     */
    private void delete(int id,int cardId) {
        HttpUtil httpUtil = HttpUtil.instance(getMContext());
        RequestParams rp = new RequestParams();
        rp.put("id", id);
        rp.put("cartIds", cardId);
        String requestUri = "https://shop.example/api/v1/cart/delItem";
        httpUtil.post(requestUri, rp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JSONObject json = JSON.parseObject(responseString);
                String result = json.getString("result");
                if (result.contains("Success")) {
                    deleteDialog.dismiss();
                    getData();
                }
            }
        });
    }
    /**
     * getData and getMoney run without waiting on each other, so getMoney posts whatever hobbylist
     * holds before the reload clears it.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
        getMoney();
        // If check_all was checked, this fires its listener and clears the selection again.
        check_all.setChecked(false);
    }
    /**
     * One proid entry per selected product id; an empty set sends none.
     */
    public RequestParams AddRequestParams() {
        RequestParams rp = new RequestParams();
        Iterator cardId= productIds.iterator();
        while (cardId.hasNext()) {
            rp.add("proid", String.valueOf(cardId.next()));

        }
        return rp;
    }
    public RequestParams deleteAllRequestParams() {
        RequestParams rp = new RequestParams();
        Iterator cardId = hobbylist.iterator();
        while (cardId.hasNext()) {
            rp.add("ids", String.valueOf(cardId.next()));
        }
        return rp;

    }
    /**
     * Posts the selected product ids to procollect and shows a toast on success; the selection and
     * the list stay as they are.
     */
    private void shoucang() {
        RequestParams rp =AddRequestParams();
        new RequestInLogin(getMContext(), new RequestInLoginHandler() {
            @Override
            public void notLogin() {

            }

            @Override
            public void requestSuccess(String response) {
                JSONObject json = JSON.parseObject(response);
                String result = json.getString("result");
                if (result.contains("Success")) {
                    ToastUtil.showShort(getMContext(), "成功收藏");
                }
            }
            @Override
            public void requestError(String error) {
                ToastUtil.showShort(getMContext(),error);
            }
        }).requestUriInLogin("/api/v1/user/procollect",rp);
    }
}
