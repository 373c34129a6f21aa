/*
 * Runs a password-reset screen: the user types a phone number, requests an SMS code, then submits
 * that code together with a new password. One watcher class is attached to all three input fields
 * and, after every edit, decides whether the code and submit buttons are enabled. The code button
 * calls getCode. It posts the phone number and, on success, starts the countdown held in time. The
 * submit button calls modify. It validates locally, posts phone, code and password, and closes the
 * screen when the server reports success. When a request fails, the server sends a status number,
 * and each request maps it to its own toast messages.
 */
package com.belteno.android.app.mvp.findpwd;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ClearEditText;
import com.belteno.android.app.customView.PasswordToggleEditText;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.util.TimeCount;
import com.belteno.android.app.util.Util;

import java.util.HashMap;
import java.util.Map;

public class FindPassWord extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.telephone)
    ClearEditText telephone;
    @BindView(R.id.code)
    ClearEditText code;
    @BindView(R.id.getcode)
    TextView getcode;
    @BindView(R.id.password)
    PasswordToggleEditText password;
    @BindView(R.id.register)
    Button register;
    /**
     * Shared by getCode, which starts it only after a successful send, and onDestroy, which
     * cancels it; it is built in onCreate because it needs the bound code button.
     */
    private TimeCount time;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode moves the window so the focused field stays visible, instead of resizing the
        // layout when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_find_pass_word);
        // Must run before any use of the annotated fields, which stay null until ButterKnife fills
        // them.
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar.setRecourseColor("#00000000");
        // Created after binding, since getcode is only set once bind has run.
        time = new TimeCount(60000, 1000, getcode);
        // Each field gets its own watcher instance, but every instance checks all three fields, so
        // an edit in any one field updates both buttons.
        telephone.addTextChangedListener(new RegisterWatcher());
        code.addTextChangedListener(new RegisterWatcher());
        password.addTextChangedListener(new RegisterWatcher());
    }

    @Override
    protected void onDestroy() {
        time.cancel();
        super.onDestroy();
    }

    private class RegisterWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The code button needs a non-empty trimmed number and at least 11 raw characters; for
            // example "1381234567" (10 chars) keeps it disabled and one more digit enables it.
            if (TextUtils.isEmpty(telephone.getText().toString().trim())
                    || telephone.length()<11){
                getcode.setBackgroundResource(R.drawable.bg_code_edit_un_click);
                getcode.setTextColor(getResources().getColor(R.color.goods_text_color));
                getcode.setEnabled(false);
            }else {
                getcode.setBackgroundResource(R.drawable.bg_code_edit_can_click);
                getcode.setEnabled(true);
                getcode.setTextColor(getResources().getColor(R.color.appMainColor));
            }
            // The submit gate is looser: the phone only needs 6 raw characters, plus non-empty
            // code and password. modify() repeats the full checks when the button is pressed.
            if (TextUtils.isEmpty(telephone.getText().toString().trim())
                    || telephone.getText().toString().length()<6
                    || TextUtils.isEmpty(password.getText().toString().trim())
                    || TextUtils.isEmpty(code.getText().toString().trim())
            ){
                register.setBackgroundResource(R.mipmap.bg_btn_un_click);
                register.setEnabled(false);
            }else {
                register.setBackgroundResource(R.mipmap.bg_btn_click);
                register.setEnabled(true);
            }
        }
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_register, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The close item finishes the activity but still falls through to the superclass handler.
        if (item.getItemId() == R.id.page_close) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @OnClick({R.id.getcode, R.id.register})
    public void onViewClicked(View view) {
        // Reached through the click listeners set up in the binding class; any other id is
        // ignored.
        switch (view.getId()) {
            case R.id.getcode:
                getCode();
                break;
            case R.id.register:
                modify();
                break;
        }
    }

    /**
     * The checks run in order and the first failing one shows a toast and returns, so only one
     * message appears per tap.
     */
    private void modify() {
        if (TextUtils.isEmpty(telephone.getText().toString().trim())) {
            ToastUtils.show("请输入手机号");
            return;
        }
        // A non-empty but malformed number gets the same prompt as an empty one.
        if (!Util.checkMobileNumber(telephone.getText().toString().trim())) {
            ToastUtils.show("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code.getText().toString().trim())) {
            ToastUtils.show("请输入验证码");
            return;
        }
        // The code field is only checked for emptiness, while the password rule itself is applied
        // by Util.CheckPwd.
        if (!Util.CheckPwd(password.getText().toString().trim())) {
            ToastUtils.show("密码为6-18字母、数字、下划线");
            return;
        }
        //重置密码
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", telephone.getText().toString().trim());
        params.put("yzm", code.getText().toString().trim());
        params.put("password", password.getText().toString().trim());
        // getCode sends the same mode value, so both steps of the reset use the same request type.
        params.put("mode", 2);
        RetrofitManager.getInstance().post("register/setnewpsd", params, new StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                JSONObject jsonObject = JSON.parseObject(result);
                // On success the user is told to log in again and the screen closes.
                if (jsonObject.getBoolean("success")) {
                    Toast.makeText(FindPassWord.this, "重置成功,请重新登录", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    // Only the listed status values produce a message; any other failure status is
                    // dropped without feedback.
                    int status = jsonObject.getInteger("status");
                    switch (status) {
                        case 109://短信验证码不正确
                            ToastUtils.show("输入的短息验证码不正确");
                            break;
                        case 113:
                            ToastUtils.show("手机号或验证码或密码为空,无法重置密码");
                            break;
                        case 114:
                            ToastUtils.show("注册手机号码不存在");
                            break;
                        case 115:
                            ToastUtils.show("手机号或密码不符合正则要求,无法重置密码");
                            break;
                        case 116:
                            ToastUtils.show("更新用户密码失败");
                            break;
                        case 117:
                            ToastUtils.show("短信验证码已失效,需要重新获取");
                            break;
                    }
                }
            }

            @Override
            public void onComplete() {

            }

            // Left empty, so a request that fails before a response arrives shows nothing to the
            // user.
            @Override
            protected void onFaild(Throwable msg) {

            }
        });
    }

    /**
     * Validates only the phone number, because the code and password are not needed to request an
     * SMS.
     */
    private void getCode() {
        if (TextUtils.isEmpty(telephone.getText().toString().trim())) {
            ToastUtils.show("请输入手机号");
            return;
        }
        if (!Util.checkMobileNumber(telephone.getText().toString().trim())) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        //获取验证码
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", telephone.getText().toString().trim());
        params.put("mode", 2);
        RetrofitManager.getInstance().post("register/getyzmforpsd", params, new StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                JSONObject jsonObject = JSON.parseObject(result);
                if (jsonObject.getBoolean("success")) {
                    // The countdown starts only once the server confirms the send, so a rejected
                    // request does not start it.
                    time.start();
                    ToastUtils.show("发送成功");
                } else {
                    // Status handling follows the same pattern as modify(), with its own set of
                    // codes; 114 appears in both.
                    int status = jsonObject.getInteger("status");
                    switch (status) {
                        case 104:
                            ToastUtils.show("注册手机号码为空");
                            break;
                        case 105:
                            ToastUtils.show("手机号码格式不正确");
                            break;
                        case 107:
                            ToastUtils.show("获取短息验证码失败");
                            break;
                        case 114:
                            ToastUtils.show("注册手机号码不存在");
                            break;
                    }
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onFaild(Throwable msg) {

            }
        });
    }

}
