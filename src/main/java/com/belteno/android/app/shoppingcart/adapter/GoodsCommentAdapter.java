/*
 * Binds product review rows: avatar, nickname, time, review text prefixed by the product name
 * between '#' signs, a like or dislike status with icon, and a grid of up to four images. Tapping
 * a grid image goes through photoPreviewWrapper, which opens the photo-picker preview screen when
 * storage write permission is held and otherwise asks for it. The datas field starts as the
 * adapter's own list from getData(), so addList appends to what the adapter displays and then
 * redraws every row.
 */
package com.belteno.android.app.shoppingcart.adapter;

import android.Manifest;
import android.app.Activity;
import android.graphics.drawable.Drawable;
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
import com.tortenix.spanbuilder.Spans;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class GoodsCommentAdapter extends BaseQuickAdapter<GoodsCommentVo, BaseViewHolder> {

    /**
     * Request code passed to EasyPermissions.requestPermissions and named in the annotation on
     * photoPreviewWrapper.
     */
    private static final int PRC_PHOTO_PREVIEW = 1;
    private String goodsName;
    private List<GoodsCommentVo> datas;

    public List<GoodsCommentVo> getDatas() {
        return datas;
    }

    /**
     * Replaces only this field; addList appends to whatever list was set here, which the adapter
     * shows only if it is the same list it holds.
     */
    public void setDatas(List<GoodsCommentVo> datas) {
        this.datas = datas;
    }

    public GoodsCommentAdapter(int layoutResId, @Nullable List<GoodsCommentVo> data, String goodsName) {
        super(layoutResId, data);
        this.goodsName = goodsName;
        datas = getData();
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCommentVo item) {
        CircleImageView circleImageView = helper.getView(R.id.user_head_img);
        TextView name = helper.getView(R.id.name);
        TextView time = helper.getView(R.id.time);
        TextView status = helper.getView(R.id.status);
        TextView comment_Content = helper.getView(R.id.comment_Content);
        BGANinePhotoLayout commentImg = helper.getView(R.id.snpl_moment_add_photos);
        GlideImageLoader.getInstance().displayImage(mContext, "https://www.store.example:91/" + item.getHeadpic(), circleImageView);
        name.setText(item.getPick_name());
        time.setText(item.getFormat_create_time());
        // Two spans at size 16: the product name between '#' signs in the main app colour, then
        // the review text in the tab text colour.
        comment_Content.setText(Spans.builder()
                .text("#" + goodsName + "#", 16, mContext.getResources().getColor(R.color.appMainColor))
                .text(item.getComment(), 16, mContext.getResources().getColor(R.color.home_tab_text_color))
                .build());
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_cai);
        Drawable drawable1 = mContext.getResources().getDrawable(R.mipmap.ic_zan);
        // setCompoundDrawables draws nothing without bounds, so each icon gets its intrinsic
        // minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        // Good value "1" selects the 踩 text and ic_cai icon; any other value, null excepted,
        // selects the 赞 text and ic_zan.
        if (item.getGood().equals("1")) {
            status.setText("踩了该商品");
            status.setCompoundDrawables(drawable, null, null, null);
        } else {
            status.setText("赞了该商品");
            status.setCompoundDrawables(drawable1, null, null, null);
        }

        // Empty or null image fields are skipped, so the grid holds between zero and four URLs.
        ArrayList<String> img = new ArrayList<String>();
        if (!TextUtils.isEmpty(item.getImg0())) img.add("https://www.store.example:91/" + item.getImg0());
        if (!TextUtils.isEmpty(item.getImg1())) img.add("https://www.store.example:91/" + item.getImg1());
        if (!TextUtils.isEmpty(item.getImg2())) img.add("https://www.store.example:91/" + item.getImg2());
        if (!TextUtils.isEmpty(item.getImg3())) img.add("https://www.store.example:91/" + item.getImg3());
        commentImg.setData(img);
        // A new delegate is set on every bind, replacing the one left on a recycled row.
        commentImg.setDelegate(new BGANinePhotoLayout.Delegate() {
            @Override
            public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                photoPreviewWrapper(ninePhotoLayout);
            }
        });
    }

    @AfterPermissionGranted(PRC_PHOTO_PREVIEW)
    private void photoPreviewWrapper(BGANinePhotoLayout ninePhotoLayout) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (EasyPermissions.hasPermissions(mContext, perms)) {
            //图片下载保存地址
            File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(mContext)
                    .saveImgDir(downloadDir); // 保存图片的目录
            // One image previews just the clicked item; several preview the whole list opened at
            // the clicked index.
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
            // The context is cast to Activity, so an adapter built with any other context type
            // throws ClassCastException here.
            EasyPermissions.requestPermissions((Activity) mContext,
                    "图片预览需要以下权限:\n\n1.访问设备上的照片",
                    PRC_PHOTO_PREVIEW,
                    perms);
        }
    }

    public void addList(List<GoodsCommentVo> list) {
        // A null list adds nothing, but the adapter is still told to redraw.
        if (list != null) datas.addAll(list);
        notifyDataSetChanged();
    }
}
