/*
 * Binds a user's comment records into list rows: shop name, a read-only star score, time, text and
 * up to four photos in a nine-photo grid. convert fills each row and wires the grid's click
 * delegate to photoPreviewWrapper, which checks write-storage permission before opening a
 * full-screen preview activity. Clicks on the delete button and the shop name are left to whoever
 * listens for the adapter's child clicks.
 */
package com.belteno.android.app.mvp.comment.adapter;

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
import com.belteno.android.app.mvp.comment.vo.UserCommentVo;
import com.willy.ratingbar.ScaleRatingBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class UserCommentAdapter extends BaseQuickAdapter<UserCommentVo, BaseViewHolder> {
    /**
     * Keeps the list reference passed to the constructor; setDatas reassigns only this field.
     */
    private List<UserCommentVo> datas;

    public List<UserCommentVo> getDatas() {
        return datas;
    }

    public void setDatas(List<UserCommentVo> datas) {
        this.datas = datas;
    }

    public UserCommentAdapter(int layoutResId, @Nullable List<UserCommentVo> data) {
        super(layoutResId, data);
        datas=data;
    }

    /**
     * Request code tying the permission request below to the AfterPermissionGranted annotation on
     * photoPreviewWrapper.
     */
    private static final int PRC_PHOTO_PREVIEW = 1;//预览图片请求码
    @Override
    protected void convert(BaseViewHolder helper, UserCommentVo item) {
        helper.setText(R.id.merchant_name,item.getShopName());
        ScaleRatingBar ratingBar=helper.getView(R.id.simpleRatingBar);
        ratingBar.setRating(item.getScore());
        // Clicks and drags are turned off so the score can only be shown, not changed by the user.
        ratingBar.setClickable(false);
        ratingBar.setScrollable(false);
        helper.setText(R.id.time, item.getCreateTime());
        helper.setText(R.id.content, item.getContent());
        // Taps on these two child views go to the adapter's item-child click listener rather than
        // being handled here.
        helper.addOnClickListener(R.id.delete);
        helper.addOnClickListener(R.id.merchant_name);
        // A fresh list per bind, so a recycled row never keeps photos from the item it showed
        // before. Each non-empty image path is prefixed with the server base address in field
        // order; with img0 and img2 set, the grid gets two entries at positions 0 and 1.
        List<String> pics = new ArrayList<>();
        BGANinePhotoLayout photos = helper.getView(R.id.snpl_moment_add_photos);
        if(!TextUtils.isEmpty(item.getImg0())){
            pics.add("https://www.shop.example:91/"+item.getImg0());
        }
        if(!TextUtils.isEmpty(item.getImg1())){
            pics.add("https://www.shop.example:91/"+item.getImg1());
        }
        if(!TextUtils.isEmpty(item.getImg2())){
            pics.add("https://www.shop.example:91/"+item.getImg2());
        }
        if(!TextUtils.isEmpty(item.getImg3())){
            pics.add("https://www.shop.example:91/"+item.getImg3());
        }
        photos.setData(pics);
        photos.setDelegate(new BGANinePhotoLayout.Delegate() {
            @Override
            public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                photoPreviewWrapper(ninePhotoLayout);
            }
        });
    }

    @AfterPermissionGranted(PRC_PHOTO_PREVIEW)
    private void photoPreviewWrapper(BGANinePhotoLayout photos) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(mContext)
                    .saveImgDir(downloadDir); // 保存图片的目录
            // One photo opens a single preview; several open a swipeable set starting at the
            // tapped index.
            if (photos.getItemCount() == 1) {
                // 预览单张图片
                photoPreviewIntentBuilder.previewPhoto(photos.getCurrentClickItem());
            } else if (photos.getItemCount() > 1) {
                // 预览多张图片
                photoPreviewIntentBuilder.previewPhotos(photos.getData()) // 当前预览的图片路径集合
                        .currentPosition(photos.getCurrentClickItemPosition()); // 当前预览图片的索引
            }
            mContext.startActivity(photoPreviewIntentBuilder.build());
        } else {
            // Without the permission, mContext must be an Activity for this cast; the answer comes
            // back under PRC_PHOTO_PREVIEW.
            EasyPermissions.requestPermissions((Activity) mContext, "图片预览需要以下权限:\n\n1.访问设备上的照片", PRC_PHOTO_PREVIEW, perms);
        }
    }
}
