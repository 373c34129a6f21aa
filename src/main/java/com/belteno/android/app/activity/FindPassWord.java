/*
 * Password recovery screen: the user enters a phone number, requests a verification code, then
 * submits the code with a new password. onClick routes the back, get-code and OK buttons to
 * onBackPressed, getCode and Modify. Each request posts form fields to the server and judges the
 * reply by its result field. A TimeCount countdown, shared by getCode and onDestroy, locks the
 * get-code button for a minute after each request.
 */
package com.belteno.android.app.activity;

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
import com.belteno.android.app.util.TimeJudgmentUtils;
import com.belteno.android.app.util.ToastUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

//找回密码页面
public class FindPassWord extends BaseActivity implements View.OnClickListener {

    private TextView title;
    private ImageView back;
    private EditText telphone;
    private Button getCode_btn;
    private EditText checkCode;
    private EditText password;
    private Button Ok;
    /**
     * Created in initView, started by getCode and cancelled in onDestroy, so no tick can touch the
     * button after the activity is gone.
     */
    private TimeCount time;


    @Override
    protected int setRecourseLayoutId() {
        return R.layout.activity_find_pwd;
    }

    @Override
    protected void initView() {
        // 60 000 ms in total with a tick every 1 000 ms, giving roughly one label update per
        // second for a minute.
        time = new TimeCount(60000, 1000);
        title = (TextView) findViewById(R.id.title);
        back = (ImageView) findViewById(R.id.back);
        title.setText("找回密码");
        telphone = (EditText) findViewById(R.id.telephone);
        getCode_btn = (Button) findViewById(R.id.getCode_btn);
        checkCode = (EditText) findViewById(R.id.check_code);
        password = (EditText) findViewById(R.id.password);
        Ok = (Button) findViewById(R.id.ok);

        back.setOnClickListener(this);
        Ok.setOnClickListener(this);
        getCode_btn.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                if (!TimeJudgmentUtils.isFastDoubleClick()) {
                    onBackPressed();
                }
                break;
            case R.id.getCode_btn:
                // Fields are trimmed before use. Neither action validates input locally; the
                // server's reply decides the outcome.
                getCode(telphone.getText().toString().trim());
                break;
            case R.id.ok:
                Modify(telphone.getText().toString().trim(), checkCode.getText().toString().trim(), password.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    /*
    获取验证码点击事件
     */
    private void getCode(String tel) {
        // The countdown starts on the tap itself, before any reply and whatever the outcome, so
        // the button stays locked for the full minute even when sending fails.
        time.start();
        HttpUtil httpUtil = HttpUtil.instance(this);
        RequestParams rp = new RequestParams();
        rp.put("ph", tel);
        httpUtil.post("https://app.example/api/v1/find/sendyzm", rp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JSONObject json = JSON.parseObject(responseString);
                // Success is a substring match on result. Any other reply shows the server's
                // content text as the toast.
                if (json.getString("result").contains("Success")) {
                    ToastUtil.showShort(FindPassWord.this, "获取成功");
                } else {
                    ToastUtil.showShort(FindPassWord.this, json.getString("content"));
                }
            }
        });
    }

    /*
    修改密码
     */
    private void Modify(String tel, String code, String pwd) {
        HttpUtil httpUtil = HttpUtil.instance(this);
        RequestParams rp = new RequestParams();
        rp.put("ph", tel);
        rp.put("pwd", pwd);
        rp.put("yzm", code);
        httpUtil.post("https://app.example/api/v1/find/reg", rp, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Network or HTTP failures show only a generic failure toast, without the server's
                // text.
                ToastUtil.showShort(FindPassWord.this, "修改失败");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JSONObject json = JSON.parseObject(responseString);
                if (json.getString("result").contains("Success")) {
                    ToastUtil.showShort(FindPassWord.this, "修改成功");
                } else {
                    ToastUtil.showShort(FindPassWord.this, json.getString("content"));
                }
            }
        });
    }

    /**
     * 验证码倒计时
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is switched off on every tick and restored only in onFinish, which also
            // re-enables the button. The seconds shown use integer division: 42 700 ms remaining
            // displays 重发(42).
            getCode_btn.setClickable(false);
            getCode_btn.setText("重发(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {
            getCode_btn.setText("重新获取");
            getCode_btn.setClickable(true);
            getCode_btn.setEnabled(true);
        }
    }
}
