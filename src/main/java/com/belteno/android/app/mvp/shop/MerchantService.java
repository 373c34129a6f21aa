/*
 * Lets a user send a VIP service request to a shop: a number field and a free-text service
 * description are validated and then posted to shop/callVipService. Shop id, shop type and hint
 * text come from intent extras, and the shop type selects the field's hint and validation message.
 * The number can be typed, or filled from a String event on the default Bus, which getDeskNo
 * copies into the field. The field's right-hand drawable opens CaptureActivity. Bus registration
 * in onCreate is paired with unregistering in onDestroy.
 */
package com.belteno.android.app.mvp.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.FJEditTextCount;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.customView.XEditText;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.util.Util;
import com.belteno.android.app.zxing.CaptureActivity;
import com.mcxiaoke.bus.Bus;
import com.mcxiaoke.bus.annotation.BusReceiver;

import java.util.HashMap;
import java.util.Map;

public class MerchantService extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.desk_no)
    XEditText deskNo;
    @BindView(R.id.resume)
    FJEditTextCount resume;
    @BindView(R.id.send)
    RadiusTextView send;
    @BindView(R.id.service_hint_mark)
    RecyclerView serviceHintMark;
    /**
     * Sent unchanged as the "shopid" request parameter.
     */
    private String shopid;
    private String vipService;
    /**
     * Codes "0" to "4" select the hint and the empty-field message. Codes "2", "3" and "4" share
     * the generic number wording. Any other value keeps the layout's default hint and skips the
     * empty-field check in sendService.
     */
    private String shopType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_service);
        ButterKnife.bind(this);
        initToolBar(toolbar, true, "");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        toolbarTitle.setText("VIP服务");
        shopid = getIntent().getStringExtra("shopid");
        vipService = getIntent().getStringExtra("vipservice_hint");
        shopType = getIntent().getStringExtra("shopType");
        if (vipService != null) {
            Util.getRemark(vipService);
        }
        // Registered here and unregistered in onDestroy, so getDeskNo only receives events while
        // this screen exists.
        Bus.getDefault().register(this);
        deskNo.setDrawableRightListener(new XEditText.DrawableRightListener() {
            @Override
            public void onDrawableRightClick(View view) {
                // Only starts the scanner; no activity result is read here, and the field is
                // filled through the Bus receiver instead.
                Intent intent = new Intent(MerchantService.this, CaptureActivity.class);
                startActivity(intent);
            }
        });
        // "0" asks for a table number, "1" for a room number, and "2" to "4" for a generic number.
        switch (shopType) {
            case "0":
                deskNo.setHint("请输入桌号");
                break;
            case "1":
                deskNo.setHint("请输入房间号");
                break;
            case "2":
                deskNo.setHint("请输入编号");
                break;
            case "3":
                deskNo.setHint("请输入编号");
                break;
            case "4":
                deskNo.setHint("请输入编号");
                break;
        }
    }

    /**
     * Receives String events from the default Bus while registered and replaces the number field's
     * text with the received value.
     */
    @BusReceiver
    public void getDeskNo(String deskNo_) {
        deskNo.setText(deskNo_);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Bus.getDefault().unregister(this);
    }

    private void sendService() {
        // Both fields are trimmed before the empty check, so a number of "  " counts as empty: a
        // toast is shown and no request is sent.
        switch (shopType) {
            case "0":
                if (TextUtils.isEmpty(deskNo.getText().toString().trim()) || TextUtils.isEmpty(resume.getText().toString().trim())) {
                    ToastUtils.show("请输入桌号或需要的服务");
                    return;
                }
                break;
            case "1":
                if (TextUtils.isEmpty(deskNo.getText().toString().trim()) || TextUtils.isEmpty(resume.getText().toString().trim())) {
                    ToastUtils.show("请输入房间号或需要的服务");
                    return;
                }
                break;
            case "2":
                if (TextUtils.isEmpty(deskNo.getText().toString().trim()) || TextUtils.isEmpty(resume.getText().toString().trim()) ) {
                    ToastUtils.show("请输入编号或需要的服务");
                    return;
                }
                break;
            case "3":
                if (TextUtils.isEmpty(deskNo.getText().toString().trim()) || TextUtils.isEmpty(resume.getText().toString().trim())) {
                    ToastUtils.show("请输入编号或需要的服务");
                    return;
                }
                break;
            case "4":
                if (TextUtils.isEmpty(deskNo.getText().toString().trim()) || TextUtils.isEmpty(resume.getText().toString().trim())) {
                    ToastUtils.show("请输入编号或需要的服务");
                    return;
                }
                break;
        }

        // mode is always "0". The service text and number are trimmed again, so surrounding spaces
        // never reach the server.
        Map<String, Object> param = new HashMap<>();
        param.put("shopid", shopid);
        param.put("mode", "0");
        param.put("service", resume.getText().toString().trim());
        param.put("deskNo", deskNo.getText().toString().trim());
        RetrofitManager.getInstance().post("shop/callVipService", param, new StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                JSONObject json = JSON.parseObject(result);
                // On success, a toast is shown and the screen closes. Otherwise the "status" field
                // decides the message: "1011" means no push target matched because the merchant's
                // phone is offline, and any other status shows a generic failure asking the user
                // to contact the server administrator.
                boolean success = json.getBoolean("success");
                if (success) {
                    ToastUtils.show("发送成功");
                    finish();
                } else {
                    String errorcode = json.getString("status");
                    if (errorcode.equals("1011")) {
                        ToastUtils.show("没有满足条件的推送目标(商家手机不在线)");
                    } else {
                        ToastUtils.show("发送失败,请联系服务器管理员");
                    }
                }
            }

            // A transport failure keeps the screen open and shows a failure message.
            @Override
            protected void onFaild(Throwable e) {
                ToastUtils.show("发送失败,请检查网络");
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public void setPresenter(@NonNull Object presenter) {

    }

    /**
     * The send button's click is debounced by the view binding before it reaches here.
     */
    @OnClick(R.id.send)
    public void onViewClicked() {
        sendService();
    }
}
