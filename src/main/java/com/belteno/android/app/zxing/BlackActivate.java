/*
 * Verifies an activation or recharge card with an SMS code. On create, the screen reads code_no
 * and Level_plus from the intent, titles the toolbar by Level_plus and asks for a code to be sent
 * to the stored user's mobile. The countdown on the resend label starts only after the server
 * confirms sending. Digits come only from the custom number keyboard, and the sixth digit triggers
 * onRecharge, which either opens ReChangeDialog or writes the server's status message into
 * codeStatus.
 */
package com.belteno.android.app.zxing;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.baoyz.treasure.Treasure;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.Preference.UserPreference;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.NumberKeyboard;
import com.belteno.android.app.customView.PasswordInputView;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.dialog.ReChangeDialog;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.util.TimeCount;

import java.util.HashMap;
import java.util.Map;

public class BlackActivate extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.has_send_code)
    TextView hasSendCode;
    @BindView(R.id.reset_code)
    TextView resetCode;
    @BindView(R.id.passwordInputView)
    PasswordInputView passwordInputView;
    @BindView(R.id.code_status)
    TextView codeStatus;
    @BindView(R.id.number_keyboard)
    NumberKeyboard numberKeyboard;

    /**
     * Mirrors the digits shown in passwordInputView. The keyboard callbacks append to it or
     * shorten it.
     */
    private String password = "";

    private String code_no;
    /**
     * Built in onCreate before the first sendCode call, so the success callback always has a timer
     * to start.
     */
    private TimeCount time;
    private String Level_plus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_activate);
        ButterKnife.bind(this);
        code_no = getIntent().getStringExtra("code_no");
        initToolBar(toolbar, true, "");
        Level_plus = getIntent().getStringExtra("Level_plus");
        // The Level_plus extra is required, because equals is called on it directly. "0" means
        // activation, and any other value means recharge.
        if (Level_plus.equals("0")) {
            toolbarTitle.setText("激活验证");
        } else {
            toolbarTitle.setText("充值验证");
        }
        //开始计时,并且设置最大时间和计时的周期，本例为1分钟，间隔周期为1秒
        time = new TimeCount(60000, 1000, resetCode);
        initPassWord();
        // Read once and captured by the resend listener, so each resend goes to the same stored
        // mobile number.
        UserPreference userPreference = Treasure.get(this, UserPreference.class);

        sendCode(userPreference.getUser().getMobile());
        resetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendCode(userPreference.getUser().getMobile());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before the activity is torn down, so it no longer works on
        // resetCode.
        time.cancel();
        super.onDestroy();
    }

    // 初始化密码框
    private void initPassWord() {
        // Switches the input type to TYPE_NULL only while passing the touch on, so the field
        // handles the touch without opening the system keyboard. The touch is consumed and the
        // cursor is moved to the end.
        passwordInputView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int inType = passwordInputView.getInputType(); // backup the input type
                passwordInputView.setInputType(InputType.TYPE_NULL); // disable soft input
                passwordInputView.onTouchEvent(event); // call native handler
                passwordInputView.setInputType(inType); // restore input type
                // 光标位置
                passwordInputView.setSelection(passwordInputView.getText().length());
                return true;
            }
        });
        numberKeyboard.setOnNumberClickListener(new NumberKeyboard.OnNumberClickListener() {
            @Override
            public void onNumberReturn(String number) {
                // There is no length cap, and the request fires only when the length is exactly 6.
                // A seventh digit sends nothing, but deleting back to five and typing again sends
                // once more.
                password += number;
                passwordInputView.setText(password);
                if (password.length() == 6) {
                    // Sends the field's trimmed text, not password, with type "5".
                    onRecharge(code_no, "5", passwordInputView.getText().toString().trim());
                }
            }

            @Override
            public void onNumberDelete() {
                // An empty code stays empty. Otherwise the field text is read again before the
                // last character is dropped, which brings password back in line with what the
                // field shows.
                if (password.length() < 1) {
                    password = "";
                } else {
                    password = passwordInputView.getText().toString().trim();
                    password = password.substring(0, password.length() - 1);
                }
                passwordInputView.setText(password);
            }
        });
    }

    /**
     * Posts the mobile number with mode "2" and type "5". Only a response with success true starts
     * the timer and shows the sent message, a reply with success false changes nothing, and a
     * request failure shows a toast.
     */
    private void sendCode(String mobile) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("mode","2");
        params.put("type","5");
        RetrofitManager.getInstance().post("sendYzm/sendYzm", params, new StringObserver() {
            @Override
            protected void onSuccess(String s) throws Exception {
                JSONObject object = JSONObject.parseObject(s);
                if (object.getBoolean("success")) {
                    time.start();
                    hasSendCode.setText("已向您注册手机" + mobile + "发送验证码");
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            protected void onFaild(Throwable e) {
                ToastUtils.show("验证码发送失败，请重新获取");
            }
        });
    }


    private void onRecharge(String code_no, String type, String yzm) {
        Map<String, Object> params = new HashMap<>();
        params.put("code_no", code_no);
        params.put("yzm", yzm);
        params.put("type", type);
        RetrofitManager.getInstance().post("vipPlus/activateOrRecharge", params, new StringObserver() {
            @Override
            protected void onSuccess(String s) throws Exception {
                JSONObject object = JSONObject.parseObject(s);
                // On success, the dialog gets Level_plus so it can reflect activation or recharge.
                // Otherwise the status code picks the message.
                if (object.getBoolean("success")) {
                    ReChangeDialog dialog = new ReChangeDialog(BlackActivate.this, Level_plus);
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                } else {
                    switch (object.getString("status")) {
                        case "204":
                            codeStatus.setText("卡不存在");
                            ToastUtils.show("卡不存在");
                            break;
                        case "357":
                            ToastUtils.show("该卡已被使用");
                            codeStatus.setText("该卡已被使用");
                            break;
                        case "358":
                            codeStatus.setText("该卡不是可使用的状态");
                            ToastUtils.show("该卡不是可使用的状态");
                            break;
                        case "362":
                            codeStatus.setText("该卡已冻结");
                            ToastUtils.show("该卡已冻结");
                            break;
                        case "359":
                            codeStatus.setText("线上激活卡不能线下激活");
                            ToastUtils.show("线上激活卡不能线下激活");
                            break;
                        case "128":
                            codeStatus.setText("该用户不存在");
                            ToastUtils.show("该用户不存在");
                            break;
                        case "360":
                            codeStatus.setText("该用户已激活，无法继续使用激活卡");
                            ToastUtils.show("该用户已激活，无法继续使用激活卡");
                            break;
                        case "361":
                            codeStatus.setText("该用户黑卡未激活,无法使用充值卡");
                            ToastUtils.show("该用户黑卡未激活,无法使用充值卡");
                            break;
                        // SMS code errors, 109 and 117, only update codeStatus and show no toast.
                        // Unknown codes change nothing.
                        case "109":
                            codeStatus.setText("输入的短息验证码不正确");
                            break;
                        case "117":
                            codeStatus.setText("短信验证码已失效, 需要重新获取");
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onComplete() {
            }

            // Network failures show a toast. The entered digits stay in the field.
            @Override
            protected void onFaild(Throwable e) {
                ToastUtils.show("网络异常，请删除后重新输入验证码");
            }
        });
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {

    }
}
