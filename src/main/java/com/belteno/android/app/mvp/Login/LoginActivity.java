/*
 * Drives the login screen: a phone-and-password form and three social sign-in buttons all end in
 * one presenter login call, and the JSON reply decides what happens next. Password login reads
 * both fields, checks them and sends loginType "0". Social login asks the chosen ShareSDK platform
 * for the user's profile, passes the result through a Handler, stores the profile and sends
 * loginType "1" with the platform's user id. On success the reply's token and user are saved and
 * push tags are set, then this screen closes and a LoginEvent is posted; on failure the status
 * code picks a toast, a dialog or the phone-binding screen. The fields platform, thirdLogin, type,
 * openId, mobile and pwd carry state from the button press to the reply, so each reply is read
 * according to the last path taken.
 */
package com.belteno.android.app.mvp.Login;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baoyz.treasure.Treasure;
import com.google.gson.internal.$Gson$Preconditions;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.Preference.UserPreference;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.ThirdLoginUserInfo;
import com.belteno.android.app.bean.UserLoginVo;
import com.belteno.android.app.bus.LoginEvent;
import com.belteno.android.app.customView.ClearEditText;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.dialog.NoDeviceLoginDialog;
import com.belteno.android.app.dialog.OtherLoginBottomDialog;
import com.belteno.android.app.dialog.OtherLoginDialog;
import com.belteno.android.app.mvp.AppManager;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.device.DeviceManager;
import com.belteno.android.app.mvp.findpwd.FindPassWord;
import com.belteno.android.app.mvp.home.home.charitable.loveProject.user_donation.UserDonation;
import com.belteno.android.app.mvp.register.RegisterActivity;
import com.belteno.android.app.mvp.webview.WebViewActivity;
import com.belteno.android.app.util.ProgressDialogUtil;
import com.belteno.android.app.util.Util;
import com.mcxiaoke.bus.Bus;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 登陆
 */
public class LoginActivity extends BaseActivity<LoginContract.Presenter> implements   PlatformActionListener, LoginContract.View, Handler.Callback {

    @BindView(R.id.telephone)
    ClearEditText telephone;
    @BindView(R.id.password)
    ClearEditText password;
    @BindView(R.id.login)
    Button btnLogin;

    //第三方登录
    /**
     * 微信登陆
     */
    @BindView(R.id.wx_login)
    ImageView weChart;
    /**
     * QQ登陆
     */
    @BindView(R.id.qq_login)
    ImageView qq;
    @BindView(R.id.toolbar)
    ToolbarLine toolbarLine;
    @BindView(R.id.sina_login)
    ImageView sina;




    /**
     * Platform chosen by the last social button. handleMessage reads its stored profile, and the
     * 1030 branch of loginSuccess passes its user id, name and icon on, so a social login must
     * have set it before that branch runs.
     */
    private Platform platform;
    private Handler handler;
    private String mobile;
    private String pwd;
    /**
     * Selects which extra screens the close handlers finish: 100 closes only this one, 101 also
     * closes DeviceManager, and any other value also closes UserDonation and WebViewActivity.
     */
    private int flag;

    private String openId;//第三方登录的openId

    /**
     * 授权回掉错误
     */
    private static final int MSG_AUTH_ERROR = 3;
    /**
     * 授权取消
     */
    private static final int MSG_AUTH_CANCEL = 2;
    /**
     * 授权成功
     */
    private static final int MSG_AUTH_COMPLETE = 4;

    /**
     * Push tags built from the login reply. A LinkedHashSet collapses a repeated id into one tag
     * and keeps tags in the order they were added.
     */
    private Set<String> circles = new LinkedHashSet<>();

    /**
     * 0 when the platform gave no usable gender, 1 for "m", 2 for any other value; set in
     * handleMessage and later sent to BindMobile.
     */
    private int genderNum=0;

    private boolean thirdLogin=false;//是否使用第三方登录，默认不是

    private String type="";//登录类型，qq为3，微信为4，新浪为5

