/*
 * Collects a contact phone number and a complaint or suggestion, checks both locally, and posts
 * them through RequestInLogin. A successful reply closes the screen. initView wires three
 * controls: the toolbar back arrow, the submit button (which calls Submit), and a call link. The
 * call link opens a CallNumberDialog whose confirm callback starts a phone call and whose cancel
 * callback dismisses it.
 */
package com.belteno.android.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.activity.Base.BaseActivity;
import com.belteno.android.app.dialog.CallNumberDialog;
import com.belteno.android.app.httpUtil.RequestInLogin;
import com.belteno.android.app.httpUtil.RequestInLoginHandler;
import com.belteno.android.app.util.TimeJudgmentUtils;
import com.belteno.android.app.util.ToastUtil;
import com.belteno.android.app.util.Util;
import com.loopj.android.http.RequestParams;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity {
    private Toolbar toolbar;
    //电话
    private EditText phone;
    //意见反馈
    private EditText feed;
    //提交
    private Button submit;
    private TextView call;
    /**
     * Built once in initView. Its cancel callback refers back to this field to dismiss itself, so
     * the field must be assigned before the dialog can be shown.
     */
    private CallNumberDialog dialog;

    @Override
    protected int setRecourseLayoutId() {
        return R.layout.activity_feed;
    }

    @Override
    protected void initView() {
        //--- 调用拨号盘
        dialog = new CallNumberDialog(this, new CallNumberDialog.SelectCallNumber() {
            @Override
            public void SelectCall() {
                Intent intent = new Intent();
                // ACTION_CALL places the call to the tel: URI directly rather than only opening
                // the dialer with the number filled in.
                intent.setAction("android.intent.action.CALL");
                intent.setData(Uri.parse("tel:4000-000-000"));
                startActivity(intent);
            }

            @Override
            public void SelectCancel() {
                dialog.dismiss();
            }
        }, "4000-000-000");

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("投诉建议");
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap that TimeJudgmentUtils judges too soon after the previous one is ignored,
                // so a burst of taps triggers onBackPressed once.
                if (!TimeJudgmentUtils.isFastDoubleClick()) {
                    onBackPressed();
                }
            }
        });
        phone = (EditText) findViewById(R.id.telephone);
        feed = (EditText) findViewById(R.id.feed);
        submit = (Button) findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Submit();
            }
        });
        call = (TextView) findViewById(R.id.call);
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        });

    }

    /**
     * Checks run in order: the phone number first, then the text. Each failure shows a toast and
     * returns before any request is built. For example, a valid number with a message of only
     * spaces trims to empty and stops at the second check.
     */
    private void Submit() {
        String tel = phone.getText().toString().trim();
        String feedStr = feed.getText().toString().trim();
        if (!Util.checkMobileNumber(tel)) {
            ToastUtil.showShort(this, "请输入正确的手机号码");
            return;
        }
        if (Util.isBlank(feedStr)) {
            ToastUtil.showShort(this, "请输入投诉或建议内容");
            return;
        }
        RequestParams rp = new RequestParams();
        rp.put("feedbackPhone", tel);
        rp.put("feedbackContent", feedStr);
        // RequestInLogin takes a relative API path; if the user is not logged in, the handler
        // sends them to the login screen instead.
        new RequestInLogin(this, new RequestInLoginHandler() {
            @Override
            public void notLogin() {
                toLoginActivity(FeedBackActivity.this);
            }

            @Override
            public void requestSuccess(String response) {
                JSONObject json = JSON.parseObject(response);
                // Only a result field containing "Success" toasts and closes the screen. Any other
                // result leaves the form unchanged with no message. Transport errors arrive in
                // requestError and are shown as a toast.
                if (json.getString("result").contains("Success")) {
                    ToastUtil.showShort(FeedBackActivity.this, "提交成功");
                    finish();
                }
            }

            @Override
            public void requestError(String error) {
                ToastUtil.showShort(FeedBackActivity.this, error);
            }
        }).requestUriInLogin("/api/v1/user/saveComplaint", rp);

    }
}
