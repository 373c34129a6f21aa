/*
 * Edits or creates a delivery address, depending on the "title" extra. If the title contains the
 * edit-address text, the address with the "id" extra is loaded from the server into the form and
 * the toolbar's save item sends an update. With any other title, save checks the form for blank
 * fields and then sends a new address. The region field is filled by CityAreaActivity through
 * onActivityResult with request code 1. Every server call goes through RequestInLogin: its
 * notLogin callback sends the user to login, and errors are shown as toasts.
 */
package com.belteno.android.app.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.activity.Base.BaseActivity;
import com.belteno.android.app.httpUtil.RequestInLogin;
import com.belteno.android.app.httpUtil.RequestInLoginHandler;
import com.belteno.android.app.util.LogUtil;
import com.belteno.android.app.util.TimeJudgmentUtils;
import com.belteno.android.app.util.ToastUtil;
import com.belteno.android.app.util.Util;
import com.loopj.android.http.RequestParams;

/**
 * Fields named raddress* mirror the server's JSON keys for one address.
 */
public class AddUserAddress extends BaseActivity implements View.OnClickListener {
    private Toolbar toolbar;
    private MenuItem menu_draft;
    private TextView user_name;
    private TextView user_phone;
    private TextView user_telephone;
    private TextView user_address_detailed;
    private TextView user_address;
    private TextView user_choose_address;
    private CheckBox user_is_check;

    // 0 marks the default address, 1 a normal one
    int raddressDefault ;
    // random negative id of the "save" menu item
    private int menuItemId = 0 - (int) (Math.random() * 100000.0);
    int addressId;
    private String title;

    String raddressName;
    String raddressMobilephone;
    String raddressProvince;
    String raddressCity;
    String raddressArea;
    String raddressAddress;

    @Override
    protected int setRecourseLayoutId() {
        return R.layout.activity_user_add_address;
    }

