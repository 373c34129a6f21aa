/*
 * Bottom dialog for entering a payment password. bindView attaches an on-screen keypad view to the
 * password view and hands it the callback stored earlier, links the forgot-password text to the
 * password check screen, and lets the close icon dismiss. Callers have to set the callback before
 * the view is bound, because bindView reads the field only once.
 */
package com.belteno.android.app.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belteno.android.app.R;
import com.belteno.android.app.mvp.password.CheckPassWordActivity;
import com.belteno.android.app.mvp.password.view.PayPwdView;
import com.belteno.android.app.mvp.password.view.PwdInputMethodView;

import me.shaohui.bottomdialog.BottomDialog;

public class AgentPayDialog extends BottomDialog {

    private ImageView dismiss;
    private TextView tv_content;
    private PayPwdView payPwdView;
    private TextView forget_plus_card_password;
    private PwdInputMethodView inputMethodView;
    private PayPwdView.InputCallBack inputCallBack;
    /**
     * Views assigned through these setters are replaced when bindView runs, since it looks every
     * view up again from the layout.
     */
    public void setPayPwdView(PayPwdView payPwdView) {
        this.payPwdView = payPwdView;
    }

    public PayPwdView getPayPwdView() {
        return payPwdView;
    }

    public TextView getTv_content() {
        return tv_content;
    }

    public void setTv_content(TextView tv_content) {
        this.tv_content = tv_content;
    }

    public static AgentPayDialog newInstance() {
        AgentPayDialog menuDialogFragment = new AgentPayDialog();
        return menuDialogFragment;
    }

    @Override
    public void bindView(View v) {
        super.bindView(v);
        dismiss = (ImageView) v.findViewById(R.id.dismiss);
        tv_content=(TextView)v.findViewById(R.id.tv_content);
        payPwdView=(PayPwdView)v.findViewById(R.id.payPwdView);
        forget_plus_card_password=(TextView)v.findViewById(R.id.forget_plus_card_password);
        inputMethodView=(PwdInputMethodView)v.findViewById(R.id.inputMethodView);
        // Connects the keypad view to the password view; the false flag is passed straight through
        // to PayPwdView.
        payPwdView.setInputMethodView(inputMethodView,false);
        // If setPaySuccessCallBack has not been called yet, this passes null, and a later call
        // only updates the field, not the already bound view.
        payPwdView.setInputCallBack(inputCallBack);
        forget_plus_card_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent startIntent=new Intent(getActivity(),CheckPassWordActivity.class);
                // Sends pay_flag as the string "0", not as a number.
                startIntent.putExtra("pay_flag","0");
                startActivity(startIntent);
            }
        });
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
    public void setPaySuccessCallBack(PayPwdView.InputCallBack callBack){
        this.inputCallBack=callBack;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_agent_draw_pay;
    }

}
