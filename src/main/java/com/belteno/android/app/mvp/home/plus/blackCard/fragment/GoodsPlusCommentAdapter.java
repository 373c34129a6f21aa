/*
 * Binds each GoodsCommentVo to a comment row: avatar, name, time, text and up to four photos in a
 * nine-photo grid. Tapping a photo calls photoPreviewWrapper. That method opens the photo-picker
 * library's preview screen when external-storage write permission is held; otherwise it asks for
 * the permission through EasyPermissions using PRC_PHOTO_PREVIEW. mContext is used to start
 * activities and is cast to Activity for the permission request, so the adapter has to run with an
 * Activity context.
 */
package com.belteno.android.app.mvp.home.plus.blackCard.fragment;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.customView.CircleImageView;
import com.belteno.android.app.shoppingcart.goods.vo.GoodsCommentVo;
import com.belteno.android.app.util.GlideImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class GoodsPlusCommentAdapter  extends BaseQuickAdapter<GoodsCommentVo, BaseViewHolder> {
private String goodsName;
    public GoodsPlusCommentAdapter(int layoutResId, @Nullable List<GoodsCommentVo> data, String goodsName) {
        super(layoutResId, data);
        this.goodsName=goodsName;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCommentVo item) {
        CircleImageView image = helper.getView(R.id.user_head_img);
        TextView name = helper.getView(R.id.name);
        TextView time = helper.getView(R.id.time);
        TextView comment = helper.getView(R.id.comment_Content);
        BGANinePhotoLayout photosLayout = helper.getView(R.id.snpl_moment_add_photos);
        GlideImageLoader.getInstance().displayImage(mContext,"https://shop.example:91/"+item.getHeadpic(),image);
        name.setText(item.getPick_name());
        time.setText(item.getFormat_create_time());
        comment.setText(item.getComment());
        // Only non-empty fields are added, in the order img0 to img3, so the list holds 0 to 4
        // URLs. For example, if only img0 and img2 are set, the grid shows two photos at positions
        // 0 and 1.
        List<String> images = new ArrayList<>();
        if (!TextUtils.isEmpty(item.getImg0())){
            images.add("https://shop.example:91/"+item.getImg0());
        }
        if (!TextUtils.isEmpty(item.getImg1())){
            images.add("https://shop.example:91/"+item.getImg1());
        }
        if (!TextUtils.isEmpty(item.getImg2())){
            images.add("https://shop.example:91/"+item.getImg2());
        }
        if (!TextUtils.isEmpty(item.getImg3())){
            images.add("https://shop.example:91/"+item.getImg3());
        }
        photosLayout.setData(images);
        // The delegate ignores its arguments and lets photoPreviewWrapper read the clicked item
        // back from the layout.
        photosLayout.setDelegate(new BGANinePhotoLayout.Delegate() {
            @Override
            public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                photoPreviewWrapper(ninePhotoLayout);
            }
        });
    }

    /**
     * The same request code is passed to requestPermissions and named in the annotation, which
     * ties this method to that permission request.
     */
    private static final int PRC_PHOTO_PREVIEW = 1;
    @AfterPermissionGranted(PRC_PHOTO_PREVIEW)
    private void photoPreviewWrapper(BGANinePhotoLayout photosLayout) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            // Saved previews go to a folder under the external storage root, which is why write
            // permission is checked first.
            File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(mContext)
                    .saveImgDir(downloadDir); // 保存图片的目录
            // One photo opens a single preview. More than one opens the whole list at the tapped
            // index, so tapping the third of four photos starts at position 2.
            if (photosLayout.getItemCount() == 1) {
                // 预览单张图片
                photoPreviewIntentBuilder.previewPhoto(photosLayout.getCurrentClickItem());
            } else if (photosLayout.getItemCount() > 1) {
                // 预览多张图片
                photoPreviewIntentBuilder.previewPhotos(photosLayout.getData())
                        .currentPosition(photosLayout.getCurrentClickItemPosition()); // 当前预览图片的索引
            }
            mContext.startActivity(photoPreviewIntentBuilder.build());
        } else {
            // Without permission this tap only shows the rationale and request, and no preview
            // opens.
            EasyPermissions.requestPermissions((Activity) mContext, "图片预览需要以下权限:\n\n1.访问设备上的照片",
                    PRC_PHOTO_PREVIEW, perms);
        }
    }
}
