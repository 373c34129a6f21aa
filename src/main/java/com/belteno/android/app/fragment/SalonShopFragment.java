/*
 * Drives a salon shopping screen with a collapsible category menu, a product list for the chosen
 * category, and a cart bar showing item count, total price, a cart dialog and a pay button.
 * initView binds the views and fires three requests that are not chained to one another: the menu,
 * the products for salonType 1, and the cart. Picking a menu child reloads the products, and a buy
 * tap fetches the product's choose types through a login-checked request. That opens one of two
 * quantity dialogs whose add action posts to the cart and reloads it. getShop, which also runs on
 * every onResume, clears and refills salonTypeArr, countArr and hobbylist in place; the first two
 * are the same list objects handed to the menu adapter.
 */
package com.belteno.android.app.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.activity.FirmOrderActivity;
import com.belteno.android.app.activity.ShopDetail;
import com.belteno.android.app.adapter.SalonListMenuAdapter;
import com.belteno.android.app.adapter.SalonListShopAdapter;
import com.belteno.android.app.bean.SalonAllShop;
import com.belteno.android.app.bean.SalonChooseBean;
import com.belteno.android.app.bean.SalonMenu;
import com.belteno.android.app.bean.ShopItemBean;
import com.belteno.android.app.dialog.SalonDialog;
import com.belteno.android.app.dialog.SalonDialog_;
import com.belteno.android.app.dialog.ShopCartDialog;
import com.belteno.android.app.fragment.base.BaseFragment;
import com.belteno.android.app.httpUtil.HttpUtil;
import com.belteno.android.app.httpUtil.RequestInLogin;
import com.belteno.android.app.httpUtil.RequestInLoginHandler;
import com.belteno.android.app.util.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.http.Header;

