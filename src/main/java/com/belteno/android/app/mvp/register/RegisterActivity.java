/*
 * Drives a phone-number sign-up screen where the user enters a phone number, an SMS code, a
 * password and an optional invite code. Clicks go through onViewClicked to the presenter, which
 * calls back onGetCodeSuccess, onRegister and loginSuccess with raw JSON strings; each is parsed
 * here for a success flag and an integer status. A successful registration saves the phone and
 * password and logs in with them at once. A successful login stores the token and user info, opens
 * the home screen, closes the login screen and this one, then registers push alias and tags. Text
 * watchers enable the get-code and register buttons only while the inputs look complete.
 */
package com.belteno.android.app.mvp.register;

import android.content.Intent;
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

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.internal.$Gson$Preconditions;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.UserLoginVo;
import com.belteno.android.app.bus.LoginEvent;
import com.belteno.android.app.customView.ClearEditText;
import com.belteno.android.app.customView.PasswordToggleEditText;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.AppManager;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.Login.LoginActivity;
import com.belteno.android.app.mvp.home.HomeActivity;
import com.belteno.android.app.mvp.webview.WebViewActivity;
import com.belteno.android.app.util.TimeCount;
import com.belteno.android.app.util.Util;
import com.mcxiaoke.bus.Bus;
import com.orhanobut.hawk.Hawk;

import java.util.LinkedHashSet;
import java.util.Set;

