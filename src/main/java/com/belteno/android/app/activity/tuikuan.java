/*
 * Lets the user send a refund reason for one order. initView reads the order id from the launching
 * Intent's "refundOrderid" extra, then wires the back arrow and the submit button, and the button
 * calls refund. refund stops with a toast when the reason is blank. Otherwise it posts orderId and
 * refundContent to /api/v1/order/refund through RequestInLogin, whose handler either sends the
 * user to log in, closes the screen on a "Success" result, or toasts the server's info or error
 * text.
 */
package com.belteno.android.app.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.activity.Base.BaseActivity;
import com.belteno.android.app.httpUtil.RequestInLogin;
import com.belteno.android.app.httpUtil.RequestInLoginHandler;
import com.belteno.android.app.util.ToastUtil;
import com.belteno.android.app.util.Util;
import com.loopj.android.http.RequestParams;

/**
 * 申请退款：为 refundOrderid 这个订单提交退款原因
 */
public class tuikuan extends BaseActivity {
    private Toolbar toolbar;
    private EditText reason;
    private Button submit;
    /**
     * Stays null when the launching Intent carries no "refundOrderid" extra.
     */
    private String orderId;

    @Override
    protected int setRecourseLayoutId() {
        return R.layout.activity_tuikuan;
    }

    @Override
    protected void initView() {
        orderId = getIntent().getStringExtra("refundOrderid");
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("申请退款");
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        reason = (EditText) findViewById(R.id.reason);
        submit = (Button) findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refund();
            }
        });
    }

    private void refund() {
        // Trimmed so leading and trailing spaces are not sent, and the trimmed text is what
        // Util.isBlank checks.
        String refundContent = reason.getText().toString().trim();
        if (Util.isBlank(refundContent)) {
            ToastUtil.showShort(this, "请填写退款原因");
            return;
        }
        RequestParams rp = new RequestParams();
        rp.put("orderId", orderId);
        rp.put("refundContent", refundContent);
        new RequestInLogin(this, new RequestInLoginHandler() {
            @Override
            public void notLogin() {
                // When the server reports no login, toLoginActivity from the base class is called
                // and this screen is left open.
                toLoginActivity(getApplication());
            }

            @Override
            public void requestSuccess(String response) {
                JSONObject json = JSON.parseObject(response);
                // Matched with contains, so any result text that includes "Success" counts as
                // success; any other result shows the server's "info" text and keeps the screen
                // open for another try.
                if (json.getString("result").contains("Success")) {
                    ToastUtil.showShort(tuikuan.this, "退款申请已提交");
                    finish();
                } else {
                    ToastUtil.showShort(tuikuan.this, json.getString("info"));
                }
            }

            @Override
            public void requestError(String error) {
                ToastUtil.showShort(getApplication(), error);
            }
        }).requestUriInLogin("/api/v1/order/refund", rp);
    }
}