public class SalonShopFragment extends BaseFragment {
    private ExpandableListView listMenu;
    private ListView list_item;
    private TextView m_list_num, money;
    private Button pay;
    private ImageView shopCart;
    private SalonListMenuAdapter adapter;
    private SalonListShopAdapter shopAdapter;
    private SalonDialog dialog;
    /**
     * Category groups parsed from firstMenu; the child click listener indexes into it by group and
     * child position, so it must match what the menu adapter shows.
     */
    List<SalonMenu> list;
    /**
     * Products of the currently loaded category, replaced on each response that has a result key.
     * getShop declares a local list with the same name, which shadows this field there.
     */
    List<SalonAllShop> datas;
    List<SalonChooseBean> lists;
    SalonDialog_ dialog_;
    private ShopCartDialog cartDialog;
    /**
     * Parallel per-cart-item lists holding the stringified salonType and count, so index i in both
     * refers to the same cart item.
     */
    List<String> salonTypeArr = new ArrayList<>();
    List<String> countArr = new ArrayList<>();
    int counts;
    /**
     * Cart ids as strings, kept in a set so duplicate ids collapse to one entry before they are
     * sent to the order screen.
     */
    private Set<String> hobbylist = new HashSet<>();
    /**
     * Values from the last successful cart response, read by the pay button when it builds the
     * order intent.
     */
    int usedPoint;
    private String type;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_salon_sop;
    }

    @Override
    protected void initView() {
        shopCart = (ImageView) getContentView().findViewById(R.id.imageView);
        listMenu = (ExpandableListView) getContentView().findViewById(R.id.list_menu);
        // Passing null removes the default expand arrow from the groups.
        listMenu.setGroupIndicator(null);
        list_item = (ListView) getContentView().findViewById(R.id.list_item);
        m_list_num = (TextView) getContentView().findViewById(R.id.m_list_num);
        money = (TextView) getContentView().findViewById(R.id.money);
        pay = (Button) getContentView().findViewById(R.id.pay);
        getMenuList();
        // The first product list is always salonType 1, whatever menu group is open.
        getMenuListChild(1);
        getShop();
    }

    private void getMenuList() {
        HttpUtil httpUtil = HttpUtil.instance(getMContext());
        httpUtil.post("http://salon-shop.example/api/v1/salonPage", new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JSONObject json = JSON.parseObject(responseString);
                list = JSONArray.parseArray(json.getString("firstMenu"), SalonMenu.class);
                adapter = new SalonListMenuAdapter(getMContext(), list, salonTypeArr, countArr);
                listMenu.setAdapter(adapter);
                listMenu.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

                    @Override
                    public void onGroupExpand(int groupPosition) {
                        // keep only one menu group expanded at a time
                        int groupCount = listMenu.getExpandableListAdapter().getGroupCount();
                        for (int i = 0; i < groupCount; i++) {
                            if (groupPosition != i) {
                                listMenu.collapseGroup(i);
                            }
                        }

                    }
                });
                listMenu.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                    @Override
                    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                        // The child's getDatadictionarydetId is used as the salonType for the
                        // product request; returning true marks the click as handled.
                        getMenuListChild(list.get(groupPosition).getDetList().get(childPosition).getDatadictionarydetId());
                        return true;
                    }
                });

            }
        });
    }

    private void getMenuListChild(int type) {
        HttpUtil httpUtil = HttpUtil.instance(getMContext());
        RequestParams rp = new RequestParams();
        rp.put("salonType", type);
        httpUtil.post("http://salon-shop.example/api/v1/salonPList", rp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JSONObject json = JSON.parseObject(responseString);
                // When the response lacks result, the previous product list is emptied through the
                // existing adapter; if no list was ever loaded, datas is null and nothing changes.
                if (json.containsKey("result")) {
                    datas = JSONArray.parseArray(json.getString("result"), SalonAllShop.class);
                    shopAdapter = new SalonListShopAdapter(getMContext(), datas);
                    list_item.setAdapter(shopAdapter);
                    shopAdapter.setmOnItemClickListener(new SalonListShopAdapter.OnItemClick() {
                        @Override
                        public void OnBuyClick(SalonListShopAdapter.ViewHolder holder) {
                            // The row position from the holder selects the product whose proid and
                            // name are passed on.
                            getSalonDetail(datas.get(holder.getPosition()).getProid(), datas.get(holder.getPosition()).getProname(), holder.getPosition());
                        }
                    });
                    list_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The detail screen always receives Flag 1 and SalonType 1, whatever
                            // category is currently shown.
                            Intent intent = new Intent(getMContext(), ShopDetail.class);
                            intent.putExtra("proid", datas.get(position).getProid());
                            intent.putExtra("Flag", 1);
                            intent.putExtra("SalonType", 1);
                            startActivity(intent);
                        }
                    });
                } else if (datas != null) {
                    datas.clear();
                    shopAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * Fetches the product's choose types with a login check; when the user is not logged in,
     * control goes to the login screen instead of a dialog.
     */
    private void getSalonDetail(final String proid, final String name, final int pisition) {
        RequestParams rp = new RequestParams();
        rp.put("proid", proid);
        new RequestInLogin(getMContext(), new RequestInLoginHandler() {

            @Override
            public void notLogin() {
                toLoginActivity(getMContext());
            }

            @Override
            public void requestSuccess(String response) {
                JSONObject json = JSON.parseObject(response);
                // Only the first choose type is used for name and price. If choselist is absent or
                // empty, reading its first element throws and the catch opens the simple dialog
                // instead.
                try {
                    lists = JSONArray.parseArray(json.getString("choselist"), SalonChooseBean.class);
                    dialog = new SalonDialog(getMContext(), new SalonDialog.SelectDelete() {
                        @Override
                        public void AddCart() {
                            // The quantity comes from the dialog's number text, and the first
                            // choose type's id is sent as the SKU.
                            AddCartIn(proid, Integer.parseInt(dialog.getNumText()), lists.get(0).getProductchoosetypeId());
                        }

                        @Override
                        public void SelectCancel() {
                            dialog.dismiss();
                        }
                    }, name, lists.get(0).getProductchoosetypeName(), lists.get(0).getProductchoosetypeNowprice());
                    // The guard keeps a second show call from running while the dialog is already
                    // visible.
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                } catch (Exception e) {
                    // product without choose types: fall back to the simple dialog
                    dialog_ = new SalonDialog_(getMContext(), new SalonDialog_.SelectDelete() {
                        @Override
                        public void AddCart() {
                            // A SKU id of 0 marks a product without choose types; AddCartIn turns
                            // it into an empty productSkuId.
                            AddCartIn(proid, Integer.parseInt(dialog_.getNumText()), 0);
                        }

                        @Override
                        public void SelectCancel() {
                            dialog_.dismiss();

                        }
                    }, name);
                    if (!dialog_.isShowing()) {
                        dialog_.show();
                    }
                }
            }

            @Override
            public void requestError(String error) {
                ToastUtil.showShort(getMContext(), error);
            }
        }).requestUriInLogin("/api/v1/cart/salonCart", rp);
    }

    /**
     * Posts one add-to-cart request. For example, ("12", 2, 0) sends productSkuId as an empty
     * string, while ("12", 2, 5) sends 5.
     */
    private void AddCartIn(String productId, int num, int productSkuId) {
        RequestParams rp = new RequestParams();
        rp.put("productId", productId);
        rp.put("num", num);
        if (productSkuId == 0) {
            rp.put("productSkuId", "");
        } else {
            rp.put("productSkuId", productSkuId);
        }

        new RequestInLogin(getMContext(), new RequestInLoginHandler() {

            @Override
            public void notLogin() {
                toLoginActivity(getMContext());
            }

            @Override
            public void requestSuccess(String response) {
                JSONObject json = JSON.parseObject(response);
                // Success is detected by the substring Success in result; any other result leaves
                // the dialogs open and shows nothing.
                if (json.getString("result").contains("Success")) {
                    ToastUtil.showShort(getMContext(), "成功加入购物车");
                    getShop();
                    // Both dialog fields can still hold dialogs from earlier taps, so each one
                    // that exists is dismissed.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (dialog_ != null) {
                        dialog_.dismiss();
                    }

                }
            }

            @Override
            public void requestError(String error) {
                ToastUtil.showShort(getMContext(), error);
            }
        }).requestUriInLogin("/api/v1/cart/addCart", rp);
    }

    /**
     * Loads the cart and rebuilds every cart-derived state: the id set, the parallel lists, the
     * cart dialog, both click listeners and the totals.
     */
    private void getShop() {
        new RequestInLogin(getMContext(), new RequestInLoginHandler() {

            @Override
            public void notLogin() {
                toLoginActivity(getMContext());
            }

            @Override
            public void requestSuccess(String response) {
                JSONObject json = JSON.parseObject(response);
                try {
                    // Clearing first keeps repeated loads (resume, add, delete) from piling up
                    // duplicate entries.
                    hobbylist.clear();
                    salonTypeArr.clear();
                    countArr.clear();
                    // getInteger returns null for a missing key, and unboxing it throws, so a
                    // response without usedPoint lands in the catch.
                    usedPoint = json.getInteger("usedPoint");
                    type = json.getString("type");
                    // These cart items are captured by the clear-cart callback below, which
                    // empties this same list.
                    final List<ShopItemBean> datas = JSONArray.parseArray(json.getString("items"), ShopItemBean.class);
                    int i;
                    for (i = 0; i < datas.size(); i++) {
                        hobbylist.add("" + datas.get(i).getCartId());
                    }
                    // A new dialog is built on every load, and the cart icon's listener is
                    // replaced to show the newest one.
                    cartDialog = new ShopCartDialog(getMContext(),
                            new ShopCartDialog.SelectDelete() {
                                @Override
                                public void ClearCart() {
                                    // One delete request goes out per item, with the cartId as
                                    // both id and cartIds. Each successful delete dismisses the
                                    // dialog and reloads the cart, so n items can trigger up to n
                                    // reloads.
                                    for (int i = 0; i < datas.size(); i++) {
                                        delete(datas.get(i).getCartId(), datas.get(i).getCartId());
                                    }
                                    datas.clear();
                                }
                            }, datas);

                    shopCart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!cartDialog.isShowing()) {
                                cartDialog.show();
                            }
                        }
                    });
                    // Filled in item order so that the same index in salonTypeArr and countArr
                    // refers to the same cart item.
                    for (i = 0; i < datas.size(); i++) {
                        salonTypeArr.add("" + datas.get(i).getSalonType());
                        countArr.add("" + datas.get(i).getCount());
                    }
                    // The totals are shown as sent: totalCount 3 and totalPrice "120.00" display
                    // as "3" and "￥120.00".
                    int totalCount = json.getInteger("totalCount");
                    String totalPrice = json.getString("totalPrice");
                    m_list_num.setText("" + totalCount);
                    money.setText("￥" + totalPrice);
                    pay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getMContext(), FirmOrderActivity.class);
                            // The order screen gets the cart ids, usedPoint and type from the most
                            // recent successful load.
                            intent.putStringArrayListExtra("cartIds", getHobblist());
                            intent.putExtra("usedPoint", usedPoint);
                            intent.putExtra("type", type);
                            startActivity(intent);
                        }
                    });
                } catch (Exception e) {
                    // empty or malformed cart
                    m_list_num.setText("0");
                    money.setText("￥0元");
                }
            }

            @Override
            public void requestError(String error) {
                ToastUtil.showShort(getMContext(), error);
            }
        }).requestUriInLogin("/api/v1/cart/myshopCart");
    }

    /**
     * Posts the removal of one cart item. A failure shows a toast and reloads the cart to resync,
     * and a success closes the cart dialog before reloading.
     */
    private void delete(int id, int cardId) {
        HttpUtil httpUtil = HttpUtil.instance(getMContext());
        RequestParams rp = new RequestParams();
        rp.put("id", id);
        rp.put("cartIds", cardId);
        httpUtil.post("http://salon-shop.example/api/v1/cart/delItem", rp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtil.showShort(getMContext(), "删除失败");
                getShop();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JSONObject json = JSON.parseObject(responseString);
                if (json.getString("result").contains("Success")) {
                    cartDialog.dismiss();
                    getShop();
                }

            }
        });
    }

    /**
     * Copies the id set into the ArrayList type that putStringArrayListExtra needs; the order
     * follows HashSet iteration, not cart order.
     */
    public ArrayList<String> getHobblist() {
        ArrayList<String> cardId = new ArrayList<>();
        for (String str : hobbylist) {
            cardId.add(String.valueOf(str));
        }
        return cardId;
    }

    /**
     * Reloads the cart each time the fragment resumes, so totals reflect changes made on other
     * screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        getShop();
    }
}
