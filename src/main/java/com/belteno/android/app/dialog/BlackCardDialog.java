/*
 * Centred dialog offering the black-card recharge screen. Either button closes it, and
 * get_black_card first starts BlackCardActivity.
 */
package com.belteno.android.app.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.belteno.android.app.R;
import com.belteno.android.app.mvp.blackcard.BlackCardActivity;

/**
 * Offers a user without a black card the way to get one: the black-card recharge screen.
 */
public class BlackCardDialog extends android.app.Dialog implements View.OnClickListener {

    public BlackCardDialog(@NonNull Context context) {
        super(context, R.style.CenterDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_black_card);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.get_black_card).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The dialog's own context starts the activity, before dismiss runs on every click.
        if (view.getId() == R.id.get_black_card) {
            getContext().startActivity(new Intent(getContext(), BlackCardActivity.class));
        }
        dismiss();
    }
}
