/*
 * The constructor builds the floating window, and a single touch listener then drives it. A press
 * records the starting point. Moves of more than 10 pixels shift the window vertically. Release
 * either resets the logo or opens it. Subclasses supply the view and the reactions through the
 * abstract hooks, while the base only moves the window.
 */
package com.belteno.android.app.mvp;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A floating logo at the side of the screen: a small dialog window that lets touches through to
 * the screen behind it. It can be dragged up and down; a tap opens it (logoViewOpened).
 */
public abstract class BaseFloatDailog extends Dialog {
    private final int applictionDialog;
    private View logoView;
    /**
     * The raw screen Y of the press and the window's y at that moment; every move is measured from
     * these, not from the previous move.
     */
    private float downY;
    private int downWindowY;
    /**
     * Set once a move passes the 10-pixel threshold; on release it decides between drag and tap.
     */
    private boolean dragged;

    public BaseFloatDailog(Context context, int applictionDialog) {
        super(context);
        this.applictionDialog = applictionDialog;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        logoView = getLogoView(LayoutInflater.from(context), 0);
        setContentView(logoView);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        // With CENTER_VERTICAL, params.y is an offset from the vertical center, so y 0 is
        // mid-screen and dragging upward gives negative values.
        window.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        setCanceledOnTouchOutside(false);
        logoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getRawY();
                        downWindowY = params.y;
                        dragged = false;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float offset = event.getRawY() - downY;
                        // Moves of 10 pixels or less are treated as jitter, so a tap stays a tap.
                        // For example, a press at raw Y 500 that moves to 508 still opens the logo
                        // on release, while a move to 540 sets y to downWindowY + 40.
                        if (Math.abs(offset) > 10) {
                            dragged = true;
                            params.y = downWindowY + (int) offset;
                            getWindow().setAttributes(params);
                            dragingLogoViewOffset(logoView, false, true, 0f);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (dragged) {
                            resetLogoViewSize(0, logoView);
                        } else {
                            logoViewOpened(logoView);
                        }
                        return true;
                    default:
                        // Other actions, such as cancel, are not consumed; dragged keeps its value
                        // until the next press.
                        return false;
                }
            }
        });
    }

    /**
     * Whether this logo belongs to the whole app rather than to one screen.
     */
    public boolean isApplictionDialog() {
        return applictionDialog > 0;
    }

    protected abstract View getLogoView(LayoutInflater inflater, int typeLogoView);

    protected abstract void resetLogoViewSize(int typeLogoView, View logoView);

    protected abstract void dragingLogoViewOffset(View logoView, boolean dragToDeleteArea, boolean translating, float rotate);

    public abstract void logoViewOpened(View viewOpened);

    public abstract void onDestoryed();
}
