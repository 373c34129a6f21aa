/*
 * Binds the editable rows of a goods-comment form, one CommendCoodsVo per row. Each bind wires the
 * row's like and dislike buttons, its comment box and its sortable photo layout straight into the
 * item, so the item holds what the user entered. Photo layouts are recorded by position in maps.
 * Tapping the add cell records that row's layout and position in photos and mPosition, then opens
 * the photo picker on the hosting Activity, whose result handling can read them through the
 * getters. Missing storage or camera permission is requested first instead.
 */
package com.belteno.android.app.mvp.comment.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.aries.ui.view.radius.RadiusEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belteno.android.app.R;
import com.belteno.android.app.mvp.comment.vo.CommendCoodsVo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class CommentGoodsAdapter extends BaseQuickAdapter<CommendCoodsVo, BaseViewHolder> {
    /**
     * Maps each row position to that row's photo layout; it is refreshed on every bind, and a
     * later bind at the same position overwrites the entry.
     */
    private Map<Integer, BGASortableNinePhotoLayout> maps = new ArrayMap<>();
    /**
     * Layout position of the row whose add cell was last tapped; it stays -1 until the first tap.
     */
    private int mPosition = -1;
    private static final int PRC_PHOTO_PICKER_ADAPTER = 1;
    /**
     * Public so that the Activity receiving the picker result can match this request code.
     */
    public static final int RC_CHOOSE_PHOTO_ADAPTER = 3;
    private static final int RC_PHOTO_PREVIEW = 2;

    /**
     * Photo layout of the most recently bound row, replaced by the tapped row's layout when its
     * add cell is pressed.
     */
    private BGASortableNinePhotoLayout photos;

    public CommentGoodsAdapter(int layoutResId, @Nullable List<CommendCoodsVo> data) {
        super(layoutResId, data);
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public BGASortableNinePhotoLayout getPhotos() {
        return photos;
    }

    public void setPhotos(BGASortableNinePhotoLayout photos) {
        this.photos = photos;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommendCoodsVo item) {
        final TextView goodsName = helper.getView(R.id.goods_name);
        final RadiusEditText userComment = helper.getView(R.id.user_comment);
        final BGASortableNinePhotoLayout snplMomentAddPhotos = helper.getView(R.id.snpl_moment_add_photos);
        final RadioButton zan = helper.getView(R.id.zan);
        final RadioButton cai = helper.getView(R.id.cai);
        // Like stores 0 and dislike stores 1 in goods_good, the same codes the read-only adapter
        // displays; unchecking stores nothing.
        zan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    item.setGoods_good("0");
            }
        });
        cai.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    item.setGoods_good("1");
            }
        });
        // Stored under the adapter position, while the add-cell handler reads it back by layout
        // position.
        maps.put(helper.getAdapterPosition(), snplMomentAddPhotos);
        Log.e("MapSize", String.valueOf(maps.size()));
        this.photos = snplMomentAddPhotos;
        goodsName.setText(item.getGoods_name());
        userComment.setHint("写下您对" + item.getGoods_name() + "的评价吧~");
        // A recycled EditText still carries the watcher of the item it showed before. That watcher
        // is removed before setText, so filling in this item's comment is not written into the
        // previous item.
        Object oldWatcher = userComment.getTag();
        if (oldWatcher instanceof TextWatcher) {
            userComment.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        userComment.setText(item.getComment());
        TextWatcher commentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setComment(s.toString());
            }
        };
        userComment.addTextChangedListener(commentWatcher);
        // The watcher is kept in the view's tag so that the next bind of this view can find and
        // remove it.
        userComment.setTag(commentWatcher);
        photos.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                // Looks up the tapped row's layout and remembers the row, so the picker result can
                // be placed into that row.
                photos = maps.get(helper.getLayoutPosition());
                mPosition = helper.getLayoutPosition();
                choicePhotoWrapper(photos);
                // Copies the layout's current photo list into the item at the moment of the tap,
                // before the picker returns.
                item.setImagePath(photos.getData());
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Only the layout's list changes here; the item's stored image path is left as it
                // was.
                sortableNinePhotoLayout.removeItem(position);
            }

            // Previews the row's photos starting at the tapped one, passes all of them as already
            // selected and caps selection at the layout's maximum; the result returns to the
            // hosting Activity under RC_PHOTO_PREVIEW.
            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // 预览图片
                Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(mContext)
                        .previewPhotos(models) // 当前预览的图片路径集合
                        .selectedPhotos(models) // 当前已选中的图片路径集合
                        .maxChooseCount(sortableNinePhotoLayout.getMaxItemCount()) // 图片选择张数的最大值
                        .currentPosition(position) // 当前预览图片的索引
                        .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                        .build();
                ((Activity) mContext).startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

            }
        });
    }

    /**
     * 选择图片
     */
    private void choicePhotoWrapper(BGASortableNinePhotoLayout layout) {
        // Storage and camera permission are both needed because the picker can take a photo;
        // without them the request goes out under PRC_PHOTO_PICKER_ADAPTER, and this adapter does
        // not handle the answer itself.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

            // The picker offers only the free slots and starts with nothing preselected; for a
            // layout holding 3 of at most 9 photos, it allows 6 more.
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(mContext)
                    .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                    .maxChooseCount(layout.getMaxItemCount() - layout.getItemCount()) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build();
            ((Activity) mContext).startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO_ADAPTER);
        } else {
            // mContext has to be an Activity both for starting the picker and for this request.
            EasyPermissions.requestPermissions((Activity) mContext, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER_ADAPTER, perms);
        }
    }
}
