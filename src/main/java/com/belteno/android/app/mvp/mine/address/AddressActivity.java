/*
 * Shows the user's delivery addresses in a pull-to-refresh list and lets the user set a default,
 * edit, delete or add an address, or pick one to hand back to another screen. Data flows through
 * AddressContract.Presenter: the activity asks for the list, the presenter calls back
 * onSuccessList or onAddSuccess with the raw JSON string, and the activity parses it and rebuilds
 * the adapter. The event bus works in both directions: incoming AddressEvent, AddressUse and login
 * events trigger a reload or a selection, and a chosen AddressVo is posted out before finish().
 */
package com.belteno.android.app.mvp.mine.address;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.internal.$Gson$Preconditions;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bus.AddressEvent;
import com.belteno.android.app.bus.AddressUse;
import com.belteno.android.app.bus.LoginEvent;
import com.belteno.android.app.bus.UpdateAddress;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.dialog.CircleSystemDialog;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.mine.address.adapter.AddressAdapter;
import com.belteno.android.app.mvp.mine.address.vo.AddressVo;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mcxiaoke.bus.Bus;
import com.mcxiaoke.bus.annotation.BusReceiver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressActivity extends BaseActivity<AddressContract.Presenter> implements AddressContract.View {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.address_list)
    RecyclerView addressList;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.save)
    RadiusTextView save;
    /**
     * Last list parsed from the server; null until the first successful load, and replaced whole
     * on every later one.
     */
    private List<AddressVo> addressVos;
    /**
     * Read from the intent extra of the same name and used to pick the list type sent to the
     * server: true requests type "0", false requests type "1".
     */
    private boolean out_food_flag;
    /**
     * Mode read from the "Flag" extra, or -1 when it is absent. A value of 100 makes a row tap
     * open the editor, and any other value makes the tap return the address. It is passed on to
     * the editor as "flag".
     */
    private int Flag;
    private AddressAdapter addressAdapter;
    /**
     * Row index chosen for deletion. It is stored when the confirm dialog opens and read in
     * onAddSuccess to drop that row once the server confirms.
     */
    private int mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        Flag = getIntent().getIntExtra("Flag", -1);
        toolbarTitle.setText("管理收货地址");
        initToolBar(toolbar, true, "");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        out_food_flag = getIntent().getBooleanExtra("out_food_flag", false);
        // The presenter's constructor calls setPresenter on this view, so mPresenter is set once
        // this line returns. It must run before any getUserAddressList call below.
        new AddressPresneter(this);
        // Paired with unregister in onDestroy; the @BusReceiver methods below only fire while this
        // registration is in place.
        Bus.getDefault().register(this);
        addressList.setNestedScrollingEnabled(false);
        addressList.setLayoutManager(new LinearLayoutManager(this));
        addressList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Only pull-down refresh is used; the list is fetched whole, with no paging.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mPresenter.getUserAddressList(out_food_flag ? "0" : "1");
                // The refresh indicator closes right away; the list itself changes later, when
                // onSuccessList runs with the response.
                refreshLayout.finishRefreshing();
            }
        });
        // Initial load. The same type rule is used by every reload in this class, for example
        // out_food_flag false sends "1".
        mPresenter.getUserAddressList(out_food_flag ? "0" : "1");
    }

    @Override
    public void setPresenter(@NonNull AddressContract.Presenter presenter) {
        // Rejects a null presenter through the Gson precondition helper, which throws
        // NullPointerException.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    /**
     * Runs when another screen posts an AddressUse that names a receiver, so that screen can pick
     * an address by name from the list already loaded here.
     */
    @BusReceiver
    public void onMainAddress(AddressUse addressUse) {
        // A matching receiver name posts that address and calls finish(). The loop stops at the
        // first address with that receiver. TextUtils.equals treats two nulls as
        // equal.
        if (addressVos != null) {
            for (int i = 0; i < addressVos.size(); i++) {
                AddressVo addressVo = addressVos.get(i);
                String name = addressUse.getName();
                if (TextUtils.equals(name, addressVo.getReciver())) {
                    Bus.getDefault().post(addressVos.get(i));
                    finish();
                    break;
                }
            }
        }

    }

    @Override
    public void onAutoLogin(LoginEvent loginEvent) {
        super.onAutoLogin(loginEvent);
        // Reloads the list after the base class has handled an automatic login.
        mPresenter.getUserAddressList(out_food_flag ? "0" : "1");
    }

    @Override
    public void onSuccessList(String data) {
        JSONObject jsonObject = JSON.parseObject(data);
        // The success flag is unboxed to a primitive, so the response must carry it. When it is
        // false, the old list and adapter stay as they are.
        boolean success = jsonObject.getBoolean("success");
        if (success) {
            addressVos = JSONArray.parseArray(jsonObject.getString("result"), AddressVo.class);
            // A new adapter and new listeners are built on every successful load, so the listeners
            // always index into the current addressVos.
            addressAdapter = new AddressAdapter(R.layout.item_user_address, addressVos);
            addressList.setAdapter(addressAdapter);
            addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    switch (view.getId()) {
                        case R.id.check_address:
                            // Toggles the default mark: a row whose flag is "1" sends "0", and any
                            // other value sends "1". The list reloads once the server accepts the
                            // change.
                            UpdateDefault(addressVos.get(position).getUserid(), addressVos.get(position).getId(), addressVos.get(position).getFlag().equals("1") ? "0" : "1");
                            break;
                        case R.id.editor:
                            Intent intent = new Intent(AddressActivity.this, AddEditorAddress.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("addressVo", (Parcelable) addressVos.get(position));
                            intent.putExtra("addressid", addressVos.get(position).getId());
                            intent.putExtra("map_point", addressVos.get(position).getMap_point());
                            intent.putExtra("out_food_flag", out_food_flag);
                            intent.putExtra("flag", Flag);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;
                        case R.id.delete:
                            // The left button "是" confirms the delete; the right button "否" only
                            // dismisses the dialog.
                            final CircleSystemDialog circleSystemDialog = CircleSystemDialog.getInstance("确认删除当前地址?", "是", "否");
                            mPosition = position;
                            circleSystemDialog.show(getSupportFragmentManager(), "circleSystemDialog");
                            circleSystemDialog.setOnMenuClickListener(new CircleSystemDialog.onMenuClickListener() {
                                @Override
                                public void onRightMenuListener() {
                                    circleSystemDialog.dismiss();
                                }

                                @Override
                                public void onLeftMenuListener() {
                                    // Deletes using the id of the row captured when the dialog
                                    // opened. The local row is removed later, in onAddSuccess,
                                    // only if the server reports success.
                                    mPresenter.deleteAddress(addressVos.get(position).getId());
                                    circleSystemDialog.dismiss();
                                }
                            });
                            break;
                        default:
                            break;
                    }
                }
            });
            addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                    // With Flag 100, a row tap opens the editor with the same extras as the edit
                    // icon. With any other Flag, the screen acts as a picker.
                    if (Flag == 100) {
                        Intent intent = new Intent(AddressActivity.this, AddEditorAddress.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("addressVo", (Parcelable) addressVos.get(position));
                        intent.putExtra("addressid", addressVos.get(position).getId());
                        intent.putExtra("map_point", addressVos.get(position).getMap_point());
                        intent.putExtra("out_food_flag", out_food_flag);
                        intent.putExtra("flag", Flag);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        // Sends the chosen AddressVo to bus receivers and closes this screen.
                        Bus.getDefault().post(addressVos.get(position));
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public void onAddSuccess(String data) {
        JSONObject jsonObject = JSON.parseObject(data);
        boolean success = jsonObject.getBoolean("success");
        if (success) {
            // This check only guards a null or empty list; mPosition must still be a valid index
            // into addressVos here.
            if (addressVos != null && addressVos.size() > 0) {
                addressVos.remove(mPosition);
                if (addressAdapter != null) {
                    addressAdapter.notifyDataSetChanged();
                }
            }
            //发出
            Bus.getDefault().post(new UpdateAddress());
        } else {
            switch (jsonObject.getString("status")) {
                case "134":
                    ToastUtils.show("获取用户地址信息失败");
                    break;
                case "135":
                    ToastUtils.show("删除用户地址信息失败");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onModifySuccess(String data) {

    }

    @OnClick(R.id.save)
    public void onViewClicked() {
        // Opens the editor without an addressVo or addressid extra, only the mode values, so it is
        // used for adding a new address.
        Intent intent = new Intent(this, AddEditorAddress.class);
        intent.putExtra("out_food_flag", out_food_flag);
        intent.putExtra("flag", Flag);
        startActivity(intent);
    }

    @BusReceiver
    public void onMainThread(AddressEvent versionEvent) {
        mPresenter.getUserAddressList(out_food_flag ? "0" : "1");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Bus.getDefault().unregister(this);
    }

    /**
     * Sends the new default flag through RetrofitManager directly rather than through the
     * presenter. Only a success reloads the list; a failure does nothing.
     */
    private void UpdateDefault(int accountId, int id, String flag) {
        Map<String, Object> params = new HashMap<>();
        params.put("userid", accountId);
        params.put("addressid", id);
        params.put("flag", flag);
        RetrofitManager.getInstance().post("address/updateDefaultAddress", params, new StringObserver() {
            @Override
            protected void onSuccess(String data) throws Exception {
                JSONObject jsonObject = JSON.parseObject(data);
                boolean success = jsonObject.getBoolean("success");
                if (success) {
                    mPresenter.getUserAddressList(out_food_flag ? "0" : "1");
                }
            }

            @Override
            protected void onFaild(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
