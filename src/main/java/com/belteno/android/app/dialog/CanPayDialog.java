/*
 * Centered dialog whose layout has one cancel button. A click is passed to the OnCanPaySelect
 * given at construction, and the dialog never dismisses itself, so closing it is left to that
 * callback.
 */
package com.belteno.android.app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.belteno.android.app.R;

/**
 * Tells the user that this merchant takes no payment in the app; its button reaches onCancel.
 */
public class CanPayDialog extends android.app.Dialog {
    private final OnCanPaySelect onCanPaySelect;

    public CanPayDialog(Context context, OnCanPaySelect onCanPaySelect) {
        super(context, R.style.CenterDialog);
        this.onCanPaySelect = onCanPaySelect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_can_pay);
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null callback the button does nothing and the dialog stays open.
                if (onCanPaySelect != null) {
                    onCanPaySelect.onCancel();
                }
            }
        });
    }

    public interface OnCanPaySelect {
        void onCancel();
    }
}
