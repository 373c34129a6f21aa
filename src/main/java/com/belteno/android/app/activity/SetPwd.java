/*
 * Finishes sign-up: the new password is checked twice and posted with the phone number,
 * verification code and invitation carried in from the previous step. A reply whose result
 * contains Success goes to LoginActivity. Any other reply shows the server's content text, and an
 * HTTP failure shows a generic retry message.
 */
package com.belteno.android.app.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.activity.Base.BaseActivity;
import com.belteno.android.app.httpUtil.HttpUtil;
import com.belteno.android.app.util.ToastUtil;
import com.belteno.android.app.util.Util;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

/**
 * 注册的第二步：验证码通过后设置密码，用 tel、code、invitation 完成注册，然后去登录
 */
public class SetPwd extends BaseActivity {
    private Toolbar toolbar;
    private EditText password;
    private EditText passwordAgain;
    private Button ok;

    @Override
    protected int setRecourseLayoutId() {
        return R.layout.activity_set_pwd;
    }

    @Override
    protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("设置密码");
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        password = (EditText) findViewById(R.id.password);
        passwordAgain = (EditText) findViewById(R.id.password_again);
        ok = (Button) findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
    }

    private void register() {
        // Both entries are trimmed, so surrounding spaces are neither part of the password nor a
        // cause of mismatch.
        String pwd = password.getText().toString().trim();
        if (Util.isBlank(pwd)) {
            ToastUtil.showShort(this, "请输入密码");
            return;
        }
        if (!pwd.equals(passwordAgain.getText().toString().trim())) {
            ToastUtil.showShort(this, "两次输入的密码不一致");
            return;
        }
        HttpUtil httpUtil = HttpUtil.instance(this);
        RequestParams rp = new RequestParams();
        // The ph, yzm and invitation values come straight from the intent extras tel, code and
        // invitation; missing extras are not checked here.
        rp.put("ph", getIntent().getStringExtra("tel"));
        rp.put("yzm", getIntent().getStringExtra("code"));
        rp.put("invitation", getIntent().getStringExtra("invitation"));
        rp.put("pwd", pwd);
        // Posted with HttpUtil to a fixed address, outside the RequestInLogin path that the
        // logged-in screens use.
        httpUtil.post("https://api.example/api/v1/reg", rp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtil.showShort(SetPwd.this, "注册失败，请稍后重试");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JSONObject json = JSON.parseObject(responseString);
                if (json.getString("result").contains("Success")) {
                    ToastUtil.showShort(SetPwd.this, "注册成功");
                    Intent intent = new Intent(SetPwd.this, LoginActivity.class);
                    // CLEAR_TOP closes any screens above an existing LoginActivity in the back
                    // stack, and finish removes this one too.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    // The failure text is read from content here, not from info as in the other
                    // screens.
                    ToastUtil.showShort(SetPwd.this, json.getString("content"));
                }
            }
        });
    }
}
