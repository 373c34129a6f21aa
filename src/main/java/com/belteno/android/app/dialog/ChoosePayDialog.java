/*
 * Bottom sheet for an order that is already placed. newInstance packs the order number, amount and
 * flags into the arguments. bindView reads them back to show the number and the formatted amount.
 * onClick starts the chosen payment screen with the same values and then closes the sheet. The
 * black-card row is hidden unless showBlackPay is true.
 */
package com.belteno.android.app.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belteno.android.app.R;
import com.belteno.android.app.mvp.pay.OrderPayActivity;
import com.belteno.android.app.mvp.pay.blackcardpay.BlackCardPay;
import com.belteno.android.app.util.Util;

import me.shaohui.bottomdialog.BottomDialog;

/**
 * Pay sheet for a placed order: black-diamond pay (offered when showBlackPay) opens BlackCardPay,
 * online pay opens OrderPayActivity, both with the order number and amount.
 */
public class ChoosePayDialog extends BottomDialog implements View.OnClickListener {
    private String orderNo;
    private double pay;

    public static ChoosePayDialog newInstance(String orderNo, double pay, boolean showBlackPay, String orderType) {
        ChoosePayDialog dialog = new ChoosePayDialog();
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        bundle.putDouble("pay", pay);
        bundle.putBoolean("showBlackPay", showBlackPay);
        bundle.putString("orderType", orderType);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_choose_pay;
    }

    @Override
    public void bindView(View v) {
        super.bindView(v);
        orderNo = getArguments().getString("orderNo");
        pay = getArguments().getDouble("pay");
        ((TextView) v.findViewById(R.id.order_no)).setText("订单编号:" + orderNo);
        ((TextView) v.findViewById(R.id.pay_money)).setText("实付:" + Util.decimalFormatMoney(pay));
        View blackPay = v.findViewById(R.id.black_pay_status);
        // GONE means the black-card row takes no space and cannot be tapped.
        blackPay.setVisibility(getArguments().getBoolean("showBlackPay") ? View.VISIBLE : View.GONE);
        blackPay.setOnClickListener(this);
        v.findViewById(R.id.pay).setOnClickListener(this);
        v.findViewById(R.id.dismiss).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Stays null for the dismiss button, so that tap only closes the sheet.
        Intent intent = null;
        if (view.getId() == R.id.black_pay_status) {
            intent = new Intent(getActivity(), BlackCardPay.class);
        } else if (view.getId() == R.id.pay) {
            intent = new Intent(getActivity(), OrderPayActivity.class);
        }
        if (intent != null) {
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("pay", pay);
            // The payment screens receive the amount twice, as pay and as total, along with a
            // timepass of 0L.
            intent.putExtra("total", pay);
            intent.putExtra("timepass", 0L);
            startActivity(intent);
        }
        // Every button closes the sheet. If a payment screen was chosen, it has already been
        // started.
        dismiss();
    }
}
