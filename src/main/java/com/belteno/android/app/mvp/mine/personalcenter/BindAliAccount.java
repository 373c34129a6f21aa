/*
 * Lets the user bind an Alipay account in two steps: request an SMS code for a phone number, then
 * verify that code and, only if it passes, send the account and name for binding. Taps go to the
 * presenter, which answers through onSendCode, onCheckCode and onSuccess with raw JSON strings.
 * Each handler reads the success flag and otherwise maps a status number to a toast. A successful
 * bind posts an event carrying the account and closes the screen.
 */
package com.belteno.android.app.mvp.mine.personalcenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.internal.$Gson$Preconditions;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bus.BindAliAccountEvent;
import com.belteno.android.app.customView.ClearEditText;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.util.TimeCount;
import com.mcxiaoke.bus.Bus;

/**
 * 绑定支付宝账号
 */

public class BindAliAccount extends BaseActivity<BindAliContract.Presenter> implements BindAliContract.View {

  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  @BindView(R.id.toolbar)
  ToolbarLine toolbar;
  @BindView(R.id.phone)
  ClearEditText phone;
  @BindView(R.id.send_code)
  TextView sendCode;
  @BindView(R.id.code)
  ClearEditText code;
  @BindView(R.id.ali_name)
  ClearEditText aliName;
  @BindView(R.id.ali_account)
  ClearEditText aliAccount;
  @BindView(R.id.bind)
  RadiusTextView bind;
  /**
   * Countdown shown on the send-code view; it starts only after a code has been sent successfully.
   */
  private TimeCount timeCount;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_bind_ali_account);
    ButterKnife.bind(this);
    // The instance is not stored because the presenter's constructor calls setPresenter on this
    // view, which fills mPresenter; this must happen before any tap can reach onViewClicked.
    new BindAliPrensenter(this);
    // 60000 ms in 1000 ms steps gives a 60-tick countdown tied to sendCode.
    timeCount = new TimeCount(60000, 1000, sendCode);
    toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
    initToolBar(toolbar, true, "");
    toolbarTitle.setText("绑定支付宝");
  }

  @Override
  protected void onDestroy() {
    // Cancelled before super.onDestroy so a running countdown stops once the screen is gone.
    timeCount.cancel();
    super.onDestroy();
  }

  @OnClick({R.id.send_code, R.id.bind})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.send_code:
        // The send and the check both pass type "2", so the two requests stay paired.
        mPresenter.getCode(phone.getText().toString().trim(),"2");
        break;
      case R.id.bind:
        // Tapping bind does not bind directly: it checks the code first, and onCheckCode reads the
        // Alipay fields only when that reply arrives.
        mPresenter.checkCode(phone.getText().toString().trim(),code.getText().toString().trim(),"2");
        break;
    }
  }

  @Override
  public void setPresenter(@NonNull BindAliContract.Presenter presenter) {
    // Throws on a null presenter instead of storing it.
    mPresenter = $Gson$Preconditions.checkNotNull(presenter);
  }

  @Override
  public void onSuccess(String result) {
    JSONObject object = JSON.parseObject(result);
    if (object.getBoolean("success")) {
      ToastUtils.show("绑定支付宝账户成功");
      // The event carries the account text as it reads at this moment, after the server has
      // reported success.
      Bus.getDefault().post(new BindAliAccountEvent(aliAccount.getText().toString().trim()));
      finish();
    } else {
      // Only statuses 128, 232 and 203 show a message; any other failure status leaves the screen
      // silent.
      switch (object.getInteger("status")) {
        case 128://该用户不存在
          Toast.makeText(getApplication(),"该用户不存在",Toast.LENGTH_SHORT).show();
          break;
        case 232:
          Toast.makeText(getApplication(),"用户支付宝已绑定",Toast.LENGTH_SHORT).show();
          break;
        case 203:
          Toast.makeText(getApplication(),"更新表数据失败",Toast.LENGTH_SHORT).show();
          break;
      }
    }
  }

  @Override
  public void onSendCode(String result) {
    JSONObject object = JSON.parseObject(result);
    if (object.getBoolean("success")) {
      timeCount.start();
      Toast.makeText(this, "发送成功", Toast.LENGTH_SHORT).show();
    } else {
      switch (object.getInteger("status")) {
        case 104:
          Toast.makeText(this, "注册手机号码为空", Toast.LENGTH_SHORT).show();
          break;
        case 105:
          Toast.makeText(this, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
          break;
        case 106:
          Toast.makeText(this, "注册手机号码已存在", Toast.LENGTH_SHORT).show();
          break;
        case 107:
          Toast.makeText(this, "获取短信验证码失败", Toast.LENGTH_SHORT).show();
          break;
      }
    }
  }

  @Override
  public void onCheckCode(String result) {
    JSONObject object = JSON.parseObject(result);
    if (object.getBoolean("success")) {
      // The second network step runs only after the code check succeeds, and its reply arrives in
      // onSuccess.
      mPresenter.bindAccount(aliAccount.getText().toString().trim(),aliName.getText().toString().trim());
    } else {
      ToastUtils.show("请输入正确的验证码");
    }
  }
}
