/*
 * Shows the charity application steps. The user must tick the agreement checkbox, either by hand
 * or when any Integer event arrives on the default bus, before the button checks the session with
 * the server. The text link opens the fund rules PDF in FileDisplayActivity. A successful user
 * lookup opens the application page in WebViewActivity, and any other reply opens LoginActivity.
 */
package com.belteno.android.app.mvp.home.home.charitable;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.TbsFile.FileDisplayActivity;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.Login.LoginActivity;
import com.belteno.android.app.mvp.city.GaoDeCityEntity;
import com.belteno.android.app.mvp.webview.WebViewActivity;
import com.belteno.android.app.net.RetrofitManager;
import com.mcxiaoke.bus.Bus;
import com.mcxiaoke.bus.annotation.BusReceiver;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class HelpCenterActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.mCheckBox)
    CheckBox mCheckBox;
    @BindView(R.id.mTextView)
    TextView mTextView;
    @BindView(R.id.mButton)
    Button mButton;

    /**
     * Percent-encoded address of the rules document passed to FileDisplayActivity.
     */
    String pdfUrl = "https://www.app.example:91/app_static/video/%E8%BD%BB%E5%A5%A2%E7%82%B9%E8%AF%84%E6%85%88%E5%96%84%E5%9F%BA%E9%87%91%E7%AE%A1%E7%90%86%E5%8A%9E%E6%B3%95.pdf";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        ButterKnife.bind(this);
        initToolBar(toolbar, true, "");
        toolbarTitle.setText("申请流程");
        // Registered here and unregistered in onDestroy, so onMainThread receives events only
        // while the activity exists.
        Bus.getDefault().register(this);
    }

    @BusReceiver
    public void onMainThread(Integer event) {
        mCheckBox.setChecked(true);
    }

    @OnClick({R.id.mButton, R.id.mTextView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mButton:
                // With the box unticked only a toast appears and no request is sent.
                if (!mCheckBox.isChecked()) {
                    ToastUtils.show("请先阅读并同意《轻奢点评慈善基金管理办法》");
                } else {
                    getUserInfo();
                }
                break;
            case R.id.mTextView:
                // The 100 is passed to FileDisplayActivity.show unchanged.
                FileDisplayActivity.show(this, pdfUrl, 100);
                break;
        }
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Bus.getDefault().unregister(this);
    }

    private void getUserInfo() {
        HashMap<String, Object> map = new HashMap<>();
        // Reads the city row with key 1 from the local database; its city id is the only request
        // parameter.
        GaoDeCityEntity cityEntity = DBHelper.getInstance().getCityInfo().load(1L);
        map.put("cityid", cityEntity.getCityId());
        RetrofitManager.getInstance()
                .post("user/getuser", map, new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String value) {
                        JSONObject jsObject = JSON.parseObject(value);
                        // Only the success field decides between the web page and LoginActivity;
                        // no other field is read.
                        if (jsObject.getBoolean("success")) {//是否登录成功
                            Intent intent = new Intent(HelpCenterActivity.this, WebViewActivity.class);
                            intent.putExtra("url", "http://wx.app.example/love/toPromise");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(HelpCenterActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }
                    }

                    // Network errors show a toast; the screen otherwise stays as it was.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
