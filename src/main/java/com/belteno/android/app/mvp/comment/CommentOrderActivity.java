/*
 * Lets a user review an order: a shop rating, a text comment and up to four shop photos, plus a
 * goods_good value, a comment and photos for each goods item through CommentGoodsAdapter. onCreate
 * binds views, creates the presenter, which installs itself through setPresenter, and requests the
 * review data for the "orderno" intent extra. onOrderComment fills the shop header and the goods
 * list from the reply, and photo pickers and previews report back through onActivityResult. Submit
 * validates the input, then upLoadImagePostForm sends one multipart POST and, on success, posts
 * CommentOrderEvent on the bus and finishes.
 */
package com.belteno.android.app.mvp.comment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusEditText;
import com.google.gson.internal.$Gson$Preconditions;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.bus.CommentOrderEvent;
import com.belteno.android.app.customView.CircleImageView;
import com.belteno.android.app.customView.MaxRecyclerView;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.comment.adapter.CommentGoodsAdapter;
import com.belteno.android.app.mvp.comment.vo.CommendCoodsVo;
import com.belteno.android.app.mvp.comment.vo.OrderCommentVo;
import com.belteno.android.app.net.RetrofitManager;
import com.belteno.android.app.util.GlideImageLoader;
import com.belteno.android.app.util.ImageUtil;
import com.belteno.android.app.util.ProgressDialogUtil;
import com.mcxiaoke.bus.Bus;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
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

/**
 * android.util.ArrayMap, used for imagePath, is only available from API 19 (KITKAT).
 */
