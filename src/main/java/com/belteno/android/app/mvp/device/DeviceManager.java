/*
 * Shows the account's main-device binding state and runs the bind, unbind and unbind-application
 * flows from one screen. getDevcice posts to the server, parses the JSON reply with fastjson, and
 * sets the title, device number, text and submit button label. That label is the shared state
 * onViewClicked switches on to pick the next request. Each request asks for an SMS code and, on
 * success, opens BindDeviceBottomDialog with a type string, the stored mobile and the ID-card
 * photo paths in imageUrlPatch. The application path needs the screen relaunched with isShow true,
 * so both ID-card photos can be taken through CameraActivity and collected in onActivityResult
 * before the request is sent.
 */
package com.belteno.android.app.mvp.device;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bus.ApplyDeviceEvent;
import com.belteno.android.app.bus.LoginEvent;
import com.belteno.android.app.camera.CameraActivity;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.dialog.BindDeviceBottomDialog;
import com.belteno.android.app.dialog.TimeDownDialog;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.Login.LoginActivity;
import com.belteno.android.app.mvp.blackcard.FileUtil;
import com.belteno.android.app.mvp.device.vo.DeviceVo;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.util.BitmapUtil;
import com.belteno.android.app.util.TimeUnBindCount;
import com.belteno.android.app.util.Util;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.DialogParams;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DeviceManager extends BaseActivity {
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.device_number)
    TextView deviceNumber;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Read once from the launching intent and true only after showApplyDialog relaunches this
     * screen. It reveals the photo card and sends the 申请解除 tap to ForUserDeviceUnbindApply instead
     * of the confirmation dialog.
     */
    private boolean isShow;
    @BindView(R.id.submit_card)
    LinearLayout submitCard;
    /**
     * Re-read from shared preferences at the start of every getDevcice. Its last four characters
     * go into the title, and the full value is passed to each verification dialog.
     */
    private String mobile;
    @BindView(R.id.take_photo_front)
    ImageView takePhotoFront;
    @BindView(R.id.take_photo_back)
    ImageView takePhotoBack;
    /**
     * Both photo buttons share this code, and onActivityResult tells front from back by the
     * contentType extra in the result.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    /**
     * Used only for the CALL_PHONE permission request in showContent.
     */
    private static final int REQUEST_CODE_CALL_PHONE = 103;
    /**
     * These names go to FileUtil.getSaveFile both when the camera is started and when its result
     * is read, so both calls resolve to the same file.
     */
    private String FRONTName = "front.jpg";
    private String BACKName = "back.jpg";
    /**
     * Paths of the ID-card photos taken so far. onActivityResult skips duplicates, so the list
     * holds at most two entries, one per file name, and it is handed to every
     * BindDeviceBottomDialog.
     */
    private ArrayList<String> imageUrlPatch = new ArrayList<>();
    /**
     * Countdown tied to tvSubmit. getDevcice replaces it on each successful reply after cancelling
     * the old one, and onDestroy cancels it.
     */
    private TimeUnBindCount timeUnBindCount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_manager);
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        toolbarTitle.setText("主设备管理");
        isShow = getIntent().getBooleanExtra("isShow", false);
        initToolBar(toolbar, true, "");
        // With isShow the button first reads 提交申请, a label onViewClicked has no case for. The
        // reply from getDevcice then replaces it with one it handles.
        if (isShow) {
            submitCard.setVisibility(View.VISIBLE);
            tvSubmit.setText("提交申请");

        } else {
            submitCard.setVisibility(View.GONE);
        }
        // The reload runs after ButterKnife.bind, because the reply writes straight into the bound
        // views.
        getDevcice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The unbind countdown stops with the screen.
        if (timeUnBindCount != null) {
            timeUnBindCount.cancel();
        }
    }

    /**
     * Shows the TimeDownDialog instance and is called only from getCode on status 534. It is
     * distinct from the capitalised ShowDialog, which confirms unbinding.
     */
    private void showDialog() {
        TimeDownDialog instance = TimeDownDialog.getInstance();
        instance.show(getSupportFragmentManager(), "dialog");
    }


    /**
     * A login event, or a DeviceVo posted on the bus, reloads the binding state from the server.
     */
    @BusReceiver
    public void onMainThread(LoginEvent event) {
        getDevcice();
    }

    @BusReceiver
    public void onMainThread(DeviceVo event) {
        getDevcice();
    }

    /**
     * Sets the same texts as the flag "2" branch of getDevcice, so the pending-application state
     * shows without a reload. The 联系客服 label then routes taps to showContent.
     */
    @BusReceiver
    public void onMainThread(ApplyDeviceEvent event) {
        content.setText("您已提交主设备解除绑定申请,系统将在24小时内给予反馈");
        submitCard.setVisibility(View.GONE);
        tvSubmit.setText("联系客服");
    }

    /**
     * Picks one of four screen states from the reply: application submitted (flag "2"), this phone
     * is the main device, another device is, or none is bound. The two bound cases are told apart
     * by comparing the server's device id with this phone's ANDROID_ID.
     */
    private void getDevcice() {
        mobile = Util.getSharedPreferences(DeviceManager.this, "telphone");
        RetrofitManager.getInstance()
                .post("userDevice/getUserMainDevice", new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // A reload sets the button again, so the countdown of the last one stops.
                        if (timeUnBindCount != null) {
                            timeUnBindCount.cancel();
                        }
                        JSONObject jsonObject = JSON.parseObject(s);
                        if (jsonObject.getBoolean("success")) {
                            DeviceVo deviceVo = JSONObject.parseObject(jsonObject.getString("result"), DeviceVo.class);
                            // Takes the last four characters of the stored mobile. For a number
                            // ending in 6789 the title reads 当前尾号6789账户绑定设备.
                            String substring = mobile.substring(mobile.length() - 4, mobile.length());
                            title.setText("当前尾号" + substring + "账户绑定设备");
                            deviceNumber.setText("设备号: " + deviceVo.getDeviceid().toUpperCase());
                            String AndroidDeviceCode = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                            // Exact comparison with the raw server id, while the label above shows
                            // that id upper-cased.
                            if (TextUtils.equals(AndroidDeviceCode, deviceVo.getDeviceid())) {
                                // Flag "2" shows the submitted-application text, hides the photo
                                // card and relabels the button 联系客服.
                                if (deviceVo.getFlag().equals("2")) {
                                    content.setText("您已提交主设备解除绑定申请,系统将在24小时内给予反馈");
                                    submitCard.setVisibility(View.GONE);
                                    tvSubmit.setText("联系客服");
                                } else {
                                    tvSubmit.setText("解除主设备");
                                    content.setText("您设置了主设备,开启了账户保护,防止黑钻被恶意消费等功能,在账号有风险时保护您的权益不受侵害");
                                    // nexttime and nowtime both come from the reply's map, so the
                                    // phone's clock plays no part. If the map or either date
                                    // cannot be read, the catch leaves the button as 解除主设备 with no
                                    // countdown.
                                    try {
                                        JSONObject map = JSONObject.parseObject(jsonObject.getString("map"));
                                        Date nexttime = map.getDate("nexttime");
                                        Date nowtime = map.getDate("nowtime");
                                        // The millisecond difference is divided by 1000 with
                                        // integer division. nexttime 90,500 ms after nowtime gives
                                        // 90 seconds.
                                        long time = (nexttime.getTime() - nowtime.getTime()) / 1000;
                                        timeUnBindCount = new TimeUnBindCount(time, tvSubmit);
                                        // If the wait is over (0 or less), the timer is still
                                        // created but not started, and the button keeps 解除主设备 and
                                        // its current background.
                                        if (time > 0) {
                                            tvSubmit.setBackgroundResource(R.drawable.shape_gradient_grey);
                                            timeUnBindCount.startCount();
                                        }
                                    } catch (Exception ex) {
                                    }
                                }

                            } else {
                                // Another device is the main device, so this phone can only apply
                                // for release.
                                if (deviceVo.getFlag().equals("2")) {

                                    content.setText("您已提交主设备解除绑定申请,系统将在24小时内给予反馈");
                                    submitCard.setVisibility(View.GONE);
                                    tvSubmit.setText("联系客服");
                                } else {
                                    // Uses the same seconds calculation, but here a finished wait
                                    // or a parse failure sets 申请解除. So when no countdown starts,
                                    // the button ends on a label onViewClicked handles.
                                    try {
                                        JSONObject map = JSONObject.parseObject(jsonObject.getString("map"));
                                        Date nexttime = map.getDate("nexttime");
                                        Date nowtime = map.getDate("nowtime");
                                        long time = (nexttime.getTime() - nowtime.getTime()) / 1000;
                                        timeUnBindCount = new TimeUnBindCount(time, tvSubmit);
                                        if (time > 0) {
                                            tvSubmit.setBackgroundResource(R.drawable.shape_gradient_grey);
                                            timeUnBindCount.startCount();
                                        } else {
                                            tvSubmit.setText("申请解除");
                                        }
                                    } catch (Exception ex) {
                                        tvSubmit.setText("申请解除");
                                    }

                                    // Set after the try, so the explanation shows whichever way
                                    // the countdown setup ends.
                                    content.setText("您设置了主设备,开启了账户保护,防止黑钻被恶意消费等功能,在账号有风险时保护您的权益不受侵害");
                                }
                            }
                        } else {

                            // On a failed reply, status 001, 002 or 003 opens LoginActivity with
                            // flag 101. Any other status is shown as no main device bound.
                            String status = jsonObject.getString("status");
                            if (status.equals("001") || status.equals("002") || status.equals("003")) {
                                Intent intent = new Intent(DeviceManager.this, LoginActivity.class);
                                intent.putExtra("flag", 101);
                                startActivity(intent);
                            } else {
                                String substring = mobile.substring(mobile.length() - 4, mobile.length());
                                title.setText("当前尾号" + substring + "账户未绑定主设备");
                                // With nothing bound, the label shows this phone's own ANDROID_ID,
                                // which is the id getCode sends after a 设置为主设备 tap.
                                String AndroidDeviceCode = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                                deviceNumber.setText("设备号: " + AndroidDeviceCode.toUpperCase());
                                content.setText("设置了主设备，开启了账号保护，防止黑钻被恶意消费等功能，在账号有风险时保护您的权益不受侵害。如不在主设备登录，将无法使用黑卡黑钻进行消费。");
                                tvSubmit.setText("设置为主设备");
                            }
                        }

                    }

                    @Override
                    public void onError(final Throwable e) {
                        // Network errors go into the device-number label, not a toast.
                        deviceNumber.setText(e.getMessage() + "\n" + e.toString());


                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {

    }

    /**
     * Dispatches on the button's trimmed label, so these case strings must match exactly the texts
     * set in getDevcice and the ApplyDeviceEvent receiver. Any other label does nothing.
     */
    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        String s = tvSubmit.getText().toString().trim();
        switch (s) {
            case "联系客服":
                showContent();

                break;
            case "申请解除":
                if (isShow) {
                    // Both photos are required. Retaking one photo reuses its path and does not
                    // grow the list, so shooting the front twice leaves size 1 and shows the
                    // toast.
                    if (imageUrlPatch.size() <= 1) {
                        ToastUtils.show("请上传身份证照片");
                        return;
                    }
                    ForUserDeviceUnbindApply();
                } else {
                    // Outside the relaunched screen the user confirms first, and showApplyDialog
                    // then reopens this activity with the photo card.
                    showApplyDialog();
                }
                break;
            case "解除主设备":
                // This is the capitalised ShowDialog, the unbind confirmation, not showDialog.
                ShowDialog();
                break;
            case "设置为主设备":
                // Binding this phone as main device sends its ANDROID_ID.
                String AndroidDeviceCode = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                getCode(AndroidDeviceCode);
                break;
            default:
                break;

        }
    }

    /**
     * Runs the base handler first, then reloads so the screen matches the account after an
     * automatic login.
     */
    @Override
    public void onAutoLogin(LoginEvent event) {
        super.onAutoLogin(event);
        getDevcice();
    }


    /**
     * Requests an SMS code for the given type and mobile. On success it opens the verification
     * dialog with the same type and the collected photo paths; a failed reply only toasts, and
     * onFaild is empty.
     */
    private void sendCode(final String type, final String mobile) {
        Map<String, Object> map = new HashMap();
        map.put("mobile", mobile);
        map.put("type", type);
        // Every request in this class that sends parameters includes mode 2.
        map.put("mode", 2);
        RetrofitManager.getInstance().post("sendYzm/sendYzm", map, new StringObserver() {
            @Override
            protected void onSuccess(String o) throws Exception {
                JSONObject jsonObject = JSON.parseObject(o);
                if (jsonObject.getBoolean("success")) {
                    ToastUtils.show("验证码发送成功");
                    BindDeviceBottomDialog.newInstance(type, mobile, imageUrlPatch).show(getSupportFragmentManager());
                } else {
                    ToastUtils.show("获取短信验证码失败");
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
     * Non-cancellable confirmation for releasing the main device. Only the positive button
     * continues, and it calls unBindCode with this phone's ANDROID_ID.
     */
    private void ShowDialog() {
        new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = Color.WHITE;
                        params.backgroundColorPress = Color.BLACK;

                    }
                })
                .setTitle("系统提示")
                .setText("为了您的账户安全,一个月内只能解除一次主设备")
                .setNegative("取消", null)
                .setPositive("确认解除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        unBindCode((Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)));
                    }
                })
                .show(getSupportFragmentManager());

    }

    /**
     * Confirming starts a new instance of this activity with isShow true, adding
     * FLAG_ACTIVITY_NEW_TASK, and finishes the current one. The new instance reads the extra in
     * onCreate and shows the photo card.
     */
    private void showApplyDialog() {
        new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = Color.WHITE;
                        params.backgroundColorPress = Color.BLACK;
                    }
                })
                .setTitle("系统提示")
                .setText("为了您的账户安全，解除申请将在24小时内给予回复，并且您需要提交部分资料证明当事人操作。")
                .setNegative("取消", null)
                .setPositive("确认申请", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(DeviceManager.this, DeviceManager.class);
                        intent.putExtra("isShow", true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                })
                .show(getSupportFragmentManager());
    }


    /**
     * Each button opens CameraActivity with an output path from FileUtil and a contentType.
     * onActivityResult expects that contentType back in the result data.
     */
    @OnClick({R.id.take_photo_front, R.id.take_photo_back})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.take_photo_front:
                intent = new Intent(DeviceManager.this, CameraActivity.class);
                intent.putExtra("outputFilePath", FileUtil.getSaveFile(DeviceManager.this, FRONTName).getAbsolutePath());
                intent.putExtra("contentType", "IDCardFront");
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                break;

            case R.id.take_photo_back:
                intent = new Intent(DeviceManager.this, CameraActivity.class);
                intent.putExtra("outputFilePath", FileUtil.getSaveFile(DeviceManager.this, BACKName).getAbsolutePath());
                intent.putExtra("contentType", "IDCardBack");
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 拍摄身份证照片后的回调
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK && data != null) {
            String contentType = data.getStringExtra("contentType");
            if (!TextUtils.isEmpty(contentType)) {
                Bitmap bitmap;
                // The image is loaded from the path rebuilt with FRONTName, not from anything in
                // the result intent.
                if ("IDCardFront".equals(contentType)) {
                    String filePath = FileUtil.getSaveFile(DeviceManager.this, FRONTName).getAbsolutePath();
                    bitmap = BitmapUtil.createImage(filePath);
                    // 重拍时文件路径相同，不重复添加
                    if (!imageUrlPatch.contains(filePath)) {
                        imageUrlPatch.add(filePath);
                    }
                    Log.e("filePath前", filePath);
                    takePhotoFront.setImageBitmap(bitmap);

                } else if ("IDCardBack".equals(contentType)) {
                    String filePath = FileUtil.getSaveFile(DeviceManager.this, BACKName).getAbsolutePath();
                    Log.e("filePath后", filePath);
                    bitmap = BitmapUtil.createImage(filePath);
                    takePhotoBack.setImageBitmap(bitmap);
                    if (!imageUrlPatch.contains(filePath)) {
                        imageUrlPatch.add(filePath);
                    }
                }
            }
        }


    }

    /**
     * Requests the SMS code that sets this device, sent as childDeviceid, as main device with type
     * 10. On success the verification dialog gets type "10". Listed statuses map to toasts, 534
     * opens the countdown dialog, and any other status stays silent.
     */
    private void getCode(final String deviceId) {
        Map<String, Object> map = new HashMap();
        map.put("childDeviceid", deviceId);
        map.put("type", 10);
        map.put("mode", 2);
        RetrofitManager.getInstance().post("userDevice/getYzmForSetChildDeviceToMain", map, new StringObserver() {
            @Override
            protected void onSuccess(String o) throws Exception {
                JSONObject jsonObject = JSON.parseObject(o);
                if (jsonObject.getBoolean("success")) {
                    ToastUtils.show("验证码发送成功");
                    BindDeviceBottomDialog.newInstance("10", mobile, imageUrlPatch).show(getSupportFragmentManager());
                } else {
                    String status = jsonObject.getString("status");
                    switch (status) {
                        case "118":
                            ToastUtils.show("参数存在空值");
                            break;
                        case "533":
                            ToastUtils.show("主设备已存在，从设备无法绑定为主设备");
                            break;
                        case "534":
                            showDialog();
                            break;
                        case "535":
                            ToastUtils.show("非本人设备，无法操作绑定");
                            break;
                        case "105":
                            ToastUtils.show("手机号码格式不正确");
                            break;
                        case "107":
                            ToastUtils.show("获取短信验证码失败");
                            break;
                        default:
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
     * Requests the SMS code for releasing the main device. Here type is sent as the string "9",
     * while getCode and ForUserDeviceUnbindApply send integers; the dialog gets a string every
     * time.
     */
    private void unBindCode(final String deviceId) {
        Map<String, Object> map = new HashMap();
        map.put("type", "9");
        map.put("deviceid", deviceId);
        map.put("mode", 2);
        RetrofitManager.getInstance().post("userDevice/getYzmForMainDeviceDel", map, new StringObserver() {
            @Override
            protected void onSuccess(String o) throws Exception {
                JSONObject jsonObject = JSON.parseObject(o);
                // Unlike getCode, a successful reply opens the dialog without a toast.
                if (jsonObject.getBoolean("success")) {
                    BindDeviceBottomDialog.newInstance("9", mobile, imageUrlPatch).show(getSupportFragmentManager());
                } else {
                    String status = jsonObject.getString("status");
                    switch (status) {
                        case "528":
                            ToastUtils.show("用户该主设备已不存在");
                            break;
                        case "204":
                            ToastUtils.show("获取表数据失败");
                            break;
                        case "118":
                            ToastUtils.show("参数存在空值");
                            break;
                        case "529":
                            ToastUtils.show("一个月内只能解除一次主设备");
                            break;
                        case "105":
                            ToastUtils.show("手机号码格式不正确");
                            break;
                        case "107":
                            ToastUtils.show("获取短信验证码失败");
                            break;
                        default:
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
     * Sends only mode and type 11, with no device id. On success it opens the verification dialog
     * with type "11" and the two photo paths that onViewClicked has already checked.
     */
    private void ForUserDeviceUnbindApply() {

        Map<String, Object> map = new HashMap();
        map.put("mode", 2);
        map.put("type", 11);
        RetrofitManager.getInstance().post("userDevice/getYzmForUserDeviceUnbindApply", map, new StringObserver() {
            @Override
            protected void onSuccess(String o) throws Exception {
                JSONObject jsonObject = JSON.parseObject(o);
                if (jsonObject.getBoolean("success")) {
                    BindDeviceBottomDialog.newInstance("11", mobile, imageUrlPatch).show(getSupportFragmentManager());
                } else {
                    String status = jsonObject.getString("status");
                    // Status 536 and 537 reject the application with their own toasts. Unlisted
                    // statuses show nothing.
                    switch (status) {
                        case "118":
                            ToastUtils.show("参数存在空值");
                            break;
                        case "536":
                            ToastUtils.show("用户该设备已失效，无法申请主设备解绑");
                            break;
                        case "537":
                            ToastUtils.show("用户主设备已失效，无法重复申请解绑");
                            break;

                        case "105":
                            ToastUtils.show("手机号码格式不正确");
                            break;
                        case "107":
                            ToastUtils.show("获取短信验证码失败");
                            break;
                        default:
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
     * Non-cancellable confirmation before phoning customer service, reached only through the 联系客服
     * label.
     */
    private void showContent() {
        new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.backgroundColor = Color.WHITE;
                        params.backgroundColorPress = Color.BLACK;
                    }
                })
                .setTitle("系统提示")
                .setText("是否拨打客服电话010-12345678")
                .setNegative("取消", null)
                .setPositive("确认拨打", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_CALL dials straight away and needs CALL_PHONE; when that
                        // permission is not granted the tap asks for it instead of dialling.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:01012345678"));
                        if (ActivityCompat.checkSelfPermission(DeviceManager.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(DeviceManager.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE_CALL_PHONE);
                            return;
                        }
                        startActivity(intent);
                    }
                })
                .show(getSupportFragmentManager());

    }
}
