/*
 * Bottom sheet telling the user the device is already bound to another account, identified by the
 * last four characters of a mobile number. newInstance stores the number in the fragment
 * arguments. bindView reads it back when the layout from getLayoutRes is bound, fills in the
 * message and lets the dismiss image close the sheet.
 */
package com.belteno.android.app.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belteno.android.app.R;

import me.shaohui.bottomdialog.BottomDialog;

public class NoDeviceLoginDialog extends BottomDialog {
    private TextView content;
    private String mobile;
    private ImageView dismiss;

    public static NoDeviceLoginDialog newInstance(String mobile) {
        NoDeviceLoginDialog dialog = new NoDeviceLoginDialog();
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        content = (TextView) view.findViewById(R.id.content);
        mobile = getArguments().getString("mobile");
        dismiss = view.findViewById(R.id.dismiss);
        // Needs a non-null number of at least four characters: "5551234" yields substring(3, 7) =
        // "1234".
        String tail = mobile.substring(mobile.length() - 4, mobile.length());
        content.setText("当前设备已被" + tail + "尾号的账户进行绑定，请使用未被绑定过的手机，或者解除当前绑定的账号后，进行当前账号的设备绑定。");
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.device_no_login;
    }
}
