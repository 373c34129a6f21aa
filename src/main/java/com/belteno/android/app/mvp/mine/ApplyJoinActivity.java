/*
 * Collects a merchant's application to join: shop name, category, address, contact, phone with an
 * SMS code, team size, introduction, a three-level region and one business licence photo, then
 * uploads them as one multipart form. onCreate binds the views, sets up a one-slot photo grid and
 * fills the region lists from cached JSON. Click handlers open choice dialogs and the region
 * picker, and these write the chosen ids into fields. The grid delegate and onActivityResult keep
 * businessLicenseFile on the first picked photo. Submit checks the fields in order and, once all
 * pass, posts the form, showing the server status on failure and finishing on success.
 */
package com.belteno.android.app.mvp.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.dialog.ShopTypeDialog;
import com.belteno.android.app.dialog.TeamNumberDialog;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.city.City;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.net.StringObserver;
import com.belteno.android.app.util.ImageUtil;
import com.belteno.android.app.util.ProgressDialogUtil;
import com.belteno.android.app.util.ReturnStatusUtil;
import com.belteno.android.app.util.TimeCount;
import com.belteno.android.app.util.Util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.functions.Action1;

public class ApplyJoinActivity extends BaseActivity{

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.tv_shopNameTitle)
    TextView tvShopNameTitle;
    @BindView(R.id.et_shopName)
    EditText etShopName;
    @BindView(R.id.view_liner1)
    View viewLiner1;
    @BindView(R.id.rl_shopName)
    RelativeLayout rlShopName;
    @BindView(R.id.tv_shopTypeTitle)
    TextView tvShopTypeTitle;
    @BindView(R.id.tv_chooseShopType)
    TextView tvChooseShopType;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.view_liner2)
    View viewLiner2;
    @BindView(R.id.tv_addressTitle)
    TextView tvAddressTitle;
    @BindView(R.id.et_detailAddress)
    EditText etDetailAddress;
    @BindView(R.id.view_liner3)
    View viewLiner3;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.tv_locationTitle)
    TextView tvLocationTitle;
    @BindView(R.id.tv_chooseLocation)
    TextView tvChooseLocation;
    @BindView(R.id.iv_more2)
    ImageView ivMore2;
    @BindView(R.id.view_liner4)
    View viewLiner4;
    @BindView(R.id.tv_contactTitle)
    TextView tvContactTitle;
    @BindView(R.id.et_inputContact)
    EditText etInputContact;
    @BindView(R.id.view_line6)
    View viewLine6;
    @BindView(R.id.rl_contact)
    RelativeLayout rlContact;
    @BindView(R.id.tv_contactTelTitle)
    TextView tvContactTelTitle;
    @BindView(R.id.et_inputContactTel)
    EditText etInputContactTel;
    @BindView(R.id.et_inputAuthenticationCode)
    EditText etInputAuthenticationCode;
    @BindView(R.id.tv_sendAuthenticationCode)
    TextView tvSendAuthenticationCode;
    @BindView(R.id.tv_teamNumberTitle)
    TextView tvTeamNumberTitle;
    @BindView(R.id.tv_chooseTeamNumber)
    TextView tvChooseTeamNumber;
    @BindView(R.id.iv_more3)
    ImageView ivMore3;
    @BindView(R.id.rl_teamNumber)
    RelativeLayout rlTeamNumber;
    @BindView(R.id.tv_simpleIntroductionTitle)
    TextView tvSimpleIntroductionTitle;
    @BindView(R.id.et_inputSimpleIntroduction)
    EditText etInputSimpleIntroduction;
    @BindView(R.id.tv_businessLicense)
    TextView tvBusinessLicense;
    @BindView(R.id.rl_businessLicense)
    RelativeLayout rlBusinessLicense;
    @BindView(R.id.rtv_submit)
    RadiusTextView rtvSubmit;

    /**
     * Used to decode the submit response when its Content-Type names no charset.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Declared for the licence part of the form whatever format the picked file actually has.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

    //定义相机 与 相册请求码并初始化
    private static final int RC_CHOOSE_PHOTO = 1;
    /**
     * Request code for the grid's preview screen; its result replaces the grid data even when
     * resultCode is not RESULT_OK.
     */
    private static final int RC_PHOTO_PREVIEW = 2;
    private Uri cameraUri;
    /**
     * Path of the first photo in the grid, set in onActivityResult. Deleting the photo leaves it
     * set, but submit checks the grid's count rather than this field.
     */
    private File businessLicenseFile;
    private BGASortableNinePhotoLayout snplMomentAddPhotos;
    private ShopTypeDialog shopTypeDialog;
    private TeamNumberDialog teamNumberDialog;
    /**
     * -1 means no category has been picked yet, and submit refuses while it stays -1.
     */
    private int shopTypeId = -1;
    /**
     * Index 0 to 4 from TeamNumberDialog, sent as team_size. -1 blocks submit the same way as
     * shopTypeId.
     */
    private int teamNumberId = -1;
    /**
     * Set by the region picker. areaId starts empty so the region check on submit fails until a
     * pick is made, and only areaId is sent to the server.
     */
    private String tx,cityId,areaId="",proId;

    /**
     * Countdown bound to the send-code button. It starts only after the server accepts a code
     * request and is cancelled in onDestroy.
     */
    private TimeCount time;

    //若需要使用照相功能，还需要主动添加一个拍照请求码
    private static final int REQUEST_CAMERA = 1;
    private static final int PRC_PHOTO_PICKER = 1;//进入照片选择界面的请求码
    private static final int REQUEST_CHOOSE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_apply_join);
        ButterKnife.bind(this);
        toolbarTitle.setText("商户入驻申请");
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Window window = ApplyJoinActivity.this.getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // 60000 ms total with a 1000 ms step, which gives 60 one-second ticks on the send-code
        // button.
        time = new TimeCount(60000, 1000,tvSendAuthenticationCode);
        snplMomentAddPhotos = (BGASortableNinePhotoLayout) findViewById(R.id.snpl_moment_add_photos);
        snplMomentAddPhotos.setNestedScrollingEnabled(false);
        // One slot, so the grid holds at most the single licence photo. choicePhotoWrapper derives
        // how many photos may still be picked from this limit.
        snplMomentAddPhotos.setMaxItemCount(1);
        // 设置拖拽排序控件的代理
        snplMomentAddPhotos.setEditable(true); // 是否可拖拽排序
        snplMomentAddPhotos.setPlusEnable(true); // 是否可以点击“➕”添加图片
        // Routes add, delete and preview taps to mDelegate defined below.
        snplMomentAddPhotos.setDelegate(mDelegate);
        // Must run before the region picker can open, since ShowPickerView reads the six option
        // lists filled here.
        initJsonData();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before the activity and its button go away.
        time.cancel();
        super.onDestroy();
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {

    }
    @OnClick({2131297837, 2131297838, 2131297836, 2131296680, 2131297900, 2131297328})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_sendAuthenticationCode:
                // An empty phone number stops here with a toast, and no request is sent.
                if (TextUtils.isEmpty(etInputContactTel.getText().toString())){
                    ToastUtils.show("请输入手机号码");
                    return;
                }
                getCode(etInputContactTel.getText().toString());
                break;
            case R.id.tv_chooseShopType:
                // A new dialog is built on each tap. Its callback runs with the picked category
                // id.
                shopTypeDialog = new ShopTypeDialog(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        // The id is stored before it is matched. A value outside 10001 to 10006 is
                        // kept, but the label is left unchanged.
                        shopTypeId = integer;
                        if (integer==10001){
                            tvChooseShopType.setText("美味");
                        }else if (integer==10002){
                            tvChooseShopType.setText("酒店");
                        }else if (integer==10003){
                            tvChooseShopType.setText("定制");
                        }else if (integer==10004){
                            tvChooseShopType.setText("旅游");
                        }else if (integer==10005){
                            tvChooseShopType.setText("生活");
                        }else if (integer==10006){
                            tvChooseShopType.setText("轻奢直营");
                        }
                    }
                });
                shopTypeDialog.show(getSupportFragmentManager(),"shopTypeDialog");
                break;
            case R.id.tv_chooseTeamNumber:
                teamNumberDialog = new TeamNumberDialog(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        // Same pattern as the category dialog. Indices 0 to 4 get a size label,
                        // and any other value is stored without a label.
                        teamNumberId = integer;
                        if (integer==0){
                            tvChooseTeamNumber.setText("20人以下");
                        }else if (integer==1){
                            tvChooseTeamNumber.setText("20-50人");
                        }else if (integer==2){
                            tvChooseTeamNumber.setText("50-100人");
                        }else if (integer==3){
                            tvChooseTeamNumber.setText("100-200人");
                        }else if (integer==4){
                            tvChooseTeamNumber.setText("200人以上");
                        }
                    }
                });
                teamNumberDialog.show(getSupportFragmentManager(),"teamNumberDialog");

                break;
            case R.id.tv_chooseLocation:
                ShowPickerView();
                break;
            case R.id.rtv_submit:
                // Checks run in order and only the first failure is shown. For example, a filled
                // name with shopTypeId still -1 toasts the category prompt, and nothing after it
                // is checked.
                if (TextUtils.isEmpty(etShopName.getText().toString())){
                    ToastUtils.show("请输入商户名称");
                }else if (shopTypeId==-1){
                    ToastUtils.show("请选择商户分类");
                }else if (TextUtils.isEmpty(etDetailAddress.getText().toString())){
                    ToastUtils.show("请输入详细地址");
                }else if (TextUtils.isEmpty(etInputContact.getText().toString())){
                    ToastUtils.show("请输入联系人");
                }else if (TextUtils.isEmpty(etInputContactTel.getText().toString())){
                    ToastUtils.show("请输入联系方式");
                }else if (teamNumberId==-1){
                    ToastUtils.show("请选择团队人数");
                }else if (TextUtils.isEmpty(etInputSimpleIntroduction.getText().toString())){
                    ToastUtils.show("请输入团队介绍");
                }else if (TextUtils.isEmpty(areaId)){
                    ToastUtils.show("请选择城市区域");
                }else if (snplMomentAddPhotos.getData().size()==0){
                    ToastUtils.show("请上传营业执照");
                }else {
                    // Sends type "0" and empty business_time and email. areaId goes in as city_id,
                    // and the licence file is passed through ImageUtil.scal first.
                    upLoadImagePostForm("0",etShopName.getText().toString(),String.valueOf(shopTypeId),etDetailAddress.getText().toString(),
                            etInputContact.getText().toString(),etInputContactTel.getText().toString(),String.valueOf(teamNumberId),etInputSimpleIntroduction.getText().toString(),
                            areaId,"","", ImageUtil.scal(businessLicenseFile));
                }
                break;
        }
    }


    /**
     * Asks the server to send a verification code to the given phone. The countdown starts only
     * when the reply's success flag is true.
     */
    private void getCode(String phone){
        Map<String,Object> map=new HashMap<>();
        map.put("mobile",phone);
        // A fixed mode value of 2 is sent with every code request from this screen.
        map.put("mode",2);
        RetrofitManager.getInstance().post("https://www.shop-portal.example:449/enterApply/getyzmforentry", map, new StringObserver() {
            @Override
            protected void onSuccess(String baseBean) throws Exception {
                JSONObject jsonObject=JSON.parseObject(baseBean);
                if (jsonObject.getBoolean("success")){
                    time.start();
                }else {
                    // A failed reply shows a message only when it carries a non-empty status.
                    if (!TextUtils.isEmpty(jsonObject.getString("status")))
                        ToastUtils.show(ReturnStatusUtil.getReturnValue(jsonObject.getString("status")));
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
     * Opens a three-level province, city and area picker over the lists built by initJsonData.
     */
    private void ShowPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
               proId=options1ItemsId.get(options1);
                cityId=options2ItemsId.get(options1).get(option2);
                areaId=options3ItemsId.get(options1).get(option2).get(options3);

                // The three names are joined with no separator for the displayed label.
                tx = options1Items.get(options1)
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);
                tvChooseLocation.setText(tx);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setOutSideCancelable(false)
                .build();

        // Linked levels: the second and third columns are chosen by the index selected in the
        // column before.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    //    提交信息
    private void upLoadImagePostForm(String type, String shop_name,String shop_type,String address,
                                     String name, String phone, String team_size, String introduction,
                                     String city_id, String business_time, String email, File imgFile) {
        // Uses the OkHttpClient that RetrofitManager exposes rather than building a new one.
        OkHttpClient okhttpClient = RetrofitManager.getInstance().getOkhttpClient();
        // The loading dialog is dismissed in both onFailure and onResponse.
        ProgressDialogUtil.showLoading(ApplyJoinActivity.this, "正在提交申请...");
        // form 表单形式上传
        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // 上传的文件类型为 png
        RequestBody body = RequestBody.create(MEDIA_TYPE_PNG, imgFile);
        String filename = imgFile.getName();
        // 参数分别为， 请求key ，文件名称 ， RequestBody
        requestBody.addFormDataPart("type", type);
        requestBody.addFormDataPart("shop_name", shop_name);
        requestBody.addFormDataPart("shop_type", shop_type);
        requestBody.addFormDataPart("address", address);
        requestBody.addFormDataPart("name", name);
        requestBody.addFormDataPart("phone", phone);
        // The SMS code sent to that phone, which the server checks.
        requestBody.addFormDataPart("yzm", etInputAuthenticationCode.getText().toString());
        requestBody.addFormDataPart("team_size", team_size);
        requestBody.addFormDataPart("introduction", introduction);
        requestBody.addFormDataPart("city_id", city_id);
        requestBody.addFormDataPart("business_time", business_time);
        requestBody.addFormDataPart("email", email);
        // The part's file name is the name of the file passed in.
        requestBody.addFormDataPart("imgFile", filename, body);
        RequestBody requestBodyPost = requestBody.build();
        Request requestPost = new Request.Builder()
                .url("https://www.shop-portal.example:449/enterApply/applySubmit")
                .post(requestBodyPost)
                .build();
        // The call is asynchronous and its callbacks run on an OkHttp worker thread, which is why
        // the toasts in onResponse go through runOnUiThread.
        okhttpClient.newCall(requestPost).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show("手机网络不佳,请检查网络");
                Log.e("上传失败：", "=" + e.getLocalizedMessage());
                ProgressDialogUtil.dismiss(ApplyJoinActivity.this);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody responseBody = response.body();
                BufferedSource source = responseBody.source();
                // Requesting Long.MAX_VALUE bytes buffers the whole body. Reading from a clone
                // then leaves the source buffer itself untouched.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.buffer();
                Charset charset = UTF8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    // Takes the charset from the Content-Type header and falls back to UTF-8 when
                    // it names none.
                    charset = contentType.charset(UTF8);
                }
                String bodyString = buffer.clone().readString(charset);
                responseBody.close();
                Log.e("tag", bodyString);
                JSONObject parsed = null;
                boolean success = false;
                // A body that is not valid JSON is caught here, leaving success false and parsed
                // null.
                try {
                    parsed = JSONObject.parseObject(bodyString);
                    // Boolean.TRUE.equals treats a missing or null success key as failure instead
                    // of unboxing null.
                    success = parsed != null && Boolean.TRUE.equals(parsed.getBoolean("success"));
                } catch (Exception e) {
                    Log.e("tag", "=" + e.getLocalizedMessage());
                }
                // A final copy so the anonymous Runnable below can read the parsed reply.
                final JSONObject json = parsed;

                if (success){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show("提交成功");
                        }
                    });
                    // A successful submission closes the form after queuing the success toast.
                    finish();
                }else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // With no parsed reply or no status, nothing is shown and only the
                            // loading dialog closes.
                            if (json != null && !TextUtils.isEmpty(json.getString("status")))
                                ToastUtils.show(ReturnStatusUtil.getReturnValue(json.getString("status")));

                        }
                    });
                }
                // Runs after either branch, so the loading dialog closes whatever the result.
                ProgressDialogUtil.dismiss(ApplyJoinActivity.this);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK results other than preview add the picked photos and take the first grid path
        // as the licence. Preview results are handled below regardless of resultCode.
        if (resultCode == RESULT_OK && requestCode != RC_PHOTO_PREVIEW) {
            if (requestCode == RC_CHOOSE_PHOTO) {
                snplMomentAddPhotos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                ArrayList<String> data2 = snplMomentAddPhotos.getData();
                // With one slot, index 0 is the only photo in the grid.
                businessLicenseFile=new File(data2.get(0));

            } else if (requestCode == 3) {
                snplMomentAddPhotos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                ArrayList<String> data2 = snplMomentAddPhotos.getData();
                businessLicenseFile=new File(data2.get(0));
            }
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            // Replaces the grid with the photos still selected after preview. businessLicenseFile
            // is not updated on this path.
            snplMomentAddPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }

    }

    /**
     * 打开照相机
     */
    private void openCarcme() {
        // Builds a camera intent that writes its capture to a new file under external storage.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String dir = Environment.getExternalStorageDirectory().getPath() + "/BigMoney/Images/";
        // The current time in milliseconds names the file, so each capture gets its own name.
        File file = new File(dir + System.currentTimeMillis() + ".jpg");
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        } else if (file.exists()){
            file.delete();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        } else {
            cameraUri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        // The result comes back to onActivityResult with REQUEST_CAMERA.
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * 打开相册选择
     */
    private void chosePicture() {
        Intent intent;
        // Opens any app that can return an image, through a chooser with no title.
        intent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, null), REQUEST_CHOOSE);
    }

    /**
     * 将bitamp保存成文件
     *
     * @param filePath 包括文件名和后缀
     */
    public static File saveBitmapFile(Bitmap bitmap, String filePath) {
        // Writes the bitmap as JPEG to filePath and returns a File for that path.
        File file = new File(filePath);//将要保存图片的路径
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            // Quality 100 is the highest JPEG setting, trading file size for detail.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            // An IOException is only logged, and the File is still returned even if the write did
            // not finish.
            e.printStackTrace();
        }
        return file;
    }


    /**
     * Handles the photo grid's taps: add, delete, preview and reorder.
     */
    private BGASortableNinePhotoLayout.Delegate mDelegate = new BGASortableNinePhotoLayout.Delegate() {
        @Override
        public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
            // Goes through the permission check before opening the picker.
            choicePhotoWrapper();
        }

        @Override
        public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
            // Removes only the grid item. businessLicenseFile keeps its path, but submit then
            // stops at the licence check.
            sortableNinePhotoLayout.removeItem(position);
        }

        @Override
        public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
            // Previews the grid's photos, starting at the tapped one, with the grid's limit as the
            // most that may be chosen.
            Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(ApplyJoinActivity.this)
                    .previewPhotos(models) // 当前预览的图片路径集合
                    .selectedPhotos(models) // 当前已选中的图片路径集合
                    .maxChooseCount(sortableNinePhotoLayout.getMaxItemCount()) // 图片选择张数的最大值
                    .currentPosition(position) // 当前预览图片的索引
                    .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                    .build();
            // Its result comes back as RC_PHOTO_PREVIEW and replaces the grid data.
            startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
        }

        @Override
        public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

        }
    };


    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(ApplyJoinActivity.this, perms)) {
            // 拍照后照片的存放目录
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(ApplyJoinActivity.this)
                    .cameraFileDir(takePhotoDir)
                    .maxChooseCount(snplMomentAddPhotos.getMaxItemCount() - snplMomentAddPhotos.getItemCount())// 图片选择张数的最大值
                    .selectedPhotos(null)// 当前已选中的图片路径集合
                    .pauseOnScroll(false)// 滚动列表时是否暂停加载图片
                    .build();
            startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
        } else {
            // The rationale text lists the two needs: access to photos on the device and taking
            // pictures.
            EasyPermissions.requestPermissions(ApplyJoinActivity.this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }


    /**
     * Six parallel structures: names and ids per level, indexed as [province], [province][city]
     * and [province][city][area].
     */
    private List<String> options1Items = new ArrayList<>();
    private List<String> options1ItemsId = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2ItemsId = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3ItemsId = new ArrayList<>();
    /**
     * Builds the picker's name and id lists from the region JSON cached under "city_data", walking
     * province, city and area levels in order.
     */
    private void initJsonData() {

        List<City> cityList=null;
        String cityData = Util.getSharedPreferences(this, "city_data");

        // Each City carries a name, a city_id and its children through getCitys(), nested two
        // levels down.
        cityList = JSONArray.parseArray(cityData, City.class);

        for (int i = 0; i < cityList.size(); i++) {//遍历省份
            options1Items.add(cityList.get(i).getName());//添加省份
            // This local proId is separate from the field of the same name, which only the picker
            // sets.
            String proId=cityList.get(i).getCity_id();
            options1ItemsId.add(proId);
            ArrayList<String> options2Item = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<String> options2ItemId = new ArrayList<>();//该省的城市列表（第二级）

            ArrayList<ArrayList<String>> options3Item22 = new ArrayList<>();//该省的所有地区列表（第三级）
            ArrayList<ArrayList<String>> options3Item22Id = new ArrayList<>();//该省的所有地区列表（第三级）
            for (int j = 0; j < cityList.get(i).getCitys().size(); j++) {//遍历该省份的所有城市
                String cityItem="";
                cityItem=cityList.get(i).getCitys().get(j).getName();
                String cityItemId=cityList.get(i).getCitys().get(j).getCity_id();
                options2ItemId.add(cityItemId);
                options2Item.add(cityItem);//添加城市
                ArrayList<String> options3Item = new ArrayList<>();
                ArrayList<String> options3ItemId = new ArrayList<>();
                for (int m = 0; m < cityList.get(i).getCitys().get(j).getCitys().size(); m++) {
                    String city=cityList.get(i).getCitys().get(j).getCitys().get(m).getName();
                    // A local variable, separate from the cityId field.
                    String cityId=cityList.get(i).getCitys().get(j).getCitys().get(m).getCity_id();
                    options3Item.add(city);
                    options3ItemId.add(cityId);
                }
                // Each city's area lists are added at the city's index, keeping names and ids
                // aligned.
                options3Item22.add(options3Item);
                options3Item22Id.add(options3ItemId);

            }
            // Appended even when empty, so a province's index is the same in all six structures.
            options2Items.add(options2Item);
            options2ItemsId.add(options2ItemId);
            options3Items.add(options3Item22);
            options3ItemsId.add(options3Item22Id);
        }
    }



}