    @Override
    public void setPresenter(@NonNull LoginContract.Presenter presenter) {
        // The LoginPresenter constructor calls this. A null presenter throws here rather than on
        // the first click.
        this.mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_register, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the close item is handled; for every item, including this one, super is still
        // called.
        if (item.getItemId() == R.id.page_close) {
            if (flag == 100) {
                AppManager.getAppManager().finishActivity(LoginActivity.class);
            } else if (flag == 101) {
                AppManager.getAppManager().finishActivity(LoginActivity.class);
                AppManager.getAppManager().finishActivity(DeviceManager.class);
            } else {
                AppManager.getAppManager().finishActivity(LoginActivity.class);
                AppManager.getAppManager().finishActivity(UserDonation.class);
                AppManager.getAppManager().finishActivity(WebViewActivity.class);
            }
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressedSupport() {
        // Default back handling runs first, then the same flag-based closing as the close menu
        // item; the else branch finishes WebViewActivity before UserDonation.
        super.onBackPressedSupport();
        if (flag == 100) {
            AppManager.getAppManager().finishActivity(LoginActivity.class);
        } else if (flag == 101) {
            AppManager.getAppManager().finishActivity(LoginActivity.class);
            AppManager.getAppManager().finishActivity(DeviceManager.class);
        } else {
            AppManager.getAppManager().finishActivity(LoginActivity.class);
            AppManager.getAppManager().finishActivity(WebViewActivity.class);
            AppManager.getAppManager().finishActivity(UserDonation.class);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void loginSuccess(final String result) {
        // result is the raw reply string from the presenter. "success" picks the branch, "result"
        // holds the token on success and a phone number on a third-party failure, and "map" holds
        // the user object or, for status 1016, the device's bound phone.
        JSONObject jsonObject = JSON.parseObject(result);
        if (jsonObject.getBoolean("success")) {
            String token = jsonObject.getString("result");
            UserLoginVo userLoginVo = JSONObject.parseObject(jsonObject.getString("map"), UserLoginVo.class);
            Hawk.put("user_info", userLoginVo);

            Util.saveSharedPreferences(this,"agree",userLoginVo.getUser().getAgree_secrets());

            Util.saveSharedPreferences(getApplication(), "token", token);

            /**
             * JPush推送
             */
            try {
                // Example: circle ids 7 and 9 and author id 3 give the tags Circle7, Circle9 and
                // Author3. A null list or any other exception stops the loop silently, keeps the
                // tags added so far, and login carries on.
                for (int i = 0; i < userLoginVo.getCircle_id().size(); i++) {
                    String circle_id=userLoginVo.getCircle_id().get(i).toString();
                    circles.add("Circle"+circle_id);
                }
                for (int i = 0; i < userLoginVo.getAuthor_id().size(); i++) {
                    String authorId=userLoginVo.getAuthor_id().get(i).toString();
                    circles.add("Author"+authorId);
                }
            } catch (Exception e) {

            }

            Util.saveSharedPreferences(this, "level", userLoginVo.getUser().getLevel_plus());
            // main_device is written only when the user has a main device; otherwise the stored
            // value is left as it was.
            if (userLoginVo.getUser().getMainDevice()!=null) {
                Util.saveSharedPreferences(this, "main_device", userLoginVo.getUser().getMainDevice().getId());

            }
            // Called after both loops so JPush receives the full tag set together with the user id
            // as alias.
            setAliasAndTag(userLoginVo.getUserid(), circles);

            // For a third-party login the typed phone is not what was sent, so only password login
            // stores it.
            if (!thirdLogin) {
                Util.saveSharedPreferences(getApplication(), "telphone", telephone.getText().toString().trim());
            }
            Util.saveSharedPreferences(getApplication(), "password", password.getText().toString().trim());


            // Finish is requested for OtherLoginDialog and this activity before LoginEvent is
            // posted on the bus.
            AppManager.getAppManager().finishActivity(OtherLoginDialog.class);
            AppManager.getAppManager().finishActivity(LoginActivity.class);
            Bus.getDefault().post(new LoginEvent());
        } else {
            /**
             * 101 用户名或密码不正确
             * 102 用户名或密码为空
             * 1016 没有绑定设备
             * 1030 没有绑定手机号码,第三方登录
             */
            String status=jsonObject.getString("status");
            //当为第三方登录操作，返回的mobile为空，所以这里赋值为返回来的手机号码
            if (thirdLogin) {
                mobile = jsonObject.getString("result");
            }

            // Built before the switch from the current mobile, pwd, thirdLogin, type and openId,
            // but shown only for a status none of the cases below match.
            OtherLoginBottomDialog loginBottomDialog = OtherLoginBottomDialog.newInstance(status,mobile,pwd,thirdLogin,type,openId);

            switch (status) {
                case "101":
                    ToastUtils.show("登录失败,用户名或密码不正确");
                    break;
                case "102":
                    ToastUtils.show("用户名或密码为空");
                    break;
                case "1030":
                    // Reads the platform from the last social sign-in and hands its user id, name,
                    // the gender code and the avatar to BindMobile, then closes this screen.
                    Intent intent = new Intent(this, BindMobile.class);
                    intent.putExtra("openid", platform.getDb().getUserId());
                    intent.putExtra("platform", platform.getName());
                    intent.putExtra("genderNum", genderNum);
                    intent.putExtra("userIcon", platform.getDb().getUserIcon());
                    startActivity(intent);
                    finish();
                    break;
                case "1016":
                    JSONObject jsonObject1 = jsonObject.getJSONObject("map");
                    // The no-device dialog appears only when the reply names a bound phone and
                    // that phone differs from the typed one; otherwise status 1016 shows nothing.
                    if (jsonObject1.containsKey("deviceBindMobile")) {
                        String userMobile = jsonObject1.getString("deviceBindMobile");
                       NoDeviceLoginDialog dialog= NoDeviceLoginDialog.newInstance(userMobile);
                        if (!TextUtils.equals(telephone.getText().toString().trim(),userMobile)) {
                            dialog.show(getSupportFragmentManager());
                        }
                    }
                 break;
                 default:
                     loginBottomDialog.show(getSupportFragmentManager());
                     break;

            }

        }
    }
    /**
     * The presenter calls this on a request error. A reply with success false still goes through
     * loginSuccess.
     */
    @Override
    public void loginFaild() {
        ToastUtils.show("网络不给力");
    }
    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind so the bound ids exist.
        setContentView(R.layout.activity_login);
        // The presenter is not kept in a local: its constructor passes itself back through
        // setPresenter, so mPresenter is set before any click.
        new LoginPresenter(this);
        ButterKnife.bind(this);
        // Handler(this) makes handleMessage receive the auth messages on the thread that runs
        // initViews.
        handler = new Handler(this);
        initToolBar(toolbarLine, true,"");
        toolbarLine.setNavigationIcon(null);
        toolbarLine.setRecourseColor("#00000000");
        // Each field gets its own watcher, and each watcher checks both lengths, so editing either
        // field updates the button.
        telephone.addTextChangedListener(new LoginTextWatch());
        password.addTextChangedListener(new LoginTextWatch());
        // Defaults to -1 when the extra is missing, which falls into the last branch of both close
        // handlers.
        flag=getIntent().getIntExtra("flag",-1);

    }
    @Override
    public void showLoadding() {
        ProgressDialogUtil.showLoading(this, "正在登陆");
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    public void hiddenLoadding() {
        ProgressDialogUtil.dismiss(this);
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    /**
     * One handler serves all six clickable ids. The social cases store the chosen platform in a
     * field before authorizing, because handleMessage and loginSuccess read it later.
     */
    @OnClick({R.id.findpwd, R.id.login,R.id.wx_login,R.id.register,R.id.qq_login,R.id.sina_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.findpwd:
                startActivity(new Intent(this, FindPassWord.class));
                break;
            case R.id.login:
                login();
                break;
            case R.id.wx_login:
                platform = ShareSDK.getPlatform(Wechat.NAME);
                authorize(platform);
                // Clears the platform's stored authorization right after the profile request is
                // made.
                platform.removeAccount(true);
                break;
            case R.id.qq_login:
                platform = ShareSDK.getPlatform(QQ.NAME);
                authorize(platform);
                platform.removeAccount(true);
                break;
            case R.id.sina_login:
                platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                authorize(platform);
                platform.removeAccount(true);
                break;
            case R.id.register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;

            default:
                break;
        }
    }

    private void login() {
        // Reset so that the reply to a password login is read as one, even if a social login ran
        // earlier.
        thirdLogin=false;
        mobile = telephone.getText().toString().trim();
        pwd = password.getText().toString().trim();
        // Checks run in order (phone format, phone empty, password rule), and the first one that
        // fails shows its toast. Only when all three pass does the presenter get loginType "0"
        // with a blank openid, code and type.
        if (!Util.checkMobileNumber(mobile)) {
            Toast.makeText(getApplication(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(getApplication(), "请输入手机号", Toast.LENGTH_SHORT).show();
        } else if (!Util.CheckPwd(pwd)) {
            Toast.makeText(getApplication(), "密码为6-18字母、数字、下划线", Toast.LENGTH_SHORT).show();
        } else {
            //非第三方登录，thirdlogin为0
            mPresenter.login(mobile, pwd, "0","", "","");
        }

    }

    //打开第三方授权页并获取用户资料

    private void authorize(Platform plat) {
        // The loading dialog is shown before the null check; the three callbacks below each
        // dismiss it.
        ProgressDialogUtil.showLoading(this, "正在打开授权页...");
        if (plat == null) {
            return;
        }

        // The listener must be set before showUser, because the profile arrives only through
        // onComplete, onError or onCancel.
        plat.setPlatformActionListener(this);
        // true不使用SSO授权，false使用SSO授权
        plat.SSOSetting(false);
        //获取用户资料
        plat.showUser(null);
    }


    @Override
    public boolean handleMessage(Message msg) {
        // Runs on the Handler's thread, with messages posted by the ShareSDK callbacks. Returning
        // false lets Handler still run its own handleMessage.
        switch (msg.what) {
            case MSG_AUTH_CANCEL: {
                ToastUtils.show("授权操作已取消");
                ProgressDialogUtil.dismiss(this);
            }
            break;
            case MSG_AUTH_ERROR: {
                ToastUtils.show("需要下载微信端");
                ProgressDialogUtil.dismiss(this);
            }
            break;
            case MSG_AUTH_COMPLETE: {
                ProgressDialogUtil.dismiss(this);
                ThirdLoginUserInfo userInfo = new ThirdLoginUserInfo();
                if (platform != null) {
                    // Example: gender "m" gives 1 and "f" gives 2. If the gender check throws, for
                    // example on a null value, genderNum stays 0 and userInfo gets no gender.
                    genderNum=0;
                    try {
                        if (platform.getDb().getUserGender().equals("m")) {
                            userInfo.setUserGender(ThirdLoginUserInfo.Gender.BOY);
                            genderNum=1;
                        } else {
                            userInfo.setUserGender(ThirdLoginUserInfo.Gender.GIRL);
                            genderNum=2;
                        }
                    } catch (Exception e) {

                    }

                    userInfo.setUserIcon(platform.getDb().getUserIcon());
                    userInfo.setUserName(platform.getDb().getUserName());
                    userInfo.setUserNote(platform.getDb().getUserId());
                    userInfo.setPlatformName(platform.getName());
                    userInfo.setGender(genderNum);

                    // Kept so that an OtherLoginBottomDialog built for a failed reply can pass on
                    // the user id.
                    openId=platform.getDb().getUserId();


                    Util.saveSharedPreferences(this, "LoginIcon", platform.getDb().getUserIcon());
                    Util.saveSharedPreferences(this, "PlatformName", platform.getName());
                    Util.saveSharedPreferences(this, "OpenId", platform.getDb().getUserId());
                    Util.saveSharedPreferences(this, "Gender", String.valueOf(genderNum));

                    Treasure.get(this, UserPreference.class).setLoginThread(userInfo);
                    // Set before the presenter call so that loginSuccess treats the reply as a
                    // third-party one.
                    thirdLogin=true;

                    // If the name matches none of the three platforms, type keeps its previous
                    // value.
                    if (platform.getName().equals("QQ")) {
                        type="3";
                    } else if (platform.getName().equals("Wechat")) {
                        type="4";
                    } else if (platform.getName().equals("SinaWeibo")) {
                        type="5";
                    }
                    //第三方登录
                    mPresenter.login("", "", "1", platform.getDb().getUserId(), "",type);

                }


            }
            break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // Only the profile action posts a message. message.obj carries the platform name and raw
        // profile map, but handleMessage reads the platform field instead. The dialog is dismissed
        // for every action.
        if (action == Platform.ACTION_USER_INFOR) {
            Message message = new Message();
            message.what = MSG_AUTH_COMPLETE;
            message.obj = new Object[]{platform.getName(), hashMap};
            handler.sendMessage(message);
        }
        ProgressDialogUtil.dismiss(this);

    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // Error and cancel post only a bare message code, and only for the profile action; other
        // actions just close the loading dialog.
        if (action == Platform.ACTION_USER_INFOR) {
            handler.sendEmptyMessage(MSG_AUTH_ERROR);
        }
        throwable.printStackTrace();
        ProgressDialogUtil.dismiss(this);

    }

    @Override
    public void onCancel(Platform platform, int action) {
        if (action == Platform.ACTION_USER_INFOR) {
            handler.sendEmptyMessage(MSG_AUTH_CANCEL);
        }
        ProgressDialogUtil.dismiss(this);

    }

    //设置JPush的标签、别名

    private void setAliasAndTag(String username, Set<String> circles) {
        // The numbers 1 and 2 are JPush sequence ids; they tell the tags request and the alias
        // request apart in JPush's result callback.
        JPushInterface.setTags(this, 1,circles);
        JPushInterface.setAlias(this, 2, username);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Keeps the login button's enabled state and background in step with the lengths of the two
     * fields.
     */
    private class LoginTextWatch implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Example: 11 phone characters and a 5-character password keep the button disabled; 11
            // and 6 enable it.
            if (telephone.length() >= 11 && password.length() >= 6) {
                btnLogin.setBackgroundResource(R.mipmap.bg_btn_click);
                btnLogin.setEnabled(true);
            } else {
                btnLogin.setBackgroundResource(R.mipmap.bg_btn_un_click);
                btnLogin.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

}
