/*
 * Bottom sheet with two buttons: setting opens the DeviceManager screen and cancel does nothing
 * more. Either one closes the sheet.
 */
package com.belteno.android.app.dialog;

import android.content.Intent;
import android.view.View;

import com.belteno.android.app.R;
import com.belteno.android.app.mvp.device.DeviceManager;

import me.shaohui.bottomdialog.BottomDialog;

/**
 * Asks the user to make this phone the main device and opens the device manager.
 */
public class SetDeviceDialog extends BottomDialog implements View.OnClickListener {

    public static SetDeviceDialog newInstance() {
        return new SetDeviceDialog();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_set_device;
    }

    @Override
    public void bindView(View v) {
        super.bindView(v);
        v.findViewById(R.id.setting).setOnClickListener(this);
        v.findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.setting) {
            startActivity(new Intent(getActivity(), DeviceManager.class));
        }
        // Runs after startActivity for both buttons, so the sheet is gone when the user returns
        // from DeviceManager.
        dismiss();
    }
}