public class RegisterActivity extends BaseActivity<RegisterContract.Presenter>
    implements RegisterContract.View {
  /**
   * Countdown given the get-code view, with 60000 ms in total and 1000 ms steps. It starts only
   * after the server confirms a code was sent, and is cancelled in onDestroy.
   */
  private TimeCount time;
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
  @BindView(R.id.agree)
  TextView agree;
  @BindView(R.id.serviceProtocol)
  TextView serviceProtocol;
  @BindView(R.id.invite_code)
  ClearEditText inviteCode;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_register);
    // Binding must run before any bound view is touched below. Otherwise toolbar and the edit
    // fields are still null.
    ButterKnife.bind(this);
    toolbar.setTitle("");
    setSupportActionBar(toolbar);
    // Pan mode shifts the window so the focused field stays visible above the keyboard, instead of
    // resizing the layout.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    // An ARGB value with zero alpha, so the colour is fully transparent.
    toolbar.setRecourseColor("#00000000");
    time = new TimeCount(60000, 1000, getcode);

    // the presenter registers itself through setPresenter
    new RegisterPresenter(this);

    // Each field gets its own watcher, and any edit to these three fields rechecks both buttons.
    // The invite-code field has no watcher, so it never affects whether register is enabled.
    telephone.addTextChangedListener(new RegisterWatcher());
    code.addTextChangedListener(new RegisterWatcher());
    password.addTextChangedListener(new RegisterWatcher());
  }

  @Override protected void onDestroy() {
    // Stops the countdown so it does not keep ticking after the screen is gone.
    time.cancel();
    super.onDestroy();
  }

  @Override public void setPresenter(@NonNull RegisterContract.Presenter presenter) {
    // Throws on a null presenter, so mPresenter is non-null once set. The RegisterPresenter
    // constructor calls this during onCreate.
    mPresenter = $Gson$Preconditions.checkNotNull(presenter);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.menu_register, menu);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    // The close item from menu_register finishes the screen. Every item still falls through to the
    // base handling.
    if (id == R.id.page_close) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * The response must be a JSON object with a boolean success field. On failure the integer status
   * picks the toast, and statuses other than 104–107 and 1016 show nothing. For 1016, the result
   * field is inserted into the message.
   */
  @Override public void onGetCodeSuccess(String response) {
    JSONObject object = JSON.parseObject(response);
    boolean isSucess = object.getBoolean("success");

    if (isSucess) {
      time.start();
      Toast.makeText(this, "发送成功", Toast.LENGTH_SHORT).show();
    } else {
      if (object.getInteger("status") == 104) {
        Toast.makeText(this, "注册手机号码为空", Toast.LENGTH_SHORT).show();
      } else if (object.getInteger("status") == 105) {
        Toast.makeText(this, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
      } else if (object.getInteger("status") == 106) {
        Toast.makeText(this, "注册手机号码已存在", Toast.LENGTH_SHORT).show();
      } else if (object.getInteger("status") == 107) {
        Toast.makeText(this, "获取短息验证码失败", Toast.LENGTH_SHORT).show();
      } else if (object.getInteger("status") == 1016) {
        ToastUtils.show("当前设备已被尾号为" + object.getString("result") + "的账户进行绑定,请更换未被绑定过的手机");
      }
    }
  }

  /**
   * On success, the trimmed phone and password are saved and reused at once for a login with type
   * "0" and empty openid, code and mode arguments; that result arrives in loginSuccess. On failure
   * the status chooses the toast, and unlisted statuses show nothing.
   */
  @Override public void onRegister(String response) {
    JSONObject object = JSON.parseObject(response);
    boolean success = object.getBoolean("success");
    if (success) {
      Util.saveSharedPreferences(RegisterActivity.this, "password",
          password.getText().toString().trim());
      Util.saveSharedPreferences(getApplication(), "telphone",
          telephone.getText().toString().trim());
      mPresenter.login(telephone.getText().toString().trim(),
          password.getText().toString().trim(), "0", "", "", "");
      Toast.makeText(getApplication(), "注册成功", Toast.LENGTH_SHORT).show();
    } else {
      if (object.getInteger("status") == 106) {
        Toast.makeText(getApplication(), "注册手机号码已存在", Toast.LENGTH_SHORT).show();
      } else if (object.getInteger("status") == 109) {
        Toast.makeText(getApplication(), "输入的短息验证码不正确", Toast.LENGTH_SHORT).show();
      } else if (object.getInteger("status") == 110) {
        Toast.makeText(getApplication(), "注册手机号码或密码或确认密码为空,无法注册；",
            Toast.LENGTH_SHORT).show();
      } else if (object.getInteger("status") == 111) {
        Toast.makeText(getApplication(),
            "注册时手机号码,密码或确认密码输入不符合正则表达式,或两密码不一致,无法注册；",
            Toast.LENGTH_SHORT).show();
      } else if (object.getInteger("status") == 112) {
        Toast.makeText(getApplication(), "注册失败", Toast.LENGTH_SHORT).show();
      } else if (object.getInteger("status") == 117) {
        Toast.makeText(getApplication(), "短信验证码已失效,需要重新获取", Toast.LENGTH_SHORT)
            .show();
      } else if (object.getInteger("status") == 391) {
        ToastUtils.show("邀请码无效");
      }
    }
  }

  /**
   * Expects result to hold the token and map to hold a JSON object that is parsed into
   * UserLoginVo. Nothing happens when success is false.
   */
  @Override public void loginSuccess(String response) {
    String token;
    JSONObject object = JSON.parseObject(response);
    if (object.getBoolean("success")) {
      token = object.getString("result");
      UserLoginVo userLoginVos =
          JSONObject.parseObject(object.getString("map"), UserLoginVo.class);
      // The whole user object is stored under user_info through Hawk, while the token goes to
      // shared preferences.
      Hawk.put("user_info", userLoginVos);
      Util.saveSharedPreferences(getApplication(), "token", token);
      startActivity(new Intent(RegisterActivity.this, HomeActivity.class));
      // Home opens first, then LoginEvent is posted for subscribers, and any open LoginActivity is
      // closed through AppManager before this screen finishes.
      Bus.getDefault().post(new LoginEvent());
      AppManager.getAppManager().finishActivity(LoginActivity.class);
      finish();
      // Builds push tags from the ids, so circle id 12 becomes Circle12 and author id 7 becomes
      // Author7. Any exception stops the loops and keeps the tags added so far.
      try {
        for (int i = 0; i < userLoginVos.getCircle_id().size(); i++) {
          String marketId = userLoginVos.getCircle_id().get(i);
          circles.add("Circle"+marketId);
        }
        for (int i = 0; i < userLoginVos.getAuthor_id().size(); i++) {
          String sellerId = userLoginVos.getAuthor_id().get(i);
          circles.add("Author"+sellerId);
        }
      } catch (Exception e) {

      }

      // The user id becomes the push alias. Registration is skipped when no tags were collected.
      setAliasAndTag(userLoginVos.getUserid(), circles);
      Util.saveSharedPreferences(getApplication(), "token", token);
      Util.saveSharedPreferences(getApplication(), "password",
          password.getText().toString().trim());
    }
  }

  /**
   * Tags collected in loginSuccess. LinkedHashSet drops duplicate ids and keeps insertion order.
   */
  private Set<String> circles = new LinkedHashSet<>();

  @OnClick({
      R.id.getcode, R.id.register, R.id.agree, R.id.serviceProtocol
  }) public void onViewClicked(View view) {
    switch (view.getId()) {
      // Get-code needs a non-blank phone that passes Util.checkMobileNumber before the presenter
      // is asked.
      case R.id.getcode:
        if (TextUtils.isEmpty(telephone.getText().toString().trim())) {
          Toast.makeText(getApplication(), "请输入手机号", Toast.LENGTH_SHORT).show();
          return;
        }
        if (!Util.checkMobileNumber(telephone.getText().toString().trim())) {
          Toast.makeText(getApplication(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
          return;
        }
        mPresenter.getCode(telephone.getText().toString().trim());
        break;
      case R.id.register:
        // Register checks the phone format first, then that the phone, code and password are
        // non-blank. The invite code may be empty.
        if (!Util.checkMobileNumber(telephone.getText().toString().trim())) {
          Toast.makeText(getApplication(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
          return;
        }
        if (TextUtils.isEmpty(telephone.getText().toString().trim())) {
          Toast.makeText(getApplication(), "请输入手机号", Toast.LENGTH_SHORT).show();
          return;
        }
        if (TextUtils.isEmpty(code.getText().toString().trim())) {
          Toast.makeText(getApplication(), "请输入验证码", Toast.LENGTH_SHORT).show();
          return;
        }
        if (TextUtils.isEmpty(password.getText().toString().trim())) {
          Toast.makeText(getApplication(), "请输入密码", Toast.LENGTH_SHORT).show();
          return;
        }
        // The single password field fills both the password and the confirmation arguments, so
        // they always match.
        mPresenter.Register(telephone.getText().toString().trim(),
            code.getText().toString().trim(), password.getText().toString().trim(),
            password.getText().toString().trim(), inviteCode.getText().toString().trim());
        break;
      case R.id.agree:
        break;
      case R.id.serviceProtocol:
        // The url and flag extras are handed to WebViewActivity as given.
        Intent intent = new Intent(RegisterActivity.this, WebViewActivity.class);
        intent.putExtra("url", "https://service.example:446/register/serviceProtocol");
        intent.putExtra("flag", 100);
        startActivity(intent);
        break;
    }
  }

  /**
   * Only afterTextChanged acts, and it reads all three fields rather than just the edited one. So
   * each watcher instance gives the same result.
   */
  private class RegisterWatcher implements TextWatcher {

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override public void afterTextChanged(Editable s) {
      // Get-code is enabled once the phone has at least 11 characters. For example, 10 digits
      // keeps it disabled with the grey style.
      if (!TextUtils.isEmpty(telephone.getText().toString().trim()) && telephone.length() >= 11) {
        getcode.setBackgroundResource(R.drawable.bg_code_edit_can_click);
        getcode.setEnabled(true);
        getcode.setTextColor(getResources().getColor(R.color.appMainColor));
      } else {
        getcode.setBackgroundResource(R.drawable.bg_code_edit_un_click);
        getcode.setTextColor(getResources().getColor(R.color.goods_text_color));
        getcode.setEnabled(false);
      }
      // Register needs a phone of at least 11 characters, a password of at least 6 untrimmed
      // characters and a non-blank code. For example, a 5-character password keeps it disabled.
      if (!TextUtils.isEmpty(telephone.getText().toString().trim())
          && telephone.getText().toString().length() >= 11
          && password.getText().toString().length() >= 6
          && !TextUtils.isEmpty(code.getText().toString().trim())) {
        register.setBackgroundResource(R.mipmap.bg_btn_click);
        register.setEnabled(true);
      } else {
        register.setBackgroundResource(R.mipmap.bg_btn_un_click);
        register.setEnabled(false);
      }
    }
  }

  /**
   * Sends the alias and tags to JPush, which reports back through mTagsCallback. An empty set
   * returns early without calling JPush.
   */
  private void setAliasAndTag(String myid, Set<String> mTags) {

    if (mTags.size() == 0) return;
    JPushInterface.setAliasAndTags(getApplicationContext(), myid, mTags, mTagsCallback);
  }

  /**
   * Result codes 0 and 6002 are passed over; any other code only forms a message string.
   */
  private final TagAliasCallback mTagsCallback = new TagAliasCallback() {

    @Override public void gotResult(int code, String alias, Set tags) {
      if (code != 0 && code != 6002) {
        String logs = "Failed with errorCode = " + code;
      }
    }
  };
}
