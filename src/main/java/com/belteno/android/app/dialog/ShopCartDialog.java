/*
 * Shows the cart items in a full-width dialog pinned to the bottom of the screen. Each row's plus
 * and minus buttons post a new count or a delete to the server, and the adapter is redrawn from
 * the response. The list handed to the three-argument constructor is the same object the adapter
 * is built from and that the success callbacks edit, so count changes and removals land in the
 * caller's list. The clear-all button does no clearing itself; it only calls the SelectDelete
 * callback, and only when one was given.
 */
package com.belteno.android.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.adapter.ShopCartAdapter;
import com.belteno.android.app.bean.ShopItemBean;
import com.belteno.android.app.httpUtil.HttpUtil;
import com.belteno.android.app.util.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;

import org.apache.http.Header;

/**
 * dialog
 */
public class ShopCartDialog extends Dialog implements View.OnClickListener {

    Context context;
    SelectDelete selectOnMenu;
    public static final String ACTION_INTENT_TEST = "com.updata.cart";
    /**
     * Not copied: UpdateCount sets counts on these beans and delete removes from this list in
     * place.
     */
    private List<ShopItemBean> list;
    private ShopCartAdapter adapter;

    /**
     * Uses the fixed dialog_select_menu theme and is the only constructor that supplies the items.
     */
    public ShopCartDialog(Context context, SelectDelete selectOnMenu, List<ShopItemBean> datas) {
        super(context, R.style.dialog_select_menu);
        this.context = context;
        this.selectOnMenu = selectOnMenu;
        list = datas;
    }

    /**
     * Uses the caller's theme but leaves list null, so no items are set.
     */
    public ShopCartDialog(Context context, int theme, SelectDelete selectOnMenu) {
        super(context, theme);
        this.context = context;
        this.selectOnMenu = selectOnMenu;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        View v = getLayoutInflater().inflate(R.layout.dialog_shop_cart, null);
        TextView clear = (TextView) v.findViewById(R.id.clear_all);
        ListView listView = (ListView) v.findViewById(R.id.shop);
        // The adapter is created here rather than in a constructor, so it reads list as it stands
        // when the dialog is first created.
        adapter = new ShopCartAdapter(context, list);
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ShopCartAdapter.OnItemClick() {
            @Override
            public void onItemJiaClick(ShopCartAdapter.ViewHolder holder) {
                // The new count comes from the row's text, not from the bean. For example, "3"
                // shows "4" and sends num=4. The text changes before the server answers and goes
                // back if the request fails.
                String numText = holder.tv_middle_content.getText().toString().trim();
                holder.tv_middle_content.setText(String.valueOf(Integer.parseInt(numText) + 1));
                UpdateCount(list.get(holder.getPosition()).getCartId(), list.get(holder.getPosition()).getCartId(), String.valueOf(Integer.parseInt(numText) + 1));
            }

            @Override
            public void onItemJianClick(ShopCartAdapter.ViewHolder holder) {
                // Decrement reads the row text the same way. For example, "3" shows "2" and sends
                // num=2, and "1" shows "0" and sends num=0. Only a row already showing "0" or less
                // goes to delete instead.
                String numText = holder.tv_middle_content.getText().toString().trim();
                if (Integer.parseInt(numText) < 1) {
                    // The row text is left unchanged here; the row disappears only when the delete
                    // request reports success.
                    delete(list.get(holder.getPosition()).getCartId(), list.get(holder.getPosition()).getCartId());
                } else {
                    holder.tv_middle_content.setText(String.valueOf(Integer.parseInt(numText) - 1));
                    UpdateCount(list.get(holder.getPosition()).getCartId(), list.get(holder.getPosition()).getCartId(), String.valueOf(Integer.parseInt(numText) - 1));
                }

            }
        });
        adapter.notifyDataSetChanged();
        clear.setOnClickListener(this);
        setContentView(v);
        setCanceledOnTouchOutside(true);
        DisplayMetrics dm = new DisplayMetrics();
        //取得窗口屬性
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int windowWidth = dm.widthPixels;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The division is done first, so the width drops to a multiple of 5: 1082 / 5 = 216, times
        // 5 = 1080 pixels.
        lp.width = windowWidth / 5 * 5;
        // Anchors the dialog to the bottom edge; the attributes take effect only when written back
        // on the next line.
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        // With no callback the tap is ignored.
        if (selectOnMenu != null) {
            switch (view.getId()) {

                //清空购物车
                case R.id.clear_all:
                    selectOnMenu.ClearCart();
                    break;
            }
        }
    }

    /**
     * Implemented by the creator of the dialog. ClearCart is called on each tap of the clear-all
     * view and carries no data, so the caller decides what to clear and how to refresh.
     */
    public interface SelectDelete {
        void ClearCart();
    }


    /**
     * The same cart id is sent as both id and cartIds. A stored count goes into the item; any
     * other answer shows the rows again from the items, so a changed row goes back.
     */
    private void UpdateCount(int id, int cardid, String count) {
        HttpUtil httpUtil = HttpUtil.instance(context);
        RequestParams rp = upDataCount(id, cardid, count);
        httpUtil.post("https://shop.example/api/v1/cart/updateItem", rp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JSONObject json = JSON.parseObject(responseString);
                String result = json.getString("result");
                // The match is a substring test, so any result text containing "Success" counts as
                // stored.
                if (result.contains("Success")) {
                    for (ShopItemBean item : list) {
                        // Every bean with this cart id is updated, and the count is parsed again
                        // from the same text that was sent.
                        if (item.getCartId() == cardid) {
                            item.setCount(Integer.parseInt(count));
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * count must be decimal integer text; otherwise parseInt throws here, before any request is
     * made.
     */
    public RequestParams upDataCount(int id, int cardid, String count) {
        RequestParams rp = new RequestParams();
        rp.put("id", id);
        rp.put("cartIds", cardid);
        rp.put("num", Integer.parseInt(count));
        return rp;
    }

    /**
     * 删除该商品
     */
    private void delete(int id, int cardId) {
        // This asks the server to remove the item; on success the local list and adapter are
        // updated.
        HttpUtil httpUtil = HttpUtil.instance(context);
        RequestParams rp = new RequestParams();
        rp.put("id", id);
        rp.put("cartIds", cardId);
        httpUtil.post("https://shop.example/api/v1/cart/delItem", rp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JSONObject json = JSON.parseObject(responseString);
                String result = json.getString("result");
                if (result.contains("Success")) {
                    // Only the first bean with the cart id is removed; break ends the loop right
                    // after remove, so the index shift skips nothing.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getCartId() == cardId) {
                            list.remove(i);
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // A failed or non-success delete shows nothing and leaves the list as it was.
                    ToastUtil.showShort(context, "success");
                }
            }


        });
    }
}
