/*
 * Sets the pay password: two grid inputs must hold the same finished entry, and then submit calls
 * setPwd with a type taken from pay_flag. On a success reply it shows a toast chosen by isModify,
 * marks the cached VIP info in Hawk as having a password, closes this screen and
 * CheckPassWordActivity, and posts a PwdEvent on the bus. The grid listeners and onViewClicked
 * communicate only through the password and password2 fields.
 */
package com.belteno.android.app.mvp.password;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.internal.$Gson$Preconditions;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.UserVipPlusInfo;
import com.belteno.android.app.customView.RadiusTextView;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.AppManager;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.home.home.charitable.vo.PwdEvent;
import com.belteno.android.app.mvp.password.settingpwd.SettingPwdContract;
import com.belteno.android.app.mvp.password.settingpwd.SettingPwdPresenter;
import com.jungly.gridpasswordview.GridPasswordView;
import com.mcxiaoke.bus.Bus;
import com.orhanobut.hawk.Hawk;

public class SettingPassWord extends BaseActivity<SettingPwdContract.Presenter> implements SettingPwdContract.View {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.submit)
    RadiusTextView submit;
    @BindView(R.id.pswView1)
    GridPasswordView pswView1;
    @BindView(R.id.pswView2)
    GridPasswordView pswView2;
    @BindView(R.id.content)
    TextView content;
    /**
     * Empty means the first grid has no finished entry; onViewClicked checks this.
     */
    private String password = "";
    private String password2 = "";
    private String flag;//支付方式
    //是否为修改密码
    private boolean isModify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_pass_word2);
        ButterKnife.bind(this);
        toolbarTitle.setText("请设置支付密码");
        isModify = getIntent().getBooleanExtra("isModify", false);
        // Expected to be "1" or "0"; any other value leaves the default content text, and submit
        // then sends nothing.
        flag = getIntent().getStringExtra("pay_flag");
        if (flag.equals("1")) {
            content.setText("请设置支付密码,用于爱心币捐赠支付验证");
        } else if (flag.equals("0")) {
            content.setText("请设置支付密码,用于黑钻支付验证");
        }
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        initToolBar(toolbar, true, "");
        // The constructor registers itself through setPresenter, which assigns mPresenter.
        new SettingPwdPresenter(this);

        pswView1.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                if (!psw.equals(password)) password = "";
            }

            // Set only on a finished entry. Any later change clears it until the entry is
            // complete again.
            @Override
            public void onInputFinish(String psw) {
                password = psw;
            }
        });
        pswView2.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                // Same rule as the first grid, applied to the confirmation entry.
                if (!psw.equals(password2)) password2 = "";
            }

            @Override
            public void onInputFinish(String psw) {
                password2 = psw;
            }
        });
    }


    @OnClick(R.id.submit)
    public void onViewClicked() {
        // Compares the completed entry from each grid; both must be complete.
        if (!password.isEmpty() && password.equals(password2)) {
            // Example: flag "1" sends type "3", flag "0" sends an empty type, and any other flag
            // sends nothing and shows no message.
            if (flag.equals("1")) {
                mPresenter.setPwd("3", password);
            } else if (flag.equals("0")) {
                mPresenter.setPwd("", password);
            }
        } else {
            ToastUtils.show("两次输入的密码不正确,请重新输入");
            // Both grids are cleared on a mismatch, and also when either grid is unfinished.
            pswView1.clearPassword();
            pswView2.clearPassword();
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void setPresenter(@NonNull SettingPwdContract.Presenter presenter) {
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onSuccess(String result) {
        JSONObject jsonObject = JSON.parseObject(result);
        boolean ret = jsonObject.getBoolean("success");
        // A reply that is not a success does nothing: no toast, and the screen stays open.
        if (ret == true) {
            if (isModify) {
                ToastUtils.show("支付密码修改完毕");
            } else {
                ToastUtils.show("支付密码设置完毕");
            }
            // Reads the object cached under "vip_plus_info" and writes it back with the flag set,
            // so later reads see the password as set.
            UserVipPlusInfo plusInfo = Hawk.get("vip_plus_info");
            plusInfo.setPlus_password_is_set(true);
            Hawk.put("vip_plus_info", plusInfo);
            // Both screens close through AppManager, so going back skips the password check step.
            AppManager.getAppManager().finishActivity(SettingPassWord.class);
            AppManager.getAppManager().finishActivity(CheckPassWordActivity.class);
            // Posted after both screens have been asked to close, telling subscribers that a
            // password is now set.
            Bus.getDefault().post(new PwdEvent());
        }
    }
}
