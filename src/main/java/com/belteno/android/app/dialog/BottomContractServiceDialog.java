/*
 * Full-width bottom sheet with a contact button and a cancel button. The contact label depends on
 * the user level passed in, and the contact button opens the Sobot customer-service chat from the
 * stored activity. Whether a touch outside closes it is also chosen by the caller.
 */
package com.belteno.android.app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.belteno.android.app.R;
import com.belteno.android.app.customService.SobotUtils;

/**
 * Bottom sheet that opens the customer-service chat; a user with a black card (userPlus above 0)
 * sees it as the butler.
 */
public class BottomContractServiceDialog extends android.app.Dialog implements View.OnClickListener {
    /**
     * Kept because the chat is started from this activity, not from the dialog's context.
     */
    private final Activity activity;
    private final int userPlus;
    private final boolean canceledOnTouchOutside;

    public BottomContractServiceDialog(Activity activity, int userPlus, boolean canceledOnTouchOutside) {
        super(activity, R.style.BottomDialog);
        this.activity = activity;
        this.userPlus = userPlus;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_contract_service);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = getWindow();
        // getWindow can be null, and then the sheet keeps the style's placement.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        TextView service = (TextView) findViewById(R.id.customer_service);
        // Only a level above 0 shows the butler label; -1 and 0 show the customer-service label.
        service.setText(userPlus > 0 ? "联系管家" : "联系客服");
        service.setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The sheet is dismissed before the chat screen opens, on either button.
        dismiss();
        if (view.getId() == R.id.customer_service) {
            SobotUtils.startSobot(activity);
        }
    }
}
