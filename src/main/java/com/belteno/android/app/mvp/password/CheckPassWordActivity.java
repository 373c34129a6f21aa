/*
 * Identity check screen: the user types the login password, submit sends it through the presenter
 * with flag "1", and onSuccess reads the "success" field of the JSON reply. On true it opens
 * SettingPassWord, passing on the pay_flag and isModify extras it received; on false it shows a
 * toast. onCreate builds the presenter, which registers itself through setPresenter, so mPresenter
 * is set before any click. A separate link opens FindPassWord.
 */
package com.belteno.android.app.mvp.password;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.internal.$Gson$Preconditions;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.findpwd.FindPassWord;

public class CheckPassWordActivity extends BaseActivity<CheckPwdContract.Presenter> implements CheckPwdContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.login_password)
    EditText loginPassword;
    @BindView(R.id.submit)
    RadiusTextView submit;
    @BindView(R.id.user_check_status)
    TextView userCheckStatus;
    @BindView(R.id.findpwd)
    TextView findpwd;
    private String flag;//支付类型,是否是公益支付
    private boolean isModify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_pass_word);
        ButterKnife.bind(this);
        // Read from the launching intent and passed on unchanged to SettingPassWord.
        flag = getIntent().getStringExtra("pay_flag");
        initToolBar(toolbar, true, "");
        toolbarTitle.setText("身份验证");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        // Defaults to false when the extra is absent; SettingPassWord uses it to pick its success
        // message.
        isModify = getIntent().getBooleanExtra("isModify", false);
        // The instance is not stored here; its constructor calls setPresenter, which assigns
        // mPresenter.
        new CheckPwdPresenter(this);
        findpwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CheckPassWordActivity.this, FindPassWord.class);
                startActivity(intent);
            }
        });
    }


    @OnClick(R.id.submit)
    public void onViewClicked() {
        // Leading and trailing spaces are trimmed; an empty entry is still sent, and "1" is always
        // the first argument.
        mPresenter.checkPwd("1", loginPassword.getText().toString().trim());

    }

    @Override
    public void setPresenter(@NonNull CheckPwdContract.Presenter presenter) {
        // A null presenter throws here, so the failure shows up at setup and not on the first
        // click.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(String result) {
        JSONObject jsonObject = JSON.parseObject(result);
        // The reply must be a JSON object with a boolean success field; only a true value moves
        // on.
        boolean ret = jsonObject.getBoolean("success");
        if (ret) {
            // This screen stays open behind the next one; SettingPassWord closes it through
            // AppManager after a successful save.
            Intent intent = new Intent(CheckPassWordActivity.this, SettingPassWord.class);
            intent.putExtra("pay_flag", flag);
            intent.putExtra("isModify", isModify);
            startActivity(intent);
        } else {
            ToastUtils.show("登陆密码输入错误");
        }
    }
}