    @Override
    protected void initView() {
        // The id is -1 when the extra is absent. It is sent as addressId both when loading and
        // when updating.
        addressId = this.getIntent().getIntExtra("id",-1);
        title = this.getIntent().getStringExtra("title");
        toolbar = ((Toolbar) findViewById(R.id.toolbar));
        user_phone = (TextView) findViewById(R.id.user_phone);
        user_address = (TextView) findViewById(R.id.user_address);
        user_is_check = ((CheckBox) findViewById(R.id.user_is_check));
        user_telephone = (TextView) findViewById(R.id.user_telephone);
        user_name = ((TextView) findViewById(R.id.user_name));
        user_address_detailed = ((TextView) findViewById(R.id.user_address_detailed));

        // The menu listener is attached after setSupportActionBar, so it is the listener the
        // toolbar keeps for the save item.
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TimeJudgmentUtils.isFastDoubleClick())
                    onBackPressed();
            }
        });
        toolbar.setOnMenuItemClickListener(onMenuItemClick);
        user_choose_address = ((TextView) findViewById(R.id.user_choose_address));
        user_choose_address.setOnClickListener(this);
        // Only edit mode prefills the form; a new address starts empty. title must be non-null
        // here, because contains is called on it.
        if(title.contains("修改地址")){
            getUserAddress(addressId);
        }
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.user_choose_address:
                    Intent intent=new Intent(AddUserAddress.this,CityAreaActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP brings an existing CityAreaActivity in the task to
                    // the top instead of stacking a second one. Request code 1 is the value
                    // onActivityResult matches.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted. If the picker returns no data intent, the exception is
        // caught and the region text stays unchanged.
        if (requestCode == 1) {
            try {
                user_address.setText(data.getStringExtra("datadictionaryName"));
            }
            catch (Exception e){
              e.getMessage();
            }
        }
    }

    private void getUserAddress(int id) {
        RequestParams rp=new RequestParams();
        rp.put("addressId",id);
        new RequestInLogin(this, new RequestInLoginHandler() {
            @Override
            public void notLogin() {
                toLoginActivity(AddUserAddress.this);
            }

            @Override
            public void requestSuccess(String response) {
                // The response is a single address object. The mobile number goes to
                // user_telephone and the home number to user_phone. Province and city are kept in
                // fields but not shown, because the form only has area and detail fields.
                JSONObject json= JSON.parseObject(response);
                raddressName=json.getString("raddressName");
                raddressMobilephone=json.getString("raddressMobilephone");
                raddressProvince=json.getString("raddressProvince");
                raddressCity=json.getString("raddressCity");
                raddressArea=json.getString("raddressArea");
                raddressAddress=json.getString("raddressAddress");
                raddressDefault=json.getInteger("raddressDefault");
                user_address.setText(raddressArea);
                user_address_detailed.setText(raddressAddress);
                user_name.setText(raddressName);
                user_telephone.setText(raddressMobilephone);
                user_phone.setText(json.getString("raddressHomephone"));
                // A raddressDefault of 0 marks the default address and checks the box; any other
                // value unchecks it.
                if(raddressDefault==0){
                    user_is_check.setChecked(true);
                }else {
                    user_is_check.setChecked(false);
                }
            }

            @Override
            public void requestError(String error) {
                ToastUtil.showShort(AddUserAddress.this,error);
            }
        }).requestUriInLogin("/api/v1/address/getAddressById", rp);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        // clear() runs first so a rebuilt menu still holds a single save item, which is always
        // shown in the toolbar.
        menu_draft = menu.add(Menu.NONE, menuItemId, Menu.NONE, "保存");
        menu_draft.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    private Toolbar.OnMenuItemClickListener onMenuItemClick = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // Math.random() times 100000, truncated and negated, gives an id from -99999 to 0; for
            // example, 0.4321 gives -43210. Only that item triggers a request, but every click is
            // reported as handled.
            if(menuItem.getItemId()==menuItemId) {
                if(title.contains("修改地址")){
                    modifyAddress(addressId);
                }else {
                    addAddress();
                }
            }
            return true;
        }
    };

    private void modifyAddress(int id) {
        // The checkbox is converted back into the 0/1 default flag before the request is built.
        if (user_is_check.isChecked()) {
            raddressDefault = 0;
        }
        else {
            raddressDefault = 1;
        }
        // Unlike addAddress, this sends the fields without blank checks. Province and city are
        // fixed strings, not read from the form.
        RequestParams rp=new RequestParams();
        rp.put("addressId",id);
        rp.put("raddressProvince","江苏省");
        rp.put("raddressCity","南通市");
        rp.put("raddressArea",user_address.getText().toString());
        rp.put("raddressAddress",user_address_detailed.getText().toString());
        rp.put("raddressDefault",raddressDefault);
        rp.put("raddressMobilephone",user_telephone.getText().toString());
        rp.put("raddressHomephone",user_phone.getText().toString());
        rp.put("raddressName",user_name.getText().toString());
        new RequestInLogin(this, new RequestInLoginHandler() {
            @Override
            public void notLogin() {
                toLoginActivity(AddUserAddress.this);
            }

            @Override
            public void requestSuccess(String response) {
                JSONObject json=JSON.parseObject(response);
                LogUtil.e(response);
                // Success means the result value contains Success. The screen stays open
                // afterwards, and any other result shows no message.
                if(json.getString("result").contains("Success")){
                    ToastUtil.showShort(AddUserAddress.this,"修改成功");
                }
            }

            @Override
            public void requestError(String error) {
                ToastUtil.showShort(AddUserAddress.this,error);
            }
        }).requestUriInLogin("/api/v1/address/updateAddress",rp);

    }

    /**
     * Validation runs in form order: region, detail, mobile number, name. The first blank field
     * shows its toast and nothing is sent. The home phone may be blank.
     */
    private void addAddress() {
        if (user_is_check.isChecked()) {
            raddressDefault = 0;
        }else {
            raddressDefault = 1;
        }
        RequestParams rp=new RequestParams();
        if(Util.isBlank(user_address.getText().toString().toString())){
            ToastUtil.showShort(this, "请选择所在地区");
        }else if(Util.isBlank(user_address_detailed.getText().toString())){
            ToastUtil.showShort(this, "请输入详细地址");
        }else if(Util.isBlank(user_telephone.getText().toString())){
            ToastUtil.showShort(this,"请输入手机号码");
        }else if(Util.isBlank(user_name.getText().toString())) {
            ToastUtil.showShort(this, "请输入收货人姓名");
        }else {
            rp.put("raddressProvince", "江苏省");
            rp.put("raddressCity","南通市");
            rp.put("raddressArea",user_address.getText().toString());
            rp.put("raddressAddress",user_address_detailed.getText().toString());
            rp.put("raddressDefault",raddressDefault);
            rp.put("raddressMobilephone",user_telephone.getText().toString());
            rp.put("raddressHomephone",user_phone.getText().toString());
            rp.put("raddressName",user_name.getText().toString());
            new RequestInLogin(this, new RequestInLoginHandler() {
                @Override
                public void notLogin() {
                    toLoginActivity(AddUserAddress.this);
                }

                @Override
                public void requestSuccess(String response) {
                    JSONObject json=JSON.parseObject(response);
                    LogUtil.e(response);
                    // After a successful save the activity finishes and returns to its launcher.
                    // Any other result leaves the form open without a message.
                    if(json.getString("result").contains("Success")){
                        ToastUtil.showShort(AddUserAddress.this,"添加成功");
                        finish();
                    }

                }

                @Override
                public void requestError(String error) {
                    ToastUtil.showShort(AddUserAddress.this,error);
                }
            }).requestUriInLogin("/api/v1/address/saveAddress", rp);
        }
    }
}
