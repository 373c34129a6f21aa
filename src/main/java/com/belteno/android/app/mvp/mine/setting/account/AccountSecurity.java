/*
 * Shows the account and device security screen: mobile, password and card entries, a three-row
 * list for linking QQ, WeChat and Weibo, and the devices tied to the account. Linking runs in
 * steps. A row click asks ShareSDK for that platform's user info, and the SDK listener callbacks
 * post a message to handler. handleMessage then sends the platform user id to the presenter, and
 * the answer returns through onBindSuccess or unBindSuccess. mPosition, set on each click, ties
 * that answer back to a row, and boundIds keeps ids linked during this visit for later unlinking.
 * The device list is fetched again on every resume and after auto login.
 */
package com.belteno.android.app.mvp.mine.setting.account;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusTextView;
import com.baoyz.treasure.Treasure;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.internal.$Gson$Preconditions;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.Preference.UserPreference;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.UserInfo;
import com.belteno.android.app.bus.LoginEvent;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.eventBus.PlatformEvent;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.device.adapter.DeviceAdapter;
import com.belteno.android.app.mvp.device.vo.DeviceVo;
import com.belteno.android.app.mvp.findpwd.FindPassWord;
import com.belteno.android.app.mvp.mine.setting.account.adapter.PlatformBindAdapter;
import com.belteno.android.app.mvp.mine.setting.account.modifymobile.ModifyMobileActivity;
import com.belteno.android.app.mvp.mine.setting.bank.BankShowActivity;
import com.belteno.android.app.mvp.mine.setting.bank.BindBankActivity;
import com.belteno.android.app.mvp.mine.setting.vo.PlatformUserInfoVo;
import com.belteno.android.app.mvp.password.CheckPassWordActivity;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.recharge.OilCardListActivity;
import com.belteno.android.app.util.Util;
import com.mcxiaoke.bus.Bus;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the ShareSDK listener and Handler.Callback so SDK results are relayed through handler
 * and handled on the thread that created it.
 */
