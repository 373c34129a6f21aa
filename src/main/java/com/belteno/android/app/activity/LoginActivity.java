/*
 * Login screen. It checks the phone number locally, posts the username and password, and on a
 * "Success" result saves the user name and phone in shared preferences. It then broadcasts
 * ACTION_LOGIN_SUCCESS for receivers such as MainActivity and finishes itself. When opened with
 * the "LoginOut" extra set to 1, the back key is swallowed so the screen stays open. The register
 * and forgot-password links open their own screens.
 */
package com.belteno.android.app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.activity.Base.BaseActivity;
import com.belteno.android.app.application.MyApplication;
import com.belteno.android.app.httpUtil.HttpUtil;
import com.belteno.android.app.util.ToastUtil;
import com.belteno.android.app.util.Util;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText telephone;
    private EditText password;
    private Button login;
    private TextView forgetPassword;
    private TextView register;
    private Dialog dialog;
    /**
     * Value of the "LoginOut" extra: -1 when absent, and 1 when MainActivity opens this screen
     * after a logout broadcast.
     */
    int LoginOut;

    private long exitTime = 0;
    /**
     * Action string that MainActivity uses in its IntentFilter. It only has to be identical on the
     * sending and receiving sides.
     */
    public static final String ACTION_LOGIN_SUCCESS = "com.cjoy.temp";

    @Override
    protected int setRecourseLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        LoginOut = getIntent().getIntExtra("LoginOut", -1);

        telephone = (EditText) findViewById(R.id.telephone);
        password = (EditText) findViewById(R.id.password);
        login = (Button) findViewById(R.id.login);
        forgetPassword = (TextView) findViewById(R.id.forget_password);
        register = (TextView) findViewById(R.id.register);


        login.setOnClickListener(this);
        register.setOnClickListener(this);
        forgetPassword.setOnClickListener(this);

    }

    protected void Login() {
        final String tel = telephone.getText().toString().trim();
        String pwd = password.getText().toString().trim();

        // Only the phone number is checked before sending. The password goes out as typed, after
        // trimming.
        if (!Util.checkMobileNumber(tel)) {
            ToastUtil.showShort(LoginActivity.this, "请输入正确的手机号");
        } else {

            HttpUtil httpUtil = HttpUtil.instance(this);
            RequestParams rp = new RequestParams();
            rp.put("username", tel);
            rp.put("password", pwd);
            httpUtil.post("https://mall.example/api/v1/login", rp, new TextHttpResponseHandler() {
                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {


                    JSONObject json = JSON.parseObject(s);
                    final String success = json.getString("result");
                    // The result is matched by substring. Containing "Success" logs in, containing
                    // "Error1" shows the server's "content" text, and any other result gives no
                    // visible feedback.
                    if (success.contains("Success")) {
                        Intent intent = new Intent(ACTION_LOGIN_SUCCESS);
                        String userName = json.getJSONObject("content").getJSONObject("user").getString("userName");
                        // The preferences are saved before the broadcast is sent, so a receiver
                        // can already read the new user name and phone.
                        Util.saveSharedPreferences(LoginActivity.this, "userName",userName);
                        Util.saveSharedPreferences(LoginActivity.this, "telphone",tel);
                        sendBroadcast(intent);
                        LoginActivity.this.finish();

                    } else if (success.contains("Error1")) {
                        ToastUtil.showShort(LoginActivity.this, json.getString("content"));
                    }

                }
            });
        }
    }

    //退出
    private void processExit() {

        // Closes the activities the application object tracks, then this one, then ends the
        // process with System.exit(0).
        MyApplication application = (MyApplication) getApplication();
        application.finishActivity();
        finish();
        System.exit(0);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so with LoginOut == 1 pressing back leaves this
        // screen in place. Every other key and case falls through to the default handling.
        if ((LoginOut == 1) && (keyCode == KeyEvent.KEYCODE_BACK)) { //用户退出
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login:
                Login();
                break;
            case R.id.register:
                Intent intent = new Intent(this, RegisterActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, an existing RegisterActivity in the task is
                // brought forward and the activities above it are cleared, instead of a second
                // copy being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.forget_password:
                Intent intent1 = new Intent(this, FindPassWord.class);
                startActivity(intent1);
                break;
        }
    }
}
