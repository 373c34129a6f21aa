/*
 * Shows a centred confirmation dialog that posts an empty invite code to the bindPlusInviteCode
 * endpoint when submit is tapped. On success it opens MineVipPlusActivity, closes itself and asks
 * AppManager to finish the RegisterBlack and MineVipPlusActivity screens. A refusal maps the
 * status code to a toast, and a transport failure shows a generic failure toast.
 */
package com.belteno.android.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.AppManager;
import com.belteno.android.app.mvp.home.plus.blackCard.MineVipPlusActivity;
import com.belteno.android.app.mvp.home.plus.blackCard.register.RegisterBlack;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;

import java.util.HashMap;
import java.util.Map;

public class BindNarmalCodeDialog extends Dialog {

    private TextView cancel;
    private TextView submit;
    /**
     * Kept so the network callback can start the next activity and use it after the dialog is
     * dismissed.
     */
    private Context context;

    public BindNarmalCodeDialog(@NonNull Context context) {
        super(context, R.style.dialog_select_gender);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_empty_code);
        cancel = findViewById(R.id.cancel);
        submit = findViewById(R.id.submit);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submit always sends an empty string as the invite code; no code is read from the
                // layout.
                BindCode("");
            }
        });
        //点击窗口外部无法取消
        setCanceledOnTouchOutside(false);
        // The width comes from the default display's metrics when the dialog is created.
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        //获得window窗口的属性
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        //设置窗口宽度为屏幕宽度的5/6
        lp.width = width / 6 * 5;
        // width / 6 * 5 divides first in integer arithmetic, so 1080 gives 180 * 5 = 900, and 1085
        // also gives 900.
        getWindow().setAttributes(lp);
    }

    private void BindCode(String inviteCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("invite_code", inviteCode);
        params.put("mode", "2");
        RetrofitManager.getInstance().post("plusblockchain/bindPlusInviteCode", params,
                new StringObserver() {
                    @Override
                    protected void onSuccess(String response) throws Exception {
                        JSONObject jsonObject = JSON.parseObject(response);
                        boolean ok = jsonObject.getBoolean("success");
                        if (ok) {
                            // The activity is started from the stored context before the dialog is
                            // dismissed and before AppManager finishes the two listed screens.
                            Intent intent = new Intent(context, MineVipPlusActivity.class);
                            context.startActivity(intent);
                            BindNarmalCodeDialog.this.dismiss();
                            AppManager.getAppManager().finishActivity(RegisterBlack.class);
                            AppManager.getAppManager().finishActivity(MineVipPlusActivity.class);
                        } else {
                            String status = jsonObject.getString("status");
                            // A missing status would throw in the switch; any status not listed
                            // gives no feedback.
                            switch (status) {
                                case "128":
                                    ToastUtils.show("该用户不存在");
                                    break;
                                case "400":
                                    ToastUtils.show("绑定邀请码失败");
                                    break;
                                case "394":
                                    ToastUtils.show("邀请码在当前任务中使用次数已用完");
                                    break;
                                case "389":
                                    ToastUtils.show("您不是普通会员,无法使用当前邀请码");
                                    break;
                                case "392":
                                    ToastUtils.show("邀请码被使用10次,无法继续使用");
                                    break;
                                case "390":
                                    ToastUtils.show("没有实名认证");
                                    break;
                                case "391":
                                    ToastUtils.show("邀请码无效");
                                    break;
                                case "513":
                                    ToastUtils.show("邀请码不存在");
                                    break;
                                case "514":
                                    ToastUtils.show("邀请码在当前任务中使用次数已用完");
                                    break;
                                case "511":
                                    ToastUtils.show("必须超过30分钟才能进行再次验证");
                                    break;
                                case "396":
                                    ToastUtils.show("能量不足,无法成为黑卡会员");
                                    break;
                            }
                        }
                    }


                    @Override
                    protected void onFaild(Throwable e) {
                        // Transport errors show the same message as status 400.
                        ToastUtils.show("绑定邀请码失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
