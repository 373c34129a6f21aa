/*
 * Activity showing a red packet's amount. Tapping the WeChat image authorizes through ShareSDK,
 * reads the user profile and binds that WeChat account to the current user on the server. ShareSDK
 * reports through the PlatformActionListener callbacks, which forward results as messages to a
 * Handler so that handleMessage processes them on the activity's thread. A successful profile read
 * builds a PlatformUserInfoVo and calls onBind, which posts to user/thirdBind and then either
 * shows a success dialog and posts a LoginEvent, or shows a status message and finishes the
 * activity.
 */
package com.belteno.android.app.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bus.LoginEvent;
import com.belteno.android.app.mvp.AppManager;
import com.belteno.android.app.mvp.home.plus.blackCard.entity.RedVo;
import com.belteno.android.app.mvp.mine.setting.vo.PlatformUserInfoVo;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.util.Util;
import com.mcxiaoke.bus.Bus;

import java.util.HashMap;
import java.util.Map;

public class OpenRedPacket extends Activity implements PlatformActionListener, Handler.Callback {
    /**
     * Message codes sent from the ShareSDK callbacks to handleMessage.
     */
    private static final int MSG_AUTH_CANCEL = 2;
    private static final int MSG_AUTH_ERROR = 3;
    private static final int MSG_AUTH_COMPLETE = 4;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.bind_wx)
    ImageView bindWx;
    private RedVo redVo;
    private PlatformUserInfoVo userInfo = new PlatformUserInfoVo();
    private ProgressDialog dialog;
    private Platform platform;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_open_red_packet);
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        // Created here, on the activity's thread, with this activity as callback, so every message
        // lands in handleMessage on that thread.
        handler = new Handler(this);
        Intent intent = getIntent();
        // The launching intent must carry a RedVo under "redVo"; without it the next line fails on
        // a null reference.
        redVo = intent.getParcelableExtra("redVo");
        amount.setText(Util.decimalFormatMoney(redVo.getMoney()));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are consumed, so the user cannot leave this screen with the back key.
        if (keyCode == KeyEvent.KEYCODE_BACK) return true;
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.bind_wx)
    public void onViewClicked() {
        platform = ShareSDK.getPlatform(Wechat.NAME);
        authorize(platform);
        platform.removeAccount(true);
    }

    private void authorize(Platform plat) {
        // Each of the three ShareSDK callbacks dismisses this progress dialog once a result
        // arrives.
        dialog = ProgressDialog.show(this, "提示", "正在授权....");
        if (plat == null) {
            return;
        }
        //监听回调方法
        plat.setPlatformActionListener(this);
        plat.SSOSetting(false);
        //获取用户资料
        plat.showUser(null);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // Only the user-info action is forwarded; the progress dialog is dismissed for every
        // action.
        if (action == Platform.ACTION_USER_INFOR) {
            Message msg = new Message();
            msg.what = MSG_AUTH_COMPLETE;
            msg.obj = new Object[]{platform.getName(), hashMap};
            handler.sendMessage(msg);
        }
        dialog.dismiss();
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        if (i == Platform.ACTION_USER_INFOR) {
            // An error on the user-info action is shown as a prompt to install WeChat.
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

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            //取消授权
            case MSG_AUTH_CANCEL: {
                Toast.makeText(this, "取消授权", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
            break;
            //授权错误
            case MSG_AUTH_ERROR: {
                Toast.makeText(this, "需要下载微信", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
            break;
            //授权成功
            case MSG_AUTH_COMPLETE: {
                if (platform != null) {

                    // Any gender value other than "m", including null, maps to GIRL.
                    if ("m".equals(platform.getDb().getUserGender())) {
                        userInfo.setUserGender(PlatformUserInfoVo.Gender.BOY);
                    } else {
                        userInfo.setUserGender(PlatformUserInfoVo.Gender.GIRL);
                    }
                    userInfo.setUserIcon(platform.getDb().getUserIcon());
                    userInfo.setUserName(platform.getDb().getUserName());
                    // The platform user id is stored as the note and later sent as openid.
                    userInfo.setUserNote(platform.getDb().getUserId());
                    Log.e("第三方-----------", platform.getDb().getUserId());
                    // The platform name maps to a type code: QQ to "20", SinaWeibo to "21", Wechat
                    // to "22"; any other name leaves it empty.
                    String type = "";
                    if (platform.getName().equals("QQ")) {
                        type = "20";
                    } else if (platform.getName().equals("Wechat")) {
                        type = "22";
                    } else if (platform.getName().equals("SinaWeibo")) {
                        type = "21";
                    }
                    userInfo.setType(type);
                    onBind(userInfo.getUserNote(), userInfo.getType());

                }
            }
            break;
        }
        // Returning false tells the Handler the message was not fully handled, so its own
        // handleMessage also runs.
        return false;
    }

    private void onBind(String openid, String type) {
        Map<String, Object> binding = new HashMap<>();
        binding.put("openid", openid);
        binding.put("type", type);
        binding.put("mode", 2);
        RetrofitManager.getInstance().post("user/thirdBind", binding, new StringObserver() {
            @Override
            protected void onSuccess(String s) throws Exception {
                JSONObject info = JSON.parseObject(s);
                if (info.getBoolean("success")) {
                    // On success the activity is not finished here; it stays behind the
                    // BindWXSuccessDialog while a LoginEvent goes out on the default Bus.
                    BindWXSuccessDialog dialog = new BindWXSuccessDialog(OpenRedPacket.this);
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                    Bus.getDefault().post(new LoginEvent());
                } else {
                    String st = info.getString("status");
                    // Status 156, 155 and 154 report that the WeChat, Weibo or QQ account is
                    // already bound; any other status shows nothing, and the activity finishes in
                    // every failure case.
                    switch (st) {
                        case "156":
                            ToastUtils.show("该微信已存在绑定");
                            break;
                        case "155":
                            ToastUtils.show("该微博已存在绑定");
                            break;
                        case "154":
                            ToastUtils.show("该QQ已存在绑定");
                            break;
                    }
                    OpenRedPacket.this.finish();
                }
            }

            @Override
            protected void onFaild(Throwable e) {
                // A network or server failure also finishes the activity after the toast.
                ToastUtils.show("服务器异常,微信绑定失败");
                OpenRedPacket.this.finish();
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
