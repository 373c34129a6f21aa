/*
 * Binds read-only rows for an order's goods comments. Each row shows the goods name, the stored
 * like or dislike choice on buttons that cannot be clicked, the comment text and up to four goods
 * photos built from relative paths on the fixed server base. Tapping a photo opens a full-screen
 * preview when storage write permission is held and asks for it otherwise.
 */
package com.belteno.android.app.mvp.comment.adapter;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.aries.ui.view.radius.RadiusTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.comment.vo.CommendCoodsVo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

//查看方式评论
public class LookCommentGoodsAdapter extends BaseQuickAdapter<CommendCoodsVo, BaseViewHolder> {
    /**
     * Request code for the storage-permission prompt raised by a photo tap.
     */
    private static final int PRC_PHOTO_PREVIEW = 1;

    public LookCommentGoodsAdapter(int layoutResId, @Nullable List<CommendCoodsVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommendCoodsVo item) {
        final TextView goodsName = helper.getView(R.id.goods_name);
        final RadiusTextView userComment = helper.getView(R.id.user_comment);
        final BGANinePhotoLayout snplMomentAddPhotos = helper.getView(R.id.snpl_moment_add_photos);
        goodsName.setText(item.getGoods_name());
        final RadioButton zan = helper.getView(R.id.zan);
        // The buttons only display the stored choice, so taps on them are disabled.
        zan.setClickable(false);
        final RadioButton cai = helper.getView(R.id.cai);
        cai.setClickable(false);
        // "0" checks zan and "1" checks cai. Any other value or an empty value leaves both
        // unchecked.
        zan.setChecked(false);
        // Both buttons are cleared first because a recycled row may still show the previous item's
        // choice.
        cai.setChecked(false);
        if (!TextUtils.isEmpty(item.getGoods_good())) {
            if (item.getGoods_good().equals("0"))
                zan.setChecked(true);
            else if (item.getGoods_good().equals("1"))
                cai.setChecked(true);
        }

        userComment.setText(item.getComment());
        // Null or empty image fields are skipped, so goods with img1 and img3 set get a two-item
        // list in that order.
        ArrayList<String> photos = new ArrayList<>();
        if (!TextUtils.isEmpty(item.getGoods_img0()))
            photos.add("https://www.shop.example:91/" + item.getGoods_img0());
        if (!TextUtils.isEmpty(item.getGoods_img1()))
            photos.add("https://www.shop.example:91/" + item.getGoods_img1());
        if (!TextUtils.isEmpty(item.getGoods_img2()))
            photos.add("https://www.shop.example:91/" + item.getGoods_img2());
        if (!TextUtils.isEmpty(item.getGoods_img3()))
            photos.add("https://www.shop.example:91/" + item.getGoods_img3());
        snplMomentAddPhotos.setData(photos);
        // The delegate is set on every bind, and the wrapper reads data from the tapped layout, so
        // a recycled row previews its current photos.
        snplMomentAddPhotos.setDelegate(new BGANinePhotoLayout.Delegate() {
            @Override
            public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                photoPreviewWrapper(ninePhotoLayout);
            }
        });
    }
    @AfterPermissionGranted(PRC_PHOTO_PREVIEW)
    private void photoPreviewWrapper(BGANinePhotoLayout bgaNinePhotoLayout) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            // 保存图片的目录
            File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(mContext)
                    .saveImgDir(downloadDir);

            if (bgaNinePhotoLayout.getItemCount() == 1) {
                // 预览单张图片
                photoPreviewIntentBuilder.previewPhoto(bgaNinePhotoLayout.getCurrentClickItem());
            } else if (bgaNinePhotoLayout.getItemCount() > 1) {
                // 预览多张图片
                photoPreviewIntentBuilder.previewPhotos(bgaNinePhotoLayout.getData())
                        .currentPosition(bgaNinePhotoLayout.getCurrentClickItemPosition()); // 当前预览图片的索引
            }
            mContext.startActivity(photoPreviewIntentBuilder.build());
        } else {
            EasyPermissions.requestPermissions((Activity)mContext, "图片预览需要以下权限:\n\n1.访问设备上的照片",
                    PRC_PHOTO_PREVIEW, perms);
        }
    }

}
