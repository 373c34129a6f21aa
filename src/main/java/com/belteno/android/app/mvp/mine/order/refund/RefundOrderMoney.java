/*
 * Collects a refund or after-sales request for one order and uploads it as a multipart form.
 * onCreate reads title, Flag and order_no from the launching intent and derives the request type
 * from them. It also wires the photo grid and the radio buttons, which write the shared fields
 * type and service_type. Photos come in through picker or preview screens started by the grid
 * delegate and are merged back in onActivityResult. Submit validates the input and posts it to one
 * of two endpoints chosen by title. A successful reply broadcasts RefreshOrderStatus and closes
 * the screen.
 */
package com.belteno.android.app.mvp.mine.order.refund;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bus.RefreshOrderStatus;
import com.belteno.android.app.customView.FJEditTextCount;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.dialog.BottomContractServiceDialog;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.util.ImageUtil;
import com.belteno.android.app.util.ProgressDialogUtil;
import com.belteno.android.app.util.VipPlus;
import com.mcxiaoke.bus.Bus;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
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

public class RefundOrderMoney extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    /**
     * Not bound by ButterKnife: onCreate looks it up with findViewById, so it is null until then.
     */
    private BGASortableNinePhotoLayout snplMomentAddPhotos;
    @BindView(R.id.refund_reason)
    FJEditTextCount refundReason;
    @BindView(R.id.submit)
    TextView submit;
    /**
     * Request code for the preview screen; onActivityResult handles it apart from every other
     * code.
     */
    private static final int RC_PHOTO_PREVIEW = 2;
    /**
     * Fallback charset for decoding response bodies whose Content-Type names none.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int PRC_PHOTO_PICKER = 1;
    private String order_no;
    /**
     * Sent as the form field type: 0 on the 申请退款 path, 1 on the 申请售后 path, and chosen by Flag for
     * any other title.
     */
    private String type = "";
    /**
     * Stays empty until a radio button in RadioGBottem is checked; submit sends whatever it holds.
     */
    private String service_type = "";
    @BindView(R.id.RadioGBottem)
    RadioGroup RadioGBottem;
    @BindView(R.id.refund_type)
    LinearLayout refundType;
    /**
     * Intent extra consulted only when title matches neither known label; the value q selects a
     * type-0 request.
     */
    private String Flag;
    private String title;
    @BindView(R.id.title)
    TextView titleView;
    @BindView(R.id.contract_service)
    TextView contractService;

    private BottomContractServiceDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_order_money);
        ButterKnife.bind(this);
        // A getUserPlus() value above zero shows 联系管家, otherwise 联系客服; the same value is passed to
        // the dialog.
        contractService.setText(VipPlus.getUserPlus()>0 ? "联系管家":"联系客服");
        dialog = new BottomContractServiceDialog(this, VipPlus.getUserPlus(),false);
        initToolBar(toolbar, true, "");
        title = getIntent().getStringExtra("title");
        Flag = getIntent().getStringExtra("Flag");
        toolbarTitle.setText(title);
        // Worked cases: title 申请售后 gives type 1 and shows the service-type group; 申请退款 gives type
        // 0 and leaves it hidden. Any other title, such as 继续申诉, falls back to Flag: q gives type
        // 0, and anything else, null included, gives type 1 and shows the group.
        if (TextUtils.equals(title, "申请售后")) {
            refundType.setVisibility(View.VISIBLE);
            titleView.setText("请写下售后原因");
            type="1";
        } else if (TextUtils.equals(title, "申请退款")) {
            type="0";
            titleView.setText("请写下退款原因");
        } else {
            if(TextUtils.equals(Flag, "q")){
                type="0";
                titleView.setText("请写下退款原因");
            }else {
                type="1";
                refundType.setVisibility(View.VISIBLE);
                titleView.setText("请写下售后原因");
            }

        }
        // order_no is only read here and is later passed unchanged to whichever upload method
        // submit picks.
        order_no = getIntent().getStringExtra("order_no");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        snplMomentAddPhotos = (BGASortableNinePhotoLayout) findViewById(R.id.snpl_moment_add_photos);
        snplMomentAddPhotos.setNestedScrollingEnabled(false);
        // The grid holds at most two photos; choicePhotoWrapper uses this cap to limit how many
        // the picker may add.
        snplMomentAddPhotos.setMaxItemCount(2);
        snplMomentAddPhotos.setEditable(true);
        snplMomentAddPhotos.setPlusEnable(true);
        // mDelegate is a field initializer, so it already exists when this runs even though it is
        // declared further down.
        snplMomentAddPhotos.setDelegate(mDelegate);
        // Only direct RadioButton children get a listener; other children of the group are
        // skipped.
        for (int i = 0; i < RadioGBottem.getChildCount(); i++) {
            if (RadioGBottem.getChildAt(i) instanceof RadioButton)
                ((RadioButton) RadioGBottem.getChildAt(i)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton v, boolean isChecked) {
                        // The choice is recognized by the button's visible text, so changing a
                        // label in the layout stops that button from setting service_type.
                        String tag = v.getText().toString().trim();
                        // Mapping: 仅退款 to 0, 换货 to 1, 退款、换货 to 2, 赔偿 to 3; unmatched text leaves
                        // service_type unchanged.
                        switch (tag) {
                            case "仅退款":
                                // Only the checked event writes. The unchecked event from the
                                // previously selected button is ignored, so the last checked label
                                // wins.
                                if (isChecked) {

                                    service_type = "0";
                                }
                                break;
                            case "换货":
                                if (isChecked) {

                                    service_type = "1";
                                }
                                break;
                            case "退款、换货":
                                if (isChecked) {

                                    service_type = "2";
                                }
                                break;
                            case "赔偿":
                                if (isChecked) {

                                    service_type = "3";
                                }
                                break;
                        }
                    }
                });
        }
    }

    @Override
    public void setPresenter(@NonNull Object presenter) {

    }

    @OnClick({R.id.submit, R.id.contract_service})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.submit:
                // Checks run in the order reason, photos, then service type, and the first failure
                // shows a toast and returns without sending anything.
                if (TextUtils.isEmpty(refundReason.getText().toString().trim())) {
                    ToastUtils.show("请输入退款原因");
                    return;
                } else {
                    if (snplMomentAddPhotos.getData().size() == 0) {
                        ToastUtils.show("请上传相关照片");
                        return;
                    }else {
                        // Each selected path is turned into a File through ImageUtil.scal, one per
                        // grid entry, before the service-type check below runs.
                        ArrayList<File> files = new ArrayList<>();
                        for (int i=0;i< snplMomentAddPhotos.getData().size();i++){
                            files.add(ImageUtil.scal(Uri.fromFile(new File(snplMomentAddPhotos.getData().get(i)))));
                        }
                        if(TextUtils.equals(title, "申请售后")){
                            // Only the 申请售后 title demands a service type; other titles, including
                            // the Flag path that also shows the group, may send it empty.
                            if(TextUtils.isEmpty(service_type)){
                                ToastUtils.show("请选择售后处理方式");
                                return;
                            }
                        }
                        // 继续申诉 goes to the repeat endpoint; every other title goes to the
                        // first-time endpoint with identical form fields.
                        if (TextUtils.equals(title, "继续申诉")) {
                            ordrRefundApplyAgain(order_no, refundReason.getText().toString().trim(), type ,service_type,files);
                        } else {
                            onOrderRefundApply(order_no, refundReason.getText().toString().trim(), type ,service_type,files );
                        }
                    }
                }
                break;
            case R.id.contract_service:
                if (!dialog.isShowing()) {
                    dialog.show();

                }
                break;
        }

    }

    /**
     * 申请退款
     */
    private void onOrderRefundApply(String orderNo, String content, String type, String service_type, List<File> imgfiles) {
        // Both callbacks dismiss this loading dialog, so every enqueued request ends by closing
        // it.
        ProgressDialogUtil.showLoading(this, "正在提交内容...");
        // Reuses the client from RetrofitManager, so this upload shares that client's
        // configuration.
        OkHttpClient mOkHttpClient = RetrofitManager.getInstance().getOkhttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        builder.addFormDataPart("order_no", orderNo);
        builder.addFormDataPart("content", content);
        builder.addFormDataPart("type", type);
        builder.addFormDataPart("service_type", service_type);
        // Each file becomes its own part under the same name imgfiles, giving a repeated field;
        // submit always supplies at least one file.
        if (imgfiles.size() != 0) {

            for (int i = 0; i < imgfiles.size(); i++) {
                builder.addFormDataPart("imgfiles", imgfiles.get(i).getName(),
                        RequestBody.create(MEDIA_TYPE_PNG, imgfiles.get(i)));
            }

        }

        RequestBody requestBody = builder.build();

        Request.Builder requestBuilder = new Request.Builder()
                .url("https://www.shop-service.example:446/order/ordrRefundApply")
                .post(requestBody);
        Request request = requestBuilder.build();
        // enqueue returns at once, and OkHttp runs these callbacks on one of its worker threads
        // rather than the UI thread.
        mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show("手机网络不佳,请检查网络");
                Log.e("上传失败：", "=" + e.getLocalizedMessage());
                ProgressDialogUtil.dismiss(RefundOrderMoney.this);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                BufferedSource source = body.source();
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();
                Charset charset = UTF8;
                MediaType contentType = body.contentType();
                if (contentType != null) {
                    // A Content-Type without a charset parameter keeps UTF-8.
                    charset = contentType.charset(UTF8);
                }
                // clone() reads from a copy, leaving the source buffer itself unconsumed.
                String request = buffer.clone().readString(charset);
                Log.e("tag", request);
                try {
                JSONObject json = JSON.parseObject(request);
                // A body that is not a JSON object, or lacks success, throws a RuntimeException
                // that the catch logs; the dialog is still dismissed afterwards.
                if (json.getBoolean("success")) {
                    // Any subscriber to RefreshOrderStatus on the default bus is notified before
                    // this screen closes.
                    Bus.getDefault().post(new RefreshOrderStatus());
                    finish();
                } else {
                    String status = json.getString("status");
                    // Only statuses 548, 547 and 551 get a message; any other failure status just
                    // closes the loading dialog.
                    if (TextUtils.equals(status, "548")) {
                        ToastUtils.show("同一订单不能重复发起退款申请， 请确认后重试");
                    } else if (TextUtils.equals(status, "547")) {
                        ToastUtils.show("非本人订单，不能发起退款申请， 请确认后重试");
                    }else if (TextUtils.equals(status, "551")) {
                        ToastUtils.show("黑卡任务消费订单,无法申请退款");
                    }
                }
                } catch (RuntimeException e) {
                    Log.e("tag", "=" + e.getLocalizedMessage());
                }
                ProgressDialogUtil.dismiss(RefundOrderMoney.this);
            }
        });

    }

    /**
     * 继续申请退款
     */
    private void ordrRefundApplyAgain(String orderNo, String content, String type, String service_type, List<File> imgfiles) {
        ProgressDialogUtil.showLoading(this, "正在提交内容...");
        // Builds the same form as onOrderRefundApply; only the endpoint and the set of handled
        // status codes differ.
        OkHttpClient mOkHttpClient = RetrofitManager.getInstance().getOkhttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        builder.addFormDataPart("order_no", orderNo);
        builder.addFormDataPart("content", content);
        builder.addFormDataPart("type", type);
        builder.addFormDataPart("service_type", service_type);
        if (imgfiles.size() != 0) {

            for (int i = 0; i < imgfiles.size(); i++) {
                builder.addFormDataPart("imgfiles", imgfiles.get(i).getName(),
                        RequestBody.create(MEDIA_TYPE_PNG, imgfiles.get(i)));
            }

        }

        RequestBody requestBody = builder.build();

        Request.Builder requestBuilder = new Request.Builder()
                .url("https://www.shop-service.example:446/order/ordrRefundApplyAgain")
                .post(requestBody);
        Request request = requestBuilder.build();
        mOkHttpClient.newCall(request).enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show("手机网络不佳,请检查网络");
                Log.e("上传失败：", "=" + e.getLocalizedMessage());
                ProgressDialogUtil.dismiss(RefundOrderMoney.this);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                BufferedSource source = body.source();
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();
                Charset charset = UTF8;
                MediaType contentType = body.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                }
                String request = buffer.clone().readString(charset);
                Log.e("tag", request);
                try {
                JSONObject json = JSON.parseObject(request);
                if (json.getBoolean("success")) {
                    Bus.getDefault().post(new RefreshOrderStatus());
                    finish();
                } else {
                    String status = json.getString("status");
                    if (TextUtils.equals(status, "548")) {
                        ToastUtils.show("同一订单不能重复发起退款申请， 请确认后重试");
                    } else if (TextUtils.equals(status, "547")) {
                        ToastUtils.show("非本人订单，不能发起退款申请， 请确认后重试");
                    }else if (TextUtils.equals(status, "551")) {
                        ToastUtils.show("黑卡任务消费订单,无法申请退款");
                    }else if (TextUtils.equals(status, "569")) {
                        ToastUtils.show("黑卡注册订单,无法申请退款");
                    }
                }
                } catch (RuntimeException e) {
                    Log.e("tag", "=" + e.getLocalizedMessage());
                }
                ProgressDialogUtil.dismiss(RefundOrderMoney.this);
            }
        });

    }

    /**
     * Grid callbacks: adding opens the picker, deleting removes the item in place, and tapping
     * opens a preview whose result replaces the list. Drag reordering triggers nothing here.
     */
    private BGASortableNinePhotoLayout.Delegate mDelegate = new BGASortableNinePhotoLayout.Delegate() {
        @Override
        public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
            choicePhotoWrapper();
        }

        @Override
        public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
            sortableNinePhotoLayout.removeItem(position);
        }

        @Override
        public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
            // The current list is passed as both the previewed and the selected photos, so a photo
            // deselected in the preview is dropped when the result arrives.
            Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(RefundOrderMoney.this)
                    .previewPhotos(models) // 当前预览的图片路径集合
                    .selectedPhotos(models) // 当前已选中的图片路径集合
                    .maxChooseCount(sortableNinePhotoLayout.getMaxItemCount()) // 图片选择张数的最大值
                    .currentPosition(position) // 当前预览图片的索引
                    .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                    .build();
            startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
        }

        @Override
        public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker results with code RC_CHOOSE_PHOTO or 3 are appended only on RESULT_OK. A preview
        // result replaces the grid contents whatever the result code.
        if (resultCode == RESULT_OK && requestCode != RC_PHOTO_PREVIEW) {
            if (requestCode == RC_CHOOSE_PHOTO) {
                snplMomentAddPhotos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
            } else if (requestCode == 3) {
                snplMomentAddPhotos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
            }
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            snplMomentAddPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // With both permissions granted the picker opens; otherwise EasyPermissions asks, and a
        // grant calls this method again through the annotation.
        if (EasyPermissions.hasPermissions(this, perms)) {
            // 拍照后照片的存放目录
            File photos = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(RefundOrderMoney.this)
                    .cameraFileDir(photos) // 拍照存放路径
                    .maxChooseCount(snplMomentAddPhotos.getMaxItemCount() - snplMomentAddPhotos.getItemCount()) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build();
            startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
        } else {
            // This request code must equal the @AfterPermissionGranted value so that a grant
            // re-enters this method.
            EasyPermissions.requestPermissions(RefundOrderMoney.this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", RC_CHOOSE_PHOTO, perms);
        }
    }
}
