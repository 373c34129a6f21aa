/*
 * Confirmation dialog for binding an invite code: it shows the user's nickname and, when one
 * exists, the avatar, and on submit it posts the code to the server. A successful reply opens the
 * VIP screen, broadcasts a BindCode event, saves the code locally and closes the registration and
 * VIP screens tracked by the app manager. A failed reply turns the server status into a toast, and
 * cancel just dismisses.
 */
package com.belteno.android.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.UserInfo;
import com.belteno.android.app.bus.BindCode;
import com.belteno.android.app.mvp.AppManager;
import com.belteno.android.app.mvp.home.plus.blackCard.MineVipPlusActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.register.RegisterBlack;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.util.GlideImageLoader;
import com.belteno.android.app.util.Util;
import com.lzy.widget.CircleImageView;
import com.mcxiaoke.bus.Bus;

import java.util.HashMap;
import java.util.Map;

public class BindCodeDialog extends Dialog {

    private CircleImageView headerImage;
    private TextView nickName;
    private TextView cancel;
    private TextView submit;
    private UserInfo userInfo;
    private Context context;
    private String code;

    /**
     * The invite code is fixed at construction; submit always sends this value, never anything
     * typed into the dialog.
     */
    public BindCodeDialog(@NonNull Context context, UserInfo userInfo, String inviteCode) {
        super(context, R.style.dialog_select_gender);
        this.context = context;
        this.userInfo = userInfo;
        this.code = inviteCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind_code);
        headerImage = (CircleImageView) findViewById(R.id.header_image);
        nickName = (TextView) findViewById(R.id.nick_name);
        nickName.setText(userInfo.getPickName());

        // The avatar loads only when the user has a head picture path, which is appended to a
        // fixed server base address; otherwise the layout's default image stays.
        if (!TextUtils.isEmpty(userInfo.getHeadpic())) {
            String head_pic = "https://app.example:91/" + userInfo.getHeadpic();
            GlideImageLoader.getInstance().displayImage(context, head_pic, headerImage);
        }
        cancel = (TextView) findViewById(R.id.cancel);
        submit = (TextView) findViewById(R.id.submit);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindCode(code);
            }
        });

    }

    /**
     * Sends invite_code, with mode fixed at "2", to the bind endpoint. onSuccess handles both
     * outcomes because the reply reports failure in its JSON body, while onFaild covers errors
     * delivered as a Throwable.
     */
    private void BindCode(String inviteCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("invite_code", inviteCode);
        params.put("mode","2");
        RetrofitManager.getInstance().post("plusblockchain/bindPlusInviteCode", params, new StringObserver() {
            @Override
            protected void onSuccess(String result) throws Exception {
                JSONObject jsonObject = JSON.parseObject(result);
                boolean success = jsonObject.getBoolean("success");
                if (success) {
                    // The VIP screen is started before AppManager finishes the tracked
                    // RegisterBlack and MineVipPlusActivity screens, and the event and the saved
                    // code are in place before the dialog closes.
                    Intent intent = new Intent(context, MineVipPlusActivity.class);
                    context.startActivity(intent);
                    Bus.getDefault().post(new BindCode());
                    // Persists the code just bound under the INVITECODE key in shared preferences.
                    Util.saveSharedPreferences(context, "INVITECODE", inviteCode);
                    AppManager.getAppManager().finishActivity(RegisterBlack.class);
                    AppManager.getAppManager().finishActivity(MineVipPlusActivity.class);
                    dismiss();

                } else {
                    String status = jsonObject.getString("status");
                    // Each listed status shows its own toast; 514 and 394 share the same text, and
                    // a status not listed here shows nothing.
                    switch (status) {
                        case "128":
                            ToastUtils.show("该用户不存在");
                            break;
                        case "390":
                            ToastUtils.show("没有实名认证");
                            break;
                        case "400":
                            ToastUtils.show("绑定邀请码失败");
                            break;
                        case "392":
                            ToastUtils.show("邀请码被使用10次,无法继续使用");
                            break;
                        case "513":
                            ToastUtils.show("邀请码不存在");
                            break;
                        case "389":
                            ToastUtils.show("您不是普通会员,无法使用当前邀请码");
                            break;
                        case "391":
                            ToastUtils.show("邀请码无效");
                            break;
                        case "514":
                            ToastUtils.show("邀请码在当前任务中使用次数已用完");
                            break;
                        case "394":
                            ToastUtils.show("邀请码在当前任务中使用次数已用完");
                            break;
                        case "396":
                            ToastUtils.show("能量不足,无法成为黑卡会员");
                            break;
                        case "397":
                            ToastUtils.show("绑定邀请码不能为自己的邀请码");
                            break;
                        case "511":
                            ToastUtils.show("必须超过30分钟才能进行再次验证");
                            break;
                    }
                }
            }

            @Override
            protected void onFaild(Throwable ex) {
                ToastUtils.show("绑定邀请码失败");

            }

            @Override
            public void onComplete() {

            }
        });
    }

}
