/*
 * Centred confirmation dialog that the WeChat binding succeeded. It closes on its OK button or on
 * a touch outside it.
 */
package com.belteno.android.app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.belteno.android.app.R;

/**
 * Tells the user that the WeChat account is bound; its button closes it.
 */
public class BindWXSuccessDialog extends android.app.Dialog {

    public BindWXSuccessDialog(@NonNull Context context) {
        super(context, R.style.CenterDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById below, which would otherwise find no
        // button.
        setContentView(R.layout.dialog_bind_wx_success);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
