/*
 * Shows merchant reviews: convert fills the nickname, content, date, star score, avatar, the
 * shop's reply and up to four photos in a nine-grid layout. It also routes a tap on any photo to
 * photoPreviewWrapper. That method opens the photo preview screen when the storage write
 * permission is held. Otherwise it requests the permission with code PRC_PHOTO_PREVIEW, the same
 * code that the AfterPermissionGranted annotation names.
 */
package com.belteno.android.app.mvp.shop.adapter;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.CircleImageView;
import com.belteno.android.app.customView.StarBar;
import com.belteno.android.app.mvp.shop.vo.ShopDetailCommentVo;
import com.belteno.android.app.util.GlideImageLoader;
import com.belteno.android.app.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MerchantCommentAdapter extends BaseQuickAdapter<ShopDetailCommentVo, BaseViewHolder> {
    /**
     * Chooses how createTime is shown: true formats it as a timestamp, false shows the string as
     * delivered.
     */
    private boolean isTimestamp;

    public MerchantCommentAdapter(boolean isTimestamp, int layoutResId, @Nullable List<ShopDetailCommentVo> data) {
        super(layoutResId, data);
        this.isTimestamp = isTimestamp;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopDetailCommentVo item) {
        helper.setText(R.id.nick_name, item.getPick_name());
        helper.setText(R.id.comment_content, item.getContent());
        if (isTimestamp) {
            helper.setText(R.id.create_time, Util.StamToYearMonthDay(item.getCreateTime()));
        } else {
            helper.setText(R.id.create_time, item.getCreateTime());
        }
        BGANinePhotoLayout ninePhotoLayout = helper.getView(R.id.comment_img);
        StarBar starBar = helper.getView(R.id.starBar);
        starBar.setStarMark(item.getScore());
        // An empty or null reply blanks the text; otherwise it reads "<shop name>回复:<reply>"
        // (replied).
        helper.setText(R.id.re_comment, TextUtils.isEmpty(item.getShop_rely_comment()) ? "" : item.getShop_name() + "回复:" + item.getShop_rely_comment());
        List<String> imgs = new ArrayList<>();
        // The divider shows only when a reply exists, matching the reply text above.
        helper.setGone(R.id.line, !TextUtils.isEmpty(item.getShop_rely_comment()));
        CircleImageView circleImageView = helper.getView(R.id.user_logo);
        GlideImageLoader.getInstance().displayImage(mContext, "https://www.shop.example:91/" + item.getHeadpic(), circleImageView);
        // Slots img0 to img3 are checked in order and empty ones are skipped, so the grid holds
        // zero to four full addresses with no gaps.
        if (!TextUtils.isEmpty(item.getImg0()))
            imgs.add("https://www.shop.example:91/" + item.getImg0());
        if (!TextUtils.isEmpty(item.getImg1()))
            imgs.add("https://www.shop.example:91/" + item.getImg1());
        if (!TextUtils.isEmpty(item.getImg2()))
            imgs.add("https://www.shop.example:91/" + item.getImg2());
        if (!TextUtils.isEmpty(item.getImg3()))
            imgs.add("https://www.shop.example:91/" + item.getImg3());
        ninePhotoLayout.setData(imgs);
        // A new delegate is set on every bind, so a tap targets the layout of the row being bound.
        ninePhotoLayout.setDelegate(new BGANinePhotoLayout.Delegate() {
            @Override
            public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                photoPreviewWrapper(ninePhotoLayout);
            }
        });

    }

    //权限请求
    private static final int PRC_PHOTO_PREVIEW = 1;

    //图片预览
    @AfterPermissionGranted(PRC_PHOTO_PREVIEW)
    private void photoPreviewWrapper(BGANinePhotoLayout ninePhotoLayout) {
        // The preview is set up to save images to external storage, so the write permission is
        // checked before opening it.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            // 保存图片的目录
            File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
            // Saved images go to the BGAPhotoPickerDownload folder under the external storage
            // root.
            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(mContext)
                    .saveImgDir(downloadDir);
            // A single photo is previewed alone through the clicked item; several photos are
            // previewed as a set, starting at the clicked position.
            if (ninePhotoLayout.getItemCount() == 1) {
                // 预览单张图片
                photoPreviewIntentBuilder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
            } else if (ninePhotoLayout.getItemCount() > 1) {
                // 预览多张图片
                photoPreviewIntentBuilder.previewPhotos(ninePhotoLayout.getData())
                        .currentPosition(ninePhotoLayout.getCurrentClickItemPosition()); // 当前预览图片的索引
            }
            mContext.startActivity(photoPreviewIntentBuilder.build());
        } else {
            // mContext is cast to Activity here, so the adapter must be created with an Activity
            // context, or this throws ClassCastException.
            EasyPermissions.requestPermissions((Activity) mContext, "图片预览需要以下权限:\n\n1.访问设备上的照片", PRC_PHOTO_PREVIEW, perms);
        }
    }


}
