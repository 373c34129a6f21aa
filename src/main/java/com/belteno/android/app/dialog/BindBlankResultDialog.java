/*
 * Bottom dialog showing the outcome of binding a bank card: the factory stores a success flag and
 * a server status string in the arguments, and bindView uses them to choose an icon above the text
 * and a message. Closing after success also finishes the host activity, while closing after
 * failure only dismisses the dialog.
 */
package com.belteno.android.app.dialog;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belteno.android.app.R;

import me.shaohui.bottomdialog.BottomDialog;

public class BindBlankResultDialog extends BottomDialog {
    private TextView status;
    private ImageView dismiss;
    private String statusValue;
    private boolean success;   // 绑定成功，或失败

    public static BindBlankResultDialog newInstance(boolean success, String status) {
        BindBlankResultDialog dialog = new BindBlankResultDialog();
        Bundle args = new Bundle();
        args.putBoolean("success", success);
        args.putString("status", status);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    //绑定布局
    public void bindView(View v) {
        super.bindView(v);
        status = (TextView) v.findViewById(R.id.success_status);
        dismiss = (ImageView) v.findViewById(R.id.dismiss);
        statusValue=getArguments().getString("status");
        success = getArguments().getBoolean("success");
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On success the host activity is finished before the dialog is dismissed, so the
                // screen that showed the dialog closes along with it.
                if (success) {
                    getActivity().finish();
                    dismiss();
                } else {
                    dismiss();
                }
            }
        });

        if (success) {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_bind_blank_success);
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // minimum size first; without them the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            status.setCompoundDrawables(null,drawable,null,null);
            status.setText("恭喜您，绑定成功");
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_bind_blank_error);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            status.setCompoundDrawables(null,drawable,null,null);
            // Status is read only on failure; "561" and "560" each get their own message, and any
            // other value falls back to the generic check-your-card text.
            if(statusValue.equals("561")){
                status.setText("银行卡不是建设银行卡");
            }else if(statusValue.equals("560")){
                status.setText("已经绑定过银行卡，无法再次绑定");
            }
            else{
                status.setText("绑定失败，请核实银行卡信息");
            }

        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_bind_blank_result;
    }
}
