/*
 * A bottom-sheet dialog that handles the SMS verification step of login when the server answers
 * with a device-related status code. The arguments from newInstance are read in bindView, which
 * picks the dialog's message and status line from the status code. The entered code is passed to
 * Login, and a tap on the status line calls getCode. The two write the shared time countdown, and
 * the last 1010/1011 status and its timestamp go into shared preferences, so a later dialog shown
 * with 107, 118, 1070 or 1012 can restore the same account message and resume the 90-second
 * countdown. A successful login stores the session, calls getDevcice, closes the login screens and
 * posts a LoginEvent.
 */
package com.belteno.android.app.dialog;

import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.UserLoginVo;
import com.belteno.android.app.bus.LoginEvent;
import com.belteno.android.app.mvp.AppManager;
import com.belteno.android.app.mvp.BaseApplication;
import com.belteno.android.app.mvp.Login.LoginActivity;
import com.belteno.android.app.mvp.password.view.PayPwdView;
import com.belteno.android.app.mvp.password.view.PwdInputMethodView;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.util.TimeCountDown;
import com.belteno.android.app.util.Util;
import com.mcxiaoke.bus.Bus;
import com.mob.tools.utils.DeviceHelper;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import me.shaohui.bottomdialog.BottomDialog;

public class OtherLoginBottomDialog extends BottomDialog {
    private PwdInputMethodView inputMethodView;
    private TextView statusView;
    private ImageView dialogDismiss;
    private String status;
    private String moblie;
    private String pwd;
    private TextView content;
    /**
     * Shared by getCode, the 1070 branch of bindView and the failure path of Login, which cancels
     * whichever countdown is currently held here.
     */
    private TimeCountDown time;
    private boolean thirdLogin; // 第三方是否登录
    private String type; // 第三方登录方式
    /**
     * Declared here but not referenced by the shown code.
     */
    private Set<String> circles = new LinkedHashSet<>();
    private PayPwdView payPwdView;
    private String openId;
    /**
     * HTML markup rendered through Html.fromHtml for the expired-code state; the status-line click
     * handler matches its "重新获取" text to allow a new request.
     */
    private String codeError="<span>验证码超时失效,请<span href=\"javscript:void(0)\" style=\"color: #F8A120;\" >重新获取</span></span>";
    /**
     * Packs every value into the fragment's arguments Bundle, which the framework keeps when it
     * recreates the fragment, so bindView reads them back instead of relying on constructor
     * fields; the phone number is stored under the key "mobile".
     */
    public static OtherLoginBottomDialog newInstance(String status, String mobile, String pwd,
                                                     boolean thirdLogin, String type,String openId) {
        OtherLoginBottomDialog bottomDialog = new OtherLoginBottomDialog();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        bundle.putString("mobile", mobile);
        bundle.putBoolean("thirdLogin", thirdLogin);
        bundle.putString("pwd", pwd);
        bundle.putString("type", type);
        bundle.putString("openId",openId);
        bottomDialog.setArguments(bundle);
        return bottomDialog;
    }

