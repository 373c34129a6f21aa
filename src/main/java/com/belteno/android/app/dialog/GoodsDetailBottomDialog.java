/*
 * Bottom sheet with a fixed layout. Its only behaviour is showing or hiding the title according to
 * the flag passed to newInstance, and closing on the dismiss button.
 */
package com.belteno.android.app.dialog;

import android.os.Bundle;
import android.view.View;

import com.belteno.android.app.R;

import me.shaohui.bottomdialog.BottomDialog;

/**
 * Sheet that explains the goods' service promises; isShowTitle shows its heading.
 */
public class GoodsDetailBottomDialog extends BottomDialog {

    public static GoodsDetailBottomDialog newInstance(boolean isShowTitle) {
        GoodsDetailBottomDialog dialog = new GoodsDetailBottomDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowTitle", isShowTitle);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_goods_detail_bottom;
    }

    @Override
    public void bindView(View v) {
        super.bindView(v);
        // The flag is read from the arguments on each bind. False hides the title with GONE, so it
        // takes no space in the sheet.
        v.findViewById(R.id.title).setVisibility(getArguments().getBoolean("isShowTitle") ? View.VISIBLE : View.GONE);
        v.findViewById(R.id.dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
