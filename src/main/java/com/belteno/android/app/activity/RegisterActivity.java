/*
 * Drives phone-number registration in two steps: a code request for the typed number, then a check
 * of that code together with an optional invitation code, after which the user moves on to the
 * password screen. sendCode and CheckCode each post form fields through HttpUtil and act on the
 * "result" and "content" keys of the JSON reply. A successful code request starts TimeCount, whose
 * ticks relabel the code button and block clicks on it until the 60 seconds run out. onDestroy
 * cancels the timer so no tick runs after the activity is gone.
 */
package com.belteno.android.app.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.activity.Base.BaseActivity;
import com.belteno.android.app.httpUtil.HttpUtil;
import com.belteno.android.app.util.LogUtil;
import com.belteno.android.app.util.TimeJudgmentUtils;
import com.belteno.android.app.util.ToastUtil;
import com.belteno.android.app.util.Util;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * checkCode holds the SMS verification code and code holds the invitation code; both are read
     * only when the register button is pressed.
     */
    private EditText telphone, checkCode;
    private EditText code;
    private TextView title;
    private Button getCode_btn, register;//获取验证码，注册按钮
    private TimeCount time;
    private TextView agreement_tv;//协议
    private ImageView back;//返回

    @Override
    protected int setRecourseLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        // 60000 ms in 1000 ms steps gives about sixty ticks; the timer is created here but only
        // started after the server accepts a code request.
        time = new TimeCount(60000, 1000);
        telphone = (EditText) findViewById(R.id.telephone);
        code = (EditText) findViewById(R.id.code);
        checkCode = (EditText) findViewById(R.id.check_code);
        agreement_tv = (TextView) findViewById(R.id.agreement_tv);
        agreement_tv.setOnClickListener(new View.OnClickListener() { //注册协议
            @Override
            public void onClick(View view) {
                Intent i = new Intent(RegisterActivity.this, RegistrationAgreement.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
        register = (Button) findViewById(R.id.register_btn);
        getCode_btn = (Button) findViewById(R.id.getCode_btn);
        title = (TextView) findViewById(R.id.title);
        back = (ImageView) findViewById(R.id.back);
        title.setText("注册轻奢会员账号");

        getCode_btn.setOnClickListener(this);
        register.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getCode_btn://获取验证码
                sendCode();
                break;
            case R.id.register_btn://注册
                CheckCode();
                break;
            case R.id.back://返回
                if (!TimeJudgmentUtils.isFastDoubleClick()) {
                    onBackPressed();
                }
                break;
        }
    }

    //发送验证码
    private void sendCode() {
        String tel = telphone.getText().toString().trim();
        // The number is checked locally first, so an invalid entry never reaches the server and
        // does not start the countdown.
        if (!Util.checkMobileNumber(tel)) {
            ToastUtil.showShort(this, "请输入正确的手机号");
        } else {
            HttpUtil httpUtil = HttpUtil.instance(this);
            RequestParams rp = new RequestParams();
            rp.put("ph", tel);
            httpUtil.post("https://api.example/api/v1/sendyzm", rp, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                    ToastUtil.showShort(RegisterActivity.this, "网络错误，请稍后重试");
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    JSONObject jsonObject = JSON.parseObject(s);
                    // Success is detected by a substring match on "result". Both branches show the
                    // server's "content" text, but only success starts the countdown, so a
                    // rejected request leaves the button usable.
                    if (jsonObject.getString("result").contains("Success")) {
                        time.start();
                        ToastUtil.showShort(RegisterActivity.this, jsonObject.getString("content"));
                    } else {
                        ToastUtil.showShort(RegisterActivity.this, jsonObject.getString("content"));
                    }
                }
            });
        }
    }

    //验证验证码
    private void CheckCode() {
        // No local check is made here; empty phone, code or invitation values are sent as they are
        // and the server's reply decides. The two finals are captured so the success callback
        // passes on the values that were sent.
        final String checkcode = checkCode.getText().toString().trim();
        final String tel = telphone.getText().toString().trim();
        HttpUtil httpUtil = HttpUtil.instance(this);
        RequestParams rp = new RequestParams();
        rp.put("ph", tel);
        rp.put("yzm", checkcode);
        rp.put("invitation",code.getText().toString().trim());
        httpUtil.post("https://api.example/api/v1/checkYzm", rp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ToastUtil.showShort(RegisterActivity.this, "网络错误，请稍后重试");
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                final JSONObject jsonObject = JSON.parseObject(s);
                String result = jsonObject.getString("result");
                LogUtil.e(s);
                if (result.contains("Success")) {
                    Intent intent = new Intent(RegisterActivity.this, SetPwd.class);//设置密码界面
                    intent.putExtra("tel", tel);
                    intent.putExtra("code", checkcode);
                    // The invitation field is read again when the reply arrives, so it carries
                    // whatever the field holds at that moment, unlike tel and code, which were
                    // fixed when the request was built.
                    intent.putExtra("invitation",code.getText().toString().trim());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    ToastUtil.showShort(RegisterActivity.this, jsonObject.getString("content"));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending onTick and onFinish calls, which would otherwise touch
        // getCode_btn after the activity is destroyed.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    // 倒计时
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Only onFinish makes the button clickable again, so another code can be requested
            // only after the full countdown.
            getCode_btn.setText("重新获取");
            getCode_btn.setClickable(true);
            getCode_btn.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Each tick blocks clicks and shows whole seconds left by integer division, e.g. 42700
            // ms remaining gives "重发(42)".
            getCode_btn.setClickable(false);
            getCode_btn.setText("重发(" + millisUntilFinished / 1000 + ")");
        }
    }

}
