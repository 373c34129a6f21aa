/*
 * Asks the input method service to show the soft keyboard for an EditText after focusing it, or to
 * hide it through the field's window token.
 */
package com.belteno.android.app.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows or hides the soft keyboard for an input field.
 */
public class KeyBoardUtil {

    public static void openKeybord(EditText editText, Context context) {
        // Focus comes first, because showSoftInput acts only for the view that currently holds
        // input focus.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token is null until the field is attached to a window, and then nothing is
        // hidden.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
