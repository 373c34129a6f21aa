/*
 * Bottom dialog that reports a withdrawal result: a factory stores one flag in the fragment
 * arguments, bindView reads it back to choose the text, and the close icon dismisses the dialog.
 */
package com.belteno.android.app.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belteno.android.app.R;

import me.shaohui.bottomdialog.BottomDialog;

public class AgentDrawDialog extends BottomDialog {
    private ImageView dismiss;
    private TextView success_status;

    private boolean show;

    /**
     * Keeping the flag in the arguments rather than only in a field lets it survive the fragment
     * being recreated; bindView reads it back under the same "show" key.
     */
    public static AgentDrawDialog newInstance(boolean show) {
        AgentDrawDialog dialog = new AgentDrawDialog();
        Bundle args = new Bundle();
        args.putBoolean("show", show);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void bindView(View v) {
        super.bindView(v);
        dismiss = (ImageView) v.findViewById(R.id.dismiss);
        show=getArguments().getBoolean("show");
        success_status=(TextView)v.findViewById(R.id.success_status);
        // When the flag is false the layout's own text stays; only true replaces it with the
        // application-submitted message.
        if(show==true){
            success_status.setText("您的提现申请发送成功，审核通过后将会将受益资金发送到您绑定的银行卡上，请注意查收。");
        }
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_agent_draw_error;
    }

}
