package com.bigkoo.alertview;

/*
 * Stand-in for AlertView (bigkoo): a Dialog with a title, message, a cancel button and other
 * buttons; a tap closes it and reports the button's position (cancel is -1) to the listener.
 * Style.Alert centres it, Style.ActionSheet puts it at the bottom.
 */

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlertView {
    private static final int CANCELPOSITION = -1;

    public enum Style {
        ActionSheet, Alert
    }

    private final Dialog dialog;
    private final OnItemClickListener listener;
    private OnDismissListener dismissListener;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        listener = onItemClickListener;
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(10 * d);
        root.setBackground(bg);
        if (title != null) {
            TextView t = label(context, title, 17, Color.BLACK);
            t.setPadding(0, (int) (16 * d), 0, (int) (4 * d));
            root.addView(t);
        }
        if (msg != null) {
            TextView t = label(context, msg, 14, Color.DKGRAY);
            t.setPadding((int) (16 * d), (int) (6 * d), (int) (16 * d), (int) (16 * d));
            root.addView(t);
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(style == Style.Alert ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        // Cancel is added as the first button in both styles. AlertView's ActionSheet instead
        // shows cancel as a separate button below the others.
        if (cancel != null) {
            addButton(context, buttons, cancel, CANCELPOSITION, style, d);
        }
        int position = 0;
        if (destructive != null) {
            for (String s : destructive) {
                // Destructive buttons get the same blue as the other buttons here, whereas
                // AlertView shows destructive ones in red.
                addButton(context, buttons, s, position++, style, d);
            }
        }
        if (others != null) {
            for (String s : others) {
                addButton(context, buttons, s, position++, style, d);
            }
        }
        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#FFDDDDDD"));
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(buttons);
        // The stub puts the alert in its own Dialog. AlertView itself adds its view to the
        // activity's content view.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(style == Style.Alert ? Gravity.CENTER : Gravity.BOTTOM);
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface di) {
                if (dismissListener != null) {
                    dismissListener.onDismiss(AlertView.this);
                }
            }
        });
    }

    private static TextView label(Context context, String s, int sp, int color) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setTextColor(color);
        t.setGravity(Gravity.CENTER);
        return t;
    }

    private void addButton(Context context, LinearLayout buttons, String text, final int position, Style style, float d) {
        TextView b = label(context, text, 16, position == CANCELPOSITION ? Color.DKGRAY : Color.parseColor("#FF007AFF"));
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onItemClick(AlertView.this, position);
                }
            }
        });
        LinearLayout.LayoutParams lp = style == Style.Alert
                ? new LinearLayout.LayoutParams(0, (int) (46 * d), 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (46 * d));
        buttons.addView(b, lp);
    }

    public AlertView setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public AlertView setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
        return this;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
