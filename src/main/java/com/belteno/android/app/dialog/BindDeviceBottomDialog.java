/*
 * Shows a bottom sheet where the user types an SMS verification code to bind this phone as the
 * account's main device, unlock it, or apply to release it with uploaded images. newInstance packs
 * the status, phone number and image paths into arguments. bindView reads them back, fills the
 * prompt, starts the countdown on the status label and waits for the code view to report a full
 * entry. The status value then picks one of three requests: a bind post, an unbind post, or a
 * multipart upload when image paths are present. All three share the countdown in time and cancel
 * it on a refused reply, then either dismiss with a toast or stay open with the code cleared for a
 * retry.
 */
package com.belteno.android.app.dialog;

import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bus.ApplyDeviceEvent;
import com.belteno.android.app.mvp.device.vo.DeviceVo;
import com.belteno.android.app.mvp.password.view.PayPwdView;
import com.belteno.android.app.mvp.password.view.PwdInputMethodView;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.util.ProgressDialogUtil;
import com.belteno.android.app.util.TimeCountDown;
import com.mcxiaoke.bus.Bus;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.shaohui.bottomdialog.BottomDialog;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 绑定、解绑主设备的底部弹出框
 */
public class BindDeviceBottomDialog extends BottomDialog {
    private ImageView dialogDismiss;
    private PayPwdView payPwdView;
    private PwdInputMethodView inputMethodView;
    private TextView statusView;
    private TextView content;
    /**
     * Phone number from the arguments; its last four characters go into the prompt and getCode
     * sends it when a new code is requested.
     */
    private String moblie;
    /**
     * Countdown shown on statusView; getCode replaces it, and each of the three requests cancels
     * it when the reply has success false.
     */
    private TimeCountDown time;
    private int timeCount = 30;
    /**
     * Expired-code label; Html.fromHtml renders it as the plain text 验证码超时失效,请重新获取, which is one
     * of the two labels the statusView click handler accepts before requesting a new code.
     */
    private String codeError = "<span>验证码超时失效,请" + "<span href=\"javscript:void(0)\" style=\"color: #F8A120;\" >重新获取</span></span>";
    /**
     * Operation code from the status argument: "10" binds, "9" and "11" choose their own prompts,
     * and every value other than "10" goes down the unbind or upload path.
     */
    private String type;
    /**
     * Local file paths of images to upload; an empty list sends a plain unbind request instead of
     * the multipart upload.
     */
    private ArrayList<String> imageUrlPatch;
    /**
     * Fallback charset for reading the upload reply when its Content-Type names none.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");


    /**
     * The values travel in the arguments Bundle rather than in fields, and bindView reads the same
     * three keys back.
     */
    public static BindDeviceBottomDialog newInstance(String status, String mobile, ArrayList<String> imageUrlPatch) {
        BindDeviceBottomDialog dialog = new BindDeviceBottomDialog();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        bundle.putString("mobile", mobile);
        bundle.putStringArrayList("patch", imageUrlPatch);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_bottom_login_other;
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        // getArguments must be the Bundle set by newInstance; a dialog built any other way has no
        // arguments here.
        moblie = getArguments().getString("mobile");
        type = getArguments().getString("status");
        imageUrlPatch = getArguments().getStringArrayList("patch");
        dialogDismiss = view.findViewById(R.id.dismiss);
        dialogDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        payPwdView = view.findViewById(R.id.payPwdView);
        content = view.findViewById(R.id.content);
        statusView = view.findViewById(R.id.status);
        inputMethodView = view.findViewById(R.id.inputMethodView);
        payPwdView.setInputMethodView(inputMethodView, false);
        // Last four characters of the phone number, e.g. 12345678901 gives 8901; a number shorter
        // than four characters makes substring throw.
        String tail = moblie.substring(moblie.length() - 4, moblie.length());
        time = new TimeCountDown(90000, 1000, statusView, "验证码已发送");
        // The countdown starts as soon as the view is bound, with the label reading that the code
        // has been sent.
        time.start();
        // An operation code other than these three leaves the prompt text as the layout sets it.
        if (type.equals("10")) {
            content.setText(" 您正在设置尾号为" + tail + "的账户主设备");
        } else if (type.equals("9")) {
            content.setText(" 您正在解锁尾号为" + tail + "的账户主设备");
        } else if (type.equals("11")) {
            content.setText(" 您正在提交尾号为" + tail + "的账户主设备解除申请");
        }

        // Called once the code view holds a complete entry; result is the typed code.
        payPwdView.setInputCallBack(new PayPwdView.InputCallBack() {
            @Override
            public void onInputFinish(String result) {
                if (type.equals("10")) {
                    // ANDROID_ID identifies this phone as the device being bound or released.
                    BindMainDevice(Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID), result, type);
                } else {
                    // imageUrlPatch must be non-null for every type other than "10", because its
                    // size is read here.
                    if (imageUrlPatch.size() == 0) {
                        unBindDevice(Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID), result, type);
                    } else {
                        List<File> fileList = new ArrayList<>();
                        for (int i = 0; i < imageUrlPatch.size(); i++) {
                            fileList.add(new File(imageUrlPatch.get(i)));
                        }
                        // The upload path sends only the code, the type and the images, with no
                        // device id.
                        upLoadImagePostForm(result, type, fileList);
                    }

                }
            }
        });

        statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断点击获取验证码的状态
                if (statusView.getText().toString().equals("点击获取验证码") || statusView.getText().toString().equals("验证码超时失效,请重新获取")) {
                    getCode(moblie);
                }
            }
        });

    }

    private void getCode(String phone) {
        // A fresh countdown is created before the request but started only on success, so a
        // refused request leaves it unstarted.
        time = new TimeCountDown(90000, 1000, statusView, "验证码已发送");
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("type", type);
        params.put("mode", 2);
        RetrofitManager.getInstance().post("sendLoginYzm", params, new StringObserver() {
            @Override
            protected void onSuccess(String response) throws Exception {
                JSONObject jsonObject = JSON.parseObject(response);
                boolean ok = jsonObject.getBoolean("success");
                if (ok) {
                    time.start();
                } else {
                    // A reply with success false is treated as a repeat request and only gets a
                    // toast.
                    ToastUtils.show("请不要在短时间内重复获取验证码");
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
     * 绑定主设备
     */
    private void BindMainDevice(String childDeviceid, String yzm, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("childDeviceid", childDeviceid);
        params.put("yzm", yzm);
        params.put("type", type);
        RetrofitManager.getInstance().post("userDevice/setChildDeviceToMain", params, new StringObserver() {
            @Override
            protected void onSuccess(String response) throws Exception {
                JSONObject jsonObject = JSON.parseObject(response);
                boolean ok = jsonObject.getBoolean("success");
                if (ok) {
                    // On success an empty DeviceVo goes to the default bus before the dialog
                    // closes.
                    Bus.getDefault().post(new DeviceVo());
                    BindDeviceBottomDialog.this.dismiss();
                    ToastUtils.show("主设备绑定成功");
                } else {
                    // The countdown stops on every refusal, whether the dialog then closes or
                    // stays open for another try.
                    time.cancel();
                    String status = jsonObject.getString("status");
                    // A missing status would throw in the switch; a status not listed leaves the
                    // dialog open with no message.
                    switch (status) {
                        case "533":
                            ToastUtils.show("主设备已存在，从设备无法绑定为主设备");
                            BindDeviceBottomDialog.this.dismiss();
                            break;
                        case "534":
                            ToastUtils.show("当前设备已被其他账号绑定为主设备，请先登录该账号进行解绑操作");
                            BindDeviceBottomDialog.this.dismiss();
                            break;
                        case "535":
                            ToastUtils.show("非本人设备，无法操作绑定");
                            BindDeviceBottomDialog.this.dismiss();
                            break;
                        case "118":
                            ToastUtils.show("参数存在空值");
                            BindDeviceBottomDialog.this.dismiss();
                            break;
                        // A wrong code keeps the dialog open: the label turns red and the entered
                        // digits are cleared for a new attempt.
                        case "109":
                            statusView.setText("验证码输入错误,请重试");
                            statusView.setTextColor(getResources().getColor(R.color.order_status_red));
                            payPwdView.clearResult();
                            break;
                        // An expired code shows the codeError HTML, whose rendered text the
                        // statusView click handler accepts as a cue to request a new code.
                        case "117":
                            statusView.setText(Html.fromHtml(codeError));
                            payPwdView.clearResult();
                            break;
                        case "203":
                            ToastUtils.show("更新表数据失败");
                            BindDeviceBottomDialog.this.dismiss();
                            break;
                    }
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
     * 解绑主设备
     */
    private void unBindDevice(String deviceid, String yzm, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceid", deviceid);
        params.put("yzm", yzm);
        params.put("type", type);
        RetrofitManager.getInstance().post("userDevice/mainDeviceDel", params, new StringObserver() {
            @Override
            protected void onSuccess(String response) throws Exception {
                JSONObject jsonObject = JSON.parseObject(response);
                boolean ok = jsonObject.getBoolean("success");
                if (ok) {
                    Bus.getDefault().post(new DeviceVo());
                    BindDeviceBottomDialog.this.dismiss();
                    ToastUtils.show("主设备解绑成功");
                } else {
                    time.cancel();
                    String status = jsonObject.getString("status");
                    // Unlike the bind path, several refusals here show a toast but keep the dialog
                    // open.
                    switch (status) {
                        case "528":
                            ToastUtils.show("用户该主设备已不存在");
                            BindDeviceBottomDialog.this.dismiss();
                            break;
                        case "529":
                            ToastUtils.show("一个月内只能解除一次主设备");
                            BindDeviceBottomDialog.this.dismiss();
                            break;
                        case "118":
                            ToastUtils.show("参数存在空值");
                            break;
                        case "109":
                            statusView.setText("验证码输入错误,请重试");
                            statusView.setTextColor(getResources().getColor(R.color.order_status_red));
                            payPwdView.clearResult();
                            break;
                        // Over the daily SMS limit: the red label is shown, but the entered code
                        // is not cleared.
                        case "107":
                            statusView.setText("当前手机号已超过当日短信次数");
                            statusView.setTextColor(getResources().getColor(R.color.order_status_red));
                            break;
                        case "203":
                            ToastUtils.show("更新表数据失败");
                            break;
                        case "204":
                            ToastUtils.show("获取表数据失败");
                            break;
                        case "117":
                            statusView.setText(Html.fromHtml(codeError));
                            payPwdView.clearResult();
                            break;
                    }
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
     * 上传申请解绑图片
     */
    private void upLoadImagePostForm(String yzm, String type, List<File> files) {
        // The loading dialog is closed again in both OkHttp callbacks.
        ProgressDialogUtil.showLoading(getActivity(), "正在提交申请");
        //创建客户端对象
        OkHttpClient client = RetrofitManager.getInstance().getOkhttpClient();

        MultipartBody.Builder builder = new MultipartBody.Builder();
        RequestBody fileBody = null;
        builder.setType(MultipartBody.FORM);
        //多图片
        for (int i = 0; i < files.size(); i++) {
            fileBody = RequestBody.create(MEDIA_TYPE_PNG, files.get(i));
            builder.addFormDataPart("images", files.get(i).getName(), fileBody);
        }
        builder.addFormDataPart("yzm", yzm);
        builder.addFormDataPart("type", type);
        RequestBody requestBody = builder.build();
        //创建请求的Request对象
        Request request = new Request.Builder()
                .url("https://www.app.example:446/userDevice/userDeviceUnbindApply")
                .post(requestBody)
                .build();
        // enqueue runs these callbacks on an OkHttp worker thread, not on the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ProgressDialogUtil.dismiss(getActivity());
                ToastUtils.show("手机网络不佳,请检查网络");
                Log.e("上传失败：", "=" + e.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                ResponseBody responseBody = response.body();
                BufferedSource source = responseBody.source();
                // Requesting Long.MAX_VALUE makes okio read to the end of the body, so the buffer
                // holds the whole reply; reading a clone below leaves that buffer unconsumed.
                source.request(Long.MAX_VALUE);
                // Buffer the entire body.
                Buffer buffer = source.buffer();

                // Get the charset (or default)
                Charset charset = UTF8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    // charset(UTF8) returns the charset named in Content-Type, or UTF-8 when it
                    // names none.
                    charset = contentType.charset(UTF8);
                }
                // Clone the buffer
                String body = buffer.clone().readString(charset);
                Log.e("tag", body);
                // The try covers parsing, unboxing success and the status switch, so a malformed
                // reply is only logged and the loading dialog below still closes.
                try {
                final JSONObject jsonObject = JSON.parseObject(body);
                boolean ok = jsonObject.getBoolean("success");
                if (ok) {
                    Bus.getDefault().post(new ApplyDeviceEvent());
                    ToastUtils.show("申请成功");
                    dismiss();
                } else {
                    time.cancel();
                    String status = jsonObject.getString("status");
                    switch (status) {
                        case "536":
                            ToastUtils.show("用户该设备已失效，无法申请主设备解绑");
                            dismiss();
                            break;
                        case "537":
                            ToastUtils.show("用户主设备已失效，无法重复申请解绑");
                            dismiss();
                            break;
                        case "538":
                            ToastUtils.show("用户上传身份证失败，请确认后重试");
                            dismiss();
                            break;
                        case "118":
                            ToastUtils.show("参数存在空值");
                            break;
                        case "109":
                            // These two cases change views, so they are posted to the main thread
                            // from the worker callback.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    statusView.setText("验证码输入错误,请重试");
                                    statusView.setTextColor(getResources().getColor(R.color.order_status_red));
                                    payPwdView.clearResult();
                                }
                            });
                            break;
                        case "117":
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    statusView.setText(Html.fromHtml(codeError));
                                    payPwdView.clearResult();
                                }
                            });
                            break;
                        case "203":
                            ToastUtils.show("更新表数据失败");
                            break;
                    }
                }
                } catch (RuntimeException e) {
                    Log.e("tag", "=" + e.getLocalizedMessage());
                }
                // Reached after success, after a refusal and after a caught parse error.
                ProgressDialogUtil.dismiss(getActivity());
            }
        });
    }
}
