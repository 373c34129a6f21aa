/*
 * Runs the black-card registration screen, which has a two-tab header inside frameLayout and a
 * fragment container whose content depends on the current user's bind state. onCreate binds the
 * views, styles the toolbar and calls getUserInfo, which posts to "user/getuser" with the stored
 * city id. A successful reply is cached in Hawk under "register_info". It also decides, through a
 * 30-minute window after the bind time, whether CodeBindFragment or VerificationNameFragment is
 * loaded. The header is restyled again by onMain when a BindCodeEvent arrives and by the countdown
 * timer's onFinish, and each restyle clears frameLayout and re-adds both tabs.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.register;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.UserInfo;
import com.belteno.android.app.bus.BindCodeEvent;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.city.GaoDeCityEntity;
import com.belteno.android.app.mvp.home.plus.blackCard.register.fragment.CodeBindFragment;
import com.belteno.android.app.mvp.home.plus.blackCard.register.fragment.VerificationNameFragment;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;

public class RegisterBlack extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.bind_code)
    TextView bindCode;
    @BindView(R.id.name_verification)
    TextView nameVerification;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    private boolean registerCart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_black);
        ButterKnife.bind(this);
        // Read once at creation, and false when the launching intent carries no "registerCart"
        // extra.
        registerCart = getIntent().getBooleanExtra("registerCart", false);
        initToolBar(toolbar,true,"");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        // An ARGB string with zero alpha, so the toolbar background is fully transparent.
        toolbar.setRecourseColor("#00000000");
        toolbarTitle.setText("黑卡会员注册");
        getUserInfo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity on key-down and returns true, so the default back
        // handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 得到版本信息
     */
    private void getPlusBlockchainVersion() {
        // On a successful reply the integer "result" is stored in Hawk under "vip_plus_info".
        // Failure and completion are ignored, so nothing is stored in those cases.
        RetrofitManager.getInstance().post("plusblockchain/getPlusBlockchainVersion", new StringObserver() {
            @Override
            protected void onSuccess(String str) throws Exception {
                JSONObject json = JSON.parseObject(str);
                if (json.getBoolean("success")){
                    Hawk.put("vip_plus_info",json.getInteger("result").intValue());
                }
            }

            @Override
            protected void onFaild(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 传值的接收地方
     *
     * @param event
     */

    @BusReceiver
    public void onMain(BindCodeEvent event) {
        // Restyles the header to the highlighted bind-code look (yellow background, white text)
        // against a white name-verification tab, without swapping fragments.
        frameLayout.removeAllViews();
        nameVerification.setTextColor(getResources().getColor(R.color.black));
        nameVerification.setBackgroundResource(R.mipmap.bg_tab_register_white);
        bindCode.setTextColor(Color.WHITE);
        bindCode.setBackgroundResource(R.mipmap.bg_tab_register_yellow);
        // In a FrameLayout later children draw over earlier ones, so adding bindCode last puts it
        // on top.
        frameLayout.addView(nameVerification);
        frameLayout.addView(bindCode);
    }


    /**
     * Countdown for a TextView. Each tick disables clicks and shows the remaining minutes and
     * seconds. The finish restores the label, re-enables the view and switches the header to the
     * red name-verification style.
     */
    class TextViewTimeCountBlackCardUtil extends CountDownTimer {

        /**
         * Held weakly so a running timer does not by itself keep the TextView alive.
         */
        private WeakReference<TextView> weakText;
        private long millisInFuture;

        public TextViewTimeCountBlackCardUtil(long millisInFuture, long countDownInterval, TextView text) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
            weakText = new WeakReference<>(text);
            this.millisInFuture = millisInFuture;
        }

        @Override
        public void onTick(long millisUntilFinished) { //计时过程显示
            weakText.get().setClickable(false);
            // Integer division truncates, so 59,999 ms left shows as 59 seconds.
            weakText.get().setText(getStringTime(millisUntilFinished / 1000));

        }

        @Override
        public void onFinish() {//计时完毕时触发
            weakText.get().setText("验证邀请码");
            weakText.get().setClickable(true);
            weakText.get().setEnabled(true);
            // Unlike onMain, this puts the name-verification tab in the red style while bindCode
            // goes white. Both are re-added in the same order, with bindCode on top.
            frameLayout.removeAllViews();
            bindCode.setBackgroundResource(R.mipmap.bg_tab_register_white);
            bindCode.setTextColor(Color.WHITE);
            nameVerification.setTextColor(Color.BLACK);
            nameVerification.setBackgroundResource(R.mipmap.bg_tab_register_red);
            frameLayout.addView(nameVerification);
            frameLayout.addView(bindCode);
        }

        /**
         * Hours are dropped by the modulo: 125 seconds gives 2 and 5, shown as "02分05秒", and 3725
         * seconds gives the same text.
         */
        private String getStringTime(long seconds) {
            long minute = (seconds % 3600) / 60;
            long second = seconds % 60;
            return String.format(Locale.CHINA, "%02d分%02d秒", minute, second);
        }
    }


    /**
     * Left empty, since the requests in this activity go straight through RetrofitManager.
     */
    @Override
    public void setPresenter(@NonNull Object presenter) {

    }

    private void getUserInfo() {
        HashMap<String, Object> params = new HashMap<>();
        // Reads the city record stored with key 1 and sends its city id as "cityid".
        GaoDeCityEntity cityInfo = DBHelper.getInstance().getCityInfo().load(1L);
        params.put("cityid", cityInfo.getCityId());
        RetrofitManager.getInstance().post("user/getuser", params,new Observer<String>(){

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String value) {

                JSONObject data = JSON.parseObject(value);
                // When "success" is false, nothing is cached and no fragment is loaded.
                if (data.getBoolean("success")) {
                    UserInfo userInfo = JSONObject.parseObject(data.getString("result"), UserInfo.class);
                    Hawk.put("register_info", userInfo);

                    try {
                        long mill = 30 * 60 * 1000;
                        // Remaining time in the 30-minute window (1,800,000 ms) since binding. A
                        // bind 10 minutes before now_time leaves 1,200,000 ms and takes the
                        // bind-code branch. A bind 40 minutes before leaves a negative value and
                        // takes the name-verification branch.
                        long residue = mill - (userInfo.getNow_time() - userInfo.getBind_time().getTime());
                        if (residue > 0) {
                            frameLayout.removeAllViews();
                            bindCode.setBackgroundResource(R.mipmap.bg_tab_register_yellow);
                            bindCode.setTextColor(Color.WHITE);
                            nameVerification.setTextColor(Color.BLACK);
                            nameVerification.setBackgroundResource(R.mipmap.bg_tab_register_white);
                            frameLayout.addView(nameVerification);
                            frameLayout.addView(bindCode);
                            // The fragment is loaded only if none of that class is found, so a
                            // repeated reply does not stack a second one.
                            if (findFragment(CodeBindFragment.class) == null) {
                                loadRootFragment(R.id.container, CodeBindFragment.newInstance(userInfo));
                            }

                        } else {
                            frameLayout.removeAllViews();
                            bindCode.setBackgroundResource(R.mipmap.bg_tab_register_white);
                            nameVerification.setTextColor(getResources().getColor(R.color.white));
                            bindCode.setTextColor(Color.BLACK);
                            nameVerification.setBackgroundResource(R.mipmap.bg_tab_register_blue);
                            // Here nameVerification is added last, so it draws on top in the
                            // reversed highlight.
                            frameLayout.addView(bindCode);
                            frameLayout.addView(nameVerification);
                            if (findFragment(VerificationNameFragment.class) == null) {
                                loadRootFragment(R.id.container, VerificationNameFragment.newInstance(userInfo));
                            }

                        }
                    } catch (Exception e) {
                        // Any exception in the window check, for example a null bind time, falls
                        // back to VerificationNameFragment without restyling the header.
                        if (findFragment(VerificationNameFragment.class) == null) {
                            loadRootFragment(R.id.container, VerificationNameFragment.newInstance(userInfo));
                        }

                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                // Request errors only show a toast, and the header and container stay as they
                // were.
                Toast.makeText(RegisterBlack.this, "获取用户信息失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }



        });
    }

}