    @Override
    public void bindView(View v) {
        super.bindView(v);

        // switch (status) further down throws NullPointerException on a null string, so callers
        // must always supply a status.
        status = getArguments().getString("status");
        moblie = getArguments().getString("mobile");
        pwd = getArguments().getString("pwd");
        thirdLogin = getArguments().getBoolean("thirdLogin");
        type = getArguments().getString("type");
        openId=getArguments().getString("openId");

        dialogDismiss = v.findViewById(R.id.dismiss);
        dialogDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });
        payPwdView = v.findViewById(R.id.payPwdView);

        content = v.findViewById(R.id.content);
        statusView = v.findViewById(R.id.status);
        inputMethodView = (PwdInputMethodView) v.findViewById(R.id.inputMethodView);
        // The second argument is passed as false, and the keypad view is attached before any code
        // can be entered.
        payPwdView.setInputMethodView(inputMethodView,false);
        // Keeps the last four characters for the account message, so for "13800138000" info is
        // "8000"; mobile must hold at least four characters or substring throws, even for
        // third-party login.
        final String info = moblie.substring(moblie.length() - 4, moblie.length());
        // Reads the status saved by an earlier 1010 or 1011 dialog so that follow-up statuses can
        // repeat that account message.
        String fristStatus = Util.getSharedPreferences(getActivity(),"status");

        switch (status) {
            // 正在设置主设备
            case "1015":
                content.setText(" 您正在设置尾号为" + info + "的账户主设备");
                statusView.setText("点击获取验证码");
                statusView.setTextColor(ContextCompat.getColor(getActivity(), R.color.appMainColor));
                break;
            // 已存在主设定
            case "1010":
                content.setText(" 您的尾号为" + info + "的账户已经在另外一台设备上登录");
                // The saved status and time are what a later dialog opened with 107, 118, 1070 or
                // 1012 reads back.
                Util.saveSharedPreferences(getActivity(),"status",status);
                Util.saveSharedPreferences(getActivity(),"time",System.currentTimeMillis());
                statusView.setText("点击获取验证码");
                statusView.setTextColor(ContextCompat.getColor(getActivity(), R.color.appMainColor));
                break;
            case "1011":
                content.setText("您正在一台新设备上登录为" + info + "的账户");
                statusView.setText("点击获取验证码");
                statusView.setTextColor(ContextCompat.getColor(getActivity(), R.color.appMainColor));
                Util.saveSharedPreferences(getActivity(),"status",status);
                Util.saveSharedPreferences(getActivity(),"time",System.currentTimeMillis());
                break;

            // These two branches leave the content line at its layout default and only reset the
            // status line and the entered digits.
            case "117":
                statusView.setText(Html.fromHtml(codeError));
                payPwdView.clearResult();
                break;
            case "109":
                statusView.setText("验证码输入错误,请重试");
                statusView.setTextColor(getResources().getColor(R.color.order_status_red));
                payPwdView.clearResult();
                break;
            case "107":
                // If no 1010/1011 status was saved, or another value was, content keeps its layout
                // text; the same check repeats in the 118, 1070 and 1012 branches.
                if(!TextUtils.isEmpty(fristStatus)){
                    switch (fristStatus) {
                        case "1010":
                            content.setText(" 您的尾号为" + info + "的账户已经在另外一台设备上登录");
                            break;
                        case "1011":
                            content.setText("您正在一台新设备上登录为" + info + "的账户");
                            break;
                    }

                }


                statusView.setText("当前手机号已超过当日短信次数");
                statusView.setTextColor(getResources().getColor(R.color.order_status_red));
                break;
            case "118":
                if(!TextUtils.isEmpty(fristStatus)){
                    switch (fristStatus) {
                        case "1010":
                            content.setText(" 您的尾号为" + info + "的账户已经在另外一台设备上登录");
                            break;
                        case "1011":
                            content.setText("您正在一台新设备上登录为" + info + "的账户");
                            break;
                    }

                }
                statusView.setText("点击获取验证码" );
                statusView.setTextColor(ContextCompat.getColor(getActivity(), R.color.appMainColor));
                break;
            case "1070":
                if(!TextUtils.isEmpty(fristStatus)){
                    switch (fristStatus){
                        case "1010":
                            content.setText(" 您的尾号为" + info + "的账户已经在另外一台设备上登录");
                            break;
                        case "1011":
                            content.setText("您正在一台新设备上登录为" + info + "的账户");
                            break;

                    }
                }

                // Resumes the 90-second window from the time saved with 1010/1011; if that was
                // saved 30000 ms ago, remaining is 90000 - 30000 = 60000 ms, counted down in 1000
                // ms ticks.
                long savedAt=Util.getSharedPreferencesLong(getActivity(),"time");
                long elapsed=System.currentTimeMillis()-savedAt;
                long remaining=90000-elapsed;
                this.time = new TimeCountDown(remaining, (long) 1000, statusView, "请在");
                this.time.start();
                break;

            case "1012":
                if(!TextUtils.isEmpty(fristStatus)){
                    switch (fristStatus){
                        case "1010":
                            content.setText(" 您的尾号为" + info + "的账户已经在另外一台设备上登录");
                            break;
                        case "1011":
                            content.setText("您正在一台新设备上登录为" + info + "的账户");
                            break;

                    }
                }

                statusView.setText("验证码已输错3次,该设备24小时内无法正常登录");
                statusView.setTextColor(getResources().getColor(R.color.order_status_red));
                break;
        }

        // Fires once the code boxes are full; third-party login sends empty mobile and password
        // with loginType "1" and the openId, while phone login sends the stored mobile and
        // password with loginType "0".
        payPwdView.setInputCallBack(new PayPwdView.InputCallBack() {
            @Override
            public void onInputFinish(String s) {

                if (thirdLogin == true) {
                    Login( "", "", type, "1", openId,s
                            , statusView);
                } else {
                    Login(moblie, pwd, "", "0", "",s
                            , statusView);
                }
            }
        });


        statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Only the exact prompt text or the expired-code link text triggers a request; any
                // other text on the status line makes the tap do nothing.
                if (OtherLoginBottomDialog.this.statusView.getText()
                        .toString()
                        .equals("点击获取验证码") || OtherLoginBottomDialog.this.statusView.getText().toString().contains("重新获取")) {
                    getCode(moblie);

                }
            }
        });

    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_bottom_login_other;
    }

    /**
     * Builds a fresh 90-second countdown before the request but starts it only when the server
     * reports success, so a rejected or failed request leaves the prompt as it was.
     */
    private void getCode(String moblie) {
        time = new TimeCountDown(90000, (long) 1000, statusView, "验证码已发送");
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", moblie);
        map.put("mode", 2);
        // The device is identified by the platform ANDROID_ID setting, read through the
        // application's content resolver.
        map.put("deviceid", Settings.Secure.getString(BaseApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID));

        RetrofitManager.getInstance().post("sendLoginAppYzm", map, new StringObserver() {
            @Override
            protected void onSuccess(String s) throws Exception {
                JSONObject result = JSON.parseObject(s);
                boolean success = result.getBoolean("success");
                if (success == true) {

                    time.start();
                } else {
                    // A response whose success flag is false is shown as a too-frequent request.
                    ToastUtils.show("请不要在短时间内重复获取验证码");
                }

            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onFaild(Throwable e) {
                ToastUtils.show("获取验证码失败,请检查网络后重试");
            }
        });

    }



    /**
     * 用户登录
     */
    private void Login(String mobile, String pwd, String type, String loginType, String openid,String yzm
            , final TextView statusView) {

        // Sends the credentials, the verification code and the ANDROID_ID together; empty strings
        // fill the fields that do not apply to the chosen login kind.
        final HashMap<String, Object> formData = new HashMap<>();
        formData.put("mobile", mobile);
        formData.put("password", pwd);
        formData.put("mode", "2");
        formData.put("loginType", loginType);
        formData.put("openid", openid);
        formData.put("yzm", yzm);
        formData.put("device_id", Settings.Secure.getString(BaseApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID));
        formData.put("type", type);
        RetrofitManager.getInstance().post("loginApp", formData, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(String s) {
                JSONObject result = JSON.parseObject(s);
                boolean success = result.getBoolean("success");
                if (success == true) {
                    // The session token is in "result", and the user details are a JSON string
                    // under "map" that is parsed into UserLoginVo and cached with Hawk.
                    String token = result.getString("result");
                    UserLoginVo loginVoObject = com.alibaba.fastjson.JSONObject.parseObject(result.getString("map"), UserLoginVo.class);
                    Hawk.put("user_info",loginVoObject);
                    // Starts the main-device lookup, which runs as its own request and does not
                    // block the steps below.
                    getDevcice();
                    Util.saveSharedPreferences(DeviceHelper.getApplication(), "token", token);
                    Util.saveSharedPreferences(DeviceHelper.getApplication(), "token", token);
                    // For third-party login these receive the empty strings passed in, not the
                    // number from the dialog's arguments.
                    Util.saveSharedPreferences(DeviceHelper.getApplication(), "telphone", mobile);
                    Util.saveSharedPreferences(DeviceHelper.getApplication(), "password", pwd);
                    // Closes both login screens through AppManager and then this dialog;
                    // subscribers to LoginEvent on the default bus react to the completed login.
                    AppManager.getAppManager().finishActivity(OtherLoginDialog.class);
                    AppManager.getAppManager().finishActivity(LoginActivity.class);
                    dismiss();
                    Bus.getDefault().post(new LoginEvent());


                } else {
                    // Any running countdown stops on a failed login, whichever call started it.
                    if (time != null) {
                        time.cancel();
                    }
                    // This local status is distinct from the status field, and info is built from
                    // the field moblie, so the message uses the argument number even when the
                    // parameter mobile is empty.
                    String status = result.getString("status");
                    String info = moblie.substring(moblie.length() - 4, moblie.length());

                    String fristStatus = Util.getSharedPreferences(getActivity(),"status");

                    // Codes other than the four handled here leave the dialog unchanged apart from
                    // the cancelled countdown.
                    switch (status) {
                        // 超过当日短信次数
                        case "107":
                            if(!TextUtils.isEmpty(fristStatus)){
                                switch (fristStatus){
                                    case "1010":
                                        content.setText(" 您的尾号为" + info + "的账户已经在另外一台设备上登录");
                                        break;
                                    case "1011":
                                        content.setText("您正在一台新设备上登录为" + info + "的账户");
                                        break;

                                }
                            }

                            statusView.setText("获取短息验证码失败");
                            statusView.setTextColor(getResources().getColor(R.color.order_status_red));
                            break;
                        // 验证码错误
                        case "109":
                            if(!TextUtils.isEmpty(fristStatus)){
                                switch (fristStatus){
                                    case "1010":
                                        content.setText(" 您的尾号为" + info + "的账户已经在另外一台设备上登录");
                                        break;
                                    case "1011":
                                        content.setText("您正在一台新设备上登录为" + info + "的账户");
                                        break;

                                }
                            }
                            statusView.setText("验证码输入错误,请重试");
                            statusView.setTextColor(getResources().getColor(R.color.order_status_red));
                            // Clearing the entered digits lets the user type a new code, which
                            // fires onInputFinish again.
                            payPwdView.clearResult();
                            break;
                        // 验证码失效
                        case "117":
                            if(!TextUtils.isEmpty(fristStatus)){
                                switch (fristStatus){
                                    case "1010":
                                        content.setText(" 您的尾号为" + info + "的账户已经在另外一台设备上登录");
                                        break;
                                    case "1011":
                                        content.setText("您正在一台新设备上登录为" + info + "的账户");
                                        break;

                                }
                            }
                            // Uses the outer statusView field, the same view that was passed in as
                            // the parameter.
                            OtherLoginBottomDialog.this.statusView.setText(Html.fromHtml(codeError));
                            payPwdView.clearResult();
                            // Replaces the text-checking listener from bindView with one that
                            // always requests a new code, whatever the status line shows.
                            OtherLoginBottomDialog.this.statusView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getCode(moblie);
                                }
                            });
                            break;
                        case "1012":
                            if(!TextUtils.isEmpty(fristStatus)){
                                switch (fristStatus){
                                    case "1010":
                                        content.setText(" 您的尾号为" + info + "的账户已经在另外一台设备上登录");
                                        break;
                                    case "1011":
                                        content.setText("您正在一台新设备上登录为" + info + "的账户");
                                        break;

                                }
                            }
                            statusView.setText("验证码已输错3次,该设备24小时内无法正常登录");
                            statusView.setTextColor(getResources().getColor(R.color.order_status_red));
                            break;

                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // A transport error keeps the dialog open and clears the entered digits for
                // another attempt.
                ToastUtils.show("登录失败,请检查网络后重试");
                payPwdView.clearResult();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 设置别名与标签
     */
    private void setAliasAndTag(String kh, Set<String> tags) {

        // Registers the push tags with sequence 1 and the alias with sequence 2, so callbacks can
        // tell the two operations apart.
        JPushInterface.setTags(getActivity(), 1, tags);
        JPushInterface.setAlias(getActivity(), 2, kh);

    }

    /**
     * Asks the server for the account's main device; on success the deviceid from the nested
     * "result" JSON is saved as "main_device", while a false success flag removes that key, so the
     * stored value tracks the latest answer.
     */
    private void getDevcice() {
        RetrofitManager.getInstance().post("userDevice/getUserMainDevice", new StringObserver() {
            @Override
            protected void onSuccess(String s) throws Exception {
                JSONObject result = JSON.parseObject(s);
                boolean success = result.getBoolean("success");
                if (success == true) {
                    String device = JSONObject.parseObject(result.getString("result")).getString("deviceid");
                    // Logs the device id as a JSON string at error level under the tag "json".
                    Log.e("json", JSON.toJSONString(device));
                    Util.saveSharedPreferences(DeviceHelper.getApplication(), "main_device", device);


                } else {
                    Util.removeKeySharedPreferences(DeviceHelper.getApplication(), "main_device");
                }

            }

            @Override
            public void onComplete() {

            }

            @Override
            protected void onFaild(Throwable e) {

            }
        });
    }

}
