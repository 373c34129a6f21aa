/*
 * Lets a user submit real-name identity verification by choosing a document type, photographing it
 * through a camera activity, entering a name and number, and posting everything as a multipart
 * form. onSupportVisible reads the user from the fragment arguments and either shows the approved
 * state or wires the type radio buttons and the submit button. typeid, frontFile and backFile are
 * shared state: the radio listener and onActivityResult set them, and submit reads them.
 * upLoadImagePostForm sends the request on OkHttp's worker thread and posts every view change back
 * with runOnUiThread. On success getUserInfo refetches the user to show approval, and on failure a
 * server status code picks the message and a button offers showForm for another attempt.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.register.fragment;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bean.UserInfo;
import com.belteno.android.app.bus.BindCodeEvent;
import com.belteno.android.app.camera.CameraActivity;
import com.belteno.android.app.database.DBHelper;
import com.belteno.android.app.mvp.BaseFragment;
import com.belteno.android.app.mvp.blackcard.FileUtil;
import com.belteno.android.app.mvp.city.GaoDeCityEntity;
import com.belteno.android.app.mvp.home.plus.blackCard.ObserbleWebViewActivity;
import com.belteno.android.app.mvp.webview.WebViewActivity;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.util.BitmapUtil;
import com.belteno.android.app.util.GlideImageLoader;
import com.belteno.android.app.util.Util;
import com.lzy.widget.CircleImageView;
import com.mcxiaoke.bus.Bus;
import com.tortenix.spanbuilder.Spans;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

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
 * 实名
 */
public class VerificationNameFragment extends BaseFragment {