@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class CommentOrderActivity extends BaseActivity<CommentOrderContract.Presenter> implements EasyPermissions.PermissionCallbacks, CommentOrderContract.View {
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int PRC_PHOTO_PICKER = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.love_score)
    TextView loveScore;
    @BindView(R.id.shop_logo)
    CircleImageView shopLogo;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.simpleRatingBar)
    ScaleRatingBar simpleRatingBar;
    @BindView(R.id.user_comment)
    RadiusEditText userComment;
    private String orderno;
    private BGASortableNinePhotoLayout snplMomentAddPhotos;
    /**
     * Stays null until a reply with success true arrives; until then submit refuses with a failure
     * toast.
     */
    private OrderCommentVo orderCommentVo;
    /**
     * Created in onOrderComment, so it is null before the review data arrives; onActivityResult
     * reads it for goods photo results.
     */
    private CommentGoodsAdapter adapter;
    /**
     * Maps a goods row position, as reported by the adapter, to that row's photo list; filled only
     * in onActivityResult.
     */
    private Map<Integer, ArrayList<String>> imagePath = new ArrayMap<>();
    /**
     * Last rating reported by the rating bar's listener; starts at 0, and submit requires it above
     * 0.
     */
    private float goodsgood;
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

    @BindView(R.id.goods_list)
    MaxRecyclerView goodsList;

    /**
     * Fallback charset for the upload reply when its Content-Type names none.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Callbacks of the shop photo grid: the plus cell opens the picker through the permission
     * check, delete removes the photo at once, and tapping a photo opens the preview under
     * RC_PHOTO_PREVIEW, whose result replaces the grid's list.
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

            Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(CommentOrderActivity.this)
                    .previewPhotos(models) // 当前预览的图片路径集合
                    .selectedPhotos(models) // 当前已选中的图片路径集合
                    .maxChooseCount(sortableNinePhotoLayout.getMaxItemCount()) // 图片选择张数的最大值
                    .currentPosition(position) // 当前预览图片的索引
                    .isFromTakePhoto(false)
                    .build();
            startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
        }

        @Override
        public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan the window instead of resizing it when the soft keyboard opens, keeping the focused
        // input visible.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_comment_order);
        // Must run before any @BindView field is used below; the photo grid has no binding and is
        // looked up by hand.
        ButterKnife.bind(this);
        snplMomentAddPhotos = findViewById(R.id.snpl_moment_add_photos);
        snplMomentAddPhotos.setNestedScrollingEnabled(false);
        toolbarTitle.setText("评价");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                finish();
            }
        });
        // The constructor calls setPresenter, which assigns mPresenter; without this line the
        // request below would hit a null presenter.
        new CommentOrderPresenter(this);
        orderno = getIntent().getStringExtra("orderno");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back); // 设置左侧返回按钮
        // Four photos at most; choicePhotoWrapper lets the picker fill only the free slots.
        snplMomentAddPhotos.setMaxItemCount(4);
        snplMomentAddPhotos.setEditable(true);
        snplMomentAddPhotos.setPlusEnable(true);

        goodsList.setLayoutManager(new LinearLayoutManager(this));
        goodsList.setNestedScrollingEnabled(false);

        // 设置代理
        snplMomentAddPhotos.setDelegate(mDelegate);

        // The reply comes back asynchronously through the presenter's Observer into
        // onOrderComment.
        mPresenter.getOrderComment(orderno);
        // goodsgood is written only by this listener; while it has not reported a rating above 0,
        // submit asks for a rating.
        simpleRatingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating) {
                goodsgood = rating;
            }
        });

    }

    /**
     * Opens the photo picker when storage and camera permissions are held, otherwise requests them
     * with a rationale. The picker may add only the remaining slots: with two photos already in a
     * grid of four, maxChooseCount is 4 - 2 = 2. It starts with no preselected photos because its
     * result is appended with addMoreData.
     */
    @AfterPermissionGranted(RC_CHOOSE_PHOTO)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // 拍照后照片的存放目录
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                    .maxChooseCount(snplMomentAddPhotos.getMaxItemCount() - snplMomentAddPhotos.getItemCount()) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build();
            startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", RC_CHOOSE_PHOTO, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the photo request shows a message; other codes are ignored.
        if (requestCode == RC_CHOOSE_PHOTO) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * With RESULT_OK, a shop photo pick is appended to the grid and a goods photo pick to the
     * adapter's current photo layout. A preview return is handled for any result code and replaces
     * the grid with the photos still selected there.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode != RC_PHOTO_PREVIEW) {
            if (requestCode == RC_CHOOSE_PHOTO) {
                snplMomentAddPhotos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
            } else if (requestCode == CommentGoodsAdapter.RC_CHOOSE_PHOTO_ADAPTER) {
                // 商品评价图片选择的返回结果
                adapter.getPhotos().addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                adapter.notifyDataSetChanged();
                // Only a position of 0 or more is stored, so a negative value from getmPosition
                // never becomes a map key.
                if (adapter.getmPosition() >= 0) {
                    imagePath.put(adapter.getmPosition(), adapter.getPhotos().getData());
                }
            }
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            snplMomentAddPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    @Override
    public void setPresenter(@NonNull CommentOrderContract.Presenter presenter) {
        // checkNotNull throws NullPointerException for a null presenter; otherwise this sets the
        // field that every mPresenter call uses.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    /**
     * Parses the JSON reply, and only when success is true builds orderCommentVo from the nested
     * result string and fills the header and goods list. Any other reply leaves orderCommentVo
     * null, so a later submit shows the failure toast.
     */
    @Override
    public void onOrderComment(String result) {
        JSONObject object = JSON.parseObject(result);
        if (object.getBoolean("success")) {
            orderCommentVo = JSONObject.parseObject(object.getString("result"), OrderCommentVo.class);
            // The reply's shop_logo is appended to a fixed server address to form the image
            // location.
            GlideImageLoader.getInstance().displayImage(CommentOrderActivity.this, "https://shop.example:91/" + orderCommentVo.getShop_logo(), shopLogo);
            shopName.setText(orderCommentVo.getShop_name());
            simpleRatingBar.setRating(orderCommentVo.getShop_service_score());
            // Each successful reply gets a new adapter over the goods list, which the upload later
            // reads for goods_good, comment and image paths.
            adapter = new CommentGoodsAdapter(R.layout.item_goods_comment, orderCommentVo.getGoodlist());
            goodsList.setAdapter(adapter);

            // With no goods, the goods section title is hidden, and the upload then sends no
            // goodlist parts.
            if (orderCommentVo.getGoodlist().size() == 0) {
                title.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the shop photo files first, then validates; only input that passes all checks reaches
     * upLoadImagePostForm, which checks each goods item itself.
     */
    @OnClick(R.id.submit)
    public void onViewClicked() {
        List<File> list = new ArrayList<>();
        // Each grid path becomes a file URI and is passed through ImageUtil.scal; the file it
        // returns, not the original, is what gets uploaded.
        for (int i = 0; i < snplMomentAddPhotos.getData().size(); i++) {
            Uri uri = Uri.fromFile(new File(snplMomentAddPhotos.getData().get(i)));
            File scal = ImageUtil.scal(uri);
            list.add(scal);
        }

        // Checks run in order: a loaded order, rating above 0, non-blank text, then at least six
        // characters after trimming. For example, "abcde" has five and reaches the last message.
        if (orderCommentVo == null) {
            ToastUtils.show("评论失败");
        } else if (goodsgood <= 0) {
            ToastUtils.show("请先进行评分");
            ProgressDialogUtil.dismiss(CommentOrderActivity.this);
        } else if (TextUtils.isEmpty(userComment.getText().toString().trim())) {
            ProgressDialogUtil.dismiss(CommentOrderActivity.this);
            ToastUtils.show("请输入评论的内容");
        } else if (userComment.getText().toString().trim().length() >= 6) {
            // The comment is sent trimmed and the rating as its float text, e.g. 4.0 becomes
            // "4.0".
            upLoadImagePostForm(
                    orderCommentVo.getGoodlist(),
                    orderCommentVo.getId(),
                    orderCommentVo.getOrder_no(),
                    orderCommentVo.getShop_id(),
                    String.valueOf(goodsgood),
                    userComment.getText().toString().trim(),
                    list);
        } else {
            ToastUtils.show("请输入超过6字以上的评论");
        }
    }

    /**
     * 上传图片
     */
    private void upLoadImagePostForm(
            List<CommendCoodsVo> goodlist,
            String id,
            String order_no,
            String shop_id,
            String shop_service_score,
            String user_comment_content,
            List<File> images) {
        // Goods validation failures dismiss this dialog before returning. A server response
        // dismisses it at the end of onResponse, and a failed call in onFailure.
        ProgressDialogUtil.showLoading(this);
        // Reuses the OkHttp client held by RetrofitManager instead of creating one.
        OkHttpClient okhttpClient = RetrofitManager.getInstance().getOkhttpClient();

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Every shop photo is a separate part under the same name "images", typed image/png, named
        // after the scaled file.
        for (int j = 0; j < images.size(); j++) {
            builder.addFormDataPart("images", images.get(j).getName(), RequestBody.create(MEDIA_TYPE_PNG, images.get(j)));
        }

        builder.addFormDataPart("id", id);
        builder.addFormDataPart("order_no", order_no);
        builder.addFormDataPart("shop_id", shop_id);
        builder.addFormDataPart("shop_service_score", shop_service_score);
        builder.addFormDataPart("user_comment_content", user_comment_content);


        // Goods are checked while the form is built: the first one lacking goods_good or comment
        // stops the upload before any request exists. The toast counts from 1, so a missing
        // comment on the item at index 1 reads as item 2.
        for (int i = 0; i < goodlist.size(); i++) {
            if (TextUtils.isEmpty(goodlist.get(i).getGoods_good())) {
                ToastUtils.show("第" + (i + 1) + "个商品,您还未点赞或点踩");
                ProgressDialogUtil.dismiss(CommentOrderActivity.this);
                return;
            } else if (TextUtils.isEmpty(goodlist.get(i).getComment())) {
                ToastUtils.show("第" + (i + 1) + "个商品,您还未进行评论");
                ProgressDialogUtil.dismiss(CommentOrderActivity.this);
                return;
            }
            // Indexed names carry each goods item's fields, e.g. index 2 gives
            // "goodlist[2].goods_id".
            builder.addFormDataPart("goodlist[" + i + "].order_goodsid", goodlist.get(i).getOrder_goodsid());
            builder.addFormDataPart("goodlist[" + i + "].goods_id", goodlist.get(i).getGoods_id());
            builder.addFormDataPart("goodlist[" + i + "].goods_good", goodlist.get(i).getGoods_good());
            builder.addFormDataPart("goodlist[" + i + "].comment", goodlist.get(i).getComment());
            // Each goods photo is scaled and sent under "goodlist[i].goods_images"; an exception
            // ends the photo loop for this item only, and the next item is still processed.
            try {
                for (int j = 0; j < goodlist.get(i).getImagePath().size(); j++) {
                    File file = new File(goodlist.get(i).getImagePath().get(j));
                    Uri uri = Uri.fromFile(file);
                    File scal = ImageUtil.scal(uri);
                    builder.addFormDataPart("goodlist[" + i + "].goods_images", scal.getName(), RequestBody.create(MEDIA_TYPE_PNG, scal));
                    Log.e("Path", JSON.toJSONString(file));
                }
            } catch (Exception e) {

            }

        }
        // Reached only when every goods item passed, so the request carries an indexed entry for
        // each of them.
        final MultipartBody requestBody = builder.build();
        // enqueue returns at once; both callbacks run later on an OkHttp worker thread, not the
        // main thread.
        okhttpClient.newCall(new Request.Builder()
                .url("https://shop.example:446/order/saveOrderAndGoodsComment")
                .post(requestBody)
                .build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println("上传失败:e.getLocalizedMessage() = " + e.getLocalizedMessage());
                ToastUtils.show("网络不给力");
                ProgressDialogUtil.dismiss(CommentOrderActivity.this);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody responseBody = response.body();
                BufferedSource source = responseBody.source();
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();
                // The reply is decoded with the charset from its Content-Type, or UTF-8 when none
                // is given; reading from a clone leaves the buffered body itself unconsumed.
                Charset charset = UTF8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                }
                JSONObject object = JSONObject.parseObject(buffer.clone().readString(charset));
                // A success posts CommentOrderEvent on the default bus before closing this screen;
                // either way the loading dialog is dismissed afterward.
                if (object.getBoolean("success")) {
                    Bus.getDefault().post(new CommentOrderEvent());
                    finish();
                } else {
                    ToastUtils.show("评论失败");
                }
                ProgressDialogUtil.dismiss(CommentOrderActivity.this);
            }

        });
    }

}
