/*
 * Full-screen popup offering take photo, pick from album and cancel. Each button first dismisses
 * the window, then calls onTakePhoto or onPickPhoto on the Callback for the matching button, if
 * one was given. Cancel calls nothing. The window fills its parent both ways over a translucent
 * backdrop, takes focus and closes on outside touches.
 */
package com.belteno.android.app.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belteno.android.app.R;

public class SelectPicPopupWindow extends PopupWindow implements View.OnClickListener {

    private View mMenuView;
    /**
     * May be null; onClick then only dismisses the window.
     */
    private Callback mCallback;

    private TextView tv_cancel, tv_takePhoto, tv_selectFromAlbum;
    private RelativeLayout main_content;

    /**
     * Receives the chosen action after the popup has already been dismissed.
     */
    public interface Callback {
        public void onPickPhoto();

        public void onTakePhoto();
    }

    public SelectPicPopupWindow(Context context, Callback itemsOnClick) {
        super(context);
        mCallback = itemsOnClick;
        // The layout is inflated without a parent, so the window's own width and height settings
        // below decide its size.
        mMenuView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popwindow_select_photo, null);

        tv_cancel = (TextView) mMenuView.findViewById(R.id.tv_cancel);
        tv_takePhoto = (TextView) mMenuView.findViewById(R.id.tv_takePhoto);
        tv_selectFromAlbum = (TextView) mMenuView.findViewById(R.id.tv_selectFromAlbum);
        tv_cancel.setOnClickListener(this);
        tv_takePhoto.setOnClickListener(this);
        tv_selectFromAlbum.setOnClickListener(this);
        //设置SelectPicPopupWindow的View
        this.setContentView(mMenuView);
        //设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xa0000000);
        //设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // A touch outside the content view dismisses the window.
        this.setOutsideTouchable(true);
    }

    @Override
    public void onClick(View view) {
        // Dismissing before the callback means the popup is already gone when the callback opens
        // the camera or the album.
        dismiss();
        if (mCallback != null) {
            // Views are matched by identity against the stored fields; tv_cancel matches neither
            // branch, so cancel only dismisses.
            if (view == tv_selectFromAlbum) {// pickPhoto
                mCallback.onPickPhoto();
            } else if (view == tv_takePhoto) {// takePhoto
                mCallback.onTakePhoto();
            }
        }
    }
}
