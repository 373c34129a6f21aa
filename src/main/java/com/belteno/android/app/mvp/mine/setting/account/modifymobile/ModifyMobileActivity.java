/*
 * Changes the account's phone number in two server steps. The send-code button requests a
 * verification code for the new number and, on success, starts a countdown bound to that button.
 * The modify button then posts the number, code and password and closes the screen on a success
 * reply. The masked current number and the avatar come from the user record cached in Hawk under
 * "user_information", which must be present when the screen opens.
 */
package com.belteno.android.app.mvp.mine.setting.account.modifymobile;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.UserInfo;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.util.GlideImageLoader;
import com.belteno.android.app.util.TimeCount;
import com.belteno.android.app.util.Util;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Map;

public class ModifyMobileActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.telephone)
    RadiusEditText telephone;
    @BindView(R.id.code)
    RadiusEditText code;
    @BindView(R.id.password)
    RadiusEditText password;
    @BindView(R.id.modify)
    RadiusTextView modify;
    @BindView(R.id.send_code)
    TextView sendCode;
    @BindView(R.id.header_image)
    ImageView headerImage;
    @BindView(R.id.mobile)
    TextView mobile;
    private TimeCount time;

    @Override
    public void setPresenter(@NonNull Object obj) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode shifts the window rather than resizing it, so the focused field stays visible
        // above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        this.setContentView(R.layout.activity_modify_mobile);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        toolbarTitle.setText("更换手机号");
        // Created once and reused for every successful code request. It receives 60000 ms, 1000 ms
        // and the send-code view.
        time = new TimeCount(60000, 1000, sendCode);
        UserInfo info = (UserInfo) Hawk.get("user_information");
        // mask the middle digits of the phone number
        mobile.setText(Util.replaceAction(info.getMobile(),"(?<=\\d{3})\\d(?=\\d{4})"));
        // The avatar loads only when a head-picture path is stored. The path is appended to a
        // fixed host prefix.
        if (!TextUtils.isEmpty(info.getHeadpic())){
            GlideImageLoader.getInstance().displayImage(this,"https://www.shop.example:91/"+info.getHeadpic(),headerImage);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps the countdown from acting on the send-code view after the activity
        // is destroyed.
        time.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.send_code, R.id.modify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_code:
                // Only emptiness is checked before requesting a code; the server judges the
                // number's format.
                if (TextUtils.isEmpty(telephone.getText().toString().trim())) {

                    ToastUtils.show("请输入正确的手机号");

                } else {
                    getCode();
                }
                break;
            case R.id.modify:
                // No local check runs before submitting, so empty fields are sent as empty strings
                // and judged by the server.
                modyfy();
                break;

        }
    }

    private void modyfy() {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", telephone.getText().toString().trim());
        params.put("yzm", code.getText().toString().trim());
        params.put("password", password.getText().toString().trim());
        params.put("mode", 2);

        RetrofitManager.getInstance().post("user/changemobile", params, new StringObserver() {
            @Override
            protected void onFaild(Throwable e) {

            }

            @Override
            protected void onSuccess(String body) throws Exception {

                JSONObject ob = JSON.parseObject(body);
                // On a non-success reply the screen stays open with the entered values, so the
                // user can correct them and submit again.
                if (ob.getBoolean("success")) {
                    ToastUtils.show("修改成功");
                    finish();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void getCode() {

        Map<String, Object> params = new HashMap<>();
        params.put("mobile", telephone.getText().toString().trim());
        params.put("mode", 2);

        RetrofitManager.getInstance().post("user/getyzmforchangemobile", params, new StringObserver() {
            @Override
            protected void onFaild(Throwable e) {

            }

            @Override
            protected void onSuccess(String body) throws Exception {

                JSONObject ob = JSON.parseObject(body);
                if (ob.getBoolean("success")) {
                    // The countdown starts only after the server accepts the request, so a
                    // rejected request does not start it.
                    time.start();
                    ToastUtils.show("获取验证码成功");
                } else {
                    // Among non-success replies, only status "127" shows a message, the one saying
                    // the number is already in use. Other statuses show nothing.
                    if (TextUtils.equals(ob.getString("status"), "127")) {
                        ToastUtils.show("更换的手机号码已存在,无法更换");
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });


    }

}
