/*
 * Shows an order's existing comment in read-only form. On creation the activity binds its views,
 * attaches a presenter and asks it for the comment of the order number passed in the intent. The
 * answer comes back as raw JSON in onOrderComment, which fills the shop header, the fixed service
 * rating, the per-goods list and up to four order photos. Tapping a photo first checks storage
 * permission and then opens the full-screen preview; a denied request ends in a toast.
 */
package com.belteno.android.app.mvp.comment;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
import com.google.gson.internal.$Gson$Preconditions;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.CircleImageView;
import com.belteno.android.app.customView.MaxRecyclerView;
import com.belteno.android.app.customView.ToolbarLine;
import com.belteno.android.app.mvp.BaseActivity;
import com.belteno.android.app.mvp.comment.adapter.LookCommentGoodsAdapter;
import com.belteno.android.app.mvp.comment.vo.OrderCommentVo;
import com.belteno.android.app.util.GlideImageLoader;
import com.willy.ratingbar.ScaleRatingBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

//查看评论订单Activity
public class LookCommentOrder extends BaseActivity<CommentOrderContract.Presenter> implements EasyPermissions.PermissionCallbacks, CommentOrderContract.View {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    ToolbarLine toolbar;
    @BindView(R.id.shop_logo)
    CircleImageView shopLogo;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.simpleRatingBar)
    ScaleRatingBar simpleRatingBar;
    @BindView(R.id.user_comment)
    RadiusTextView userComment;
    @BindView(R.id.snpl_moment_add_photos)
    BGANinePhotoLayout snplMomentAddPhotos;
    @BindView(R.id.goods_list)
    MaxRecyclerView goodsList;
    @BindView(R.id.title)
    TextView title;
    /**
     * Order number read from the intent extra orderno and sent unchanged to the presenter; it is
     * null when the extra is absent.
     */
    private String orderno;
    private LookCommentGoodsAdapter adapter;
    /**
     * Request code that ties the storage-permission request in photoPreviewWrapper to the check in
     * onPermissionsDenied.
     */
    private static final int PRC_PHOTO_PREVIEW = 1;
    /**
     * Last parsed response; it is set only when the success flag is true.
     */
    private OrderCommentVo orderCommentVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_comment_order);
        // Views must be bound before any of them is touched below.
        ButterKnife.bind(this);
        // This class assigns mPresenter only in setPresenter, and the getOrderComment call below
        // needs it to be set by then.
        new CommentOrderPresenter(this);
        orderno = getIntent().getStringExtra("orderno");
        toolbar.setNavigationIcon(R.mipmap.ic_jszb_back);
        toolbarTitle.setText("评论");
        initToolBar(toolbar, true, "");
        // Nested scrolling is off, so the list does not take part in a scrolling parent's nested
        // scroll.
        goodsList.setNestedScrollingEnabled(false);
        goodsList.setLayoutManager(new LinearLayoutManager(this));
        mPresenter.getOrderComment(orderno);
        // A tap on any order photo passes the whole layout on; photoPreviewWrapper reads the
        // clicked position back from it.
        snplMomentAddPhotos.setDelegate(new BGANinePhotoLayout.Delegate() {
            @Override
            public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                photoPreviewWrapper(ninePhotoLayout);
            }
        });
    }

    @Override
    public void setPresenter(@NonNull CommentOrderContract.Presenter presenter) {
        // Keeps the presenter after a non-null check.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onOrderComment(String vo) {
        // The success flag gates all view updates; the comment itself sits under result as nested
        // JSON and is parsed into OrderCommentVo.
        JSONObject result = JSON.parseObject(vo);
        if (result.getBoolean("success")) {
            orderCommentVo = JSONObject.parseObject(result.getString("result"), OrderCommentVo.class);
            // Logo and photo paths arrive relative and are prefixed with the fixed server base
            // before loading.
            GlideImageLoader.getInstance().displayImage(this, "https://www.shop.example:91/" + orderCommentVo.getShop_logo(), shopLogo);
            shopName.setText(orderCommentVo.getShop_name());
            simpleRatingBar.setRating(orderCommentVo.getShop_service_score());
            // The rating is for display only, so clicks and drag changes are both turned off.
            simpleRatingBar.setClickable(false);
            simpleRatingBar.setScrollable(false);
            adapter = new LookCommentGoodsAdapter(R.layout.item_goods_comment_look, orderCommentVo.getGoodlist());
            goodsList.setAdapter(adapter);
            // With no goods the list heading is hidden; nothing in this class shows it again.
            if (orderCommentVo.getGoodlist().size()==0){
                title.setVisibility(View.GONE);
            }
            userComment.setText(orderCommentVo.getUser_comment_content());
            // Four optional image fields become at most four URLs in field order, and null or
            // empty ones are skipped; with img0 and img2 set, for example, the list holds those
            // two in that order.
            ArrayList<String> imgs = new ArrayList<>();
            if (!TextUtils.isEmpty(orderCommentVo.getImg0()))
                imgs.add("https://www.shop.example:91/" + orderCommentVo.getImg0());
            if (!TextUtils.isEmpty(orderCommentVo.getImg1()))
                imgs.add("https://www.shop.example:91/" + orderCommentVo.getImg1());
            if (!TextUtils.isEmpty(orderCommentVo.getImg2()))
                imgs.add("https://www.shop.example:91/" + orderCommentVo.getImg2());
            if (!TextUtils.isEmpty(orderCommentVo.getImg3()))
                imgs.add("https://www.shop.example:91/" + orderCommentVo.getImg3());
            snplMomentAddPhotos.setData(imgs);
        }
    }

    @AfterPermissionGranted(PRC_PHOTO_PREVIEW)
    private void photoPreviewWrapper(BGANinePhotoLayout bgaNinePhotoLayout) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // 保存图片的目录
            File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this)
                    .saveImgDir(downloadDir);

            // One photo previews just the clicked item. Several photos preview the whole list from
            // the clicked index, so tapping the third of four opens at position 2. With zero items
            // neither branch runs and only the save directory is set.
            if (bgaNinePhotoLayout.getItemCount() == 1) {
                // 预览单张图片
                photoPreviewIntentBuilder.previewPhoto(bgaNinePhotoLayout.getCurrentClickItem());
            } else if (bgaNinePhotoLayout.getItemCount() > 1) {
                // 预览多张图片
                photoPreviewIntentBuilder.previewPhotos(bgaNinePhotoLayout.getData())
                        .currentPosition(bgaNinePhotoLayout.getCurrentClickItemPosition()); // 当前预览图片的索引
            }
            startActivity(photoPreviewIntentBuilder.build());
        } else {
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片",
                    PRC_PHOTO_PREVIEW, perms);
        }
    }

    /**
     * A grant needs no handling here.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * Only a denial under PRC_PHOTO_PREVIEW shows a toast; other request codes are ignored.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Some permissions have been denied
        if (requestCode == PRC_PHOTO_PREVIEW) {
            Toast.makeText(this, "您拒绝了「图片预览」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }
}
