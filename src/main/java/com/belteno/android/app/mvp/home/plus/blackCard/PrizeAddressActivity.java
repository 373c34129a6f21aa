/*
 * Shows the form for claiming a prize: the user picks mail delivery or self-pickup, enters a
 * contact, a phone number and an address, and sees the prize's picture and name. onCreate binds
 * the views, reads prizeId from the intent and calls initView, which sets up the toolbar, the
 * delivery-type listener and then the prize request. The radio listener decides whether the
 * address field can be edited. When mail is chosen, tapping the address row opens AddressActivity.
 * An AddressVo received on the event bus through onMainThread2 fills in the address field.
 */
package com.belteno.android.app.mvp.home.plus.blackCard;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.mine.address.AddressActivity;
import com.belteno.android.app.mvp.mine.address.vo.AddressVo;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.util.GlideImageLoader;
import com.mcxiaoke.bus.annotation.BusReceiver;

import java.util.HashMap;
import java.util.Map;

public class PrizeAddressActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_menu)
    TextView toolbarRightMenu;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.rb_merchantMail)
    RadioButton rbMerchantMail;
    @BindView(R.id.rb_customerMention)
    RadioButton rbCustomerMention;
    @BindView(R.id.rg_distributionType)
    RadioGroup rgDistributionType;
    @BindView(R.id.tv_contactTitle)
    TextView tvContactTitle;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.iv_clearContact)
    ImageView ivClearContact;
    @BindView(R.id.tv_contactPhoneTitle)
    TextView tvContactPhoneTitle;
    @BindView(R.id.et_contactPhone)
    EditText etContactPhone;
    @BindView(R.id.iv_clearContactPhone)
    ImageView ivClearContactPhone;
    @BindView(R.id.tv_addressTitle)
    TextView tvAddressTitle;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.iv_clearAddress)
    ImageView ivClearAddress;
    @BindView(R.id.iv_luckGoodsPic)
    ImageView ivLuckGoodsPic;
    @BindView(R.id.tv_luckGoodsName)
    TextView tvLuckGoodsName;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_submitInfo)
    TextView tvSubmitInfo;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;

    /**
     * Prize key taken from the launching intent and sent unchanged as the "prizeId" request
     * parameter.
     */
    private String prizeId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_prize_address);
        // Has to run after setContentView so that the bound fields point at this layout's views,
        // and before initView, which uses them.
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is missing, and that null is then put into
        // the request map.
        prizeId = getIntent().getStringExtra("prizeId");
        initView();
    }

    private void initView() {
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        toolbarTitle.setText("填写信息");
        initToolBar(toolbar, true, "");
        // Mail mode makes the address editable and clearable. Self-pickup locks the field and
        // fills it with fixed text.
        rgDistributionType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == rbMerchantMail.getId()) {
                    etAddress.setEnabled(true);
                    // Switching back to mail clears the self-pickup text so the user starts from
                    // an empty address.
                    etAddress.setText("");
                    ivClearAddress.setVisibility(View.VISIBLE);
                } else if (checkedId == rbCustomerMention.getId()) {
                    etAddress.setEnabled(false);
                    // The field is disabled and its clear icon hidden, so this text cannot be
                    // edited or wiped while self-pickup is selected.
                    etAddress.setText("客户选择了自提");
                    ivClearAddress.setVisibility(View.GONE);
                }
            }
        });
        // Called after the listener is attached. The reply comes back later through the observer
        // callbacks.
        getMyPrizeByid();
    }

    /**
     * Posts prizeId to the prize lookup endpoint and fills the picture and name from the "result"
     * object of the reply.
     */
    private void getMyPrizeByid() {
        Map<String, Object> params = new HashMap<>();
        params.put("prizeId", prizeId);
        RetrofitManager.getInstance().post("plusPrize/getMyPrizeByid", params, new StringObserver() {
            @Override
            protected void onSuccess(String value) throws Exception {
                JSONObject jsonObject = JSON.parseObject(value);
                // The result is read only when the "success" flag is true. Otherwise the views
                // stay unchanged and no message is shown.
                if (jsonObject.getBoolean("success")) {
                    JSONObject result = jsonObject.getJSONObject("result");
                    // The "img" value is a relative path, added to a fixed base address before the
                    // image is loaded.
                    GlideImageLoader.getInstance().displayImage(PrizeAddressActivity.this, "https://www.prize-shop.example:91/" + result.getString("img"), ivLuckGoodsPic);
                    tvLuckGoodsName.setText(result.getString("name"));
                }
            }

            @Override
            protected void onFaild(Throwable e) {
                // A failed request only shows a short toast, and the prize views stay empty.
                Toast.makeText(PrizeAddressActivity.this, "奖品信息加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * A single handler serves all five clickable views and tells them apart by view id.
     */
    @OnClick({R.id.iv_clearContact, R.id.iv_clearContactPhone, R.id.iv_clearAddress, R.id.tv_submitInfo, R.id.rl_address})
    public void onViewClick(View v) {
        if (v.getId() == R.id.iv_clearContact) {
            etContact.setText("");
        } else if (v.getId() == R.id.iv_clearContactPhone) {
            etContactPhone.setText("");
        } else if (v.getId() == R.id.iv_clearAddress) {
            etAddress.setText("");
        } else if (v.getId() == R.id.tv_submitInfo) {
        } else if (v.getId() == R.id.rl_address) {
            // In self-pickup mode a tap on the address row does nothing.
            if (rbMerchantMail.isChecked()) {
                startActivity(new Intent(PrizeAddressActivity.this, AddressActivity.class));
            }
        }
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {

    }

    /**
     * Event-bus handler that copies the order address of the received AddressVo into the address
     * field.
     */
    @BusReceiver
    public void onMainThread2(AddressVo address) {
        etAddress.setText(address.getOrderAddress());
    }

}
