/*
 * Screen that links a third-party login identity, passed in through the launching intent, to a
 * mobile number. The user first requests an SMS code; a successful send starts the timer on the
 * code button and, depending on the returned status, shows or hides a password field and attaches
 * RegisterWatcher instances that enable the buttons once the needed fields are filled. Pressing
 * bind maps the platform name to a bind type and a login type and posts the binding. On success
 * the third-party profile is saved and thirdLogin runs, which stores the returned token and user
 * info, registers push alias and tags, posts a LoginEvent and closes the screen.
 */
package com.belteno.android.app.mvp.Login;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jpush.android.data.JPushLocalNotification;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baoyz.treasure.Treasure;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.Preference.UserPreference;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.ThirdLoginUserInfo;
import com.belteno.android.app.bean.UserLoginVo;
import com.belteno.android.app.bus.LoginEvent;
import com.belteno.android.app.customView.ClearEditText;
import com.belteno.android.app.customView.PasswordToggleEditText;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.city.GaoDeCityEntity;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.util.TimeCount;
import com.belteno.android.app.util.Util;
import com.mcxiaoke.bus.Bus;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class BindMobile extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.telephone)
    ClearEditText telephone;
    @BindView(R.id.code)
    ClearEditText code;
    @BindView(R.id.bind_mobile)
    Button bindMobile;
    /**
     * Third-party openid from the "openid" extra; it is sent as openid in both the bind request
     * and the login request.
     */
    private String userid;
    @BindView(R.id.getcode)
    TextView getcode;
    private LoginActivity activity;
    private String userIcon;//第三方登录头像
    /**
     * Login type chosen in onClick from the platform: 3 for QQ, 4 for Wechat, 5 for SinaWeibo. It
     * keeps its default 0 until bind is pressed, and thirdLogin and the PlatformName preference
     * both read it.
     */
    private int type;
    /**
     * Holds -1 when the intent carries no genderNum extra.
     */
    private int genderNum;
    @BindView(R.id.password)
    PasswordToggleEditText password;
    private String platform;
    /**
     * Bind type string for register/bindmobile; it stays null if platform matches none of the
     * three names checked in onClick.
     */
    private String bindType;
    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_mobile);
        ButterKnife.bind(this);
        initToolBar(toolbar, true, "");
        userid = getIntent().getStringExtra("openid");
        // This extra must be present, because onClick calls platform.equals on it.
        platform = getIntent().getStringExtra("platform");
        toolbar.setNavigationIcon(null);
        toolbar.setRecourseColor("#00000000");
        userIcon = getIntent().getStringExtra("userIcon");
        genderNum = getIntent().getIntExtra("genderNum", -1);
        // Built with 60000, 1000 and the getcode view; start() is called only after a code is sent
        // successfully, and cancel() is called in onDestroy.
        time = new TimeCount(60000, 1000, getcode);
        activity = new LoginActivity();
        toolbar.setBackgroundColor(Color.TRANSPARENT);

    }

    @Override
    protected void onDestroy() {
        // Stopping the timer here keeps it from running on against getcode after the screen has
        // been destroyed.
        time.cancel();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.page_close:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_register, menu);
        return true;
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {


    }

    /**
     * 绑定手机号
     */
    private void bindMobile(final String openId, String type, String mobile, String yzm, String password, int mode) {
        // mode is always 2 when called from onClick. city_id comes from the local city row with
        // key 1, and getCityId() is called on it with no null check, so that row must exist before
        // binding.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("mobile", mobile);
        params.put("yzm", yzm);
        params.put("password", password);
        params.put("mode", mode);
        params.put("openid", openId);
        GaoDeCityEntity entity = DBHelper.getInstance().getCityInfo().load((long) 1);
        params.put("city_id", entity.getCityId());
        RetrofitManager.getInstance().post("register/bindmobile", params, new StringObserver() {
            @Override
            protected void onSuccess(String string) throws Exception {
                final JSONObject jsonObject = JSON.parseObject(string);
                // The Boolean is unboxed, so the response must contain "success".
                boolean success = jsonObject.getBoolean("success");
                if (success) {
                    // The login request reuses the same openid, icon and gender. PlatformName
                    // stores the numeric type, while ThirdLoginUserInfo stores the platform name
                    // string.
                    thirdLogin(userid, userIcon, genderNum);
                    Util.saveSharedPreferences(BindMobile.this, "LoginIcon", userIcon);
                    Util.saveSharedPreferences(BindMobile.this, "PlatformName", String.valueOf(BindMobile.this.type));
                    Util.saveSharedPreferences(BindMobile.this, "OpenId", openId);
                    Util.saveSharedPreferences(BindMobile.this, "Gender", String.valueOf(genderNum));
                    ThirdLoginUserInfo thirdLoginUserInfo = new ThirdLoginUserInfo();
                    thirdLoginUserInfo.setUserIcon(userIcon);
                    thirdLoginUserInfo.setUserNote(openId);
                    thirdLoginUserInfo.setPlatformName(platform);
                    thirdLoginUserInfo.setGender(genderNum);
                    Treasure.get(BindMobile.this, UserPreference.class)
                            .setLoginThread(thirdLoginUserInfo);

                } else {
                    // Maps the string status to a toast; 109 and 112 share one message, and any
                    // unlisted status shows nothing.
                    switch (jsonObject.getString("status")) {
                        case "105":
                            ToastUtils.show("手机号码格式不正确");
                            break;
                        case "121":
                            ToastUtils.show("密码格式不正确,需重新设置");
                            break;
                        case "109":
                        case "112":
                            ToastUtils.show("输入的短息验证码不正确");
                            break;
                        case "123":
                            ToastUtils.show("该手机号已有QQ绑定,无法绑定其他QQ");
                            break;
                        case "124":
                            ToastUtils.show("该手机号已有微信绑定,无法绑定其他微信");
                            break;
                        case "126":
                            ToastUtils.show("绑定手机失败");
                            break;
                        case "125":
                            ToastUtils.show("该手机号已有微博绑定,无法绑定其他微博");
                            break;
                        default:
                            break;
                    }

                }
            }

            @Override
            protected void onFaild(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @OnClick({R.id.getcode, R.id.bind_mobile})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bind_mobile:
                // The platform name picks both values; for example "Wechat" gives bindType "22"
                // and type 4. The phone number is sent untrimmed, while the code and password are
                // trimmed.
                if (platform.equals("QQ")) {
                    bindType = "20";
                    type = 3;
                } else if (platform.equals("Wechat")) {
                    bindType = "22";
                    type = 4;
                } else if (platform.equals("SinaWeibo")) {
                    bindType = "21";
                    type = 5;
                }
                bindMobile(userid, bindType, telephone.getText().toString(), code.getText().toString().trim(), password.getText().toString().trim(), 2);
                break;
            case R.id.getcode:
                getCode();
                break;
            default:
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void getCode() {
        // The emptiness check comes first, so Util.checkMobileNumber only ever sees a non-empty
        // trimmed number.
        if (TextUtils.isEmpty(telephone.getText().toString().trim())) {
            Toast.makeText(getApplication(), "请输入手机号", Toast.LENGTH_SHORT).show();

        } else if (!Util.checkMobileNumber(telephone.getText().toString().trim())) {
            Toast.makeText(getApplication(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("mobile", telephone.getText().toString().trim());
            // mode goes as the string "2" here, while the bind request sends the int 2.
            params.put("mode", "2");
            RetrofitManager.getInstance().post("register/yzmforbindmobile", params, new StringObserver() {
                @Override
                protected void onSuccess(String string) throws Exception {
                    JSONObject jsonObject = JSON.parseObject(string);
                    boolean success = jsonObject.getBoolean("success");
                    if (success) {
                        // The timer starts only when the server reports success, not on every tap.
                        time.start();
                        Toast.makeText(BindMobile.this, "发送成功", Toast.LENGTH_SHORT).show();
                        int status = jsonObject.getInteger("status");
                        // Status 120 shows the password field and puts watchers on all three
                        // fields. Any other success status hides it and watches only phone and
                        // code, so the bind check then ignores the password.
                        if (status == 120) {
                            password.setVisibility(View.VISIBLE);
                            telephone.addTextChangedListener(new RegisterWatcher(telephone));
                            code.addTextChangedListener(new RegisterWatcher(code));
                            password.addTextChangedListener(new RegisterWatcher(password));
                        } else {
                            password.setVisibility(View.GONE);
                            telephone.addTextChangedListener(new RegisterWatcher(telephone));
                            code.addTextChangedListener(new RegisterWatcher(code));
                        }
                    } else {
                        // Failure statuses 104 to 107 each map to a toast; others show nothing.
                        switch (jsonObject.getInteger("status")) {
                            case 104:
                                Toast.makeText(BindMobile.this, "注册手机号码为空", Toast.LENGTH_SHORT).show();
                                break;
                            case 105:
                                Toast.makeText(BindMobile.this, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
                                break;
                            case 106:
                                Toast.makeText(BindMobile.this, "注册手机号码已存在", Toast.LENGTH_SHORT).show();
                                break;
                            case 107:
                                Toast.makeText(BindMobile.this, "获取短息验证码失败", Toast.LENGTH_SHORT).show();
                                break;
                            default:
                                break;
                        }
                    }

                }

                @Override
                protected void onFaild(Throwable t) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Push tags gathered by thirdLogin; the LinkedHashSet drops duplicate tags and keeps their
     * insertion order.
     */
    private Set<String> circles = new LinkedHashSet<>();
    private Set<String> authors = new LinkedHashSet<>();

    /**
     * type is read from the field, so this relies on onClick having set it before the bind request
     * was sent.
     */
    private void thirdLogin(String openid, String headpic, int sex) {
        Map<String, Object> params = new HashMap<>();
        params.put("openid", openid);
        params.put("headpic", headpic);
        params.put("sex", sex);
        params.put("mode", 2);
        params.put("type", type);
        // A plain Observer is used here, so onError can show a retry toast, unlike the
        // StringObserver requests above.
        RetrofitManager.getInstance().post("thirdLogin", params, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String json) {
                final JSONObject jsonObject = JSON.parseObject(json);
                boolean success = jsonObject.getBoolean("success");
                if (success) {
                    // The response's "result" holds the token and "map" holds the user info JSON
                    // that is parsed into UserLoginVo.
                    String token = jsonObject.getString("result");
                    UserLoginVo userLoginVo = JSONObject.parseObject(jsonObject.getString("map"), UserLoginVo.class);
                    Hawk.put("user_info", userLoginVo);
                    Util.saveSharedPreferences(getApplication(), "token", token);
                    try {
                        // Circle ids become tags prefixed "Circle" (id "7" gives "Circle7").
                        // Author ids go into the same set with the prefix "Author".
                        for (int i = 0; userLoginVo.getCircle_id() != null && i < userLoginVo.getCircle_id().size(); i++) {
                            String id = userLoginVo.getCircle_id().get(i);
                            circles.add("Circle" + id);
                        }
                        // There is no null check on the author list; if it is null, the exception
                        // is swallowed by the catch below and the circle tags already added are
                        // kept.
                        for (int i = 0; i < userLoginVo.getAuthor_id().size(); i++) {
                            String authorid = userLoginVo.getAuthor_id().get(i);
                            circles.add("Author" + authorid);
                        }

                    } catch (Exception e) {

                    }
                    setAliasAndTag(userLoginVo.getUserid(), circles);
                    Util.saveSharedPreferences(getApplication(), "token", token);
                    // Saves the trimmed password field text, which is empty when the field was
                    // hidden.
                    Util.saveSharedPreferences(getApplication(), "password", password.getText().toString().trim());
                    // LoginEvent is posted before finish(), so listeners learn of the login while
                    // this screen is closing.
                    Bus.getDefault().post(new LoginEvent());
                    finish();

                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show("登录失败,请重试");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 设置tag和alias
     *
     * @param alias alias
     * @param tag   tag
     */
    private void setAliasAndTag(String alias, Set<String> tag) {
        // With an empty tag set neither the alias nor the tags are registered, so a user with no
        // circles or authors gets no alias either.
        if (tag.size() == 0) {
            return;
        }
        JPushInterface.setAliasAndTags(getApplicationContext(), alias, tag, mTagsCallback);
    }

    /**
     * Codes 0 and 6002 are treated as not failing. Any other code only builds a local message
     * string, and no further action follows.
     */
    private final TagAliasCallback mTagsCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int responseCode, String alias, Set tags) {
            if (responseCode != 0 && responseCode != 6002) {
                String logs = "Failed with errorCode = " + responseCode;
            }

        }

    };

    /**
     * Schedules a local notification 10 seconds from now (current time plus 10 * 1000 ms), with
     * the fixed id 11111111 and the extras JSON {"page":100}.
     */
    private void getPush(String message) {

        final JPushLocalNotification ln = new JPushLocalNotification();
        ln.setBuilderId(0);
        ln.setContent(message);
        ln.setTitle("恭喜您!注册成功,送您一张优惠券");
        ln.setNotificationId(11111111);
        ln.setBroadcastTime(System.currentTimeMillis() + 10 * 1000);// 10秒后
        Map<String, Object> map = new HashMap<>();
        map.put("page", 100);
        ln.setExtras(new JSONObject(map).toString());
        JPushInterface.addLocalNotification(getApplicationContext(), ln);
    }

    /**
     * The stored view is never read: every watcher rechecks all three fields through the activity,
     * so it does not matter which field changed.
     */
    private class RegisterWatcher implements TextWatcher {
        private EditText view;

        public RegisterWatcher(EditText view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // getcode is enabled once the phone text has at least 11 characters; a 10-digit entry
            // keeps it disabled. The length check uses the untrimmed text, while the emptiness
            // check uses the trimmed text.
            if (!TextUtils.isEmpty(telephone.getText().toString().trim()) && telephone.length() >= 11) {
                getcode.setBackgroundResource(R.drawable.bg_code_edit_can_click);
                getcode.setEnabled(true);
                getcode.setTextColor(getResources().getColor(R.color.appMainColor));

            } else {
                getcode.setBackgroundResource(R.drawable.bg_code_edit_un_click);
                getcode.setTextColor(getResources().getColor(R.color.goods_text_color));
                getcode.setEnabled(false);
            }
            // Bind is enabled when phone and code are non-empty and the password is either hidden
            // or non-empty. For example, with the password GONE, filling phone and code enables
            // it.
            if (!TextUtils.isEmpty(telephone.getText().toString().trim())
                    && !TextUtils.isEmpty(code.getText().toString().trim())
                    && (password.getVisibility() != View.VISIBLE || !TextUtils.isEmpty(password.getText().toString().trim()))) {
                bindMobile.setBackgroundResource(R.mipmap.bg_btn_click);
                bindMobile.setEnabled(true);
            } else {
                bindMobile.setBackgroundResource(R.mipmap.bg_btn_un_click);
                bindMobile.setEnabled(false);
            }

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
}
