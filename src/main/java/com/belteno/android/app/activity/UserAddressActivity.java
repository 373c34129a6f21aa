/*
 * Lists the user's saved addresses and, on a tap, either returns the tapped address to a calling
 * order screen or opens it for editing. getData fetches the list through RequestInLogin, builds a
 * new UserAddressAdapter and binds its item click; onResume calls it again, so changes made in
 * AddUserAddress show on return. The Flag and productSptype extras read in initView decide what a
 * tap does. A toolbar menu item with a random id opens AddUserAddress for a new address.
 */
package com.belteno.android.app.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.belteno.android.app.R;
import com.belteno.android.app.activity.Base.BaseActivity;
import com.belteno.android.app.adapter.UserAddressAdapter;
import com.belteno.android.app.bean.UserAddressBean;
import com.belteno.android.app.httpUtil.RequestInLogin;
import com.belteno.android.app.httpUtil.RequestInLoginHandler;
import com.belteno.android.app.util.SpacesItemDecoration;
import com.belteno.android.app.util.TimeJudgmentUtils;
import com.belteno.android.app.util.ViewUtils;

import java.util.List;

public class UserAddressActivity extends BaseActivity {
    private Toolbar toolbar;
    private RecyclerView user_address;
    List<UserAddressBean> datas;
    /**
     * Random id from -99999 to 0: a Math.random() of 0.42 gives -42000. onCreateOptionsMenu uses
     * it for the item, and onMenuItemClick matches on it.
     */
    private int menuItemId = 0 - (int) (Math.random() * 100000);
    private MenuItem menu_draft;
    //Flag用于区分点哪个子项跳转界面
    private int flag;
    /**
     * From the productSptype extra, -1 when absent; only 147 makes a tap return an address.
     */
    private int productSptype;

    @Override
    protected int setRecourseLayoutId() {
        return R.layout.activity_user_address;
    }

    @Override
    protected void initView() {
        // Defaults to -1 when the caller passes no Flag, which matches neither branch below.
        flag = getIntent().getIntExtra("Flag", -1);
        productSptype = getIntent().getIntExtra("productSptype", -1);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setTitle("地址管理");

        setSupportActionBar(toolbar);
        toolbar.setOnMenuItemClickListener(onMenuItemClick);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps rejected by the double-click guard are dropped, so a quick second tap does
                // not go back twice.
                if (!TimeJudgmentUtils.isFastDoubleClick()) {
                    onBackPressed();
                }
            }
        });

        user_address = (RecyclerView) findViewById(R.id.user_address_list);

        user_address.addItemDecoration(new SpacesItemDecoration(ViewUtils.dp2px(this, 8)));

        LinearLayoutManager LayoutManager = new LinearLayoutManager(this);
        user_address.setLayoutManager(LayoutManager);

    }

    @Override
    protected void getData() {
        new RequestInLogin(this, new RequestInLoginHandler() {
            @Override
            public void notLogin() {
                toLoginActivity(getApplication());
            }

            @Override
            public void requestSuccess(String response) {
                // The reply is a bare array of addresses; datas is replaced on each load, so
                // holder positions index the list the current adapter shows.
                datas = JSONArray.parseArray(response, UserAddressBean.class);
                UserAddressAdapter adapter = new UserAddressAdapter(UserAddressActivity.this, datas);
                user_address.setAdapter(adapter);

                adapter.setOnItemClickListener(new UserAddressAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClick(UserAddressAdapter.ViewHolder holder) {

                        //上门服务订单返回所选地址，否则进入修改地址
                        if (productSptype == 147) {
                            // Flag 1 returns to OrderBuyShangMen and flag 2 to OrderCartShangMen,
                            // both with the same extras and result code 3, then this screen
                            // closes; with any other flag a tap does nothing.
                            if (flag == 1) {
                                Intent intent = new Intent(UserAddressActivity.this, OrderBuyShangMen.class);
                                intent.putExtra("id", datas.get(holder.getPosition()).getRaddressId());
                                intent.putExtra("raddressName", datas.get(holder.getPosition()).getRaddressName());
                                intent.putExtra("raddressMobilephone", datas.get(holder.getPosition()).getRaddressMobilephone());
                                intent.putExtra("raddressProvince", datas.get(holder.getPosition()).getRaddressProvince());
                                // The city is sent under the raddressArea key.
                                intent.putExtra("raddressArea", datas.get(holder.getPosition()).getRaddressCity());
                                intent.putExtra("raddressAddress", datas.get(holder.getPosition()).getRaddressAddress());
                                setResult(3, intent);
                                finish();
                            } else if (flag == 2) {
                                Intent intent = new Intent(UserAddressActivity.this, OrderCartShangMen.class);
                                intent.putExtra("id", datas.get(holder.getPosition()).getRaddressId());
                                intent.putExtra("raddressName", datas.get(holder.getPosition()).getRaddressName());
                                intent.putExtra("raddressMobilephone", datas.get(holder.getPosition()).getRaddressMobilephone());
                                intent.putExtra("raddressProvince", datas.get(holder.getPosition()).getRaddressProvince());
                                intent.putExtra("raddressArea", datas.get(holder.getPosition()).getRaddressCity());
                                intent.putExtra("raddressAddress", datas.get(holder.getPosition()).getRaddressAddress());
                                setResult(3, intent);
                                finish();
                            }
                        } else {
                            // For any other service type the tapped address opens in
                            // AddUserAddress with its id and an edit title.
                            Intent intent = new Intent(UserAddressActivity.this, AddUserAddress.class);
                            intent.putExtra("id", datas.get(holder.getPosition()).getRaddressId());
                            intent.putExtra("title", "修改地址");
                            startActivity(intent);
                        }
                    }
                });
            }

            // Errors are ignored, so any list from an earlier load stays on screen.
            @Override
            public void requestError(String error) {
            }
        }).requestUriInLogin("/api/v1/address/getAddressByUser");
    }


    /**
     * 在toolbar中加入"新增"菜单项
     *
     * @param menu:待加载的MenuItem
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first keeps a single 新增 item, even when the menu is built again.
        menu.clear();
        menu_draft = menu.add(Menu.NONE, menuItemId, Menu.NONE, "新增");
        menu_draft.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * toolbar在Menu中点击效果
     */
    private android.support.v7.widget.Toolbar.OnMenuItemClickListener onMenuItemClick = new android.support.v7.widget.Toolbar.OnMenuItemClickListener() {

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // Only the add item starts a screen, but the listener reports every click as handled.
            if (menuItem.getItemId() == menuItemId) {
                Intent intent = new Intent(UserAddressActivity.this, AddUserAddress.class);
                intent.putExtra("title", "新增地址");
                // If AddUserAddress is already in the back stack, the activities above it are
                // closed and it is brought forward.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            return true;
        }
    };


    @Override
    protected void onResume() {
        // Every resume reloads the list, creating a new adapter and click listener each time.
        super.onResume();
        // 每次回到界面都重新加载地址列表
        getData();
    }
}
