/*
 * newInstance stores the amount in the fragment arguments; bindView later reads it back, shows it,
 * and wires the password view to its keypad and to the stored callback. The callback can be set
 * before or after the view exists, because it is kept in a field and is also pushed to the view
 * once that is bound.
 */
package com.belteno.android.app.mvp.password;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belteno.android.app.R;
import com.belteno.android.app.mvp.password.view.PayPwdView;
import com.belteno.android.app.mvp.password.view.PwdInputMethodView;
import com.belteno.android.app.util.Util;

import me.shaohui.bottomdialog.BottomDialog;

/**
 * Bottom sheet that shows the amount to pay and takes the payment password on its own keypad; the
 * finished password goes to the callback given through setPaySuccessCallBack.
 */
public class PayFragment extends BottomDialog {
    private PayPwdView psw_input;
    private PayPwdView.InputCallBack inputCallBack;

    /**
     * The amount is kept in the arguments Bundle, which the framework restores if the fragment is
     * recreated.
     */
    public static PayFragment newInstance(double money) {
        PayFragment fragment = new PayFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble("money", money);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setPaySuccessCallBack(PayPwdView.InputCallBack callBack) {
        this.inputCallBack = callBack;
        // Before bindView runs, psw_input is null, so the callback only lands in the field and
        // bindView applies it later.
        if (psw_input != null) {
            psw_input.setInputCallBack(callBack);
        }
    }

    /**
     * Returns null until bindView has run.
     */
    public PayPwdView getPsw_input() {
        return psw_input;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_agent_draw_pay;
    }

    @Override
    public void bindView(View v) {
        super.bindView(v);
        TextView content = (TextView) v.findViewById(R.id.tv_content);
        content.setText(Util.decimalFormatMoney(getArguments().getDouble("money")));
        psw_input = (PayPwdView) v.findViewById(R.id.payPwdView);
        PwdInputMethodView inputMethodView = (PwdInputMethodView) v.findViewById(R.id.inputMethodView);
        // false leaves the view out of touch-mode focus, so digits come only from the on-screen
        // keypad.
        psw_input.setInputMethodView(inputMethodView, false);
        psw_input.setInputCallBack(inputCallBack);
        v.findViewById(R.id.forget_plus_card_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CheckPassWordActivity.class);
                intent.putExtra("pay_flag", "0");
                startActivity(intent);
            }
        });
        v.findViewById(R.id.dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
