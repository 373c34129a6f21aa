/*
 * Dialog pinned to the bottom of the screen at full width, offering three choices. Each choice is
 * passed to the OnHeadpicSelectHandler. No click dismisses the dialog, so the handler decides when
 * it closes. A tap outside also cancels it.
 */
package com.belteno.android.app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.belteno.android.app.R;

/**
 * Bottom menu for a new head picture: take a photo, pick from the album or cancel. It leaves
 * dismissing to the handler.
 */
public class HeadpicSelectDialog extends android.app.Dialog implements View.OnClickListener {
    private final OnHeadpicSelectHandler handler;

    public HeadpicSelectDialog(Activity activity, OnHeadpicSelectHandler handler) {
        super(activity, R.style.dialog_select_menu);
        this.handler = handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popwindow_select_photo);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            // Gravity BOTTOM with MATCH_PARENT width and WRAP_CONTENT height makes the dialog a
            // full-width strip along the bottom edge. This is skipped when getWindow() returns
            // null.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        findViewById(R.id.tv_takePhoto).setOnClickListener(this);
        findViewById(R.id.tv_selectFromAlbum).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // With no handler, all three buttons do nothing. The dialog can then only be closed by
        // tapping outside it or pressing back.
        if (handler == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_takePhoto:
                handler.onTakepicSelect();
                break;
            case R.id.tv_selectFromAlbum:
                handler.onAlbumSelect();
                break;
            case R.id.tv_cancel:
                handler.onCancel();
                break;
        }
    }

    public interface OnHeadpicSelectHandler {
        void onTakepicSelect();

        void onAlbumSelect();

        void onCancel();
    }
}