public class AccountSecurity extends BaseActivity<BindPlatformContract.Presenter> implements PlatformActionListener, Handler.Callback, BindPlatformContract.View {
    /**
     * Message codes sent from the listener callbacks to handleMessage; only their being distinct
     * matters.
     */
    private static final int MSG_AUTH_CANCEL = 2;
    private static final int MSG_AUTH_ERROR = 3;
    private static final int MSG_AUTH_COMPLETE = 4;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.platform_bind)
    RecyclerView platformBind;
    @BindView(R.id.mobile)
    SuperTextView mobile;
    @BindView(R.id.modify_password)
    SuperTextView modifyPassword;
    @BindView(R.id.pay_password)
    SuperTextView payPassword;
    @BindView(R.id.device_main_list)
    RecyclerView deviceMainList;
    @BindView(R.id.device_main_title)
    TextView deviceMainTitle;
    @BindView(R.id.blank_card)
    SuperTextView blankCard;
    @BindView(R.id.oil_card)
    SuperTextView oilCard;

    /**
     * Rows come from getPlatform in the fixed order QQ, WeChat, Weibo, so a row position is also
     * the index into boundIds and the key of the click and unbind switches.
     */
    private PlatformBindAdapter adapter;

    /**
     * Filled from the authorized platform in handleMessage; its note holds the platform user id
     * that onBind sends and onBindSuccess stores.
     */
    private PlatformUserInfoVo userInfo = new PlatformUserInfoVo();
    /**
     * Platform chosen by the latest bind click; handleMessage reads the user data from this field,
     * not from the message.
     */
    private Platform platform;
    private Handler handler;
    private ProgressDialog dialog;
    /**
     * Row of the latest bind or unbind click, -1 before any click; both success callbacks update
     * whichever row was clicked last.
     */
    private int mPosition = -1;
    /**
     * Passed unchanged to each DeviceAdapter; nothing in this class sets it to true.
     */
    private boolean MainDevice=false;
    /**
     * Open IDs bound on this screen, by row. Unbind prefers these over the values read in onCreate.
     */
    private final String[] boundIds = new String[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        // Must follow setContentView so the views exist; it fills every @BindView field used
        // below.
        ButterKnife.bind(this);
        initToolBar(toolbar, true, "");
        toolbarTitle.setText("账号、设备安全");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        // The presenter's constructor calls setPresenter on this view, which is how mPresenter
        // gets set, so the new object is not kept here.
        new BindPlatformPresenter(this);
        // Created in onCreate on the main thread, so handleMessage runs on the UI thread and may
        // show toasts and touch views.
        handler = new Handler(this);
        platformBind.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shape_question_diveder);
        deviceMainList.setLayoutManager(new LinearLayoutManager(this));
        decoration.setDrawable(drawable);
        platformBind.addItemDecoration(decoration);
        // Initial bind flags come from the Hawk "account" user, read in getPlatform.
        adapter = new PlatformBindAdapter(R.layout.item_bind_platform, getPlatform());
        modifyPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplication(), FindPassWord.class);
                startActivity(intent);
            }
        });
        platformBind.setAdapter(adapter);
        // Read from the Hawk key "user_information"; its getters are called at once, so the entry
        // is expected to exist.
        final UserInfo u= (UserInfo) Hawk.get("user_information");
        // An empty pay password gives the set-up label, any other value the modify label.
        payPassword.setRightString(TextUtils.isEmpty(u.getPlus_password()) ? "去设置" : "修改");
        payPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountSecurity.this, CheckPassWordActivity.class);
                intent.putExtra("pay_flag","0");
                intent.putExtra("isModify", true);
                startActivity(intent);
            }
        });
        mobile.setRightString(u.getMobile());
        mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountSecurity.this, ModifyMobileActivity.class);
                startActivity(intent);
            }
        });
        oilCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountSecurity.this, OilCardListActivity.class);
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position;
                // The button text picks the action, so the labels the adapter draws must match the
                // two case strings exactly; any other text does nothing.
                String tag = ((RadiusTextView) view).getText().toString().trim();
                switch (tag) {
                    case "点击绑定":
                        switch (position) {
                            case 0:
                                //qq
                                platform = ShareSDK.getPlatform(QQ.NAME);
                                authorize(platform);
                                platform.removeAccount(true);

                                break;
                            case 1:
                                //微信
                                platform = ShareSDK.getPlatform(Wechat.NAME);
                                authorize(platform);
                                platform.removeAccount(true);
                                break;
                            case 2:
                                //微博
                                platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                                authorize(platform);
                                platform.removeAccount(true);
                                break;

                        }
                        break;
                    case "解除绑定":
                        // Unbind sends the id linked during this visit if there is one, else the
                        // stored one. The type is 17 for QQ, 19 for WeChat and 18 for Weibo, while
                        // binding sends 20, 22 and 21.
                        switch (position) {
                            case 0:
                                mPresenter.unBind(boundIds[0] != null ? boundIds[0] : u.getOpenidQq(), "17");
                                //qq
                                break;
                            case 1:
                                mPresenter.unBind(boundIds[1] != null ? boundIds[1] : u.getOpenidWx(), "19");
                                //微信
                                break;
                            case 2:
                                mPresenter.unBind(boundIds[2] != null ? boundIds[2] : u.getOpenidWb(), "18");
                                //微博
                                break;

                        }
                        break;
                }
            }

        });
    }

    /**
     * 授权
     */
    private void authorize(Platform platform) {
        dialog = ProgressDialog.show(this, "提示", "正在授权....");
        if (platform == null) {
            return;
        }
        // Routes the outcome of the request below to onComplete, onError and onCancel.
        platform.setPlatformActionListener(this);

        platform.SSOSetting(false);

        // Requests the current user's info; the callbacks react only when the action is
        // ACTION_USER_INFOR.
        platform.showUser(null);

    }

    /**
     * Builds the three platform rows; a row counts as bound when its open id is non-empty.
     * Example: only openidWx set gives false, true, false.
     */
    private List<PlatformVo> getPlatform() {
        UserInfo u = (UserInfo) Hawk.get("account");
        List<PlatformVo> data = new ArrayList<>();
        data.add(new PlatformVo(R.mipmap.ic_bind_qq, "腾讯QQ",!TextUtils.isEmpty(u.getOpenidQq())));
        data.add(new PlatformVo(R.mipmap.ic_bind_wechart, "微信",!TextUtils.isEmpty(u.getOpenidWx())));
        data.add(new PlatformVo(R.mipmap.ic_bind_sina, "新浪微博",!TextUtils.isEmpty(u.getOpenidWb())));
        return data;
    }


    /**
     * Two rows with icon -1, each flagged by whether the matching password stored in
     * UserPreference is non-empty.
     */
    private List<PlatformVo> getAccount() {
        UserPreference preference = Treasure.get(this,
                UserPreference.class);
        List<PlatformVo> data = new ArrayList<>();
        data.add(new PlatformVo(-1, "支付密码设置", !TextUtils.isEmpty(preference.getUser().getPlus_password())));
        data.add(new PlatformVo(-1, "爱心币支付密码设置", !TextUtils.isEmpty(preference.getUser().getLove_password())));
        return data;
    }

    /**
     * One row with icon -1, flagged by whether the stored real name is non-empty.
     */
    private List<PlatformVo> getRealNameBank() {
        UserPreference preference = Treasure.get(this,
                UserPreference.class);
        List<PlatformVo> data = new ArrayList<>();
        data.add(new PlatformVo(-1, "实名认证", !TextUtils.isEmpty(preference.getUser().getReal_name())));
        return data;
    }

    /**
     * Only user-info results are relayed to handler, but the dialog is dismissed for every action.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        if (i == Platform.ACTION_USER_INFOR) {
            Message message = new Message();
            message.what = MSG_AUTH_COMPLETE;
            message.obj = new Object[]{platform.getName(), hashMap};
            handler.sendMessage(message);
        }
        dialog.dismiss();
    }


    /**
     * Relays a user-info failure as MSG_AUTH_ERROR and prints the stack trace.
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        if (i == Platform.ACTION_USER_INFOR) {
            handler.sendEmptyMessage(MSG_AUTH_ERROR);

        }
        throwable.printStackTrace();
        dialog.dismiss();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        if (i == Platform.ACTION_USER_INFOR) {
            handler.sendEmptyMessage(MSG_AUTH_CANCEL);
        }
        dialog.dismiss();
    }

    /**
     * Returning false lets the Handler's own handleMessage run after this one.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_AUTH_CANCEL: {
//取消授权
                Toast.makeText(this, "取消授权", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
            break;
            case MSG_AUTH_ERROR: {
//授权失败
                Toast.makeText(this, "需要下载微信", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
            break;
            case MSG_AUTH_COMPLETE: {
                if (platform != null) {
                    //授权成功
                    if ("m".equals(platform.getDb().getUserGender())) {
                        userInfo.setUserGender(PlatformUserInfoVo.Gender.BOY);
                    } else {
                        userInfo.setUserGender(PlatformUserInfoVo.Gender.GIRL);
                    }
                    userInfo.setUserIcon(platform.getDb().getUserIcon());
                    userInfo.setUserName(platform.getDb().getUserName());
                    userInfo.setUserNote(platform.getDb().getUserId());
                    Log.e("第三方-----------", platform.getDb().getUserId());
                    String type = "";
                    // The platform name picks the type: QQ 20, WeChat 22, Weibo 21; any other name
                    // leaves it empty.
                    if (platform.getName().equals(QQ.NAME)) {
                        type = "20";
                    } else if (platform.getName().equals(Wechat.NAME)) {
                        type = "22";
                    } else if (platform.getName().equals(SinaWeibo.NAME)) {
                        type = "21";
                    }

                    userInfo.setType(type);
                    // Sends the platform user id as the open id together with the type chosen
                    // above.
                    mPresenter.onBind(userInfo.getUserNote(), userInfo.getType());


                }
            }
            break;
        }
        return false;
    }

    @Override
    public void setPresenter(@NonNull BindPlatformContract.Presenter presenter) {
        // Rejects a null presenter with an exception.
        this.mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    /**
     * 绑定请求返回
     */
    @Override
    public void onBindSuccess(String data) {
        JSONObject jsonObject = JSON.parseObject(data);
        // The Boolean is unboxed, so a response without "success" throws here.
        boolean success = jsonObject.getBoolean("success");
        if (success) {
            getPlatform();
            // Marks the clicked row bound and records its id, so a later unbind during this visit
            // sends that id.
            adapter.getData().get(mPosition).setBind(true);
            boundIds[mPosition] = userInfo.getUserNote();
            adapter.notifyDataSetChanged();
            // Posted on the default bus after each successful bind.
            Bus.getDefault().post(new PlatformEvent());
        } else {
            String status = jsonObject.getString("status");
            // Status codes other than the three below show nothing, and a missing status throws,
            // since a switch on a null String throws.
            switch (status) {
                case "154":       //QQ已存在绑定
                    ToastUtils.show("该QQ已存在绑定");
                    break;
                case "155":      //微博已存在绑定
                    ToastUtils.show("该微博已存在绑定");
                    break;
                case "156":      //微信已存在绑定
                    ToastUtils.show("该微信已存在绑定");
                    break;

            }
        }
    }

    @Override
    public void unBindSuccess(String data) {
        JSONObject jsonObject = JSON.parseObject(data);
        boolean success = jsonObject.getBoolean("success");
        if (success) {
            // Marks the clicked row unbound; boundIds keeps its entry, and a failed answer changes
            // nothing.
            adapter.getData().get(mPosition).setBind(false);
            adapter.notifyDataSetChanged();
            Bus.getDefault().post(new PlatformEvent());

        }
    }

    @Override
    public void onAutoLogin(LoginEvent event) {
        super.onAutoLogin(event);
        // Refreshes the device list once auto login completes.
        getDeviceList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getDeviceList();

        // Read again on every resume and captured by a new listener, so a click follows the value
        // from the latest resume: empty opens the binding screen, anything else opens the card
        // view.
        final String cardNo=Util.getSharedPreferences(this, "card_no");
        blankCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(cardNo)){
                    Intent intent=new Intent(AccountSecurity.this, BindBankActivity.class);
                    startActivity(intent);
                }else{
                    Intent intent=new Intent(AccountSecurity.this, BankShowActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Posts to userDevice/getUserMainDevice and rebuilds the device adapter from the answer.
     */
    private void  getDeviceList(){
        RetrofitManager.getInstance().post("userDevice/getUserMainDevice", new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                JSONObject jsonObject= JSONObject.parseObject(s);
                boolean success=jsonObject.getBoolean("success");
                List<DeviceVo> deviceList=new ArrayList<>();
                if (success){
                    // The main device comes from "result". If its id differs from this phone's
                    // ANDROID_ID, a row for this phone with type "0" is added. Example: equal ids
                    // give one row, different ids give two.
                    DeviceVo deviceVo=JSONObject.parseObject(jsonObject.getString("result"),DeviceVo.class);
                    deviceList.add(deviceVo);
                    if(!TextUtils.equals( Settings.Secure.getString(getContentResolver(),
                            Settings.Secure.ANDROID_ID),deviceVo.getDeviceid())){
                        DeviceVo deviceVo1=new DeviceVo();
                        deviceVo1.setDeviceid(Settings.Secure.getString(getContentResolver(),
                                Settings.Secure.ANDROID_ID));
                        deviceVo1.setType("0");
                        deviceList.add(deviceVo1);
                    }
                    DeviceAdapter deviceAdapter=new DeviceAdapter(R.layout.item_device_no_delete,deviceList,MainDevice);
                    deviceMainList.setAdapter(deviceAdapter);
                    if(deviceList.size()==0){
                        deviceMainTitle.setVisibility(View.GONE);
                    }
                }  else{
                    // Without a success flag, the list holds only this phone's row with type "0".
                    DeviceVo deviceVo1=new DeviceVo();
                    deviceVo1.setDeviceid(Settings.Secure.getString(getContentResolver(),
                            Settings.Secure.ANDROID_ID));
                    deviceVo1.setType("0");
                    deviceList.add(deviceVo1);
                    DeviceAdapter deviceAdapter=new DeviceAdapter(R.layout.item_device_no_delete,deviceList,MainDevice);
                    if(deviceList.size()==0){
                        deviceMainTitle.setVisibility(View.GONE);
                    }else{
                        deviceMainList.setAdapter(deviceAdapter);
                    }
                }
            }

            // A failed request leaves the current list as it is.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
