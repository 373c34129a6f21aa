/*
 * Activity that signs the user out locally as soon as it is created, then waits for one of two
 * buttons. It deletes the stored user record, clears the push alias and removes the saved
 * credential keys. "out" finishes every activity tracked by AppManager and ends the process.
 * "login" opens HomeActivity with the isShowTab extra set. The back key is swallowed, so the user
 * has to pick one of the two buttons.
 */
package com.belteno.android.app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.belteno.android.app.R;
import com.belteno.android.app.customView.BorderTextView;
import com.belteno.android.app.mvp.AppManager;
import com.belteno.android.app.mvp.BaseApplication;
import com.belteno.android.app.mvp.home.HomeActivity;
import com.belteno.android.app.util.Util;
import com.orhanobut.hawk.Hawk;
import com.taobao.sophix.SophixManager;

public class OtherLoginDialog extends Activity {

    @BindView(R.id.out)
    BorderTextView out;
    @BindView(R.id.login)
    TextView login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_other_login);
        ButterKnife.bind(this);
        // Registering here lets AppManager.finishAllActivity close this screen along with the
        // others when "out" is tapped.
        AppManager.getAppManager().addActivity(this);
        // The wipe runs in onCreate, so the data is gone whichever button is chosen later.
        Hawk.delete("user_info");
        //退出登录
        JPushInterface.setAlias(this, 2, "");
        Util.removeKeySharedPreferences(BaseApplication.getInstance(), "telphone");
        Util.removeKeySharedPreferences(BaseApplication.getInstance(), "token");
        Util.removeKeySharedPreferences(BaseApplication.getInstance(), "password");
        Util.removeKeySharedPreferences(BaseApplication.getInstance(), "OpenId");
    }


    @OnClick({R.id.out, R.id.login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.out: //退出应用
                // Every activity added to AppManager is finished, this one included, before the
                // process is killed.
                AppManager.getAppManager().finishAllActivity();

                SophixManager.getInstance().killProcessSafely();
                break;
            case R.id.login: //重新登录
                Intent intent = new Intent(OtherLoginDialog.this, HomeActivity.class);
                intent.putExtra("isShowTab", true);
                startActivity(intent);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key; any other key still goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
