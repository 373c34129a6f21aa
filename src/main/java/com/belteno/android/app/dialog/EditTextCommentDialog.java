/*
 * Bottom sheet for typing a comment on an order, whose id arrives through the arguments. bindView
 * opens the soft keyboard and wires the send button. Empty input shows a toast and keeps the sheet
 * open. Anything else is trimmed, passed to Util.submitInformation, and the sheet is dismissed.
 */
package com.belteno.android.app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.hjq.toast.ToastUtils;
import com.belteno.android.app.R;
import com.belteno.android.app.util.Util;

import me.shaohui.bottomdialog.BottomDialog;

public class EditTextCommentDialog extends BottomDialog {
    private RadiusEditText edit_layout;
    private RadiusTextView send;

    public static EditTextCommentDialog newInstanse(int orderId) {
        EditTextCommentDialog editTextDialog = new EditTextCommentDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("id", orderId);
        editTextDialog.setArguments(bundle);
        return editTextDialog;
    }

    @Override
    public void bindView(View v) {
        super.bindView(v);
        edit_layout = (RadiusEditText) v.findViewById(R.id.edit_view);
        send = (RadiusTextView) v.findViewById(R.id.send);
        // Open the soft keyboard once the input field is laid out
        edit_layout.post(new Runnable() {
            @Override
            public void run() {
                // getActivity() is read when the posted runnable runs, not when bindView runs.
                InputMethodManager inputManager =
                        (InputMethodManager) getActivity().
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(edit_layout, 0);
            }
        });
        // Bundle.getInt returns 0 when "id" is absent, so the dialog must be built through
        // newInstanse to carry a real order id.
        int id = getArguments().getInt("id");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed before the check, so input made only of spaces counts as
                // empty.
                if (TextUtils.isEmpty(edit_layout.getText().toString().trim())) {
                    ToastUtils.show("请输入评论内容");
                } else {
                    Util.submitInformation(id, edit_layout.getText().toString().trim(), "", "1", "");
                    // The dialog is dismissed straight after the call, without waiting for any
                    // result from submitInformation.
                    dismiss();
                }
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.edit_layout;
    }
}