    /**
     * Views from here down are bound by ButterKnife in initView and stay null until that bind has
     * run, so every method that touches them depends on initView having run first.
     */
    @BindView(R.id.rootView)
    LinearLayout linearLayout;
    @BindView(R.id.header_image)
    CircleImageView headerImage;
    @BindView(R.id.name_card)
    TextView nameCard;
    @BindView(R.id.status_real_name)
    TextView statusRealName;
    @BindView(R.id.real_name_ing_layout)
    LinearLayout realNameIngLayout;
    @BindView(R.id.card_no)
    RadioButton cardNo;
    @BindView(R.id.passport)
    RadioButton passport;
    @BindView(R.id.MTPs)
    RadioButton MTPs;
    @BindView(R.id.pass)
    RadioButton pass;
    @BindView(R.id.choose_type)
    TextView chooseType;
    @BindView(R.id.take_photo_front)
    ImageView takePhotoFront;
    @BindView(R.id.take_photo_back)
    ImageView takePhotoBack;
    @BindView(R.id.real_name)
    EditText realName;
    @BindView(R.id.real_number)
    EditText realNumber;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.selected)
    CheckBox selected;
    @BindView(R.id.register_agree)
    TextView register_agree;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.no_real_name_layout)
    LinearLayout noRealNameLayout;
    @BindView(R.id.next)
    TextView next;
    /**
     * Holds the binding that is created the first time initView inflates the layout.
     */
    Unbinder unbinder;
    /**
     * Cached so that repeated initView calls return the same inflated view and ButterKnife binds
     * only once.
     */
    private View rootView;
    /**
     * Invite code read from the host activity's intent extras; when it is non-empty,
     * onSupportVisible either copies it to the clipboard or leaves for another page.
     */
    private String code;
    /**
     * Receives the back-photo file each time a back capture returns; capturing again adds the same
     * path a second time.
     */
    private List<File> files = new ArrayList<>();
    /**
     * Fixed names: the capture intent and onActivityResult both resolve the path through
     * FileUtil.getSaveFile, so they point at the same file, and each new capture of a side
     * overwrites the one before.
     */
    private String FRONTName = "front.jpg";
    private String BACKName = "back.jpg";
    /**
     * Front and back captures share this request code, so only the returned contentType extra
     * tells the two sides apart.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    /**
     * Fallback charset for decoding the upload response when its content type names none.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Media type declared for both photo parts of the upload form.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    private UserInfo userInfo;
    /**
     * Failure message picked from the server status code; it is written on the network thread and
     * read later inside a runnable on the UI thread.
     */
    private String statusPatch = "";
    /**
     * Set only in onActivityResult and null until the matching photo returns; submit checks them
     * before any upload.
     */
    private File frontFile, backFile;
    /**
     * Document type sent to the server: "0" for the card_no button, which needs front and back
     * photos, and "1" passport, "2" pass, "3" MTPs, which need only a front photo.
     */
    private String typeid = "0";

    @NonNull
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and binds; the span text and the extras below are applied
        // again on every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_verification, container, false);
            unbinder = ButterKnife.bind(this, rootView);
        }
        // Agreement line made of two 12-size spans, the second in blue; tapping register_agree
        // opens the agreement page.
        Spans spans = Spans.builder()
                .text("我已阅读并同意", 12, getResources().getColor(R.color.home_tab_text_color))
                .text("《轻奢点评平台服务及用户注册协议》", 12, getResources().getColor(R.color.blue))
                .build();
        register_agree.setText(spans);
        // The invite code comes from the activity intent, while the user comes from the fragment
        // arguments set in newInstance.
        Bundle extras = getActivity().getIntent().getExtras();
        if (extras != null) {
            code = extras.getString("code");
        }
        return rootView;
    }

    /**
     * Stores the user as a Parcelable under "user"; onSupportVisible reads it back without a null
     * check, so the fragment has to be created through this method.
     */
    public static VerificationNameFragment newInstance(UserInfo userInfo) {
        Bundle args = new Bundle();
        VerificationNameFragment fragment = new VerificationNameFragment();
        args.putParcelable("user", userInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.take_photo_front, R.id.take_photo_back, R.id.register_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.take_photo_front:
                // The camera writes to front.jpg; card_no gets IDCardFront and every other type
                // gets IDCardOther, and onActivityResult reads a contentType extra from the result
                // to pick the slot.
                Intent intent = new Intent(getActivity(), CameraActivity.class);
                intent.putExtra("outputFilePath",
                        FileUtil.getSaveFile(getActivity(), FRONTName).getAbsolutePath());
                switch (typeid) {
                    case "0":
                        intent.putExtra("contentType", "IDCardFront");
                        break;
                    default:
                        intent.putExtra("contentType", "IDCardOther");
                        break;
                }
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                break;
            case R.id.take_photo_back:
                // Same flow for back.jpg; the back view is hidden for the non-card types by the
                // radio listener, so this branch is reached when the card_no type is selected.
                Intent intent1 = new Intent(getActivity(), CameraActivity.class);
                intent1.putExtra("outputFilePath",
                        FileUtil.getSaveFile(getActivity(), BACKName).getAbsolutePath());
                switch (typeid) {
                    case "0":
                        intent1.putExtra("contentType", "IDCardBack");
                        break;
                    default:
                        intent1.putExtra("contentType", "IDCardOther");
                        break;
                }
                startActivityForResult(intent1, REQUEST_CODE_CAMERA);
                break;
            case R.id.register_agree://用户协议
                // Opens the agreement page in the app's web view activity.
                Intent intent2 = new Intent(getActivity(), WebViewActivity.class);
                intent2.putExtra("url", "https://www.app.example/app_static/html/pingtaifuwu.html");
                startActivity(intent2);
                break;
        }
    }

    /**
     * No presenter is used by this fragment, so the one passed in is ignored.
     */
    @Override
    public void setPresenter(@NonNull Object presenter) {

    }

    /**
     * Runs each time the fragment becomes visible, so it reloads the user, repeats the invite-code
     * handling and sets the listeners again, each set call replacing the previous listener.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        userInfo = getArguments().getParcelable("user");
        // The head picture is loaded only when a path is present, with the server's base address
        // put in front of that path.
        if (!TextUtils.isEmpty(userInfo.getHeadpic())) {
            GlideImageLoader.getInstance().displayImage(getActivity(), "https://www.app.example:91/" + userInfo.getHeadpic(), headerImage);
        }
        // With an invite code, users whose level_plus is above 0 are sent to another web page and
        // this activity finishes; everyone else gets the code on the clipboard and a toast, and
        // this happens again each time the fragment is shown.
        if (!TextUtils.isEmpty(code)) {
            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            if (userInfo.getLevel_plus() > 0) {
                Intent intent4 = new Intent(getActivity(), ObserbleWebViewActivity.class);
                intent4.putExtra("url", "https://www.app.example/VipPhone/plus/toMyPlus");
                startActivity(intent4);
                getActivity().finish();
            } else {
                cm.setText(code);
                ToastUtils.show("邀请码复制成功");
            }
        }
        // real_check 1 means already approved: hide the form and type chooser, show the stored
        // name and number, and offer a next button that moves on to code binding.
        if (userInfo.getReal_check() == 1) {
            realNameIngLayout.setVisibility(View.VISIBLE);
            noRealNameLayout.setVisibility(View.GONE);
            radioGroup.setVisibility(View.GONE);
            chooseType.setVisibility(View.GONE);
            nameCard.setText(userInfo.getReal_name() + "\n" + userInfo.getReal_cardno());
            statusRealName.setText("审核通过");
            // setCompoundDrawables draws using the drawable's bounds, so the bounds must be set to
            // the intrinsic minimum size or the icon takes no space.
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_real_name_success);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            statusRealName.setCompoundDrawables(drawable, null, null, null);
            next.setVisibility(View.VISIBLE);
            next.setText("下一步");
            next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Replaces this fragment with CodeBindFragment for the same user and posts
                    // BindCodeEvent on the event bus.
                    replaceFragment(CodeBindFragment.newInstance(userInfo), true);
                    Bus.getDefault().post(new BindCodeEvent());
                }
            });
        } else {
            // Apply the ID-card default only while typeid is "0", so no callback fires here and a
            // type chosen earlier keeps its selection and photos. typeid "0" must match this
            // default button.
            if ("0".equals(typeid)) {
                cardNo.setChecked(true);
                takePhotoBack.setVisibility(View.VISIBLE);
                // The default placeholders go in as view backgrounds, while the radio listener
                // loads them as image content with Glide and a captured photo replaces the image
                // with its bitmap.
                takePhotoFront.setBackgroundResource(R.mipmap.bg_id_card_front);
                takePhotoBack.setBackgroundResource(R.mipmap.bg_id_card_back);
            }
            // Every RadioButton child gets a listener that acts only on the newly checked button;
            // for example, checking passport sets typeid to "1", loads the passport placeholder
            // into the front view and hides the back view.
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                if (radioGroup.getChildAt(i) instanceof RadioButton) {
                    ((RadioButton) radioGroup.getChildAt(i)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                switch (buttonView.getId()) {
                                    case R.id.card_no:
                                        typeid = "0";
                                        takePhotoBack.setVisibility(View.VISIBLE);
                                        Glide.with(getActivity()).load(R.mipmap.bg_id_card_front).into(takePhotoFront);
                                        Glide.with(getActivity()).load(R.mipmap.bg_id_card_back).into(takePhotoBack);
                                        break;
                                    case R.id.passport:
                                        typeid = "1";
                                        Glide.with(getActivity()).load(R.mipmap.bg_id_card_passport).into(takePhotoFront);
                                        takePhotoBack.setVisibility(View.GONE);
                                        break;
                                    case R.id.MTPs:
                                        typeid = "3";
                                        takePhotoBack.setVisibility(View.GONE);
                                        Glide.with(getActivity()).load(R.mipmap.bg_id_card_taiwan_front).into(takePhotoFront);
                                        break;
                                    case R.id.pass:
                                        typeid = "2";
                                        takePhotoBack.setVisibility(View.GONE);
                                        Glide.with(getActivity()).load(R.mipmap.bg_id_card_hongkong_front).into(takePhotoFront);
                                        break;
                                }
                            }
                        }
                    });
                }
            }
            // Validation runs in order: agreement box checked, name and number non-blank after
            // trimming, then the photos the type needs; any miss shows a toast and sends nothing.
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!selected.isChecked()) {
                        ToastUtils.show("请先同意注册协议");
                        return;
                    }
                    if (TextUtils.isEmpty(realName.getText().toString().trim()) || TextUtils.isEmpty(realNumber.getText().toString().trim())) {
                        ToastUtils.show("请填写身份证信息");
                        return;
                    }
                    // Card type "0" needs both frontFile and backFile, and every other type needs
                    // only frontFile; in both branches the pending state is shown before the
                    // upload starts.
                    switch (typeid) {
                        case "0":
                            if (frontFile == null || backFile == null) {
                                ToastUtils.show("请上传证件正反照");
                            } else {
                                realNameIngLayout.setVisibility(View.VISIBLE);
                                noRealNameLayout.setVisibility(View.GONE);
                                statusRealName.setText("审核中");
                                chooseType.setVisibility(View.GONE);
                                radioGroup.setVisibility(View.GONE);

                                Drawable drawable = getResources().getDrawable(R.mipmap.ic_real_name_ing);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                statusRealName.setCompoundDrawables(drawable, null, null, null);
                                next.setVisibility(View.GONE);
                                // The displayed number is masked by Util.idCardReplaceWithStar,
                                // while the trimmed unmasked value is the one passed to the
                                // upload.
                                nameCard.setText(realName.getText().toString().trim() + "\n" + Util.idCardReplaceWithStar(realNumber.getText().toString().trim()));
                                upLoadImagePostForm(realName.getText().toString().trim(), realNumber.getText().toString().trim(),
                                        userInfo, typeid);
                            }
                            break;
                        default:
                            if (frontFile == null) {
                                ToastUtils.show("请上传证件正照");
                            } else {
                                realNameIngLayout.setVisibility(View.VISIBLE);
                                noRealNameLayout.setVisibility(View.GONE);

                                statusRealName.setText("审核中");

                                chooseType.setVisibility(View.GONE);
                                radioGroup.setVisibility(View.GONE);

                                Drawable drawable = getResources().getDrawable(R.mipmap.ic_real_name_ing);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                statusRealName.setCompoundDrawables(drawable, null, null, null);
                                next.setVisibility(View.GONE);
                                nameCard.setText(realName.getText().toString().trim() + "\n" + Util.idCardReplaceWithStar(realNumber.getText().toString().trim()));
                                upLoadImagePostForm(realName.getText().toString().trim(), realNumber.getText().toString().trim(),
                                        userInfo, typeid);
                            }
                            break;
                    }
                }
            });
        }
    }

    /**
     * Ignores results with another request code, a result other than RESULT_OK, or no data, which
     * covers a cancelled capture.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_CAMERA || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // IDCardOther is saved as the front photo at the front.jpg path, since non-card types
        // submit one image; a missing or unknown contentType changes nothing.
        String contentType = data.getStringExtra("contentType");
        if (!TextUtils.isEmpty(contentType)) {
            if ("IDCardFront".equals(contentType)) {
                String filePath = FileUtil.getSaveFile(getActivity(), FRONTName).getAbsolutePath();
                // The bitmap is decoded from the saved file only for the preview; the upload sends
                // the File itself.
                Bitmap bitmap = BitmapUtil.createImage(filePath);
                frontFile = new File(filePath);
                Log.e("filePath前", filePath);
                takePhotoFront.setImageBitmap(bitmap);
            } else if ("IDCardBack".equals(contentType)) {
                String filePath = FileUtil.getSaveFile(getActivity(), BACKName).getAbsolutePath();
                backFile = new File(filePath);
                Log.e("filePath后", filePath);
                Bitmap bitmap = BitmapUtil.createImage(filePath);
                takePhotoBack.setImageBitmap(bitmap);
                File file = new File(filePath);
                files.add(file);
            } else if ("IDCardOther".equals(contentType)) {
                String filePath = FileUtil.getSaveFile(getActivity(), FRONTName).getAbsolutePath();
                Bitmap bitmap = BitmapUtil.createImage(filePath);
                frontFile = new File(filePath);
                Log.e("filePath前", filePath);
                takePhotoFront.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * 上传实名认证的账户信息
     */
    private void upLoadImagePostForm(final String real_name, final String real_cardno, UserInfo info, String typeId) {
        // The activity is captured now because the callbacks run later on a worker thread, where
        // getActivity() can return null once the fragment is detached.
        OkHttpClient okhttpClient = RetrofitManager.getInstance().getOkhttpClient();
        final Activity activity = getActivity();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The front photo is always sent as file0, so callers must have checked frontFile; the
        // back photo goes as file1 only for type "0", and mode is always "2".
        builder.addFormDataPart("file0", frontFile.getName(), RequestBody.create(MEDIA_TYPE_PNG, frontFile));
        if (backFile != null && "0".equals(typeId)) {
            builder.addFormDataPart("file1", backFile.getName(), RequestBody.create(MEDIA_TYPE_PNG, backFile));
        }
        builder.addFormDataPart("real_name", real_name);
        builder.addFormDataPart("real_cardno", real_cardno);
        builder.addFormDataPart("mode", "2");
        builder.addFormDataPart("typeid", typeId);
        MultipartBody requestBody = builder.build();
        //构建请求
        Request request = new Request.Builder()
                .url("https://www.app.example:446/plusblockchain/realcheck_more")//地址
                .post(requestBody)//添加请求体
                .build();
        // enqueue runs the call asynchronously, and both callbacks arrive on OkHttp worker
        // threads, so view changes go through runOnUiThread.
        okhttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show("手机网络不佳,请检查网络");
                        showForm();
                    }
                });
                Log.e("上传失败：", "=" + e.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // request(Long.MAX_VALUE) buffers the whole body, and reading from a clone leaves
                // that buffer itself unread; the charset comes from the content type, else UTF-8.
                ResponseBody body = response.body();
                final BufferedSource source = body.source();
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.buffer();

                Charset charset = UTF8;
                MediaType contentType = body.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                }

                String string = buffer.clone().readString(charset);
                Log.e("tag", string);
                // The reply is expected to be JSON with a boolean success and, on failure, a
                // status string.
                JSONObject getRealTagJson = JSON.parseObject(string);
                boolean success = getRealTagJson.getBoolean("success");
                if (success) {
                    // On success the pending state set at submit stays until getUserInfo finds
                    // real_check equal to 1.
                    getUserInfo();

                } else {
                    // First posted runnable: switch to the error layout with the error icon and a
                    // re-edit button that calls showForm; it shows the name and masked number from
                    // this request.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            radioGroup.setVisibility(View.GONE);
                            chooseType.setVisibility(View.GONE);
                            realNameIngLayout.setVisibility(View.VISIBLE);
                            noRealNameLayout.setVisibility(View.GONE);
                            Drawable drawable = activity.getResources().getDrawable(R.mipmap.ic_ream_name_error);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            statusRealName.setCompoundDrawables(drawable, null, null, null);
                            next.setVisibility(View.VISIBLE);
                            next.setBackgroundResource(R.mipmap.bg_register_reast);
                            next.setText("重新编辑,提交审核");
                            next.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showForm();
                                }
                            });
                            nameCard.setText(real_name + "\n" + Util.idCardReplaceWithStar(real_cardno));
                        }
                    });
                    // The status code selects the message; for example "509" gives the text saying
                    // the number is already verified by another member, and any code not listed
                    // gives the generic failure text.
                    String status = getRealTagJson.getString("status");
                    switch (status) {
                        case "444":
                            statusPatch = "输入的姓名或身份证号与上传的文件中数据不一致";
                            break;
                        case "401":
                            statusPatch = "真实姓名不是中文";
                            break;
                        case "403":
                            statusPatch = "必须上传身份证正方两张照片";
                            break;
                        case "404":
                            statusPatch = "证件照正面上传验证失败";
                            break;
                        case "405":
                            statusPatch = "证件照反面上传验证失败";
                            break;
                        case "402":
                            statusPatch = "真实身份证号码错误";
                            break;
                        case "410":
                            statusPatch = "证件照上传验证失败";
                            break;
                        case "509":
                            statusPatch = "身份证号已被其他会员认证";
                            break;
                        case "510":
                            statusPatch = "认证次数已用完";
                            break;
                        case "138":
                            statusPatch = "文件上传服务器失败";
                            break;
                        case "407":
                            statusPatch = "输入的姓名和身份证号码验证失败";
                            break;
                        case "408":
                            statusPatch = "该账户已实名认证";
                            break;
                        default:
                            statusPatch = "审核失败";
                            break;
                    }
                    // Posted after the layout runnable, so on the UI thread it runs second and the
                    // status text is set after the error layout is in place.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            statusRealName.setText(statusPatch);
                        }
                    });
                }
            }
        });
    }

    //不用了
    private void recIDCard(String idCardSide, String filePath) {
        // Runs OCR on the given photo with direction detection and quality 40, then compares the
        // recognized name and number with the entered fields.
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(40);
        OCR.getInstance().recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // Each recognized field falls back to an empty string, so a missing field counts
                // as a mismatch unless the entered text is empty too.
                if (result != null) {
                    String name = "";
                    if (result.getName() != null) {
                        name = result.getName().toString();
                    }
                    String gender = "";
                    if (result.getGender() != null) {
                        gender = result.getGender().toString();
                    }
                    String nation = "";
                    if (result.getEthnic() != null) {
                        nation = result.getEthnic().toString();
                    }
                    String idNUmber = "";
                    if (result.getIdNumber() != null) {
                        idNUmber = result.getIdNumber().toString();
                    }
                    String address = "";
                    if (result.getAddress() != null) {
                        address = result.getAddress().toString();
                    }
                    // Each mismatch shows its own toast, so a wrong name and a wrong number give
                    // two toasts.
                    if (!TextUtils.equals(name, realName.getText().toString().trim())) {
                        ToastUtils.show("输入的姓名与身份证不匹配");
                    }
                    if (!TextUtils.equals(idNUmber, realNumber.getText().toString().trim())) {
                        ToastUtils.show("输入的身份证号码与身份证不匹配");
                    }
                }
            }

            @Override
            public void onError(OCRError error) {
                // A recognition error shows one toast asking for another attempt.
                ToastUtils.show("身份证识别出错,请重新识别");
            }
        });
    }

    /**
     * 获取个人信息
     */
    /**
     * Shows the form again, so the user can submit anew.
     */
    private void showForm() {
        // Returns the screen to the unverified state with the form and type chooser visible; the
        // entered text, photos and typeid are kept for editing.
        statusRealName.setText("您还未实名认证");
        statusRealName.setCompoundDrawables(null, null, null, null);
        realNameIngLayout.setVisibility(View.GONE);
        noRealNameLayout.setVisibility(View.VISIBLE);
        radioGroup.setVisibility(View.VISIBLE);
        chooseType.setVisibility(View.VISIBLE);
    }

    private void getUserInfo() {
        // The city id comes from the local city record with key 1 and is sent with the user
        // request.
        HashMap<String, Object> params = new HashMap<>();
        GaoDeCityEntity gaoDeCityEntity = DBHelper.getInstance().getCityInfo().load(1L);
        params.put("cityid", gaoDeCityEntity.getCityId());
        RetrofitManager.getInstance().post("user/getuser", params, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                // The response can arrive after the fragment is detached, so it is dropped unless
                // the fragment is still added.
                if (!isAdded()) {
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(s);
                if (jsonObject.getBoolean("success")) {
                    // This local userInfo shadows the field; only the next button receives the
                    // fresh copy, and the field keeps the arguments' version.
                    UserInfo userInfo = JSONObject.parseObject(jsonObject.getString("result"), UserInfo.class);
                    // Only an approved result changes the screen; any other check value, a failed
                    // reply or an error in onError leaves the pending state shown.
                    if (userInfo.getReal_check() == 1) {
                        realNameIngLayout.setVisibility(View.VISIBLE);
                        noRealNameLayout.setVisibility(View.GONE);
                        radioGroup.setVisibility(View.GONE);
                        chooseType.setVisibility(View.GONE);
                        nameCard.setText(userInfo.getReal_name() + "\n" + userInfo.getReal_cardno());
                        statusRealName.setText("审核通过");
                        Drawable drawable = getResources().getDrawable(R.mipmap.ic_real_name_success);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        statusRealName.setCompoundDrawables(drawable, null, null, null);
                        next.setVisibility(View.VISIBLE);
                        next.setText("下一步");
                        next.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                replaceFragment(CodeBindFragment.newInstance(userInfo), true);
                                Bus.getDefault().post(new BindCodeEvent());
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
